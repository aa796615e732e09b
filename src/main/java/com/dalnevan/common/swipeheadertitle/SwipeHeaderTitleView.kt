/*
 * A horizontal header that shows a list of title strings in a ViewPager, where a negative page
 * margin lets the neighbouring titles show on either side of the current one, with arrow images
 * and two edge touch zones for stepping one page. setDataSource fills headerTitles and hands it to
 * the adapter. Edge taps call changePosition, which tells the pager-notify listener before moving
 * the ViewPager. The ViewPager's page-change callbacks store position and scroll state in shared
 * fields, and notifyPageSelected reports each newly selected page to the main listener and
 * re-tints the arrows. mAdapter is created during construction, so setStyles and setDataSource can
 * be called on any constructed instance.
 */
package com.dalnevan.common.swipeheadertitle

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.GradientDrawable.Orientation
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.viewpager.widget.ViewPager

import com.dalnevan.common.R
import com.dalnevan.common.swipeheadertitle.scroller.ViewPagerScrollerUtil
import com.dalnevan.common.utils.DimenUtils
import com.dalnevan.common.utils.LogUtils
import com.dalnevan.common.utils.ViewUtils
import com.dalnevan.common.utils.setDelayClickListener

import kotlinx.android.synthetic.main.layout_swipe_header_title.view.*

class SwipeHeaderTitleView : RelativeLayout {

    // Receives the final selected page, once per distinct position, from notifyPageSelected or
    // from setPosition when the position is kept.
    interface ISwipeHeaderTitleView{
        fun onPageHeaderSelected(position:Int)
    }

    // Told about the target page before the ViewPager moves, with whether the move is animated.
    interface ISwipeHeaderTitleViewPagerNotify{
        fun onPageHeaderSelected(position:Int,withAnimation:Boolean = false)
    }

    // Returning true from isInterceptChangeDate blocks an edge-tap move to toPosition.
    interface ISwipeHeaderInterceptEvent{
        fun isInterceptChangeDate(toPosition:Int):Boolean
    }

    constructor(context: Context) : super(context){
        initContentView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        initContentView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initContentView(context, attrs)
    }

    private var mListener: ISwipeHeaderTitleView? = null
    private var mPagerNotifyListener: ISwipeHeaderTitleViewPagerNotify? = null
    // Assigned in initTitleViewPager during construction, so any public method that touches it
    // runs after it is set.
    internal lateinit var mAdapter: SwipeHeaderTitleAdapter
    internal var mInterceptListener: ISwipeHeaderInterceptEvent? = null
    // Last page reported by the ViewPager's onPageSelected; the edge touch zones aim at position
    // plus or minus one.
    internal var position: Int = 0
    // Last ViewPager scroll state, read by notifyPageSelected to decide whether a report may be
    // sent mid-scroll.
    internal var state: Int = 0
    private var enableDelayClick = false

    // Shared by both edge zones, so a tap on either side within 1000 ms of the last accepted tap
    // on either side is ignored.
    var mLastClickTime: Long = 0

    private val headerTitles: ArrayList<String> = arrayListOf()
    private var mSwipeHeaderTitleViewStyle: SwipeHeaderTitleViewStyle = SwipeHeaderTitleViewStyle()
    // When true, a selection is reported only once the pager is idle; see notifyPageSelected.
    private var isDisableFlickImmediately: Boolean = false
    // Starts at -1 so that the first selection, even of page 0, counts as a change and is
    // reported.
    private var oldPosition: Int = -1

    // Reads the ViewPager directly, so during a scroll this can differ from the position field.
    fun getCurrentPosition() = header_title_view_pager.currentItem
    private fun initContentView(context: Context, attrs: AttributeSet?) {
        // The TypedArray is recycled right after the one boolean is read.
        context.obtainStyledAttributes(
            attrs, R.styleable.SwipeHeaderTitleView
        ).apply {
            enableDelayClick = getBoolean(R.styleable.SwipeHeaderTitleView_enableDelayClick, false)
            recycle()
        }

        // The layout must be inflated first because every later step reaches its child views.
        inflate(context, R.layout.layout_swipe_header_title, this)
        initTitleViewPager()
        setPaddingConfig()
        setEvents()
    }

    private fun setPaddingConfig() {
        // Negative margin so that neighbouring titles show beside the current one
        val pageMargin = -(DimenUtils.getScreenWidth(context) / 2 + DimenUtils.dpToPx(22f))
        header_title_view_pager.setPageMargin(pageMargin)
    }

