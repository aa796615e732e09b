/*
 * Runs the app from one activity. onCreate applies the festival config, initializes DataMapper,
 * creates the comp provider and view model, and wires the medical-interview observers; on a fresh
 * start it also puts Home in main_frame. Comps opened through showComp replace the main frame's
 * content with a back-stack entry named after their COMP. Because of this, the back-stack count
 * alone decides whether back shows the comp below or finishes the activity. The player sits in its
 * own frame outside that stack, and the main frame's padding and translation follow it. Several
 * screen codes lead only to a log line, and tracking logs only while DataMapper reports the
 * opt-in.
 */
package com.dalnevan.app

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.dalnevan.app.styleManager.config.appConfig.Festival2022Config
import com.dalnevan.appPattern.IAppPatternAction
import com.dalnevan.appPattern.ScreenTransaction
import com.dalnevan.appPattern.patternManager.appLayoutManager.compConfig.AppLayoutConfig
import com.dalnevan.appPattern.strategyManager.patternStrategy.ArtistDetailStrategy
import com.dalnevan.appPattern.strategyManager.patternStrategy.BuyTicketStrategy
import com.dalnevan.appPattern.strategyManager.patternStrategy.CustomMapCatalogDetailStrategy
import com.dalnevan.appPattern.strategyManager.patternStrategy.FlashReportStrategy
import com.dalnevan.appPattern.strategyManager.patternStrategy.FoodDetailStrategy
import com.dalnevan.appPattern.strategyManager.patternStrategy.HomeStrategy
import com.dalnevan.appPattern.strategyManager.patternStrategy.PlayerStrategy
import com.dalnevan.appPattern.strategyManager.patternStrategy.PromoterStrategy
import com.dalnevan.appPattern.strategyManager.patternStrategy.SelectFestivalStrategy
import com.dalnevan.appPattern.strategyManager.patternStrategy.SettingStrategy
import com.dalnevan.appPattern.strategyManager.patternStrategy.WebViewStrategy
import com.dalnevan.appPattern.viewmodels.AppPatternViewModel
import com.dalnevan.appPattern.configs.AppFestivalConfig
import com.dalnevan.common.utils.LogUtils
import com.dalnevan.ticketSdk.TicketSdk
import com.dalnevan.dataMapper.DataMapper
import com.dalnevan.medicalInterview.EmisMISdk
import com.dalnevan.protocol.IPlayerComp
import com.dalnevan.protocol.base.COMP
import com.dalnevan.protocol.base.IBaseComp
import com.dalnevan.protocol.container.IContainer
import com.dalnevan.protocol.lifecycle.CompLifeCycleOwner
import com.dalnevan.style_center.ConfigCenter
import com.dalnevan.style_center.StyleCenter
import com.dalnevan.timetable.TimeTableStrategy
import com.dalnevan.webView.WebViewType
import eplus.signin.EPlusSignIn
import java.util.Hashtable
import jp.symetix.efcmc.EfcmcManager
import java.util.WeakHashMap

/**
 * The launcher activity and the host of the app pattern: it shows the comps in one main frame on
 * one back stack (Home at the root), hands each comp its strategy (getCompListener) and does what
 * the strategies ask (IAppPatternAction).
 */
class MainActivity : AppCompatActivity(), IAppPatternAction, IContainer {

    /**
     * Comes from ViewModelProvider, so the same instance outlives a configuration change, while
     * init is called again with each new activity.
     */
    lateinit var appPatternViewModel: AppPatternViewModel
    lateinit var compProvider: AppCompProvider

