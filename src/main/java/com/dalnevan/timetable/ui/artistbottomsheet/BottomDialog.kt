/*
 * Hosts the artist sheet in a bottom-sheet dialog fragment. newInstance writes the performance,
 * style, listeners and display flags straight into the fragment's fields. onCreateView builds an
 * ArtistBottomSheet and binds it from those fields, and updateEvent rebinds it when the same
 * performance changes. Dismissal is reported through IBottomDialog. The values live only in
 * fields, so a fragment recreated without them closes itself in onCreate.
 */
package com.dalnevan.timetable.ui.artistbottomsheet

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnevan.dataMapper.models.Event
import com.dalnevan.timetable.styles.TimeTableBottomSheetStyle
import com.dalnevan.timetable.ui.ITimeTableView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The artist sheet opened by a tap on a performance box.
 */
class BottomDialog : BottomSheetDialogFragment() {

    interface IBottomDialog {
        fun onDismissBottomDialog()
    }

    private var event: Event? = null
    private var style: TimeTableBottomSheetStyle? = null
    private var iBottomDialog: IBottomDialog? = null
    private var iBlockBottomSheet: ArtistBottomSheet.IBlockBottomSheet? = null
    private var iTimeTableView: ITimeTableView? = null
    private var isShowEndTime = false
    private var isInputYearSameCurrent = true
    private var sheet: ArtistBottomSheet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its callbacks are not kept across a recreation: a recreated sheet closes.
        if (event == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        sheet = ArtistBottomSheet(inflater.context)
        bindSheet()
        return sheet
    }

    /**
     * Binding needs the event and both listeners. When any of them is null, as after a recreation,
     * the sheet stays unbound. The style may be null.
     */
    private fun bindSheet() {
        val event = event ?: return
        val iBlockBottomSheet = iBlockBottomSheet ?: return
        val iTimeTableView = iTimeTableView ?: return
        sheet?.bind(event, style, iBlockBottomSheet, iTimeTableView, isShowEndTime, isInputYearSameCurrent)
    }

    /**
     * Shows the performance again after it changed (watched or unwatched).
     */
    fun updateEvent(event: Event) {
        // Only a change to the performance this sheet shows rebinds it. Updates for other
        // performances are ignored, and so is every update when no event is set.
        if (event.eventId != this.event?.eventId) return
        this.event = event
        bindSheet()
    }

    fun getEvent(): Event? = event

    /**
     * Runs after every dismissal. A recreated fragment that closed itself has a null
     * iBottomDialog, so nobody is told.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        iBottomDialog?.onDismissBottomDialog()
    }

    companion object {
        fun newInstance(
            activity: Activity,
            event: Event,
            style: TimeTableBottomSheetStyle?,
            iBottomDialog: IBottomDialog,
            iBlockBottomSheet: ArtistBottomSheet.IBlockBottomSheet,
            iTimeTableView: ITimeTableView,
            isShowEndTime: Boolean,
            isInputYearSameCurrent: Boolean
        ): BottomDialog = BottomDialog().also {
            // These fields are set before the fragment is shown, so onCreate finds the event and
            // onCreateView can bind at once.
            it.event = event
            it.style = style
            it.iBottomDialog = iBottomDialog
            it.iBlockBottomSheet = iBlockBottomSheet
            it.iTimeTableView = iTimeTableView
            it.isShowEndTime = isShowEndTime
            it.isInputYearSameCurrent = isInputYearSameCurrent
        }
    }
}
