package com.dalnevan.dataMapper

import com.dalnevan.appPattern.models.FesMedicalInterviewInfo
import com.dalnevan.dataMapper.models.CustomPoint
import com.dalnevan.dataMapper.models.FoodPoint
import com.dalnevan.common.utils.TimerUtils
import com.dalnevan.dataMapper.datasource.UserDataSource
import java.util.Date

/** The commands: what the user changes is kept, then the chosen festival is published again. */
class DataMapperAction internal constructor(private val dataMapper: DataMapper) {

    /** Links the e+ account of the web sign-in's token; onFinished gets whether it was linked. */
    fun confirmConnectEPlus(token: String, onFinished: (Boolean) -> Unit) {
        val user = dataMapper.userData
        val isConnected = user != null && token.isNotEmpty()
        if (isConnected) user?.ePlusToken = token
        onFinished(isConnected)
    }

    /** The server's time is the device clock. */
    fun getCurrentServerTime(): Date = Date()

    fun fetchCurrentServerTime(): Date = getCurrentServerTime()

    /** Publishes the medical-interview information again, in the period it is in now. */
    fun fetchLatestMedicalInterviewInformation() = dataMapper.publish()

    /** Publishes the promoter news of the festival again with what the user has read. */
    fun fetchNewsSequence(festivalId: String) {
        if (dataMapper.snapshot.value?.festival?.id == festivalId) dataMapper.publish()
    }

    fun readPromoterNews(newsId: Int) = change { user, festivalId -> user.setReadNews(festivalId, newsId) }

    /** The food point of the chosen festival's map, or null. */
    fun getFoodPoint(foodId: Int): FoodPoint? = dataMapper.snapshot.value?.festival?.foodPoints?.find { it.id == foodId }

    /** The custom point of the chosen festival's map, or null. */
    fun getCustomPoint(customPointId: Int): CustomPoint? =
        dataMapper.snapshot.value?.festival?.customPoints?.find { it.id == customPointId }

    fun isEnableEmbeddedEggURL(): Boolean = dataMapper.snapshot.value?.festival?.embeddedEggUrl ?: false

    /** Shows festivalId from now on, also after a restart. */
    fun changeFestival(festivalId: String) {
        val user = dataMapper.userData ?: return
        user.festivalId = festivalId
        dataMapper.load()
    }

    fun updateFavoriteArtist(artistId: Int, isFavorite: Boolean) =
        change { user, festivalId -> user.setFavoriteArtist(festivalId, artistId, isFavorite) }

    /** Adds the event to the user's own time table, or takes it out. */
    fun setWatchEvent(eventId: Int, isWatched: Boolean) =
        change { user, festivalId -> user.setWatchedEvent(festivalId, eventId, isWatched) }

    /** Keeps the medical-interview answers that the interview reports. */
    fun updateEmisMedicalInterviewInformation(info: FesMedicalInterviewInfo) = change { user, festivalId ->
        val answers = mutableSetOf<String>()
        if (info.isCompletedID) answers.add("ID")
        if (info.isCompletedIC) answers.add("IC")
        if (info.isCompletedVC) answers.add("VC")
        if (info.isCompletedMI) answers.add("MI")
        if (info.isCompletedSV) answers.add("SV")
        val answeredAt = user.medicalInterviewAnsweredAt(festivalId)
            ?: TimerUtils.convertStringFromDate(getCurrentServerTime(), TimerUtils.FormatType.TYPE_16)
        user.setMedicalInterviewAnswers(festivalId, answers, answeredAt.takeIf { answers.isNotEmpty() })
    }

    /** Forgets the user's medical-interview answers for the chosen festival. */
    fun removeCurrentDataUserMedicalInterview() =
        change { user, festivalId -> user.setMedicalInterviewAnswers(festivalId, setOf(), null) }

    fun googleAnalyticsOnOffChanged(isOn: Boolean) {
        dataMapper.userData?.trackingStatus = isOn
    }

    fun getTrackingStatus(): Boolean = dataMapper.userData?.trackingStatus ?: false

    private fun change(block: (user: UserDataSource, festivalId: String) -> Unit) {
        val user = dataMapper.userData ?: return
        val festivalId = dataMapper.snapshot.value?.festival?.id ?: return
        block(user, festivalId)
        dataMapper.publish()
    }
}
