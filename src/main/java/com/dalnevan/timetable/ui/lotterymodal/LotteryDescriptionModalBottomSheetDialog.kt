/*
 * Shows the lottery guideline in a bottom sheet, styled by the parent TimeTableFragment's comp
 * style and closed by its close icon. The lottery sale id travels in the fragment arguments, so it
 * survives when the framework recreates the fragment through the no-argument constructor.
 */
package com.dalnevan.timetable.ui.lotterymodal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnevan.timetable.databinding.DialogBottomSheetLotteryDescriptionModalBinding
import com.dalnevan.timetable.ui.TimeTableFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The lottery guideline ("Q&A") for a performance's lottery sale, in the festival's
 * LotteryDescriptionModalStyle.
 */
class LotteryDescriptionModalBottomSheetDialog(lotterySaleId: Int = 0) : BottomSheetDialogFragment() {

    init {
        // 0 is also what the getter returns when there are no arguments, so an id of 0 is not
        // stored.
        if (lotterySaleId != 0) arguments = Bundle().apply { putInt(KEY_LOTTERY_SALE_ID, lotterySaleId) }
    }

    val lotterySaleId: Int
        get() = arguments?.getInt(KEY_LOTTERY_SALE_ID) ?: 0

    private var binding: DialogBottomSheetLotteryDescriptionModalBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DialogBottomSheetLotteryDescriptionModalBinding.inflate(inflater, container, false)
        this.binding = binding
        // Without a TimeTableFragment parent, the style is null.
        binding.style = (parentFragment as? TimeTableFragment)?.ttCompStyle?.lotteryDescriptionModalStyle
        binding.ivLotteryModalClose.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onDestroyView() {
        // The binding is released with the view, because the fragment can outlive its view.
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val KEY_LOTTERY_SALE_ID = "lottery_sale_id"
    }
}
