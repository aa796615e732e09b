// STAND-IN: the ticket purchase SDK (buy ticket, purchase history, smart ticket) is a billing
// service that is not available here. This object answers as that SDK would for a user who has
// bought nothing: no purchases, no smart tickets, and nothing can be paid.
package com.dalnevan.ticketSdk

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

object TicketSdk {
    const val MESSAGE = "The ticket purchase service is a stand-in here: nothing can be bought."

    /** Nothing is ever bought here. */
    fun purchaseHistory(): List<Int> = emptyList()

    /** The SDK's screens (purchase history, smart ticket, its settings) say they are not available. */
    fun openScreen(context: Context, title: String) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(if (purchaseHistory().isEmpty()) "$MESSAGE\nNo ticket purchased." else MESSAGE)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** The SDK's event selection for a frame: it lists nothing to buy. */
    fun eventSelectionFragment(type: String, dataArray: String, isScrollEnabled: Boolean): Fragment =
        EventSelectionFragment().apply {
            arguments = Bundle().apply {
                putString("type", type)
                putString("dataArray", dataArray)
                putBoolean("isScrollEnabled", isScrollEnabled)
            }
        }

    class EventSelectionFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context).apply {
                setPadding(32, 32, 32, 32)
                text = MESSAGE
            }
    }
}