    private fun setEvents() {
        LogUtils.e("VP2", " enableDelayClick " + enableDelayClick)

        // Both branches end at the same onSwipeHeaderItemClickListener; the enableDelayClick
        // branch wraps it with a 500 ms delayed click and a delayed re-enable.
        if(enableDelayClick) {
            header_title_image_left?.setDelayClickListener(500){
                ViewUtils.delayEnableViewAfterTouch(header_title_image_left, 500)
                onSwipeHeaderItemClickListener.onClick(it)
            }

            header_title_image_right?.setDelayClickListener(500){
                ViewUtils.delayEnableViewAfterTouch(header_title_image_right, 500)
                onSwipeHeaderItemClickListener.onClick(it)
            }
        } else {
            val clickListener = onSwipeHeaderItemClickListener
            header_title_image_left?.setOnClickListener(clickListener)
            header_title_image_right?.setOnClickListener(clickListener)
        }

        // Right edge zone: ACTION_DOWN returns true so this view also gets the later UP; DOWN dims
        // the next title to 0.5 and UP or CANCEL restores it.
        header_view_hide_right.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        mAdapter.getCurrentView(
                            header_title_view_pager,
                            position+1
                        )?.alpha = 0.5f
                        return true
                    }
                    MotionEvent.ACTION_UP -> {
                        mAdapter.getCurrentView(
                            header_title_view_pager,
                            position+1
                        )?.alpha = 1f
                        // Debounce: a second tap within one second of the last accepted tap is
                        // dropped, after the alpha has already been restored.
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                            return true
                        mLastClickTime = SystemClock.elapsedRealtime()
                        // Moves unless an intercept listener exists and returns true for the
                        // target page.
                        if(mInterceptListener==null ||mInterceptListener !=null && !(mInterceptListener?.isInterceptChangeDate(position+1) ?: false) )
                            changePosition(1)
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        mAdapter.getCurrentView(
                            header_title_view_pager,
                            position+1
                        )?.alpha = 1f
                        return false
                    }
                }
                return false
            }
        })

        // Left edge zone, a mirror of the right one that aims at position - 1 and moves by -1.
        header_view_hide_left.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        mAdapter.getCurrentView(
                            header_title_view_pager,
                            position-1
                        )?.alpha = 0.5f
                        return true

                    }
                    MotionEvent.ACTION_UP -> {

                        mAdapter.getCurrentView(
                            header_title_view_pager,
                            position-1
                        )?.alpha = 1f
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                            return true
                        mLastClickTime = SystemClock.elapsedRealtime()
                        if(mInterceptListener==null ||(mInterceptListener !=null && !(mInterceptListener?.isInterceptChangeDate(position-1)?: false ) )){
                            changePosition(-1)
                        }
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        mAdapter.getCurrentView(
                            header_title_view_pager,
                            position-1
                        )?.alpha = 1f
                        return false
                    }
                }
                return false
            }
        })

        // Both the state and the selection callbacks funnel into notifyPageSelected, so a report
        // can be sent at selection time or when the scroll settles.
        header_title_view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {
                this@SwipeHeaderTitleView.state = state
                notifyPageSelected()
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                this@SwipeHeaderTitleView.position = position
                notifyPageSelected()
            }
        })
    }

    private fun initTitleViewPager() {
        // headerTitles is still empty here, so the arrows start hidden until data arrives.
        checkShowImageDirector()
        mAdapter = SwipeHeaderTitleAdapter(context, headerTitles, mSwipeHeaderTitleViewStyle)
        header_title_view_pager.apply {
            // Clipping is off so that the overlapping neighbour pages, which lie outside the
            // pager's own bounds, are still drawn.
            clipChildren = false
            clipToPadding = false
            this.adapter = mAdapter
            // Keeps three pages on each side alive, so the neighbour titles shown by the negative
            // margin already exist.
            offscreenPageLimit = 3
            checkEnableDirectButton(currentItem)
        }
        ViewPagerScrollerUtil.setFixedSpeedScroller(header_title_view_pager)
    }

    // A null style is ignored; a non-null one is kept so that disableArrowImg uses its colours
    // later.
    fun setStyles(styles: SwipeHeaderTitleViewStyle?) {
        if(styles != null) {
            mSwipeHeaderTitleViewStyle = styles

            mAdapter.apply {
                compType = styles.compType
                updateStyle(styles)
            }
            setShowNavigateButton(styles)

            header_title_image_left?.setImageResource(styles.imgPrevious)
            header_title_image_right?.setImageResource(styles.imgNext)

            // A colour value of 0 is treated as unset and leaves the current tint;
            // checkEnableDirectButton later replaces both tints based on position.
            if(styles.secondaryContent != 0){
                header_title_image_right.setColorFilter(styles.secondaryContent)
            }
            if(styles.disableContent != 0){
                header_title_image_left.setColorFilter(styles.disableContent)
            }
            if(styles.mainSwipeHeaderColor != 0) {
                header_cl_container?.setBackgroundColor(styles.mainSwipeHeaderColor)
                // Each edge gradient fades from the header colour to 0, which is fully transparent
                // ARGB, so titles fade out under the edge zones.
                val mainColors = intArrayOf(styles.mainSwipeHeaderColor, 0)
                val leftEdgeGradient = GradientDrawable(Orientation.LEFT_RIGHT, mainColors)
                header_view_hide_left?.background = leftEdgeGradient
                val rightEdgeGradient = GradientDrawable(Orientation.RIGHT_LEFT, mainColors)
                header_view_hide_right?.background = rightEdgeGradient
            }
        }
    }

    private fun setShowNavigateButton(styles: SwipeHeaderTitleViewStyle){
        // The share-timetable type hides both edge tap zones; every other type shows them.
        when(styles.compType){
            SwipeHeaderCompType.SWIPE_HEADER_SHARE_TIMETABLE -> {
                header_view_hide_left.visibility = View.INVISIBLE
                header_view_hide_right.visibility = View.INVISIBLE
            }else -> {
                header_view_hide_left.visibility = View.VISIBLE
                header_view_hide_right.visibility = View.VISIBLE
            }
        }
    }

    // This property initializer runs before any secondary constructor body, so the listener exists
    // when setEvents uses it.
    private var onSwipeHeaderItemClickListener: View.OnClickListener = SwipeHeaderItemClickListener(this)

    // Counts from the ViewPager's currentItem rather than position. With 5 titles and currentItem
    // 4, plus = 1 gives 5, which is not below 5, so nothing happens.
    internal fun changePosition(plus: Int) {
        val nextPos = header_title_view_pager.currentItem + plus
        if (nextPos > -1 && nextPos < mAdapter.count) {
            mPagerNotifyListener?.onPageHeaderSelected(nextPos,true)
            header_title_view_pager?.setCurrentItem(nextPos, true)
        }
    }

    // Reports only when the page differs from the last one reported. With the flag set, a fling to
    // page 3 is skipped while SETTLING and reported when IDLE arrives; with the flag clear, it is
    // reported right away.
    private fun notifyPageSelected() {
        LogUtils.d("SWIPE: notifyPageSelected - $state $isDisableFlickImmediately")
        if ((position != oldPosition) && (state == ViewPager.SCROLL_STATE_IDLE || !isDisableFlickImmediately)) {
            LogUtils.d("SWIPE: notifyPageSelected - onPageHeaderSelected}")
            oldPosition = position
            checkEnableDirectButton(position = oldPosition)
            mListener?.onPageHeaderSelected(position)
        }
    }

    // The left arrow is disabled on page 0 and the right arrow on the last page, so with a single
    // title both are disabled.
    private fun checkEnableDirectButton(position: Int) {
        val leftDirect = header_title_image_left
        if (position != 0)
            disableArrowImg(leftDirect, false)
        else
            disableArrowImg(leftDirect, true)

        val rightDirect = header_title_image_right
        if (position == mAdapter.count - 1)
            disableArrowImg(rightDirect, true)
        else
            disableArrowImg(rightDirect, false)
    }

    // The enabled state and the tint change together, and both tint colours come from the current
    // style.
    private fun disableArrowImg(arrowImg: ImageView, isDisable: Boolean) {
        if (isDisable) {
            arrowImg.isEnabled = false
            arrowImg.setColorFilter(mSwipeHeaderTitleViewStyle.disableContent)
        } else {
            arrowImg.isEnabled = true
            arrowImg.setColorFilter(mSwipeHeaderTitleViewStyle.secondaryContent)
        }
    }

    // A null list clears the titles; the adapter receives the view's own list instance.
    fun setDataSource(headerTitles: List<String>?) {
        this.headerTitles.clear()
        headerTitles?.let {
            this.headerTitles.addAll(it)
        }
        mAdapter.updateAdapter(this.headerTitles)
        // Arrow state is rechecked against the ViewPager's current item, because the old item may
        // now be the first or last page.
        checkEnableDirectButton(position = header_title_view_pager.currentItem)
        checkShowImageDirector()
    }

    /**
     * Set Initialize position after updating data
     * @param pos pass param int when you want to move to the position of the list
     * @param notifySelectedIfKeepSamePosition is a flag to inform position is set unchanged
     */
    fun setDataSourceWithInitPosition(headerTitles: List<String>, pos: Int, notifySelectedIfKeepSamePosition: Boolean) {
        // Data is set first so that pos is checked against the new titles.
        setDataSource(headerTitles)
        setPosition(pos, false, notifySelectedIfKeepSamePosition)
    }

    /**
     * Set position, to update to property position of this view
     * @param directPosition Pass new position when you want to move to the position of the list
     * @param isSmoothScroll Flag to move to the position of the list immediately or smooth scroll
     * @param notifySelectedIfKeepSamePosition is a flag to inform position is set unchanged
     */
    fun setPosition(
        directPosition: Int,
        isSmoothScroll: Boolean,
        notifySelectedIfKeepSamePosition: Boolean = false) {
        // Compares against the last selected position, not the ViewPager. A new position goes
        // through the normal page-change callbacks. An unchanged one with the flag set is reported
        // directly, and oldPosition is synced so the callbacks will not report it again.
        if (directPosition != position) {
            mPagerNotifyListener?.onPageHeaderSelected(directPosition,isSmoothScroll)
            header_title_view_pager?.setCurrentItem(directPosition, isSmoothScroll)
        } else if(notifySelectedIfKeepSamePosition){
            oldPosition = position
            mPagerNotifyListener?.onPageHeaderSelected(oldPosition,false)
            mListener?.onPageHeaderSelected(position)
        }
    }

    /**
     * Set position, to update to property position of this view with date string
     * @param date pass date string when you want to move to the position of the date
     * @param notifySelectedIfKeepSamePosition is a flag to inform position is set unchanged
     */
    fun setPositionWithDate(date: String, notifySelectedIfKeepSamePosition: Boolean = false) {
        // An empty date is ignored; the first exact match wins, and no match leaves the position
        // unchanged.
        if(TextUtils.isEmpty(date))
            return
        for (i in 0 until headerTitles.size) {
            if (headerTitles[i] == date) {
                setPosition(i, false, notifySelectedIfKeepSamePosition)
                return
            }
        }
    }

    /**
     * Get position with date
     * @param date pass date string to get the position of the date
     */
    fun getPositionWithDate(date: String): Int {
        // Returns 0 for an empty date or no match, which the caller cannot tell apart from a real
        // match at index 0.
        if(TextUtils.isEmpty(date))
            return 0
        for (i in 0 until headerTitles.size) {
            if (headerTitles[i] == date)
                return i
        }
        return 0
    }

    private fun checkShowImageDirector() {
        // Arrows are shown only when there are at least two titles.
        header_title_image_left?.visibility = if (headerTitles.size > 1) View.VISIBLE else View.GONE
        header_title_image_right?.visibility = if (headerTitles.size > 1) View.VISIBLE else View.GONE
    }

    fun setListener(listener: ISwipeHeaderTitleView) {
        mListener = listener
    }

    fun setPagerNotifyListener(listener: ISwipeHeaderTitleViewPagerNotify){
        mPagerNotifyListener = listener
    }

    fun setInterceptListener(listener: ISwipeHeaderInterceptEvent) {
        mInterceptListener = listener
    }

    fun setDisableFlickImmediately(disableFlickImmediately: Boolean) {
        isDisableFlickImmediately = disableFlickImmediately
    }

    // Returns the internal list itself, not a copy, so changes to it affect what the view holds.
    fun getHeaderData(): java.util.ArrayList<String> {
        return headerTitles
    }

    /**
     * Use only when data set changes, but dataset of adapter not change (because dataset address does not change)
     */
    fun notifyDataChanged(){
        mAdapter.notifyDataSetChanged()
    }
}
