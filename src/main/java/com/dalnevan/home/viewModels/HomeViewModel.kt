/*
 * Builds and publishes the ordered list of home screen sections, and holds the scroll-driven
 * header animation values that the UI writes back through the setters. Each get* method launches a
 * collector on Dispatchers.IO. The collector combines the ho configuration flow with DataMapper
 * flows and either stores one model per section type through addItem or clears that slot. Every
 * change runs notifyUpdateData, which rebuilds the whole list in a fixed order and posts it to
 * itemsHome. When enableLotteryTicket is set, the lottery window is checked against server time at
 * construction, and the result gates the lottery buttons. A medical-interview refresh is scheduled
 * through WorkManager for the next midnight and cancelled in onCleared.
 */
package com.dalnevan.home.viewModels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.dalnevan.common.utils.LogUtils
import com.dalnevan.common.utils.StyleUtils
import com.dalnevan.common.utils.TimerUtils
import com.dalnevan.dataMapper.DataMapper
import com.dalnevan.dataMapper.datasource.PublishedLotteryStatus
import com.dalnevan.dataMapper.models.MIPeriodState
import com.dalnevan.dataMapper.models.MedicalInterviewInformation
import com.dalnevan.dataMapper.models.response.DMBannerInfo
import com.dalnevan.home.define.Home
import com.dalnevan.home.define.HomeBannerType
import com.dalnevan.home.models.HomeArtistModel
import com.dalnevan.home.models.HomeBannerEventModel
import com.dalnevan.home.models.HomeBannerMIModel
import com.dalnevan.home.models.HomeButtonV3Model
import com.dalnevan.home.models.HomeCooperationBannerAreaModel
import com.dalnevan.home.models.HomeFlashReportHeaderModel
import com.dalnevan.home.models.HomeFlashReportModel
import com.dalnevan.home.models.HomeFooterModel
import com.dalnevan.home.models.HomeGoodsV3Model
import com.dalnevan.home.models.HomeHeaderModel
import com.dalnevan.home.models.HomeItemModel
import com.dalnevan.home.models.HomeLineUpHeaderModel
import com.dalnevan.home.models.HomeLineUpSwipeModel
import com.dalnevan.home.models.HomePriorityAreaLotteryModel
import com.dalnevan.home.models.HomePromoterFirstNewsModel
import com.dalnevan.home.models.HomeSponsorBannerAreaModel
import com.dalnevan.home.models.HomeTicketV2Model
import com.dalnevan.home.models.OfficialSNSAreaModel
import com.dalnevan.home.style.HomeBannerEventAreaStyle
import com.dalnevan.home.style.HomeBannerMIStyle
import com.dalnevan.home.style.HomeDynamicButtonV3AreaStyle
import com.dalnevan.home.style.HomeGoodsV3AreaStyle
import com.dalnevan.home.style.HomeIconMIStyle
import com.dalnevan.home.style.HomeMIStateType
import com.dalnevan.home.style.HomePriorityAreaLotteryStyle
import com.dalnevan.home.style.HomeTicketV2AreaStyle
import com.dalnevan.home.style.OfficialSNSAreaStyle
import com.dalnevan.home.worker.MedicalInterviewWorker
import com.dalnevan.style_center.ConfigCenter
import com.dalnevan.style_center.configs.models.HoConfig
import com.dalnevan.style_center.helpers.StyleMutableLiveData
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Holds section slots that are shared across IO coroutines: addItem, addItems, notifyUpdateData,
 * removeArtistModel and resetModel synchronize on this instance while they read or write them.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class HomeViewModel(private val context: Context, private val enableLotteryTicket: Boolean) : ViewModel() {
    companion object {
        /**
         * Unique WorkManager name, so at most one medical-interview refresh is pending for this
         * screen.
         */
        const val HO10_MEDICAL_INTERVIEW_WORK_NAME = "HO10_MEDICAL_INTERVIEW_WORK_NAME"
    }

    /**
     * Read from the device once, on first access, then cached for the life of the view model.
     */
    val statusBarHeight by lazy { StyleUtils.getDeviceStatusBarHeight(context) }
    /**
     * Set by notifyUpdateData to the index of the last item of SWIPE type. It keeps its previous
     * value when a rebuild contains no such item.
     */
    var currentStickyIndex = 0
    private val headerHeightData = MutableLiveData<Int>()
    val headerHeight: LiveData<Int> get() = headerHeightData
    private val promoterFirstNewsData = MutableLiveData(HomePromoterFirstNewsModel())
    private val promoterNewsDataCounterNotReadYet = MutableLiveData(0)
    val promoterFirstNews: LiveData<HomePromoterFirstNewsModel> get() = promoterFirstNewsData
    val promoterNewsCounterNotReadYet: LiveData<Int> get() = promoterNewsDataCounterNotReadYet
    private val isShowButtonPlayFesData = MutableLiveData(false)
    val isShowButtonPlayFes: LiveData<Boolean> get() = isShowButtonPlayFesData
    private val itemsHomeData = MutableLiveData(arrayListOf<HomeItemModel>())
    val itemsHome: LiveData<ArrayList<HomeItemModel>> get() = itemsHomeData
    private val alphaData = MutableLiveData(1f)
    val alpha: LiveData<Float> get() = alphaData
    private val logoScaleXData = MutableLiveData(0.0f)
    val logoScaleX: LiveData<Float> get() = logoScaleXData
    private val logoScaleYData = MutableLiveData(0.0f)
    val logoScaleY: LiveData<Float> get() = logoScaleYData
    private val translateYData = MutableLiveData(0.0f)
    val translateY: LiveData<Float> get() = translateYData
    private val bgScaleXData = MutableLiveData(1.0f)
    val bgScaleX: LiveData<Float> get() = bgScaleXData
    private val bgScaleYData = MutableLiveData(1.0f)
    val bgScaleY: LiveData<Float> get() = bgScaleYData
    private val isShowPromoterFirstNewsData = MutableLiveData(false)
    val isShowPromoterFirstNews: LiveData<Boolean> get() = isShowPromoterFirstNewsData
    private val isShowStickyData = MutableLiveData(false)
    /**
     * The combine transform emits into this liveData itself and returns Unit, which is why
     * collectLatest has an empty body. Because hoButton is fixed to true, the emitted value always
     * equals isShow. The block runs only while observed, so hoConfig, declared further down, is
     * already initialized by then.
     */
    val isShowSticky: LiveData<Boolean> = liveData {
        isShowStickyData.asFlow()
            .combine(hoConfig) { isShow, config ->
                val hoButton = true
                // The cast throws ClassCastException unless the configured ticket area style is a
                // HomeTicketV2AreaStyle. getHoTicket, setHeaderHeight and resetMedicalInterview
                // make the same cast.
                val hoTicketAlignRight = (config.hoTicketAreaStyle as HomeTicketV2AreaStyle).historyAlignRight ?: true
                emit(if (hoButton || hoTicketAlignRight) isShow else false)
            }
            .collectLatest { }
    }
    private val isFavoritedData = MutableLiveData(false)
    val isFavorited: LiveData<Boolean> get() = isFavoritedData

    /**
     * Each style value is a separate listener obtained from ConfigCenter at construction. The UI
     * binds these directly.
     */
    val swStickyBgColor: StyleMutableLiveData<Int> = ConfigCenter.getInstance().listen().hoConfig().swStickyBgColor()
    val swStickyMainGradientDateLeftRightColor: StyleMutableLiveData<Int> =
        ConfigCenter.getInstance().listen().hoConfig().swStickyMainGradientDateLeftRightColor()
    val swIconColor: StyleMutableLiveData<Int> = ConfigCenter.getInstance().listen().hoConfig().swIconColor()
    val swPrevious: StyleMutableLiveData<Int> = ConfigCenter.getInstance().listen().hoConfig().swPrevious()
    val swNext: StyleMutableLiveData<Int> = ConfigCenter.getInstance().listen().hoConfig().swNext()
    val swTextTileColor: StyleMutableLiveData<Int> = ConfigCenter.getInstance().listen().hoConfig().swTextTileColor()
    val swTitleFont: StyleMutableLiveData<Int> = ConfigCenter.getInstance().listen().hoConfig().swTitleFont()
    val swLineColor: StyleMutableLiveData<Int> = ConfigCenter.getInstance().listen().hoConfig().swLineColor()
    val swDisableColor: StyleMutableLiveData<Int> = ConfigCenter.getInstance().listen().hoConfig().swDisableColor()

    /**
     * These setters use postValue, so they may be called from any thread. Several posts made
     * before the main thread runs are merged, and observers see only the last one.
     */
    fun setPromoterFirstNewsShow(isShow: Boolean) {
        isShowPromoterFirstNewsData.postValue(isShow)
    }

    fun setStickyShow(isShow: Boolean) {
        isShowStickyData.postValue(isShow)
    }

    fun setLogoScaleX(scX: Float) {
        logoScaleXData.postValue(scX)
    }

    fun setLogoScaleY(scY: Float) {
        logoScaleYData.postValue(scY)
    }

    fun setTranslateY(tra: Float) {
        translateYData.postValue(tra)
    }

    fun setAlpha(al: Float) {
        alphaData.postValue(al)
    }

    fun setBGScaleX(scX: Float) {
        bgScaleXData.postValue(scX)
    }

    fun setBGScaleY(scY: Float) {
        bgScaleYData.postValue(scY)
    }

    fun setButtonPlayShow(isShow: Boolean) {
        isShowButtonPlayFesData.postValue(isShow)
    }

    private val _debugString = MutableLiveData("DEBUG")
    val debugString: LiveData<String> get() = _debugString

    fun setPromoterFirstNews(model: HomePromoterFirstNewsModel) {
        promoterFirstNewsData.postValue(model)
    }

    /**
     * Uses setValue, so it must run on the main thread. The header grows by the space the ticket
     * area leaves below itself. For example, with parentHeight 120, height 80 and marginBottom 10,
     * a height of 200 becomes 230.
     */
    fun setHeaderHeight(height: Int) {
        val tStyle =
            ConfigCenter.getInstance().listen().hoConfig().hoTicketAreaStyle().value as HomeTicketV2AreaStyle
        val extraHeight = tStyle.parentHeight - tStyle.height - tStyle.baseStyle.marginBottom
        headerHeightData.value = height + extraHeight
    }

    private val homeListArtistModel = mutableListOf<HomeArtistModel>()

    /**
     * Replaces the whole artist list rather than appending to it, then rebuilds the visible list.
     * An empty list removes the line-up block on the next rebuild.
     */
    @Synchronized
    fun addItems(listItem: List<HomeArtistModel>) {
        homeListArtistModel.clear()
        homeListArtistModel.addAll(listItem)
        notifyUpdateData()
    }

    fun setFavoriteData(favorite: Boolean) {
        isFavoritedData.postValue(favorite)
    }

    fun setPromoterNewsItemCountNotReadYet(amountPromoterNewsNotReadYet: Int) {
        promoterNewsDataCounterNotReadYet.postValue(amountPromoterNewsNotReadYet)
    }

    private var homeHeaderModel: HomeHeaderModel? = null
    private var homeTicketV2Model: HomeTicketV2Model? = null
    private var homePriorityAreaLotteryModel: HomePriorityAreaLotteryModel? = null
    private var homeBannerMIModel: HomeBannerMIModel? = null
    private var homeGoodsV3Model: HomeGoodsV3Model? = null
    private var homeButtonV3Model: HomeButtonV3Model? = null
    private var homeBannerEventModel: HomeBannerEventModel? = null
    private var homeFlashReportHeaderModel: HomeFlashReportHeaderModel? = null
    private var homeFlashReportModel: HomeFlashReportModel? = null
    private var homeLineUpHeaderModel: HomeLineUpHeaderModel? = null
    private var homeLineUpSwipeModel: HomeLineUpSwipeModel? = null
    private var homeFooterModel: HomeFooterModel? = null
    private var homeOfficialSNSAreaModel: OfficialSNSAreaModel? = null
    private var homeSponsorBannerAreaModel: HomeSponsorBannerAreaModel? = null
    private var homeCooperationBannerAreaModel: HomeCooperationBannerAreaModel? = null

    /**
     * Keeps one slot per section type, so a later model of the same type replaces the earlier one.
     * A model of any other type is not stored, but a rebuild still runs. Pass notifyUpdate = false
     * to store several models and rebuild once.
     */
    @Synchronized
    fun addItem(model: HomeItemModel, notifyUpdate: Boolean = true) {
        when (model) {
            is HomeHeaderModel -> homeHeaderModel = model
            is HomeTicketV2Model -> homeTicketV2Model = model
            is HomePriorityAreaLotteryModel -> homePriorityAreaLotteryModel = model
            is HomeBannerMIModel -> homeBannerMIModel = model
            is HomeGoodsV3Model -> homeGoodsV3Model = model
            is HomeButtonV3Model -> homeButtonV3Model = model
            is HomeBannerEventModel -> homeBannerEventModel = model
            is HomeFlashReportHeaderModel -> homeFlashReportHeaderModel = model
            is HomeFlashReportModel -> homeFlashReportModel = model
            is HomeLineUpHeaderModel -> homeLineUpHeaderModel = model
            is HomeLineUpSwipeModel -> homeLineUpSwipeModel = model
            is OfficialSNSAreaModel -> homeOfficialSNSAreaModel = model
            is HomeSponsorBannerAreaModel -> homeSponsorBannerAreaModel = model
            is HomeCooperationBannerAreaModel -> homeCooperationBannerAreaModel = model
            is HomeFooterModel -> homeFooterModel = model
        }

        if (notifyUpdate) notifyUpdateData()
    }

    /**
     * Rebuilds the list from scratch in a fixed order: header, ticket, priority lottery, MI
     * banner, goods, buttons, event banners, flash report header and body, line-up, SNS, sponsors,
     * cooperation, footer. Empty slots are skipped.
     */
    @Synchronized
    private fun notifyUpdateData() {
        val items = arrayListOf<HomeItemModel>()

        homeHeaderModel?.also {
            items.add(it)
        }

        homeTicketV2Model?.also {
            items.add(it)
        }

        homePriorityAreaLotteryModel?.also {
            items.add(it)
        }

        homeBannerMIModel?.also {
            items.add(it)
        }

        homeGoodsV3Model?.also {
            items.add(it)
        }

        homeButtonV3Model?.also {
            items.add(it)
        }

        homeBannerEventModel?.also {
            items.add(it)
        }

        homeFlashReportHeaderModel?.also {
            items.add(it)
        }

        homeFlashReportModel?.also {
            items.add(it)
        }

        // Check display artist
        val config = ConfigCenter.getInstance().listen().hoConfig().hoConfig().value as HoConfig
        if (config.hoShowLineUpList) {
            // The line-up header and swipe appear only when at least one artist exists. The artist
            // items themselves are added whenever the flag is on. For example, three artists give
            // header, swipe, artist, artist, artist.
            if (homeListArtistModel.isNotEmpty()) {
                homeLineUpHeaderModel?.also {
                    items.add(it)
                }

                homeLineUpSwipeModel?.also {
                    items.add(it)
                }
            }

            items.addAll(homeListArtistModel)
        }

        homeOfficialSNSAreaModel?.also {
            items.add(it)
        }

        homeSponsorBannerAreaModel?.also {
            items.add(it)
        }

        homeCooperationBannerAreaModel?.also {
            items.add(it)
        }

        homeFooterModel?.also {
            items.add(it)
        }

        items.forEachIndexed { i, item ->
            if (item.type == Home.SWIPE.type) {
                currentStickyIndex = i
            }
        }

        // The type of the first visible item after the header. Every item of that same type is
        // flagged, so the UI can treat it as the top of the content area below the header.
        val firstShow = items.firstOrNull { item -> item.isShowOnUI && item.type != Home.HEADER.type }?.type

        items.forEach { item ->
            item.setFirstVisibleItemBelowHeader(firstShow == item.type)
        }

        // A new ArrayList is posted on each rebuild, so observers never see a list that is still
        // being filled.
        itemsHomeData.postValue(items)
    }

    /**
     * Each remove method clears its slot and rebuilds right away. Removing an already empty slot
     * still reposts the list.
     */
    internal fun removeHomeButtonV3Model() {
        homeButtonV3Model = null
        notifyUpdateData()
    }

    internal fun removeHomeBannerEventModel() {
        homeBannerEventModel = null
        notifyUpdateData()
    }

    /**
     * Clears the flash report body and its header together, so a header never shows without its
     * body.
     */
    fun removeFlashReportModel() {
        homeFlashReportModel = null
        homeFlashReportHeaderModel = null
        notifyUpdateData()
    }

    /**
     * Clears the line-up header, the swipe and every artist, so the whole line-up block
     * disappears.
     */
    @Synchronized
    fun removeArtistModel() {
        homeLineUpHeaderModel = null
        homeLineUpSwipeModel = null
        homeListArtistModel.clear()
        notifyUpdateData()
    }

    internal fun removePriorityAreaLotteryModel() {
        homePriorityAreaLotteryModel = null
        notifyUpdateData()
    }

    internal fun removeHomeBannerMIModel() {
        homeBannerMIModel = null
        notifyUpdateData()
    }

    internal fun removeOfficialSNSAreaModel() {
        homeOfficialSNSAreaModel = null
        notifyUpdateData()
    }

    internal fun removeHomeSponsorBannerAreaModel() {
        homeSponsorBannerAreaModel = null
        notifyUpdateData()
    }

    internal fun removeHomeCooperationBannerAreaModel() {
        homeCooperationBannerAreaModel = null
        notifyUpdateData()
    }

    /**
     * Leaves the header, priority-area lottery and MI banner slots in place. It does not rebuild,
     * so itemsHome keeps showing the old list until the next add or remove.
     */
    @Synchronized
    fun resetModel() {
        homeTicketV2Model = null
        homeGoodsV3Model = null
        homeButtonV3Model = null
        homeBannerEventModel = null
        homeFlashReportHeaderModel = null
        homeFlashReportModel = null
        homeLineUpHeaderModel = null
        homeLineUpSwipeModel = null
        homeListArtistModel.clear()
        homeFooterModel = null
        homeOfficialSNSAreaModel = null
        homeSponsorBannerAreaModel = null
        homeCooperationBannerAreaModel = null
    }

    /**
     * Each get* call starts a new collector that runs until viewModelScope is cancelled, so
     * calling one twice leaves two collectors feeding the same slot.
     */
    fun getHoButton() = viewModelScope.launch(Dispatchers.IO) {
        this@HomeViewModel.loadHoButton()
    }

    /**
     * Each of these asFlow streams emits the LiveData's current value when collected, and again on
     * every later change.
     */
    private val hoConfig =
        ConfigCenter.getInstance().listen().hoConfig().hoConfig().asFlow()

    private val buttonInfo = DataMapper.getInstance().listen().buttonInfo().asFlow()

    private val ticketInfo = DataMapper.getInstance().listen().visibleButtonTicket().asFlow()

    private val bannerInfo: Flow<List<DMBannerInfo>> = DataMapper.getInstance().listen().bannerInfo().asFlow()

    private val lotteryTicketBanner: Flow<PublishedLotteryStatus> =
        DataMapper.getInstance().listen().publishedLotteryStatus().asFlow()

    private val fesInfo = DataMapper.getInstance().listen().fesInfo().asFlow()

    private val endTimeOfLastEventInFes: Flow<String> =
        DataMapper.getInstance().listen().listenEndTimeOfLastEventInFes().asFlow()

    private val fesCommerceInformation = DataMapper.getInstance().listen().listenFesCommerceInformation().asFlow()

    private val emisMedicalInterviewInfo =
        DataMapper.getInstance().listen().listenEmisMedicalInterviewInformation().asFlow()


    /**
     * Cancels any pending run and enqueues a single delayed MedicalInterviewWorker under the same
     * unique name with REPLACE, so a reschedule never queues a second run.
     */
    private fun startWorkManager(timeInMilliseconds: Long, workerName: String) {
        val workManager = WorkManager.getInstance(context)
        workManager.cancelUniqueWork(workerName)

        val request = OneTimeWorkRequestBuilder<MedicalInterviewWorker>()
            .setInitialDelay(timeInMilliseconds, TimeUnit.MILLISECONDS)
            .build()
        workManager.beginUniqueWork(workerName, ExistingWorkPolicy.REPLACE, request).enqueue()
    }

    private fun cancelWorker(workerName: String) {
        val workManager = WorkManager.getInstance(context)
        workManager.cancelUniqueWork(workerName)
    }

    /**
     * Cancels the pending refresh so the worker does not fire for a screen whose view model is
     * gone.
     */
    override fun onCleared() {
        LogUtils.d("worker manager cancelWorker onCleared")
        cancelWorker(HO10_MEDICAL_INTERVIEW_WORK_NAME)
        super.onCleared()
    }

    /**
     * Starts as NONE and changes only when enableLotteryTicket is true. loadHoButton treats NONE
     * as a closed window and hides the lottery buttons.
     */
    internal val lotteryTicketInfo =
        MutableLiveData(LotteryTicketInfo(contents = null, action = LotteryTicketAction.NONE))

    /**
     * This init block comes after lotteryTicketBanner, endTimeOfLastEventInFes and
     * lotteryTicketInfo are declared. The IO coroutine it starts may run at once, so those
     * properties must already be initialized.
     */
    init {
        if (enableLotteryTicket) verifyingLotteryTicketWithServerTime()
    }

    private fun verifyingLotteryTicketWithServerTime() {
        viewModelScope.launch(Dispatchers.IO) {
            this@HomeViewModel.verifyLotteryTicket()
        }
    }

    /**
     * Both strings are parsed in FormatType.TYPE_16. An end that ends in "00:00:00" is moved to
     * "23:59:59" of the same day, so the whole last day counts. If the festival's last event ends
     * after that, the end is pushed one day further, and only one day whatever the gap.
     */
    private suspend fun getLotteryActionViaServerTime(
        startAt: String,
        endAt: String,
        endTimeOfLastEventInFes: String?
    ): LotteryTicketAction {
        val action = DataMapper.getInstance().action()
        val serverTime = action.getCurrentServerTime().time
        val lotteryStartDate = TimerUtils.convertStringToDate(startAt, TimerUtils.FormatType.TYPE_16)
        val startTime = lotteryStartDate.time
        val lotteryEndDate =
            TimerUtils.convertStringToDate(endAt.replace("00:00:00", "23:59:59"), TimerUtils.FormatType.TYPE_16)
        val lotteryEndDateEndOfTheDay = if (endTimeOfLastEventInFes != null) {
            val lastEventEndDate = TimerUtils.convertStringToDate(endTimeOfLastEventInFes, TimerUtils.FormatType.TYPE_16)
            if (lotteryEndDate.before(lastEventEndDate)) TimerUtils.addDayByDate(lotteryEndDate, 1) else lotteryEndDate
        } else lotteryEndDate

        val endTime = lotteryEndDateEndOfTheDay.time

        // Checked in order: an end before the start hides the entry. A start still ahead of server
        // time gives AS10. Otherwise an end still ahead gives AS12. Anything past the end is
        // hidden.
        return when {
            endTime < startTime -> LotteryTicketAction.HIDE
            startTime - serverTime > 0 -> LotteryTicketAction.AS10
            endTime - serverTime > 0 -> LotteryTicketAction.AS12
            else -> LotteryTicketAction.HIDE
        }
    }

    /**
     * combine emits only after all three flows have produced a value. Each new value yields a new
     * ticket model, and this section is never removed, only replaced.
     */
    fun getHoTicket() = viewModelScope.launch(Dispatchers.IO) {
        combine(
            hoConfig,
            ticketInfo,
            emisMedicalInterviewInfo
        ) { config, buttonTicket, emisMIInfo ->
            var ticketShow = false
            var ticketPickUp = false
            // With hoTicket off, both the ticket and its history stay hidden, whatever the server
            // says about the button.
            if (config.hoTicket) {
                ticketShow = buttonTicket.first
                ticketPickUp = buttonTicket.second
            }
            val style = config.hoTicketAreaStyle as HomeTicketV2AreaStyle
            // The three history flags are exclusive when historyCenter and historyAlignRight are
            // not both set. The plain history shows only when neither placement flag is set.
            val historyShow = ticketPickUp && !style.historyCenter && !style.historyAlignRight
            val historyCenter = ticketPickUp && style.historyCenter
            val historyAlignRight = ticketPickUp && style.historyAlignRight
            val miInfo = if (emisMIInfo == null) {
                MedicalInterviewInfo.default()
            } else {
                getHomeMIInfo(emisMIInfo)
            }
            // The medical interview needs both the style switch and a shown MI state. If info is
            // null, the default info decides.
            var medicalInterviewShow = style.showMedicalInterview
            if (medicalInterviewShow) {
                medicalInterviewShow = miInfo.show
            }

            var miStyle = HomeIconMIStyle()
            var day = miInfo.dayMonth
            // The icon style is looked up by state type. An empty day label falls back to the
            // style's first line, and the English label comes from its second line. A state with
            // no entry keeps a default style and "na".
            val dayEN = if (style.miIconStyle.containsKey(miInfo.type)) {
                miStyle = style.miIconStyle[miInfo.type]!!
                if (day.isEmpty()) day = miStyle.textLine1
                miStyle.textLine2
            } else {
                "na"
            }

            // The ticket IDs show when either the ticket or the medical interview is visible.
            val isShowTicketIds = ticketShow || medicalInterviewShow
            HomeTicketV2Model(
                hoTicketAreaStyle = style,

                ticketShow = ticketShow,
                ticketHistory = historyShow,
                ticketHistoryCenter = historyCenter,
                ticketHistoryAlignRight = historyAlignRight,

                medicalInterviewShow = medicalInterviewShow,

                medicalInterviewIconMIStyle = miStyle,
                medicalInterviewState = miInfo.type,
                medicalInterviewDay = day,
                medicalInterviewDayEN = dayEN,

                isShowTicketIDs = isShowTicketIds
            )
        }.collect {
            addItem(it)
        }
    }

    fun getHoGoods() = viewModelScope.launch(Dispatchers.IO) {
        this@HomeViewModel.loadHoGoods()
    }

    fun getHoEventBanner() = viewModelScope.launch(Dispatchers.IO) {
        this@HomeViewModel.loadHoEventBanner()
    }

    fun getHoPriorityAreaLottery() = viewModelScope.launch(Dispatchers.IO) {
        this@HomeViewModel.loadHoPriorityAreaLottery()
    }

    /**
     * Emits a Pair whose first value says whether to show the banner. A hidden banner clears the
     * slot instead of leaving the last model in place.
     */
    fun getHoBannerMI() = viewModelScope.launch(Dispatchers.IO) {
        hoConfig
            .combine(emisMedicalInterviewInfo) { config, emisMIInfo ->
                val style = config.hoBannerMIStyle
                val miInfo = if (emisMIInfo == null) {
                    MedicalInterviewInfo.default()
                } else {
                    getHomeMIInfo(emisMIInfo)
                }

                if (config.hoShowBannerMI && style is HomeBannerMIStyle && miInfo.show) {
                    return@combine Pair(
                        true,
                        HomeBannerMIModel(
                            isShowOnUI = true,
                            style = style,
                            miStateType = miInfo.type
                        )
                    )
                } else {
                    return@combine Pair(false, null)
                }
            }.collect {
                if (it.first) it.second?.let { model -> addItem(model) } else removeHomeBannerMIModel()
            }
    }

    fun getHoOfficialSNS() = viewModelScope.launch(Dispatchers.IO) {
        this@HomeViewModel.loadHoOfficialSNS()
    }

    fun getHomeSponsorBannerArea() = viewModelScope.launch(Dispatchers.IO) {
        this@HomeViewModel.loadHomeSponsorBannerArea()
    }

    fun getHomeCooperationBannerArea() = viewModelScope.launch(Dispatchers.IO) {
        this@HomeViewModel.loadHomeCooperationBannerArea()
    }

    /**
     * Maps the server MI state to a display state. It is shown in every period state except
     * OUT_OF_ALL_PERIOD and NA. The type depends on whether the ID and SV steps are complete.
     */
    internal fun getHomeMIInfo(emisMIInfo: MedicalInterviewInformation): MedicalInterviewInfo {
        val show = emisMIInfo.currentPeriodState != MIPeriodState.OUT_OF_ALL_PERIOD &&
                emisMIInfo.currentPeriodState != MIPeriodState.NA
        var type = HomeMIStateType.NA
        var day = ""
        // For example, IN_OF_PERIOD with the ID done and SV not done gives
        // COMPLETED_ID_INCOMPLETE_SV_IN_OF_PERIOD with an empty day. Only a completed flow inside
        // the period carries dayMonth.
        if (emisMIInfo.currentPeriodState == MIPeriodState.IN_OF_PERIOD) {
            if (!emisMIInfo.isCompletedID) {
                type = HomeMIStateType.INCOMPLETE_ID_IN_OF_PERIOD
            } else if (emisMIInfo.isCompletedID && !emisMIInfo.isCompletedSV) {
                type = HomeMIStateType.COMPLETED_ID_INCOMPLETE_SV_IN_OF_PERIOD
            } else if (emisMIInfo.isCompletedID && emisMIInfo.isCompletedSV) {
                type = HomeMIStateType.COMPLETED_MI_FLOW
                day = emisMIInfo.dayMonth
            }
        } else if (emisMIInfo.currentPeriodState == MIPeriodState.OUT_OF_PERIOD) {
            if (!emisMIInfo.isCompletedID) {
                type = HomeMIStateType.INCOMPLETE_ID_OUT_OF_PERIOD
            } else if (emisMIInfo.isCompletedID && !emisMIInfo.isCompletedSV) {
                type = HomeMIStateType.COMPLETED_ID_INCOMPLETE_SV_OUT_OF_PERIOD
            } else if (emisMIInfo.isCompletedID && emisMIInfo.isCompletedSV) {
                type = HomeMIStateType.COMPLETED_MI_FLOW
            }
        }
        return MedicalInterviewInfo(show, type, day)
    }

    /**
     * Emits true only when medicalInterviewResetData is set, either the ticket MI or the MI banner
     * is enabled, and the user has completed the ID step. Null info gives false.
     */
    val resetMedicalInterview = liveData {
        combine(hoConfig, emisMedicalInterviewInfo) { config, emisMIInfo ->
            val style = config.hoTicketAreaStyle as HomeTicketV2AreaStyle
            var result = false
            if (style.showMedicalInterview) {
                result = style.medicalInterviewResetData
            }
            if (config.hoShowBannerMI) {
                result = style.medicalInterviewResetData
            }
            if (result) {
                result = emisMIInfo?.isCompletedID ?: false
            }

            return@combine result
        }.collect {
            emit(it)
        }
    }

    /**
     * Starts the DataMapper call without waiting for it. Callers get no result or error back from
     * here.
     */
    fun removeCurrentDataUserMedicalInterview() {
        viewModelScope.launch(Dispatchers.IO) {
            DataMapper.getInstance().action().removeCurrentDataUserMedicalInterview()
        }
    }

    /**
     * The dynamic buttons of the festival, in hoButtonAreaStyle, while hoButton is on. The lottery
     * button (AS10/AS12) shows only while the lottery window is open and opens what the window
     * says.
     */
    private suspend fun loadHoButton() {
        // Re-evaluated whenever the config, the button list or the lottery action changes. For
        // example, buttons [A, lottery] with action HIDE leave [A]. If every button is filtered
        // out, the section is removed.
        combine(hoConfig, buttonInfo, lotteryTicketInfo.asFlow()) { config, buttons, lottery ->
            val style = config.hoButtonAreaStyle
            val lotteryOpen = lottery.action == LotteryTicketAction.AS10 || lottery.action == LotteryTicketAction.AS12
            val shown = buttons.filter { lotteryOpen || !HomeButtonV3Model.isLotteryButton(it) }
            if (config.hoButton && style is HomeDynamicButtonV3AreaStyle && shown.isNotEmpty()) {
                HomeButtonV3Model(style = style, buttons = shown, lotteryAction = lottery.action)
            } else null
        }.collect {
            if (it != null) addItem(it) else removeHomeButtonV3Model()
        }
    }

    /**
     * The goods card while hoGoods is on and the festival sells goods.
     */
    private suspend fun loadHoGoods() {
        combine(hoConfig, fesCommerceInformation) { config, commerce ->
            val style = config.hoGoodsAreaStyle
            if (config.hoGoods && style is HomeGoodsV3AreaStyle && commerce != null && commerce.isShowGoods) {
                HomeGoodsV3Model(style = style, commerceInformation = commerce)
            } else null
        }.collect {
            // A hidden goods card clears its slot directly and rebuilds, which is the same effect
            // as the other remove methods.
            if (it != null) addItem(it) else {
                homeGoodsV3Model = null
                notifyUpdateData()
            }
        }
    }

    /**
     * The event banners while hoEventBanner is on and the festival has any.
     */
    private suspend fun loadHoEventBanner() {
        combine(hoConfig, bannerInfo) { config, banners ->
            val style = config.hoBannerEventAreaStyle
            // A banner with a null type counts as an event banner, so untyped banners appear here
            // and never in the sponsor or cooperation areas.
            val events = banners.filter { it.type == null || it.type == HomeBannerType.EVENT }
            if (config.hoEventBanner && style is HomeBannerEventAreaStyle && events.isNotEmpty()) {
                HomeBannerEventModel(style = style, banners = events)
            } else null
        }.collect {
            if (it != null) addItem(it) else removeHomeBannerEventModel()
        }
    }

    /**
     * The priority-area lottery card while hoShowPriorityAreaLottery is on and a lottery is
     * published.
     */
    private suspend fun loadHoPriorityAreaLottery() {
        combine(hoConfig, lotteryTicketBanner) { config, lottery ->
            val style = config.hoPriorityAreaLotteryStyle
            // A null or non-positive lotterySaleId counts as no published lottery and removes the
            // card.
            if (config.hoShowPriorityAreaLottery && style is HomePriorityAreaLotteryStyle && (lottery.lotterySaleId ?: 0) > 0) {
                HomePriorityAreaLotteryModel(style = style, lottery = lottery)
            } else null
        }.collect {
            if (it != null) addItem(it) else removePriorityAreaLotteryModel()
        }
    }

    /**
     * The official SNS links of hoOfficialSNSAreaStyle while hoOfficialSNSEnable is on.
     */
    private suspend fun loadHoOfficialSNS() {
        hoConfig.collect { config ->
            val style = config.hoOfficialSNSAreaStyle
            // Depends only on configuration, so the section changes only when the config does.
            if (config.hoOfficialSNSEnable && style is OfficialSNSAreaStyle && style.list.isNotEmpty()) {
                addItem(OfficialSNSAreaModel(style = style))
            } else {
                removeOfficialSNSAreaModel()
            }
        }
    }

    /**
     * The sponsor banners while hoShowSponsorBanner is on and the festival has any.
     */
    private suspend fun loadHomeSponsorBannerArea() {
        combine(hoConfig, bannerInfo) { config, banners ->
            val sponsors = banners.filter { it.type == HomeBannerType.SPONSOR }
            // Unlike the other sections, the style is passed through without a type check.
            if (config.hoShowSponsorBanner && sponsors.isNotEmpty()) {
                HomeSponsorBannerAreaModel(style = config.hoSponsorBannerAreaStyle, banners = sponsors)
            } else null
        }.collect {
            if (it != null) addItem(it) else removeHomeSponsorBannerAreaModel()
        }
    }

    /**
     * The cooperation banners while hoShowCooperationBanner is on and the festival has any.
     */
    private suspend fun loadHomeCooperationBannerArea() {
        combine(hoConfig, bannerInfo) { config, banners ->
            val cooperations = banners.filter { it.type == HomeBannerType.COOPERATION }
            if (config.hoShowCooperationBanner && cooperations.isNotEmpty()) {
                HomeCooperationBannerAreaModel(style = config.hoCooperationBannerAreaStyle, banners = cooperations)
            } else null
        }.collect {
            if (it != null) addItem(it) else removeHomeCooperationBannerAreaModel()
        }
    }

    /**
     * Posts what the lottery entry does now: the published lottery's window, its end moved by the
     * festival's last event, compared on the server time. No published window hides the entry.
     */
    private suspend fun verifyLotteryTicket() {
        // Recomputed on every new lottery or last-event value. The lottery is kept as contents
        // even when the action is HIDE.
        combine(lotteryTicketBanner, endTimeOfLastEventInFes) { lottery, endTimeOfLastEvent ->
            val startAt = lottery.startAt
            val endAt = lottery.endAt
            val action = if (startAt.isEmpty() || endAt.isEmpty()) {
                LotteryTicketAction.HIDE
            } else {
                // An empty last-event time is turned into null, so no extra day is added.
                getLotteryActionViaServerTime(startAt, endAt, endTimeOfLastEvent.ifEmpty { null })
            }
            LotteryTicketInfo(contents = lottery, action = action)
        }.collect {
            lotteryTicketInfo.postValue(it)
        }
    }

    fun getMedicalInterviewWork() = viewModelScope.launch(Dispatchers.IO) {
        this@HomeViewModel.scheduleMedicalInterviewWork()
    }

    /**
     * While the medical interview is in one of its periods, the state changes with the day: a
     * refresh is scheduled for the next day's start on the server clock. Outside every period the
     * pending refresh is cancelled.
     */
    private suspend fun scheduleMedicalInterviewWork() {
        // Every emission reschedules, and REPLACE discards the earlier pending run. Null info or a
        // hidden state cancels it.
        emisMedicalInterviewInfo.collect { info ->
            if (info != null && getHomeMIInfo(info).show) {
                val now = DataMapper.getInstance().action().getCurrentServerTime()
                // Calendar.getInstance uses the device's default time zone, so the next midnight
                // is local midnight applied to the server's clock. For example, a server time of
                // 22:30 gives a delay of 5,400,000 ms.
                val nextDay = java.util.Calendar.getInstance().apply {
                    time = now
                    add(java.util.Calendar.DAY_OF_MONTH, 1)
                    set(java.util.Calendar.HOUR_OF_DAY, 0)
                    set(java.util.Calendar.MINUTE, 0)
                    set(java.util.Calendar.SECOND, 0)
                    set(java.util.Calendar.MILLISECOND, 0)
                }
                startWorkManager(nextDay.timeInMillis - now.time, HO10_MEDICAL_INTERVIEW_WORK_NAME)
            } else {
                cancelWorker(HO10_MEDICAL_INTERVIEW_WORK_NAME)
            }
        }
    }
}
