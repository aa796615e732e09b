/*
 * Hosts a configurable WebView screen whose style, credentials, start URL, deep-link prefix and
 * type all come from fragment arguments written by newInstance and read back in onCreate. Once the
 * view exists, onViewCreated applies settings and the client, wires the back key and toolbar, sets
 * the title and loads the start URL. The WebView client calls back into this fragment to intercept
 * URLs, toggle the loading bar and answer HTTP auth challenges with credentials taken from the
 * config. User actions go outward through the click listener obtained from the host in onAttach.
 */
package com.dalnevan.webView.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dalnevan.appPattern.R
import com.dalnevan.appPattern.databinding.FragmentWebviewBinding
import com.dalnevan.protocol.IWebViewComp
import com.dalnevan.protocol.container.IContainer
import com.dalnevan.protocol.container.IWebViewContainer
import com.dalnevan.protocol.listener.IWebViewClickListener
import com.dalnevan.webView.WebViewType
import com.dalnevan.webView.listener.IWebViewClientListener
import com.dalnevan.webView.models.WebViewConfig
import com.dalnevan.webView.style.WebViewStyle
import com.dalnevan.webView.viewModels.WebViewViewModel
import com.dalnevan.webView.viewViewClient.CustomWebViewClient

open class WebViewFragment : Fragment(), IWebViewClientListener, IWebViewComp {

    private lateinit var binding: FragmentWebviewBinding
    lateinit var viewModel: WebViewViewModel

    private var deepLink: String? = null
    private var url = ""
    private lateinit var webViewConfig: WebViewConfig
    private lateinit var webViewStyle: WebViewStyle
    private var webViewListener: IWebViewClickListener? = null
    /**
     * Read from the arguments in both onAttach and onCreate, because onAttach runs first and needs
     * the type to decide whether to keep the click listener.
     */
    private var webViewType: WebViewType = WebViewType.NORMAL

