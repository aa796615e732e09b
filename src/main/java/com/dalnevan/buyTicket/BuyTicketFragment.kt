/*
 * A comp fragment for buying tickets that is filled from the IBuyTicketContainer its activity
 * supplies. It takes the container's header view into its header frame and wires the close button
 * to the container's listener. On a first creation only, it puts the container's event selection
 * fragment and bottom sheet fragment into their frames as child fragments. When the activity
 * offers no such container, the layout stays empty and the close button does nothing.
 */
package com.dalnevan.buyTicket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.dalnevan.lineup.R
import com.dalnevan.protocol.IBuyTicketComp
import com.dalnevan.protocol.base.COMP
import com.dalnevan.protocol.container.IBuyTicketContainer
import com.dalnevan.protocol.container.IContainer

/**
 * Buy ticket: the host's header view, the ticket SDK's event selection (a stand-in that sells
 * nothing) and the bottom sheet content; close goes back through BuyTicketStrategy.
 */
class BuyTicketFragment : Fragment(), IBuyTicketComp {

    /**
     * This identity is used again below to ask the activity for the matching container.
     */
    override fun getCompIdentify(): COMP = COMP.BUY_TICKET

    override fun getViewFragment(): Fragment = this

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_buy_ticket, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // container is null when the activity is not an IContainer or its listener for BUY_TICKET
        // is not an IBuyTicketContainer; each use below is null-guarded.
        val container = (activity as? IContainer)?.getCompListener(COMP.BUY_TICKET) as? IBuyTicketContainer
        val listener = container?.getBuyTicketListener()
        view.requireViewById<View>(R.id.tv_buy_ticket_close).setOnClickListener { listener?.onClickCloseBuyTicket() }
        container?.getHeaderView()?.let { header ->
            (header.parent as? ViewGroup)?.removeView(header)
            view.requireViewById<FrameLayout>(R.id.fl_buy_ticket_header).addView(header)
        }
        // After recreation the child fragment manager restores the child fragments itself;
        // replacing them again would put new instances over the restored ones. The header and the
        // click listener are set before this return, because views are rebuilt every time.
        if (savedInstanceState != null) return
        val transaction = childFragmentManager.beginTransaction()
        // The "[]" string and true are passed through unchanged; the frame id is given both to the
        // container and to replace.
        container?.getEventSelectionFragmentExt(R.id.fl_buy_ticket_event_selection, EVENT_SELECTION_TYPE, "[]", true)
            ?.let { transaction.replace(R.id.fl_buy_ticket_event_selection, it) }
        container?.getBottomSheetDetailView()?.let { transaction.replace(R.id.fl_buy_ticket_bottom_sheet, it) }
        // The transaction is committed even if neither fragment was added, and commit applies it
        // later rather than at once.
        transaction.commit()
    }

    companion object {
        const val EVENT_SELECTION_TYPE = "ticket"
    }
}
