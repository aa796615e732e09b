/*
 * Lays out the model's buttons on the section card in rows of four text buttons, styled by the
 * "button" entry of the area's item styles. Each tap goes through openButton, which maps the
 * button's type string to a listener call and passes the model's lotteryAction for the AS types.
 * openButton lives in the companion, so it needs no holder instance.
 */
package com.dalnevan.home.viewHolder

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dalnevan.common.utils.DimenUtils
import com.dalnevan.dataMapper.models.response.DMButtonInfo
import com.dalnevan.home.adapter.bindTextColorInt
import com.dalnevan.home.adapter.bindTextFont
import com.dalnevan.home.adapter.bindTextSize
import com.dalnevan.home.models.HomeButtonV3Model
import com.dalnevan.home.viewModels.LotteryTicketAction
import com.dalnevan.protocol.listener.IHomeClickListener

/**
 * The dynamic button grid, four to a row; each button opens what its type names.
 */
class HomeButtonV3Holder(itemView: View, private val listener: IHomeClickListener?) : HomeCardHolder(itemView) {

    fun bind(model: HomeButtonV3Model) {
        val style = model.style
        applyArea(style.areaRect, 0)
        setBackgroundResource(style.buttonAreaBackground)
        setTitle("")
        content.removeAllViews()
        content.orientation = LinearLayout.VERTICAL
        // With no style under this key the buttons keep plain TextView defaults.
        val buttonStyle = style.hashButtonItemV3Style[BUTTON_STYLE_KEY]
        // chunked splits the buttons into rows: 10 buttons give rows of 4, 4 and 2.
        model.buttons.chunked(COLUMNS).forEach { rowButtons ->
            val row = LinearLayout(itemView.context)
            rowButtons.forEach { button ->
                val view = TextView(itemView.context).apply {
                    text = button.title ?: ""
                    gravity = Gravity.CENTER
                    setPadding(0, DimenUtils.dpToPx(6), 0, DimenUtils.dpToPx(6))
                    if (buttonStyle != null) {
                        // A resource id of 0 leaves the background or icon unset.
                        if (buttonStyle.buttonBackground != 0) setBackgroundResource(buttonStyle.buttonBackground)
                        if (buttonStyle.buttonIcon != 0) setCompoundDrawablesRelativeWithIntrinsicBounds(0, buttonStyle.buttonIcon, 0, 0)
                        bindTextColorInt(this, buttonStyle.buttonTextColor)
                        bindTextFont(this, buttonStyle.buttonTypefaceRes)
                        bindTextSize(this, buttonStyle.textSizeStyleSp)
                    }
                    // The click passes the lotteryAction of the model bound at that time.
                    setOnClickListener { openButton(listener, button, model.lotteryAction) }
                }
                // Width 0 with weight 1 shares the row's width equally among its cells.
                row.addView(view, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply {
                    val margin = DimenUtils.dpToPx(4)
                    setMargins(margin, margin, margin, margin)
                })
            }
            // Pads a short row with empty weighted views so its buttons keep a quarter of the
            // width each; a row of 2 buttons gets 2 spacers.
            repeat(COLUMNS - rowButtons.size) {
                row.addView(View(itemView.context), LinearLayout.LayoutParams(0, 0, 1f))
            }
            content.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    companion object {
        private const val COLUMNS = 4
        private const val BUTTON_STYLE_KEY = "button"

        fun create(parent: ViewGroup, listener: IHomeClickListener?) = HomeButtonV3Holder(inflate(parent), listener)

        /**
         * A button's type is the screen it opens; a type with no screen of its own opens the
         * button's url.
         */
        fun openButton(listener: IHomeClickListener?, button: DMButtonInfo, lotteryAction: LotteryTicketAction) {
            // Without a listener no tap does anything.
            listener ?: return
            // Types match exactly and case-sensitively; an unknown or null type opens the button's
            // url, or an empty url when it has none.
            when (button.type) {
                "TT10" -> listener.onClickedToOpenTT10()
                "AR10" -> listener.onClickedToOpenAR10()
                "AM10" -> listener.onClickedToOpenAM10()
                "AM11" -> listener.onClickedToOpenAM11()
                "AM12" -> listener.onClickedToOpenAM12()
                "AM13" -> listener.onClickedToOpenAM13()
                "AM14" -> listener.onClickedToOpenAM14(button.title ?: "")
                "CL20" -> listener.onClickedToOpenCL20()
                "SP10" -> listener.onClickedToOpenSP10()
                "TW10" -> listener.onClickedToOpenTW10()
                "FL10" -> listener.onClickedToOpenFL10()
                "PI10" -> listener.onClickedToOpenPI10()
                "ST10" -> listener.onClickedToOpenSetting()
                "GOODS" -> listener.onClickedToOpenGoods()
                "TICKET" -> listener.onClickedToOpenBuyTicket()
                "SMART_TICKET" -> listener.onClickToOpenSmartTicketSDK()
                "MI10" -> listener.openMedicalInterviewScreen()
                "AS10", "AS12" -> if (lotteryAction == LotteryTicketAction.AS12) {
                    // AS10 and AS12 buttons are resolved by the lottery action, not by their own
                    // type: only the AS12 action opens AS12, while NONE, HIDE and AS10 open AS10.
                    listener.onClickedToOpenAS12()
                } else {
                    listener.onClickedToOpenAS10()
                }
                else -> listener.onClickedToOpenWebView(button.url ?: "")
            }
        }
    }
}
