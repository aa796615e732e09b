/*
 * Drives the host MainActivity under Robolectric for time-table tests. start builds and sets up
 * the activity, then polls the main looper until DataMapper reports that the festival fetch has
 * finished and the time tables have loaded. open runs a host action and advances the looper before
 * it reads the fragment in the main frame. The view helpers walk the tree to find the time boxes
 * of the pager's current page, and tap sends a down/up pair at a box's centre to the enclosing
 * zoom layout. finish pops the back stack through the controller that start stored, so it has an
 * effect only after start.
 */
package com.dalnevan.timetable

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.dalnevan.app.MainActivity
import com.dalnevan.app.R
import com.dalnevan.dataMapper.DataMapper
import com.dalnevan.timetable.ui.TimeTableFragment
import com.dalnevan.timetable.ui.core.childview.TimeBoxArtistView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.TimeUnit

/**
 * Starts the app, waits for the festival file and opens the time-table comp in the main frame.
 */
object TimeTableTestSupport {
    /**
     * Set by start and cleared by finish; while it is null, finish leaves the back stack alone.
     */
    private var controller: ActivityController<MainActivity>? = null

    fun start(): ActivityController<MainActivity> {
        // setup() takes the activity through create, start and resume before the wait for data
        // begins.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        this.controller = controller
        awaitFestival()
        return controller
    }

    /** Closes the comps the test opened, so that none of them keeps listening to the data. */
    fun finish() {
        // A null name with the inclusive flag pops every back-stack entry; the chained ?. calls
        // make this do nothing when no controller was stored.
        controller?.get()?.supportFragmentManager?.popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        controller = null
        // Runs the pending main-looper tasks so the popped fragments finish tearing down.
        idle()
    }

    /** Opens the comp as the host does (Home's time-table action unless told otherwise). */
    fun open(activity: MainActivity, action: MainActivity.() -> Unit = { openTimeTableFromHome() }): TimeTableFragment {
        // The action runs with the activity as its receiver, so the default calls
        // openTimeTableFromHome on that activity.
        activity.action()
        settle()
        // The cast throws ClassCastException if the action left some other fragment in the main
        // frame.
        return activity.supportFragmentManager.findFragmentById(R.id.main_frame) as TimeTableFragment
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun settle(millis: Long = 3000) {
        // The wait is split into four equal steps so that work posted during one step still comes
        // due within the total, e.g. 3000 ms gives four 750 ms advances; with integer division, a
        // millis below 4 advances no time.
        repeat(4) {
            shadowOf(Looper.getMainLooper()).idleFor(millis / 4, TimeUnit.MILLISECONDS)
        }
        idle()
    }

    fun awaitFestival() {
        // A ten-second wall-clock cap: the loop gives up silently when it passes, and only the
        // later assertions fail.
        val deadline = System.currentTimeMillis() + 10_000
        // The do-while idles at least once, and the short sleep lets background loading progress
        // between looper drains.
        do {
            Thread.sleep(5)
            idle()
        } while ((DataMapper.getInstance().listen().festivalFetching().value != false ||
                    DataMapper.getInstance().listen().timeTablesAll().value == null) &&
            System.currentTimeMillis() < deadline)
    }

    /**
     * A depth-first, pre-order walk: the root itself counts if it matches, and the results come
     * back in tree order.
     */
    fun <T : View> findAll(root: View, type: Class<T>): List<T> {
        val found = ArrayList<T>()
        fun walk(view: View) {
            if (type.isInstance(view)) found.add(type.cast(view)!!)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return found
    }

    fun boxes(root: View): List<TimeBoxArtistView> = findAll(root, TimeBoxArtistView::class.java)

    /** The boxes of one pager's shown day, by event id. */
    fun dayBoxes(pager: com.dalnevan.timetable.ui.core.TimeTablePagerCoreView?): Map<Int, TimeBoxArtistView> {
        // pager must be non-null, and first() throws if no ViewPager2 lies under it.
        val vp = findAll(pager!!, androidx.viewpager2.widget.ViewPager2::class.java).first()
        // A null current position falls back to page 0.
        val page = (pager.getCurrentPagerPosition() ?: 0)
        // Relies on the ViewPager2's first child being its inner RecyclerView.
        val recycler = vp.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        // A page that has no bound holder yet gives an empty map instead of failing.
        val holder = recycler.findViewHolderForAdapterPosition(page) ?: return emptyMap()
        // Boxes without a parent are dropped; associateBy keeps the last box for a repeated event
        // id, and a box without an item or event throws.
        return boxes(holder.itemView).filter { it.parent != null }.associateBy { it.item!!.event!!.eventId }
    }

    /** A tap on a performance box, given to the grid's zoom surface as a finger would. */
    fun tap(fragment: TimeTableFragment, pager: com.dalnevan.timetable.ui.core.TimeTablePagerCoreView?, eventId: Int) {
        val box = dayBoxes(pager)[eventId]!!
        // Climbs the parent chain from the box to the nearest TimeTableCoreView; first() throws if
        // none encloses the box.
        val core = generateSequence(box.parent as View?) { it.parent as? View }
            .first { it is com.dalnevan.timetable.ui.core.TimeTableCoreView }
        val zoom = findAll(core, com.dalnevan.timetable.twod.ZoomLayout::class.java).first()
        val boxLayer = box.parent as View
        // The centre comes from the box's translation plus half its laid-out size; only y is
        // shifted by the box layer's top offset from the zoom layout.
        val x = box.translationX + box.layoutParams.width / 2f
        val y = boxLayer.top - zoom.top + box.translationY + box.layoutParams.height / 2f
        val time = android.os.SystemClock.uptimeMillis()
        // Down and up come 50 ms apart at the same point, with no move in between, so the gesture
        // reads as a tap.
        zoom.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        zoom.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
        settle(1000)
    }
}

