/*
 * Shows the setting screen through data binding and passes its clicks to the host. onAttach finds
 * the click listener through the activity's container. onCreate gets the view model scoped to this
 * fragment. onCreateView binds the layout, the view model and the festival link adapter, and
 * onViewCreated fills in the version text, the analytics switch and the click handlers. Link row
 * clicks reach this fragment as ISettingFestivalUrlListener and are passed on to the same
 * listener.
 */
package com.dalnevan.setting.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dalnevan.appPattern.R
import com.dalnevan.appPattern.databinding.FragmentSettingBinding
import com.dalnevan.protocol.ISettingComp
import com.dalnevan.protocol.base.COMP
import com.dalnevan.protocol.container.IContainer
import com.dalnevan.protocol.container.ISettingContainer
import com.dalnevan.protocol.listener.ISettingClickListener
import com.dalnevan.setting.adapter.SettingFestivalUrlAdapter
import com.dalnevan.setting.listener.ISettingFestivalUrlListener
import com.dalnevan.setting.viewmodels.SettingViewModel

/**
 * The setting comp: fragment_setting bound to SettingViewModel; the clicks that the binding does
 * not set go to the container's ISettingClickListener.
 */
class SettingFragment : Fragment(), ISettingComp, ISettingFestivalUrlListener {

    /**
     * Set in onCreateView. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSettingBinding
    private lateinit var viewModel: SettingViewModel
    /**
     * Kept only to obtain the listener. If the host is not an IContainer, or its listener for this
     * comp is not an ISettingContainer, it stays null.
     */
    private var settingContainer: ISettingContainer? = null
    private var listener: ISettingClickListener? = null

    companion object {
        fun newInstance(): SettingFragment = SettingFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context passed to onAttach is the host activity, so the lookup uses that activity as
        // the container. This runs before any view exists, so the listener is ready when
        // onViewCreated wires the clicks.
        settingContainer = (context as? IContainer)?.getCompListener(getCompIdentify()) as? ISettingContainer
        listener = settingContainer?.getSettingClickListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model outlives view rebuilds and configuration
        // changes. It must exist before onCreateView passes it to the adapter and the binding.
        viewModel = ViewModelProvider(this).get(SettingViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingBinding.inflate(inflater, container, false)
        // Hands the adapter this fragment as its row listener, so link taps come back through the
        // overrides below.
        binding.rvFestivalUrl.adapter = SettingFestivalUrlAdapter(this, viewModel)
        binding.viewModel = viewModel
        // Binds the layout's LiveData to the view's lifecycle, so the bindings update only while
        // the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills the setting_version format string with the app's version name, or with an empty
        // string when the package has none.
        binding.tvVersion.text = getString(R.string.setting_version, appVersionName())
        // Sets the starting state before the change listener is attached, so showing the screen
        // reports no toggle. With no listener the switch starts off.
        binding.settingGoolgeAnalytic.isChecked = listener?.getTrackingStatus() ?: false
        // Each toggle after this reports the switch's new state.
        binding.settingGoolgeAnalytic.setOnCheckedChangeListener { _, isChecked ->
            listener?.onClickedToOnOffGoogleAnalytics(isChecked)
        }
        binding.imgBack.setOnClickListener { listener?.onClickedToBack() }
        binding.tvConnectEplus.setOnClickListener { listener?.onClickToOpenLoginEPlus() }
        binding.tvConnectEplusSdk.setOnClickListener { listener?.onClickToOpenPurchaseHistoryBuyTicketSDK() }
        binding.tvEplusSdkSmartTicket.setOnClickListener { listener?.onClickedToOpenSmartTicketsSetting() }
        binding.tvViewVisitorPersonalInfo.setOnClickListener { listener?.onClickedToViewVisitorPersonalInfoScreen() }
    }

    private fun appVersionName(): String {
        val context = requireContext()
        // Reads the app's own package info with no flags, and turns a null versionName into an
        // empty string.
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    override fun getViewFragment(): Fragment {
        return this
    }

    /**
     * The link row overrides below only pass their call on to the container's listener, and drop
     * it when there is none.
     */
    override fun onClickedToOpenWebView(url: String) {
        listener?.onClickedToOpenWebView(url)
    }

    /**
     * The call is passed on under a different name: the listener's
     * onClickedToOpenSelectFestivalView.
     */
    override fun onClickedToOpenSelectFestivalScreen() {
        listener?.onClickedToOpenSelectFestivalView()
    }

    /**
     * Passes the festival id on unchanged.
     */
    override fun openHO10AndChangeFes(festivalId: String) {
        listener?.openHO10AndChangeFes(festivalId)
    }

    override fun onClickedToOpenPromoterListScreen() {
        listener?.onClickedToOpenPromoterListScreen()
    }
}
