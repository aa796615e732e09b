package com.dalnevan.dataMapper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.dalnevan.dataMapper.datasource.ArtistDetailDataSource
import com.dalnevan.dataMapper.datasource.PublishedLotteryStatus
import com.dalnevan.dataMapper.models.Artist
import com.dalnevan.dataMapper.models.FesInfo
import com.dalnevan.dataMapper.models.MedicalInterviewInformation
import com.dalnevan.dataMapper.models.TimeTable
import com.dalnevan.dataMapper.models.response.DMBannerInfo
import com.dalnevan.dataMapper.models.response.DMButtonInfo
import com.dalnevan.dataMapper.models.response.DMFesCommerceInformation
import com.dalnevan.dataMapper.models.response.DMFlashReport
import com.dalnevan.dataMapper.models.response.DMPromoter

/** The streams of the chosen festival; each carries a new value whenever DataMapper publishes. */
class DataMapperListen internal constructor() {
    internal val festivalFetching = MutableLiveData(false)
    internal val fesInfo = MutableLiveData<FesInfo?>()
    internal val festivalList = MutableLiveData<List<FesInfo>>()
    internal val visibleButtonTicket = MutableLiveData<Pair<Boolean, Boolean>>()
    internal val buttonInfo = MutableLiveData<List<DMButtonInfo>>()
    internal val bannerInfo = MutableLiveData<List<DMBannerInfo>>()
    internal val publishedLotteryStatus = MutableLiveData<PublishedLotteryStatus>()
    internal val endTimeOfLastEventInFes = MutableLiveData<String>()
    internal val fesCommerceInformation = MutableLiveData<DMFesCommerceInformation?>()
    internal val emisMedicalInterviewInformation = MutableLiveData<MedicalInterviewInformation?>()
    internal val medicalInterviewShowAnswerStatusChange = MutableLiveData<Boolean>()
    internal val mapBoxSelected = MutableLiveData<Int>()
    internal val artists = MutableLiveData<List<Artist>>()
    internal val timeTables = MutableLiveData<List<TimeTable>>()
    internal val myTimeTables = MutableLiveData<List<TimeTable>>()
    internal val flashReports = MutableLiveData<List<DMFlashReport>>()
    internal val promoters = MutableLiveData<List<DMPromoter>>()
    internal val promoterNewsNotReadCount = MutableLiveData<Int>()
    internal val refreshNextTimeTable = MutableLiveData<Boolean>()

    /** True while the festival file is read. */
    fun festivalFetching(): LiveData<Boolean> = festivalFetching

    fun fesInfo(): LiveData<FesInfo?> = fesInfo

    fun festivalList(): LiveData<List<FesInfo>> = festivalList

    /** first: show the ticket (buy) button; second: show the purchase history (pick-up). */
    fun visibleButtonTicket(): LiveData<Pair<Boolean, Boolean>> = visibleButtonTicket

    fun buttonInfo(): LiveData<List<DMButtonInfo>> = buttonInfo

    fun bannerInfo(): LiveData<List<DMBannerInfo>> = bannerInfo

    fun publishedLotteryStatus(): LiveData<PublishedLotteryStatus> = publishedLotteryStatus

    /** The end of the festival's last performance, "yyyy-MM-dd HH:mm:ss". */
    fun listenEndTimeOfLastEventInFes(): LiveData<String> = endTimeOfLastEventInFes

    fun listenFesCommerceInformation(): LiveData<DMFesCommerceInformation?> = fesCommerceInformation

    /** Null when the festival has no medical interview. */
    fun listenEmisMedicalInterviewInformation(): LiveData<MedicalInterviewInformation?> = emisMedicalInterviewInformation

    /** True when the interview is open and the user has not answered it yet. */
    fun listenMedicalInterviewShowAnswerStatusChange(): LiveData<Boolean> = medicalInterviewShowAnswerStatusChange

    fun mapBoxSelected(): LiveData<Int> = mapBoxSelected

    /** The line-up in its order, with the user's favourites. */
    fun artists(): LiveData<List<Artist>> = artists

    /** One time table per festival day with every performance. */
    fun timeTablesAll(): LiveData<List<TimeTable>> = timeTables

    /** One time table per festival day with the performances the user watches. */
    fun timeTablesMe(): LiveData<List<TimeTable>> = myTimeTables

    fun flashReports(): LiveData<List<DMFlashReport>> = flashReports

    fun promoters(): LiveData<List<DMPromoter>> = promoters

    fun promoterNewsNotReadCount(): LiveData<Int> = promoterNewsNotReadCount

    /** LOADING while the festival is read, then INIT with the artist or NOT_FOUND; again on each change. */
    fun artistDetail(artistId: Int): LiveData<ArtistDetailDataSource> = MediatorLiveData<ArtistDetailDataSource>().apply {
        val update = {
            val list = artists.value
            value = if (festivalFetching.value == true || list == null) {
                ArtistDetailDataSource(ArtistDetailDataSource.Status.LOADING, null)
            } else {
                val artist = list.find { it.id == artistId }
                ArtistDetailDataSource(
                    if (artist != null) ArtistDetailDataSource.Status.INIT else ArtistDetailDataSource.Status.NOT_FOUND,
                    artist
                )
            }
        }
        addSource(festivalFetching) { update() }
        addSource(artists) { update() }
    }

    /** True each time the performances or the user's time table change, so next events are asked again. */
    fun refreshNextTimeTable(): LiveData<Boolean> = refreshNextTimeTable
}
