/*
 * Supplies the buy ticket comp with host views and fragments to embed, a default frame height and
 * its listener; nullable getters may return nothing.
 */
package com.dalnevan.protocol.container

import android.view.View
import androidx.fragment.app.Fragment
import com.dalnevan.protocol.listener.IBuyTicketListener

interface IBuyTicketContainer : IBaseContainer {
    fun getBottomSheetDetailView(): Fragment?

    fun getHeaderView(): View?

    fun getDefaultFrameHeight(): Int

    fun getEventSelectionFragmentExt(frameId: Int, type: String, dataArray: String, isScrollEnabled: Boolean): Fragment?

    fun getBuyTicketListener(): IBuyTicketListener
}
