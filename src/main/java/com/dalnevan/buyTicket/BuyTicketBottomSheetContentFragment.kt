/*
 * Lists the ticket SDK's purchase history as rows in a vertical LinearLayout built in code. Each
 * purchase becomes one row; an empty history becomes a single row under the unpaid title.
 */
package com.dalnevan.buyTicket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.dalnevan.lineup.R
import com.dalnevan.lineup.helpers.addCompRow
import com.dalnevan.ticketSdk.TicketSdk

/** The buy ticket bottom sheet: the user's purchases from the ticket SDK (a stand-in: none). */
class BuyTicketBottomSheetContentFragment : Fragment() {

    /**
     * The root is built in code rather than inflated, and onViewCreated relies on it being a
     * ViewGroup when it adds rows.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val purchases = TicketSdk.purchaseHistory()
        // The unpaid row appears only when the history is empty, so the loop below never adds rows
        // next to it.
        if (purchases.isEmpty()) addCompRow(view as ViewGroup, getString(R.string.buy_ticket_unpaid), getString(R.string.buy_ticket_stand_in))
        // Each row shows the purchase's string form after a "#"; a purchase whose string is 12 is
        // shown as "#12".
        purchases.forEach { addCompRow(view as ViewGroup, getString(R.string.buy_ticket_title), "#$it") }
    }
}