    private val appLayoutConfig = AppLayoutConfig()
    /**
     * Strategies are lazy: each is created on the first getCompListener call for its comp. It is
     * then shared by every comp of that kind for this activity's life.
     */
    private val homeStrategy by lazy { HomeStrategy(appLayoutConfig, this, false) }
    private val settingStrategy by lazy { SettingStrategy(this) }
    private val webViewStrategy by lazy { WebViewStrategy(this, this) }
    private val playerStrategy by lazy { PlayerStrategy(this) }
    private val promoterStrategy by lazy { PromoterStrategy(this) }
    private val selectFestivalStrategy by lazy { SelectFestivalStrategy(this, this) }
    private val flashReportStrategy by lazy { FlashReportStrategy(this) }
    private val foodDetailStrategy by lazy { FoodDetailStrategy(this) }
    private val customMapCatalogDetailStrategy by lazy { CustomMapCatalogDetailStrategy(this) }
    private val artistDetailStrategy by lazy { ArtistDetailStrategy(this) }
    private val buyTicketStrategy by lazy { BuyTicketStrategy(this) }
    private val timeTableStrategy by lazy { TimeTableStrategy(this) }

    /**
     * One lifecycle owner per comp object. The weak keys let an entry go once nothing else
     * references its comp.
     */
    private val compLifeCycleOwners = WeakHashMap<IBaseComp, CompLifeCycleOwner>()
    /**
     * The container of every comp on the back stack. Its height, bottom padding and translation
     * are what the player callbacks change.
     */
    private lateinit var mainFrame: View
    private lateinit var transparentLoading: View

    override fun onCreate(savedInstanceState: Bundle?) {
        // The festival's look, set (main thread) before any comp, even a restored one, reads it.
        val fesConfig = Festival2022Config(this)
        val hoConfig = fesConfig.getHoConfig()
        val settingConfig = fesConfig.getSettingConfig()
        ConfigCenter.getInstance().applyConfig(hoConfig, settingConfig)
        StyleCenter.getInstance().applyConfig(hoConfig, settingConfig)
        super.onCreate(savedInstanceState)
        // Gets the application context, not the activity, and runs before the layout is set and
        // before any comp is created.
        DataMapper.init(applicationContext)
        setContentView(R.layout.activity_main)
        mainFrame = findViewById<View>(R.id.main_frame)!!
        transparentLoading = findViewById<View>(R.id.main_transparent_loading)!!
        compProvider = AppCompProvider(this)
        appPatternViewModel = ViewModelProvider(this).get(AppPatternViewModel::class.java)
        appPatternViewModel.init(this)
        // The observers use this activity as lifecycle owner, so they are removed on destroy and
        // receive the latest values again after recreation.
        observeMedicalInterview()
        // After recreation the fragment manager restores Home and the back stack by itself; adding
        // Home again would place a second root.
        if (savedInstanceState == null) {
            showRootComp()
        }
    }

    // ---- the main frame and its back stack ----

