/*
 * Paints a moving light band over a flat, transparent CardView while its animator runs.
 * setShineAnimEnable starts an endless 1.8-second animation that moves shineOffset from -1 to 2
 * and redraws on each frame. dispatchDraw paints the band after the children, so it lies on top of
 * them. Detaching from the window stops the animation.
 */
package com.dalnevan.home.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.cardview.widget.CardView

/**
 * A card over the medical-interview icon with a light band sweeping across it while the shine is
 * on.
 */
class CardViewWithShineAnim @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CardView(context, attrs) {

    private val shinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var shineOffset = -1f
    private var animator: ValueAnimator? = null

    init {
        setWillNotDraw(false)
        cardElevation = 0f
        setCardBackgroundColor(0)
    }

    fun setShineAnimEnable(enable: Boolean) {
        // A call that matches the current state does nothing, so enabling twice creates no second
        // animator.
        if (enable == (animator != null)) return
        if (enable) {
            animator = ValueAnimator.ofFloat(-1f, 2f).apply {
                duration = 1800
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                addUpdateListener {
                    shineOffset = it.animatedValue as Float
                    invalidate()
                }
                start()
            }
        } else {
            animator?.cancel()
            animator = null
            shineOffset = -1f
            invalidate()
        }
    }

    override fun onDetachedFromWindow() {
        setShineAnimEnable(false)
        super.onDetachedFromWindow()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (animator == null || width == 0) return
        // The band is 40% of the width and ends at x. An offset from -1 to 2 moves x from -width
        // to twice the width, so the band starts and ends off the card; with width 100, offset 0.5
        // draws it from 10 to 50.
        val band = width * 0.4f
        val x = shineOffset * width
        shinePaint.shader = LinearGradient(
            x - band, 0f, x, 0f,
            intArrayOf(0x00FFFFFF, 0x66FFFFFF, 0x00FFFFFF), null, Shader.TileMode.CLAMP
        )
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), shinePaint)
    }
}
