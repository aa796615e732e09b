/*
 * Gives the share capture view the StyleCenter base colour, read once when the model is created.
 */
package com.dalnevan.timetable.ui.core.shareview

import androidx.lifecycle.ViewModel
import com.dalnevan.style_center.StyleCenter

class TimeTableShareCaptureViewModel : ViewModel() {
    val baseColor = StyleCenter.getInstance().listen().color().base()
}