    private fun showRootComp() {
        // Home is added without a back-stack entry, so it stays under every comp, and
        // compBackPress finishes the activity once only Home is left. A null Home leaves the frame
        // empty.
        val root = compProvider.getHomeComp() ?: return
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_frame, root.getViewFragment())
            .commit()
    }

    /** Puts the comp on top of the back stack. */
    private fun showComp(comp: IBaseComp) {
        // replace removes the current comp's view, but its back-stack entry brings it back on a
        // pop.
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_frame, comp.getViewFragment())
            .addToBackStack(comp.getCompIdentify().name)
            .commit()
    }

    private fun backToRoot() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            // Pops every entry at once, leaving only Home. For example, with Home, a web view and
            // the promoter shown, the count is 2 and both go. The pop is queued rather than run at
            // once.
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * The fragment in main_frame, or null if there is none or it is not a comp. The player in
     * player_frame is never the top comp.
     */
    private fun topComp(): IBaseComp? = supportFragmentManager.findFragmentById(R.id.main_frame) as? IBaseComp

    /** A screen that this program does not hold (see the README): only logged. */
    private fun logScreenOutsideProgram(screen: String) {
        LogUtils.d(TAG, "$screen is a screen outside this program")
    }

    /**
     * The when has no else branch, so any COMP constant added later must be listed here before
     * this compiles. The three comps mapped to null get no strategy.
     */
    override fun getCompListener(comp: COMP): Any? {
        return when (comp) {
            COMP.HOME -> homeStrategy
            COMP.SETTING -> settingStrategy
            COMP.WEB_VIEW -> webViewStrategy
            COMP.PROMOTER -> promoterStrategy
            COMP.FLASH_REPORT -> flashReportStrategy
            COMP.SELECT_FESTIVAL -> selectFestivalStrategy
            COMP.PLAYER -> playerStrategy
            COMP.BUY_TICKET -> buyTicketStrategy
            COMP.ARTIST_DETAIL -> artistDetailStrategy
            COMP.FOOD_DETAIL -> foodDetailStrategy
            COMP.CUSTOM_CATEGORY -> customMapCatalogDetailStrategy
            COMP.TIME_TABLE -> timeTableStrategy
            COMP.STAGE_DETAIL, COMP.SNS, COMP.MEDICAL_INTERVIEW -> null
        }
    }

    override fun getLifeCycleOwner(comp: IBaseComp): CompLifeCycleOwner {
        // getOrPut returns the same owner on every request for the same comp and creates it only
        // the first time.
        return compLifeCycleOwners.getOrPut(comp) { CompLifeCycleOwner(comp) }
    }

    /**
     * False when main_frame holds no comp.
     */
    override fun isMeAtTop(comp: COMP): Boolean = topComp()?.getCompIdentify() == comp

    override fun compBackPress() {
        // With back-stack entries a pop shows the comp below. With none, Home is the only screen
        // left and back closes the activity.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun notifyCompLoadDone(comp: COMP) {
        LogUtils.d(TAG, "$comp has loaded its data")
    }

    override fun getMainContentHeight(): Int = mainFrame.height

    override fun updateStatusBarColor(comp: COMP, isLight: Boolean?, fromTabIndex: Int) {
        // A comp that is not on top cannot change the status bar. A null isLight is taken as
        // false.
        if (!isMeAtTop(comp)) return
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isLight ?: false
    }

    override fun showTransparentLoadingAndBlockAction() {
        transparentLoading.visibility = View.VISIBLE
    }

    override fun hideTransparentLoadingAndBlockAction() {
        transparentLoading.visibility = View.GONE
    }

    // ---- tracking (an outside service: a log line while the user opts in) ----

    override fun addCompTrackingScreen(screenName: String) {
        // The opt-in is read from DataMapper on every call; nothing is logged while it is false.
        if (getTrackingStatus()) LogUtils.d(TRACKING_TAG, "screen: $screenName")
    }

    override fun addCompTrackingEvent(event: String, extraTableInfo: Hashtable<String, String>) {
        if (getTrackingStatus()) LogUtils.d(TRACKING_TAG, "event: $event $extraTableInfo")
    }

    override fun addCompTrackingEvent(event: String, label: String, action: String, extraTableInfo: Hashtable<String, String>?) {
        // extraTableInfo may be null, as in the HO10 event below, and then prints as an empty
        // tail.
        if (getTrackingStatus()) LogUtils.d(TRACKING_TAG, "event: $event, label: $label, action: $action ${extraTableInfo ?: ""}")
    }

    override fun appTrackingEventV1HO10Home() {
        addCompTrackingEvent("HO10", "Home", "View")
    }

    override fun googleAnalyticsOnOffChanged(isGoogleAnalyticsOn: Boolean) {
        DataMapper.getInstance().action().googleAnalyticsOnOffChanged(isGoogleAnalyticsOn)
    }

    override fun getTrackingStatus(): Boolean = DataMapper.getInstance().action().getTrackingStatus()

    // ---- web view ----

    override fun openWebView(url: String, webViewType: WebViewType) {
        showComp(compProvider.getWebViewComp(url, webViewType))
    }

    override fun openShareUrl(url: String) {
        // Sends the URL as plain text through the system chooser, titled with the share string
        // resource.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        startActivity(Intent.createChooser(send, getString(R.string.webview_share_title)))
    }

    override fun popCurrentTabToRootAndOpenPL10() {
        backToRoot()
        logScreenOutsideProgram("PL10")
    }

    override fun popCurrentTabToRootAndOpenIN10() {
        // backToRoot and showComp both queue their work on the fragment manager, which runs it in
        // order. So the promoter ends up as the only comp above Home.
        backToRoot()
        openPromoter()
    }

    // ---- tabs ----

    override fun openTimeTableFromHome() {
        // A null comp from the provider opens nothing.
        compProvider.getTimeTableComp()?.let { showComp(it) }
    }

    override fun openTimeTableFromPlayer() {
        compProvider.getTimeTableComp()?.let { showComp(it) }
    }

    override fun openTimeTableEvent(eventId: Int) {
        // Only eventId is set; lotterySaleId keeps its default of 0.
        compProvider.getTimeTableComp(eventId = eventId)?.let { showComp(it) }
    }

    override fun openTimeTableWithApplyLotteryGuideline(lotterySaleId: Int) {
        // Only lotterySaleId is set; eventId keeps its default of 0.
        compProvider.getTimeTableComp(lotterySaleId = lotterySaleId)?.let { showComp(it) }
    }

    override fun openAR10FromHome() = logScreenOutsideProgram("AR10")

    override fun openAreaMap(screenTransaction: ScreenTransaction, name: String?) =
        logScreenOutsideProgram("$screenTransaction${name?.let { " ($it)" } ?: ""}")

    // ---- comps opened on top ----

    override fun openArtistDetail(artistId: Int) {
        // -1 tells the artist detail that it was opened from no tab.
        showComp(compProvider.getArtistDetailComp(artistId, -1))
    }

    override fun openArtistPlayer(artistIds: Array<Int>) {
        // Plays in the shared player, which is created on first use.
        player().playArtists(artistIds)
    }

    override fun openFestivalPlayer() {
        player().playFestival()
    }

    /** The one player, in its frame over the main frame: the screen under it stays the top comp. */
    private fun player(): IPlayerComp = supportFragmentManager.findFragmentById(R.id.player_frame) as? IPlayerComp
        ?: compProvider.getPlayerComp(playerStrategy, 0).also {
            // The player goes in player_frame without a back-stack entry, so back never removes
            // it. commitNow adds it at once, so the next call finds it instead of building a
            // second one.
            supportFragmentManager.beginTransaction().replace(R.id.player_frame, it.getViewFragment()).commitNow()
        }

    override fun openSnS() {
        showComp(compProvider.getSnSComp())
    }

    override fun openSP10() = logScreenOutsideProgram("SP10")

    override fun openCL20() = logScreenOutsideProgram("CL20")

    override fun openPromoter() {
        showComp(compProvider.getPromoterComp())
    }

    override fun openPromoterWebView(promoterId: Int) {
        showComp(compProvider.getPromoterWebViewComp(promoterId))
    }

    override fun onPromoterNewsHasRead(promoterId: Int) {
        // readPromoterNews takes a news id: every news item of the promoter is marked read.
        DataMapper.getInstance().listen().promoters().value?.find { it.id == promoterId }?.news
            ?.forEach { DataMapper.getInstance().action().readPromoterNews(it.id) }
    }

    override fun openFlashReport() {
        showComp(compProvider.getFlashReportComp())
    }

    override fun openFlashReportWebView(flashReportId: Int) {
        showComp(compProvider.getFlashReportWebViewComp(flashReportId))
    }

    override fun openSetting() {
        showComp(compProvider.getSettingComp(isUseSDK = false, enableSettingSmartTicket = false))
    }

    override fun openSelectFestival() {
        // A missing list gives an empty selection, and a festival with no name gets an empty name.
        val festivals = DataMapper.getInstance().listen().festivalList().value ?: listOf()
        showComp(compProvider.getSelectFestivalComp(festivals.map { AppFestivalConfig(it.id, it.name ?: "") }, true))
    }

    override fun onFestivalSelected(festivalId: String) {
        // The festival is changed before the stack is cleared, so Home is the screen shown after
        // the change.
        DataMapper.getInstance().action().changeFestival(festivalId)
        backToRoot()
    }

    override fun onClickedToCloseSelectFestivalScreen() {
        // Closing the festival selection is a plain back step.
        compBackPress()
    }

    override fun openHO10AndChangeFes(festivalId: String) {
        // Same steps as onFestivalSelected.
        DataMapper.getInstance().action().changeFestival(festivalId)
        backToRoot()
    }

    // ---- the player ----

    override fun notifyAddPlayer(padding: Float) {
        // Only the bottom padding is given a value, in pixels truncated toward zero (120.7 gives
        // 120). The left, top and right padding are set to 0.
        mainFrame.setPadding(0, 0, 0, padding.toInt())
    }

    override fun bottomTabTranslationY(value: Float) {
        LogUtils.d(TAG, "no bottom tab bar to move")
    }

    override fun mainViewTranslationY(value: Float, ended: Boolean) {
        // Moves the whole main frame, Home and every stacked comp together.
        mainFrame.translationY = value
    }

    override fun notifyPlayerShowChanged(isShowFull: Boolean) {
        LogUtils.d(TAG, "the player is ${if (isShowFull) "full" else "mini"}")
    }

    // ---- tickets, goods and the services outside the app ----

    override fun openBuyTicket() {
        showComp(compProvider.getBuyTicketComp())
    }

    override fun closeBuyTicketScreen() {
        // Checked first, so a close from a Buy Ticket comp that is no longer on top does not pop
        // another screen.
        if (isMeAtTop(COMP.BUY_TICKET)) compBackPress()
    }

    override fun getBuyTicketBottomSheetDetailView(): Fragment? = compProvider.getBuyTicketBottomSheetContent()

    override fun getBuyTicketHeaderView(): View? = null

    /**
     * The main frame's height, which is 0 before the first layout.
     */
    override fun getDefaultFrameHeight(): Int = getMainContentHeight()

    override fun getEventSelectionFragmentExt(frameId: Int, type: String, dataArray: String, isScrollEnabled: Boolean): Fragment? {
        return TicketSdk.eventSelectionFragment(type, dataArray, isScrollEnabled)
    }

    /**
     * Each ticket SDK screen is picked by a string resource passed to TicketSdk.openScreen.
     */
    override fun openPurchaseHistoryBuyTicketSDK() = TicketSdk.openScreen(this, getString(R.string.ticket_sdk_purchase_history))

    override fun openSmartTicketSDK() = TicketSdk.openScreen(this, getString(R.string.ticket_sdk_smart_ticket))

    override fun onClickedToOpenSmartTicketsSetting() = TicketSdk.openScreen(this, getString(R.string.ticket_sdk_smart_ticket_setting))

    override fun openECommerceSDK() {
        // EfcmcManager is initialized with the current festival id before each goods screen, the
        // same step the teaser fragment takes.
        EfcmcManager.init(this, DataMapper.getInstance().listen().fesInfo().value?.id)
        EfcmcManager.openECommerce(this)
    }

    override fun openPurchaseHistoryGoodsSDK() {
        EfcmcManager.init(this, DataMapper.getInstance().listen().fesInfo().value?.id)
        EfcmcManager.gotoOrderHistory(this)
    }

    override fun addFrameExposeFragment(id: Int) {
        // commitNow places the teaser in the caller's frame at once, replacing whatever that frame
        // held.
        compProvider.getFrameExposeFragment()?.let { supportFragmentManager.beginTransaction().replace(id, it).commitNow() }
    }

    override fun openLoginPopup() = openLoginEPlusWebView()

    override fun openLoginEPlusSDK() = openLoginEPlusWebView()

    override fun openLoginEPlusWebView() {
        // All three login entries end here: the sign-in URL, built from the deep-link string
        // resource, opens as a NORMAL web view comp.
        openWebView(EPlusSignIn.signInUrl(getString(R.string.eplus_deep_link)))
    }

    override fun onSDKLogout() {
        LogUtils.d(TAG, "no SDK session to end")
    }

    // ---- lottery and medical interview ----

    override fun openAS10() = logScreenOutsideProgram("AS10")

    override fun openAS12() = logScreenOutsideProgram("AS12")

    /** The bridge to the medical-interview SDK; without a signed-in user it shows the sign-in comp. */
    private val emisMISdk by lazy { EmisMISdk { compProvider.getMedicalInterviewComp()?.let { showComp(it) } } }

    override fun openMedicalInterviewScreen() {
        // The first call creates the SDK bridge, by which time onCreate has set compProvider for
        // its sign-in callback.
        emisMISdk.openEmisMedicalInterviewScreen()
    }

    override fun openMedicalInterviewResultScreen() {
        emisMISdk.openPS10MIResultScreen()
    }

    override fun resetMedicalInterviewData() {
        // The SDK data is cleared first and then the view model's dialog state, so the answer
        // dialog can be shown again.
        emisMISdk.resetEmisMedicalInterviewData()
        appPatternViewModel.resetInitAnswerMedicalInterview()
    }

    override fun openVisitorPersonalInfoScreen() {
        emisMISdk.openEmisID90PersonalInfoActivity()
    }

    /**
     * The medical-interview dialog triggers of AppPatternViewModel: initAnswerMedicalDialog shows the
     * "answer the medical interview" dialog (once, until resetMedicalInterviewData resets it); the
     * MI10 status and a re-check trigger it while the interview is not answered.
     */
    private fun observeMedicalInterview() {
        // An answer closes the open dialog, if there is one.
        appPatternViewModel.listenCompletedAnswerMedical.observe(this) { answered ->
            if (answered == true) answerMedicalDialog?.dismiss()
        }
        appPatternViewModel.initAnswerMedicalDialog.observe(this) { show ->
            if (show == true && appPatternViewModel.listenCompletedAnswerMedical.value != true) {
                showAnswerMedicalDialog()
            }
        }
        appPatternViewModel.recheckShowAnswerMedicalDialog.observe(this) { recheck ->
            if (recheck == true) {
                // The recheck status is reset first; the answer flow then restarts only while the
                // interview is unanswered.
                appPatternViewModel.resetRecheckShowAnswerMedicalDialogStatus()
                if (appPatternViewModel.listenCompletedAnswerMedical.value != true) {
                    appPatternViewModel.initAnswerMedicalInterview()
                }
            }
        }
        // An MI10 request restarts the answer flow without a check. The answered check happens in
        // the initAnswerMedicalDialog observer.
        appPatternViewModel.showMI10MedicalInterviewDialog.observe(this) { show ->
            if (show == true) appPatternViewModel.initAnswerMedicalInterview()
        }
    }

    /**
     * Kept so that an answer can dismiss the dialog and a second trigger does not stack another
     * one.
     */
    private var answerMedicalDialog: AlertDialog? = null

    private fun showAnswerMedicalDialog() {
        // A dialog that is already showing is kept as it is.
        if (answerMedicalDialog?.isShowing == true) return
        // The negative button has no listener, so it only closes the dialog; the positive one
        // opens the interview screen.
        answerMedicalDialog = AlertDialog.Builder(this)
            .setTitle(R.string.mi_answer_dialog_title)
            .setMessage(R.string.mi_answer_dialog_message)
            .setPositiveButton(R.string.mi_answer_dialog_answer) { _, _ -> openMedicalInterviewScreen() }
            .setNegativeButton(R.string.mi_answer_dialog_later, null)
            .show()
    }

    companion object {
        /**
         * TAG marks the activity's own log lines, and TRACKING_TAG marks the tracking lines.
         */
        private const val TAG = "MainActivity"
        private const val TRACKING_TAG = "Analytics"
    }
}