    companion object {
        const val WEB_VIEW_STYLE: String = "web_view_style"
        const val WEB_VIEW_CONFIG: String = "web_view_config"
        const val DEEP_LINK: String = "deep_link"
        const val URL: String = "url"

        const val LINE_PACKAGE_NAME = "jp.naver.line.android"
        const val LINE_MARKET = "market://details?id="
        const val LINE_STORE = "https://play.google.com/store/apps/details?id="

        private const val WEB_VIEW_TYPE: String = "web_view_type"
        /**
         * Style, config and url must be supplied here, because onCreate force-unwraps them and
         * throws if any is missing from the arguments.
         */
        fun newInstance(
            webViewStyle: WebViewStyle, webViewConfig: WebViewConfig, deepLink: String,
            url: String, webViewType: WebViewType = WebViewType.NORMAL
        ): WebViewFragment {
            val fragment = WebViewFragment()
            val args = Bundle()
            args.putParcelable(WEB_VIEW_STYLE, webViewStyle)
            args.putParcelable(WEB_VIEW_CONFIG, webViewConfig)
            args.putString(DEEP_LINK, deepLink)
            args.putString(URL, url)
            args.putSerializable(WEB_VIEW_TYPE, webViewType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webViewStyle = arguments?.getParcelable(WEB_VIEW_STYLE)!!
        webViewConfig = arguments?.getParcelable(WEB_VIEW_CONFIG)!!
        deepLink = arguments?.getString(DEEP_LINK)
        url = arguments?.getString(URL)!!
        webViewType =
            (arguments?.getSerializable(WEB_VIEW_TYPE) as? WebViewType) ?: WebViewType.NORMAL
        // Goes through the open getViewModelBinding so a subclass can supply its own view model;
        // the default is scoped to this fragment.
        viewModel = getViewModelBinding()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWebviewBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.style = webViewStyle
        // The view lifecycle owner lets data-bound LiveData stop updating once the view is
        // destroyed, even if the fragment itself lives on.
        binding.lifecycleOwner = this.viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Settings and the client must be in place before checkBindingData, otherwise the first
        // load would run without JavaScript or URL interception.
        initSetting()
        setEventListener()
        checkTitle()
        checkBindingData()
    }

    private fun checkTitle() {
        // A subclass returning "Help" shows that title; the default null falls back to the raw
        // start URL as the header.
        if (customTitle() != null) {
            viewModel.setHeaderTitle(customTitle()!!)
        } else {
            viewModel.setHeaderTitle(url)
        }
    }

    private fun checkBindingData() {
        loadUrl(url, webViewConfig)
    }

    /**
     * Returns true when the URL is handled here, false to let the WebView load it itself, which is
     * also the result when there is no context or no deep link. For a matching URL such as
     * "prefix?key=abc" the token is everything after the first '=' in the whole URL, here "abc".
     * URLs on the two basic-auth domains are reloaded through loadUrl so the loading bar is shown.
     */
    override fun shouldOverrideUrlLoading(url: String): Boolean {
        context?.let { context ->
            if (deepLink != null) {
                if (url.contains(deepLink + "?" + context.getString(R.string.eplus_token))) {
                    val loginToken = url.substring(url.indexOf("=") + 1)
                    webViewListener?.onFinishedLogin(loginToken)
                    return true
                } else if (url.contains(getString(R.string.url_basic_auth_domain_1))
                    || url.contains(getString(R.string.url_basic_auth_domain_2))
                ) {
                    loadUrl(url, webViewConfig)
                    return true
                } else return false
            }
        }
        return false
    }

    /**
     * Opens the LINE account page in the LINE app, or the store when the app can't handle it.
     */
    @SuppressLint("QueryPermissionsNeeded")
    override fun openLineApp() {
        // The intent is limited to the app's package, so resolveActivity returns null when that
        // app is not installed; with no package manager nothing happens.
        val launchIntent =
            Intent(Intent.ACTION_VIEW).setPackage(LINE_PACKAGE_NAME)
                .setData(Uri.parse("line://ti/p/@example0000"))
        context?.packageManager?.let { packageManager ->
            if (launchIntent.resolveActivity(packageManager) != null) {
                startActivity(launchIntent)
            } else {
                openLineStore()
            }
        }
    }

    /**
     * When you don't have the Line app, guide to google play store.
     */
    override fun openLineStore() {
        // The market scheme is tried first; any exception, such as no store app to receive it,
        // falls back to the same page over https.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("$LINE_MARKET$LINE_PACKAGE_NAME")))
        } catch (anfe: Exception) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("$LINE_STORE$LINE_PACKAGE_NAME")
                )
            )
        }
    }

    override fun getViewFragment(): Fragment {
        return this
    }

    /**
     * Also replaces the stored config. Only strings beginning with "http" are loaded, which covers
     * https; null or other schemes are ignored and the loading bar stays as it was.
     */
    private fun loadUrl(url: String?, config: WebViewConfig) {
        webViewConfig = config
        if (url != null) {
            if (url.startsWith("http")) {
                showLoading()
                binding.wvMain.loadUrl(url)
            }
        }
    }

    /**
     * Chooses one of two credential pairs from the config according to the flag passed by the
     * caller.
     */
    override fun httpAuthHandlerProceed(handler: HttpAuthHandler, isEplusUser: Boolean) {
        if (isEplusUser) {
            handler.proceed(webViewConfig.eplusUser, webViewConfig.eplusPassword)
        } else {
            handler.proceed(webViewConfig.headerUser, webViewConfig.headerPassword)
        }
    }

    /**
     * Only the PROMOTER and FLASH_REPORT types answer the challenge here; for any other type the
     * handler is left untouched by this method.
     */
    override fun httpPromoterProceed(handler: HttpAuthHandler) {
        if (webViewType == WebViewType.PROMOTER) {
            handler.proceed(webViewConfig.promoterUser, webViewConfig.promoterPassword)
        } else if (webViewType == WebViewType.FLASH_REPORT) {
            handler.proceed(webViewConfig.flashReportAuthUser, webViewConfig.flashReportAuthPassword)
        }
    }

    open fun getViewModelBinding(): WebViewViewModel {
        return ViewModelProvider(this).get(WebViewViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is used directly when it implements IWebViewContainer; otherwise an IContainer
        // is asked for the component listener by identifier, and the cast throws if that listener
        // is not an IWebViewContainer.
        var webViewContainer: IWebViewContainer? = null

        if (context is IWebViewContainer) {
            webViewContainer = context
        } else if (context is IContainer) {
            webViewContainer =
                context.getCompListener(getCompIdentify()) as IWebViewContainer
        }

        webViewType = (arguments?.getSerializable(WEB_VIEW_TYPE) as? WebViewType) ?: WebViewType.NORMAL
        // LOTTERY screens keep a null listener, so every toolbar and login callback below becomes
        // a no-op through the safe calls.
        if (webViewType != WebViewType.LOTTERY) {
            setWebViewClickListener(webViewContainer?.webViewClickListener)
        }
    }

    fun setWebViewClickListener(webViewClickListener: IWebViewClickListener?) {
        this.webViewListener = webViewClickListener
    }

    open fun customTitle(): String? {
        return null
    }

    private fun showLoading() {
        binding.pgLoading.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.pgLoading.visibility = View.GONE
    }

    override fun onPageStarted() {
        showLoading()
    }

    override fun onPageFinished() {
        hideLoading()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initSetting() {
        binding.wvMain.apply {
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false

            // Wide viewport with overview mode fits wide pages to the screen width, while zoom
            // stays available.
            with(settings) {
                setSupportZoom(true)
                javaScriptEnabled = true
                setGeolocationEnabled(true)
                loadWithOverviewMode = true
                useWideViewPort = true
                domStorageEnabled = true
                allowFileAccess = true
                allowContentAccess = true
                // mixedContentMode exists only from API 21; below that the platform default
                // applies.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                }
                // Stops the WebView from storing form input.
                saveFormData = false
            }
            // The client is handed this fragment, which answers its URL, page-state and auth
            // callbacks through the overrides above.
            webViewClient = CustomWebViewClient(this@WebViewFragment)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setEventListener() {

        // Back key navigates the web history while there is one
        binding.wvMain.setOnKeyListener { view, keyCode, event ->
            val webView = view as WebView
            // Acting only on ACTION_DOWN keeps the matching key-up from moving back a second page;
            // returning false when there is no history lets the host handle the back key.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && webView.canGoBack()) {
                webView.goBack()
                true
            } else false
        }

        binding.wvHeader.setNavigationOnClickListener {
            webViewListener?.onClickedToBack()
        }

        // Every menu item is reported as consumed, including ids not listed here.
        binding.wvHeader.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_open_brows -> {
                    // getUrl prefers the page currently shown and falls back to the start URL, so
                    // the callbacks still get a URL before the first page loads.
                    getUrl()?.let { url -> webViewListener?.onClickedToOpenBrowse(url) }
                }
                R.id.action_copy_link -> {
                    getUrl()?.let { url -> webViewListener?.onClickedToCopyLink(url) }
                }
                R.id.action_share_via -> {
                    getUrl()?.let { url -> webViewListener?.onClickedToShare(url) }
                }
            }
            true
        }
    }

    override fun onDestroyView() {
        // With history [A, B, C] and currentIndex 2, entry B is checked; if B contains the special
        // link host it is loaded again before teardown.
        val history = binding.wvMain.copyBackForwardList()
        if (history.currentIndex - 1 >= 0) {
            history.getItemAtIndex(history.currentIndex - 1)?.url?.let {
                if (it.contains("://eggs.mu/")) {
                    binding.wvMain.loadUrl(it)
                }
            }
        }

        // The WebView is destroyed only when its current URL is not on the special link host.
        if (!isCurrentWebViewLoadingEggLinkUrl()) {
            binding.wvMain.destroy()
        }
        // Called last so the binding and WebView are still reachable during the steps above.
        super.onDestroyView()
    }

    private fun getUrl(): String? {
        return getWebViewUrl() ?: url
    }

    /**
     * Null while the WebView has no page yet.
     */
    private fun getWebViewUrl(): String? {
        binding.wvMain.url?.let {
            return it
        }
        return null
    }

    /**
     * Checking if current Web View loading eggu special URL or not
     *
     * @return `true` when current url have "`://eggs.mu/`", otherwise `false`.
     */
    private fun isCurrentWebViewLoadingEggLinkUrl(): Boolean =
        (getWebViewUrl() ?: "").contains("://eggs.mu/")
}
