package com.dalnevan.dataMapper

import android.content.Context
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.dalnevan.common.utils.LogUtils
import com.dalnevan.dataMapper.datasource.FestivalFile
import com.dalnevan.dataMapper.datasource.FestivalSnapshot
import com.dalnevan.dataMapper.datasource.PublishedLotteryStatus
import com.dalnevan.dataMapper.datasource.UserDataSource
import com.dalnevan.dataMapper.helper.DataHelper
import com.dalnevan.dataMapper.models.FesInfo
import com.dalnevan.dataMapper.models.FestivalInfo
import com.dalnevan.dataMapper.models.MIPeriodState
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The app's data: the festivals of the festival file (assets/festival.json, read with Gson off the
 * main thread) with what the user changes (kept in SharedPreferences) laid over them. The host
 * calls DataMapper.init(context) at start; the screens reach it as DataMapper.getInstance(),
 * DataMapper.instance or, for the lottery, DataMapper.lotteryAction().
 */
class DataMapper private constructor() {
    private val listen = DataMapperListen()
    private val action = DataMapperAction(this)
    private val lotteryAction = DataMapperLotteryAction(this)
    private val useCase = DataMapperUseCase(this)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var context: Context? = null
    private var loadJob: Job? = null

    @Volatile
    private var loadGeneration = 0

    @Volatile
    private var festivalFile: FestivalFile? = null

    @Volatile
    internal var userData: UserDataSource? = null

    /** The chosen festival once read; null until then. */
    internal val snapshot = MutableStateFlow<FestivalSnapshot?>(null)

    fun listen(): DataMapperListen = listen

    fun action(): DataMapperAction = action

    fun lotteryAction(): DataMapperLotteryAction = lotteryAction

    fun useCase(): DataMapperUseCase = useCase

    /** Binds DataMapper to the application and reads the festival file; a second call with the same application does nothing. */
    @Synchronized
    private fun start(context: Context) {
        val appContext = context.applicationContext
        if (this.context === appContext) return
        this.context = appContext
        userData = UserDataSource(appContext)
        festivalFile = null
        snapshot.value = null
        load()
    }

    /**
     * Reads the festival file off the main thread, then publishes the chosen festival. A newer load
     * replaces one still running, and only the newest ends festivalFetching.
     */
    @Synchronized
    internal fun load() {
        loadJob?.cancel()
        val generation = ++loadGeneration
        setOrPost(listen.festivalFetching, true)
        loadJob = scope.launch {
            try {
                val file = festivalFile ?: readFestivalFile()
                festivalFile = file
                publish()
            } catch (e: IOException) {
                LogUtils.e(TAG, "the festival file could not be read: $e")
            } catch (e: JsonParseException) {
                LogUtils.e(TAG, "the festival file is not valid: $e")
            } finally {
                if (generation == loadGeneration) listen.festivalFetching.postValue(false)
            }
        }
    }

    private fun readFestivalFile(): FestivalFile {
        val appContext = context ?: throw IllegalStateException("DataMapper.init was not called")
        return appContext.assets.open(FESTIVAL_FILE).reader(Charsets.UTF_8).use {
            Gson().fromJson(it, FestivalFile::class.java)
        }
    }

    /**
     * Builds the chosen festival (the user's choice, else the file's current one, else the first)
     * with the user's state, and posts it on every stream.
     */
    @Synchronized
    internal fun publish() {
        val file = festivalFile ?: return
        val user = userData ?: return
        val festival = file.festivals.find { it.id == user.festivalId }
            ?: file.festivals.find { it.id == file.currentFestivalId }
            ?: file.festivals.firstOrNull()
            ?: return
        val snapshot = FestivalSnapshot.build(festival, user, Date())
        val festivalList = file.festivals.map { FesInfo(it.id, it.name, it.extraInfo?.toString()) }
        DataHelper.festivalList = festivalList
        DataHelper.festivalInfo = FestivalInfo(festival.settingFestivalName, snapshot.fesInfo)

        listen.fesInfo.postValue(snapshot.fesInfo)
        listen.festivalList.postValue(festivalList)
        listen.visibleButtonTicket.postValue(Pair(festival.ticket.showBuy, festival.ticket.showHistory))
        listen.buttonInfo.postValue(festival.buttons.sortedBy { it.order })
        listen.bannerInfo.postValue(festival.banners.sortedBy { it.order })
        festival.lottery?.let {
            listen.publishedLotteryStatus.postValue(PublishedLotteryStatus(it.lotterySaleId, it.title, it.startAt, it.endAt))
        }
        snapshot.endTimeOfLastEvent?.let { listen.endTimeOfLastEventInFes.postValue(it) }
        listen.fesCommerceInformation.postValue(festival.commerce)
        val medicalInterview = snapshot.medicalInterviewInformation
        listen.emisMedicalInterviewInformation.postValue(medicalInterview)
        listen.medicalInterviewShowAnswerStatusChange.postValue(
            medicalInterview != null && medicalInterview.isQuestionnaireEnabled &&
                    medicalInterview.currentPeriodState == MIPeriodState.IN_OF_PERIOD && !medicalInterview.isCompletedMI
        )
        listen.mapBoxSelected.postValue(festival.mapBoxSelected)
        listen.artists.postValue(snapshot.artists)
        listen.timeTables.postValue(snapshot.timeTables)
        listen.myTimeTables.postValue(snapshot.myTimeTables)
        listen.flashReports.postValue(festival.flashReports.sortedByDescending { it.date })
        listen.promoters.postValue(snapshot.promoters)
        listen.promoterNewsNotReadCount.postValue(snapshot.promoters.sumOf { promoter -> promoter.news.count { !it.isRead } })
        listen.refreshNextTimeTable.postValue(true)
        this.snapshot.value = snapshot
    }

    /** The chosen festival, once the file has been read. */
    internal suspend fun awaitSnapshot(): FestivalSnapshot = snapshot.filterNotNull().first()

    private fun <T> setOrPost(liveData: MutableLiveData<T>, value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) liveData.value = value else liveData.postValue(value)
    }

    companion object {
        private const val TAG = "DataMapper"
        const val FESTIVAL_FILE = "festival.json"

        @JvmField
        val instance = DataMapper()

        @JvmStatic
        fun getInstance(): DataMapper = instance

        fun lotteryAction(): DataMapperLotteryAction = instance.lotteryAction()

        /** Called by the host at start, before any screen reads the data. */
        fun init(context: Context) = instance.start(context)
    }
}
