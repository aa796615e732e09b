/*
 * Handles the share button. It blocks the tapped view for 2000 ms, shows the listener's sharing
 * loader and asks the fragment to capture the timetable share frame without its own loading
 * dialog. When the bitmap returns, it is set on a test image view and sent to a share intent with
 * the sharing text, and then the loader is hidden.
 */
package com.dalnevan.timetable.ui

import android.graphics.Bitmap
import android.view.View

import com.dalnevan.common.utils.BitmapUtils
import com.dalnevan.common.utils.ViewUtils
import com.dalnevan.timetable.R

internal class TimeTableShareClickListener constructor(private val fragment: TimeTableFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        fragment.avoidMultipleClick {
            ViewUtils.delayEnableViewAfterTouch(view, 2000)
            fragment.listener?.showLoadingSharing()
            fragment.handleShareTimeTable(
                isShowDialogLoading = false,
                timeTableSharingResId = R.id.timetable_share_frame_layout,
                fragmentContainer = (fragment.binding?.fragmentTimetableRelativeContainer),
                mITakeTimeTableViewSlotListener = object :
                    ITakeTimeTableViewSlotListener {
                    override fun returnTimeTableViewSlot(image: Bitmap?) {
                        //-- test view image
                        fragment.binding?.timetableShareImageViewTest?.setImageBitmap(image)

                        // A null bitmap is passed on as is; a null context gives an empty text.
                        BitmapUtils.shareBitmapToIntent(
                            context = fragment.context,
                            bitmap = image,
                            textContent =
                            fragment.context?.getString(fragment.viewModel.sharingTimetableTextContent.value ?: 0)
                                ?: ""
                        )

                        // The loader is hidden only in this callback, so it stays up until the
                        // capture reports back.
                        fragment.listener?.hideLoadingSharingFinish()
                    }
                })

        }
    }
}
