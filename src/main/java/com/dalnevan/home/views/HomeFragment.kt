/*
 * Builds the Home screen: a fixed header bound to HomeViewModel and HomeStyleViewModel, over a
 * RecyclerView that HomeAdapter fills from the view model's itemsHome. onAttach gets the click
 * listener from the host and onCreate picks the style and creates both view models. onCreateView
 * binds the header and the adapter, and onViewCreated adds the footer and starts observing
 * DataMapper's festival data, which it turns into flash report, line-up and promoter news items.
 * Scrolling drives the header's fade, scale and offset, and whether the sticky day swiper shows.
 * The chosen day lives in selectedDay and is shared by the list's swiper and the sticky one.
 */
package com.dalnevan.home.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.common.utils.DimenUtils
import com.dalnevan.dataMapper.DataMapper
import com.dalnevan.dataMapper.models.response.DMFlashReport
import com.dalnevan.home.adapter.HomeAdapter
import com.dalnevan.home.databinding.FragmentHomeBinding
import com.dalnevan.home.define.Home
import com.dalnevan.home.interfaces.IFlashReportListener
import com.dalnevan.home.interfaces.ITicketListener
import com.dalnevan.home.models.HomeArtistModel
import com.dalnevan.home.models.HomeFlashReportHeaderModel
import com.dalnevan.home.models.HomeFlashReportItemModel
import com.dalnevan.home.models.HomeFlashReportModel
import com.dalnevan.home.models.HomeFooterModel
import com.dalnevan.home.models.HomeHeaderModel
import com.dalnevan.home.models.HomeLineUpHeaderModel
import com.dalnevan.home.models.HomeLineUpSwipeModel
import com.dalnevan.home.models.HomePromoterFirstNewsModel
import com.dalnevan.home.style.HomeDynamicButtonAreaStyle
import com.dalnevan.home.style.HomeFlashReportHeaderStyle
import com.dalnevan.home.style.HomeFlashReportItemAreaStyle
import com.dalnevan.home.style.HomeFlashReportItemStyle
import com.dalnevan.home.style.HomeLineUpHeaderStyle
import com.dalnevan.home.style.HomeMIStateType
import com.dalnevan.home.style.HomeViewStyle
import com.dalnevan.home.viewHolder.FlashReportHolder
import com.dalnevan.home.viewHolder.HomeLineUpSwipeHolder
import com.dalnevan.home.viewModels.HomeStyleViewModel
import com.dalnevan.home.viewModels.HomeViewModel
import com.dalnevan.home.viewModels.HomeViewModelFactory
import com.dalnevan.lineup.helpers.getConvertedPerformanceDates
import com.dalnevan.protocol.IHomeComp
import com.dalnevan.protocol.base.COMP
import com.dalnevan.protocol.container.IContainer
import com.dalnevan.protocol.container.IHomeContainer
import com.dalnevan.protocol.listener.IHomeClickListener
import com.dalnevan.protocol.style.AppStatusBarStyle
import com.dalnevan.style_center.ConfigCenter
import com.dalnevan.style_center.configs.models.HoConfig
import jp.symetix.efcmc.EfcmcManager
import jp.symetix.efcmc.interfaces.AvailableSaleCallback

/**
 * The Home comp, the root the host shows at start: a fixed header (background, logo, festival
 * switch, settings, promoter news, play button) over the home list of HomeViewModel. Every click
 * goes to HomeStrategy's IHomeClickListener.
 */
class HomeFragment : Fragment(), IHomeComp {

    companion object {
        /**
         * Key of the optional HomeViewStyle parcelable that onCreate reads.
         */
        const val ARG_HOME_VIEW_STYLE = "ARG_HOME_VIEW_STYLE"

        /**
         * Without a style the comp takes its look from the home config.
         */
        fun newInstance(homeViewStyle: HomeViewStyle? = null): HomeFragment {
            return HomeFragment().apply {
                // A null style is still put, so onCreate's getParcelable yields null and falls
                // back to the default style.
                arguments = Bundle().apply { putParcelable(ARG_HOME_VIEW_STYLE, homeViewStyle) }
            }
        }
    }

    /**
     * Null when the host context is neither container type or gives no listener; every click then
     * does nothing.
     */
    private var listener: IHomeClickListener? = null
    private lateinit var binding: FragmentHomeBinding
    private lateinit var homeViewStyle: HomeViewStyle
    lateinit var viewModel: HomeViewModel
        private set
    private lateinit var styleViewModel: HomeStyleViewModel
    private lateinit var adapter: HomeAdapter

