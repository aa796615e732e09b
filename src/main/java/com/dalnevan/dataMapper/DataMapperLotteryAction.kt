package com.dalnevan.dataMapper

import android.graphics.Bitmap
import com.dalnevan.dataMapper.models.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The lottery application in progress: the chosen event and the picture of its time slot. */
class DataMapperLotteryAction internal constructor(private val dataMapper: DataMapper) {
    @Volatile
    private var selectedEvent: Event? = null

    @Volatile
    private var timeSlotImage: Bitmap? = null

    @get:JvmName("currentLotteryEventSelectedValue")
    val currentLotteryEventSelected: Event?
        get() = selectedEvent

    fun getCurrentLotteryEventSelected(): Event? = selectedEvent

    fun setCurrentLotteryEventSelected(event: Event?) {
        selectedEvent = event
    }

    fun getCurrentTimeSlotImageGeneratedForLotterySale(): Bitmap? = timeSlotImage

    fun setCurrentTimeSlotImageGeneratedForLotterySale(image: Bitmap) {
        timeSlotImage = image
    }

    /** Whether the user has answered the medical interview of the chosen festival. */
    fun isAnswerMedicalInterview(): Flow<Boolean> =
        dataMapper.snapshot.map { it?.medicalInterviewInformation?.isCompletedMI == true }
}
