/*
 * Connects the buy-ticket component to IAppPatternAction. The container getters for the
 * bottom-sheet fragment, header view, default frame height and event-selection fragment return
 * whatever appPatternAction supplies, and getBuyTicketListener turns close and web-link clicks
 * into calls on it.
 */
package com.dalnevan.appPattern.strategyManager.patternStrategy

import android.view.View
import androidx.fragment.app.Fragment
import com.dalnevan.appPattern.IAppPatternAction
import com.dalnevan.protocol.base.IBaseComp
import com.dalnevan.protocol.container.IBuyTicketContainer
import com.dalnevan.protocol.lifecycle.CompLifeCycleOwner
import com.dalnevan.protocol.listener.IBuyTicketListener

class BuyTicketStrategy (private val appPatternAction: IAppPatternAction) : IBuyTicketContainer {
    override fun getLifeCycleOwner(comp: IBaseComp): CompLifeCycleOwner {
        return appPatternAction.getLifeCycleOwner(comp)
    }

    /**
     * The result is nullable and a null passes through unchanged, so the component must cope with
     * a missing bottom sheet; the header getter below behaves the same way.
     */
    override fun getBottomSheetDetailView(): Fragment? {
        return appPatternAction.getBuyTicketBottomSheetDetailView()
    }

    override fun getHeaderView(): View? {
        return appPatternAction.getBuyTicketHeaderView()
    }

    override fun getDefaultFrameHeight(): Int {
        return appPatternAction.getDefaultFrameHeight()
    }

    /**
     * All four arguments go through unchanged, and dataArray stays a String rather than a parsed
     * array.
     */
    override fun getEventSelectionFragmentExt(frameId: Int, type: String, dataArray: String, isScrollEnabled: Boolean): Fragment? {
        return appPatternAction.getEventSelectionFragmentExt(frameId, type, dataArray, isScrollEnabled)
    }

    override fun getBuyTicketListener(): IBuyTicketListener {
        return object : IBuyTicketListener {
            override fun onClickCloseBuyTicket() {
                appPatternAction.closeBuyTicketScreen()
            }

            override fun onClickShowWebView(url: String) {
                appPatternAction.openWebView(url)
            }
        }
    }
}