    // The festival's days (yyyy-MM-dd) and the index chosen in the swiper, 0 being "ALL".
    private var performanceDates: List<String> = emptyList()
    private var selectedDay = 0
    /**
     * Guards loadDataToViewDone so it fires once per fragment instance, not once per view.
     */
    private var dataShown = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host may be the home container itself, or a general container that hands out the
        // HOME comp's listener; any other host gives no listener.
        val container: IHomeContainer? = when (context) {
            is IHomeContainer -> context
            is IContainer -> context.getCompListener(COMP.HOME) as? IHomeContainer
            else -> null
        }
        listener = container?.getHomeClickListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments win; the default style reads the current home config, which may be null.
        homeViewStyle = arguments?.getParcelable(ARG_HOME_VIEW_STYLE) ?: defaultHomeViewStyle(hoConfig())
        // The factory runs only while this fragment has no HomeViewModel yet, so its section
        // loaders start once and survive recreation of the view.
        viewModel = ViewModelProvider(
            this,
            HomeViewModelFactory(requireContext().applicationContext, homeViewStyle.enableLotteryTicket)
        ).get(HomeViewModel::class.java)
        styleViewModel = ViewModelProvider(this).get(HomeStyleViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.styleViewModel = styleViewModel
        // listener is already set here, because onAttach runs before onCreateView.
        binding.listener = listener
        binding.statusBarHeight = viewModel.statusBarHeight
        // The view's lifecycle, not the fragment's, so the header's observers stop with the view.
        binding.lifecycleOwner = viewLifecycleOwner
        // The generated code hands no variables to the included layouts.
        binding.btnSwitchFes.listener = listener
        binding.btnSwitchFes.styleViewModel = styleViewModel
        binding.layoutPromoterV2.listener = listener
        binding.layoutPromoterV2.styleViewModel = styleViewModel
        binding.layoutPromoterV2.viewModel = viewModel
        binding.layoutSticky.viewModel = viewModel
        binding.layoutSticky.homeLineUpSwipeStyle = homeViewStyle.homeLineUpSwipeStyle
        // Both swipers report to the same onDaySelected, so either one can change the line-up.
        binding.layoutSticky.stvSticky.setOnDaySelectedListener { onDaySelected(it) }
        binding.btnPlayMusic.setOnClickListener { listener?.onClickedToOpenFestivalPlayer() }

        // The trailing lambda is the day callback of the list's swiper.
        adapter = HomeAdapter(
            viewLifecycleOwner,
            listener,
            ticketListener,
            flashReportListener,
            FlashReportHolder.StyleModel(),
            HomeLineUpSwipeHolder.ColorModel()
        ) { onDaySelected(it) }
        binding.rvHomeArtists.layoutManager = LinearLayoutManager(requireContext())
        binding.rvHomeArtists.adapter = adapter
        // Every scroll recomputes the header effects and the sticky swiper.
        binding.rvHomeArtists.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                onListScrolled()
            }
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val config = hoConfig()
        // The logo starts at full scale until the first scroll changes it.
        viewModel.setLogoScaleX(1f)
        viewModel.setLogoScaleY(1f)
        viewModel.setButtonPlayShow(config?.hoVisiblePlayButton ?: false)
        // A 120 dp footer room is added before any data arrives.
        viewModel.addItem(HomeFooterModel(DimenUtils.dpToPx(120)), false)
        // Only a change in the header's height, not a move, re-adds the header item; the first
        // layout counts as a change from 0.
        binding.layoutHeader.addOnLayoutChangeListener { v, _, top, _, bottom, _, oldTop, _, oldBottom ->
            if (bottom - top != oldBottom - oldTop) onHeaderLaidOut(v.bottom)
        }
        // Each list change posts a recompute, so the sticky state follows items added or removed
        // without any scrolling.
        viewModel.itemsHome.observe(viewLifecycleOwner) { items ->
            binding.rvHomeArtists.post { onListScrolled() }
            // Data counts as shown once any item is neither header nor footer; the listener then
            // hears loadDataToViewDone once.
            if (!dataShown && items.any { it.type != Home.HEADER.type && it.type != Home.FOOTER.type }) {
                dataShown = true
                listener?.loadDataToViewDone()
            }
        }
        observeFestivalData()
        // Registered for each view and removed in onDestroyView, so each view holds one
        // registration.
        EfcmcManager.addAvailableSaleCallback(availableSaleCallback)
        listener?.addTrackingHomeScreen()
        listener?.appTrackingEventV1HO10Home()
    }

    override fun onDestroyView() {
        EfcmcManager.removeAvailableSaleCallback(availableSaleCallback)
        super.onDestroyView()
    }

    /** The shop's sale shows or hides the goods card's actions and teaser. */
    private val availableSaleCallback = object : AvailableSaleCallback {
        // The triple's order is goods, history, teaser, which is the order HomeGoodsV3Holder
        // reads.
        override fun onSuccess(isGoodsAvailable: Boolean, isHistoryAvailable: Boolean, shouldShowExposeView: Boolean) {
            adapter.goodsSale = Triple(isGoodsAvailable, isHistoryAvailable, shouldShowExposeView)
        }
    }

    /**
     * The list starts below the header; HomeViewModel adds the ticket area's overlap.
     */
    private fun onHeaderLaidOut(headerBottom: Int) {
        // The header item's height is read back from the view model after it is set, and falls
        // back to the raw bottom while that value is null.
        viewModel.setHeaderHeight(headerBottom)
        viewModel.addItem(HomeHeaderModel(viewModel.headerHeight.value ?: headerBottom))
    }

    /**
     * The festival's flash reports, days, artists and promoter news, as DataMapper delivers them.
     */
    private fun observeFestivalData() {
        val listen = DataMapper.getInstance().listen()
        // A null list counts as empty, which removes the flash report section.
        listen.flashReports().observe(viewLifecycleOwner) { reports -> showFlashReports(reports ?: emptyList()) }
        // Time tables and artists both feed the line-up, so either one arriving rebuilds it;
        // showLineUp reads both current values itself.
        listen.timeTablesAll().observe(viewLifecycleOwner) { showLineUp() }
        listen.artists().observe(viewLifecycleOwner) { showLineUp() }
        // Finds the newest news across all promoters by its date string. Dates compare as text, so
        // they must share one sortable format, and a missing date sorts as the empty string,
        // lowest.
        listen.promoters().observe(viewLifecycleOwner) { promoters ->
            val newest = promoters.orEmpty()
                .flatMap { promoter -> promoter.news.map { news -> promoter to news } }
                .maxByOrNull { it.second.date ?: "" }
            // Without any news an empty model is set and the news row is hidden; the url falls
            // back to the promoter's own, then to empty.
            viewModel.setPromoterFirstNews(
                if (newest == null) HomePromoterFirstNewsModel()
                else HomePromoterFirstNewsModel(
                    newest.first.id, newest.second.title ?: "", newest.second.date ?: "",
                    newest.second.url ?: newest.first.url ?: ""
                )
            )
            viewModel.setPromoterFirstNewsShow(newest != null)
        }
        listen.promoterNewsNotReadCount().observe(viewLifecycleOwner) {
            viewModel.setPromoterNewsItemCountNotReadYet(it ?: 0)
        }
    }

    private fun showFlashReports(reports: List<DMFlashReport>) {
        // An empty list removes the section instead of showing a header over nothing.
        if (reports.isEmpty()) {
            viewModel.removeFlashReportModel()
            return
        }
        val areaStyle = homeViewStyle.homeFlashReportItemAreaStyle
        // One item style is shared by every report, built from the area's title size and detail
        // font.
        val itemStyle = HomeFlashReportItemStyle(areaStyle.titleTextSize, areaStyle.detailFont)
        val items = reports.map {
            HomeFlashReportItemModel(
                style = itemStyle,
                title = it.title ?: "",
                date = it.date ?: "",
                url = it.url ?: "",
                image = it.image ?: "",
                tags = it.tags ?: arrayListOf(),
                flashReportId = it.flashReportId,
                isOpenDetailByWebViewUrl = it.isOpenDetailByWebViewUrl
            )
        }
        // The header goes in before the reports body.
        viewModel.addItem(HomeFlashReportHeaderModel(homeViewStyle.homeFlashReportHeaderStyle), false)
        viewModel.addItem(HomeFlashReportModel(items, areaStyle))
    }

    /**
     * The day swiper ("ALL" first, then one label per day) and the artists of the chosen day.
     */
    private fun showLineUp() {
        // Reads the current values, not the observed ones, so both observers see the same data.
        val timeTables = DataMapper.getInstance().listen().timeTablesAll().value ?: emptyList()
        // Days with an empty performanceDate are dropped; a day's swiper index is its index here
        // plus one, since 0 is ALL.
        performanceDates = timeTables.map { it.performanceDate }.filter { it.isNotEmpty() }
        // Keeps selectedDay in range after the days change: with 3 days the valid indexes are 0 to
        // 3, so 4 resets to ALL.
        if (selectedDay > performanceDates.size) selectedDay = 0
        val artists = artistsOfDay(selectedDay)
        // If the chosen day has no artists, removeArtistModel is called and the sticky swiper's
        // days are left as they were.
        if (artists.isEmpty()) {
            viewModel.removeArtistModel()
            return
        }
        val titles = getConvertedPerformanceDates(performanceDates)
        // The sticky swiper gets the same titles and index as the list's swiper.
        binding.layoutSticky.stvSticky.setDays(titles, selectedDay)
        viewModel.addItem(HomeLineUpHeaderModel(homeViewStyle.homeLineUpHeaderStyle), false)
        viewModel.addItem(HomeLineUpSwipeModel(titles, performanceDates, selectedDay, homeViewStyle.homeLineUpSwipeStyle), false)
        viewModel.addItems(artists)
    }

    /**
     * The artists of the day at index, each once in performance order; 0 ("ALL") gives the whole
     * line-up in its order.
     */
    internal fun artistsOfDay(index: Int): List<HomeArtistModel> {
        val listen = DataMapper.getInstance().listen()
        // index - 1 maps a swiper position to a day. Index 0 gives -1, and getOrNull turns that,
        // and any other out-of-range index, into null, which means ALL.
        val day = performanceDates.getOrNull(index - 1)
        // For a single day, its stages' events are sorted by startAt before their artists are
        // taken, and an artist who plays several events keeps only the first.
        val artists = if (day == null) {
            listen.artists().value ?: emptyList()
        } else {
            (listen.timeTablesAll().value ?: emptyList())
                .filter { it.performanceDate == day }
                .flatMap { it.stages ?: emptyList() }
                .flatMap { it.events ?: emptyList() }
                .sortedBy { it.startAt }
                .flatMap { it.artists ?: emptyList() }
                .distinctBy { it.id }
        }
        // A non-empty displayName wins over name; with neither, the name is empty.
        return artists.map {
            HomeArtistModel(it.id, it.displayName?.takeIf { n -> n.isNotEmpty() } ?: it.name ?: "", it.image, it.canPlay, it.isFavorite)
        }
    }

    private fun onDaySelected(index: Int) {
        // Choosing the current day again rebuilds nothing.
        if (index == selectedDay) return
        selectedDay = index
        showLineUp()
    }

    /**
     * The header fades, shrinks and moves up as the list scrolls under it; the sticky day header
     * shows once the day swiper has passed under the top.
     */
    private fun onListScrolled() {
        val rv = binding.rvHomeArtists
        val headerHeight = viewModel.headerHeight.value ?: 0
        // Before the header is measured there is nothing to scale against, and the division below
        // would be by zero.
        if (headerHeight == 0) return
        val offset = rv.computeVerticalScrollOffset().toFloat()
        // progress is the scroll offset as a share of the header height. With header 400 and
        // offset 100 it is 0.25, giving alpha 0.75, logo scale 0.95, background scale 1.025 and a
        // translation of -50.
        val progress = (offset / headerHeight).coerceIn(0f, 1f)
        viewModel.setAlpha(1f - progress)
        viewModel.setLogoScaleX(1f - 0.2f * progress)
        viewModel.setLogoScaleY(1f - 0.2f * progress)
        // The header moves at half the list's speed and stops at half its own height.
        viewModel.setTranslateY(-offset.coerceAtMost(headerHeight.toFloat()) / 2)
        viewModel.setBGScaleX(1f + 0.1f * progress)
        viewModel.setBGScaleY(1f + 0.1f * progress)
        viewModel.setStickyShow(isSwiperUnderTop())
    }

    /**
     * True once the day swiper's row has reached the top of the list (below the status bar) or
     * scrolled past it.
     */
    internal fun isSwiperUnderTop(): Boolean {
        val items = adapter.getItems()
        // currentStickyIndex is taken as the swiper row's adapter position; any other item type at
        // that position means no sticky header.
        val index = viewModel.currentStickyIndex
        if (items.getOrNull(index)?.type != Home.SWIPE.type) return false
        val layoutManager = binding.rvHomeArtists.layoutManager as LinearLayoutManager
        val first = layoutManager.findFirstVisibleItemPosition()
        // An empty list, or one not yet laid out, has no first position.
        if (first == RecyclerView.NO_POSITION) return false
        // A first visible row past the swiper means the swiper has scrolled away above.
        if (first > index) return true
        val row = layoutManager.findViewByPosition(index) ?: return false
        // A partly visible swiper counts once its top reaches the bottom of the status bar or goes
        // above it.
        return row.top <= viewModel.statusBarHeight
    }

    private val ticketListener = object : ITicketListener {
        override fun onBuyClicked() {
            listener?.onClickedToOpenBuyTicket()
        }

        override fun onHistoryClicked() {
            listener?.onClickToOpenPurchaseHistoryBuyTicketSDK()
        }

        // Same rule as the medical-interview banner: only the completed flow opens the result.
        override fun onMedicalInterviewClicked(miStateType: HomeMIStateType) {
            if (miStateType == HomeMIStateType.COMPLETED_MI_FLOW) {
                listener?.openMedicalInterviewResultScreen()
            } else {
                listener?.openMedicalInterviewScreen()
            }
        }
    }

    private val flashReportListener = object : IFlashReportListener {
        override fun onClickedToOpenFlashReport() {
            listener?.onClickedToOpenFlashReport()
        }

        override fun onClickedToOpenFlashReportDetail(url: String, flashReportId: Int, isOpenDetailByWebViewUrl: Boolean) {
            // The report's own flag chooses between the web view by id and the RSS screen by url.
            if (isOpenDetailByWebViewUrl) {
                listener?.onClickedToOpenFlashReportWebView(flashReportId)
            } else {
                listener?.onClickedToOpenFlashReportRSS(url)
            }
        }
    }

    override fun doActionShowFlashReport(flashReportId: Int, flashReportUrl: String, openWebViewFlag: Int) {
        // Flag 1 opens the report's web view; any other value opens the flash report list.
        if (openWebViewFlag == 1) {
            listener?.onClickedToOpenFlashReportWebView(flashReportId)
        } else {
            listener?.onClickedToOpenFlashReport()
        }
    }

    override fun doActionShowPromoter(promoterId: Int, promoterUrl: String, openWebViewFlag: Int) {
        // Same flag rule as for flash reports: 1 opens the promoter's web view by id, and any
        // other value opens the promoter screen.
        if (openWebViewFlag == 1) {
            listener?.onClickedToOpenPromoterWebView(promoterId)
        } else {
            listener?.onClickedToOpenPromoter()
        }
    }

    override fun getViewFragment(): Fragment = this

    /**
     * May be null, so every caller supplies fallbacks.
     */
    private fun hoConfig(): HoConfig? = ConfigCenter.getInstance().listen().hoConfig().hoConfig().value

    /**
     * The comp's style from the home config's fl*, ar* values.
     */
    private fun defaultHomeViewStyle(config: HoConfig?): HomeViewStyle {
        // Each missing config value becomes 0, 0f or an empty string, and this default always
        // enables the lottery ticket.
        return HomeViewStyle(
            statusBarStyle = AppStatusBarStyle(),
            homeDynamicButtonAreaStyle = HomeDynamicButtonAreaStyle(),
            homeFlashReportHeaderStyle = HomeFlashReportHeaderStyle(
                title = config?.flTextTitle ?: "",
                titleSize = config?.flTitleSize ?: 0f,
                titleFont = config?.flTitleFont ?: 0,
                titleColor = config?.flTitleColor ?: 0,
                letterSpacing = config?.flTextTitleLetterSpacing ?: 0f
            ),
            homeFlashReportItemAreaStyle = HomeFlashReportItemAreaStyle(
                bgColor = config?.flBgColor ?: 0,
                lineColor = config?.flItemLineColor ?: 0,
                detailFont = config?.flDetailFont ?: 0
            ),
            homeLineUpHeaderStyle = HomeLineUpHeaderStyle(
                title = config?.arTextTitle ?: "",
                titleSize = config?.arTitleSize ?: 0f,
                titleFont = config?.arTitleFont ?: 0,
                titleColor = config?.arTitleColor ?: 0,
                letterSpacing = config?.arTextTitleLetterSpacing ?: 0f
            ),
            enableLotteryTicket = true
        )
    }
}
