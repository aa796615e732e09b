package com.dalnevan.timetable

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.dalnevan.app.MainActivity
import com.dalnevan.app.R
import com.dalnevan.dataMapper.DataMapper
import com.dalnevan.timetable.styles.TimeTableCompStyle
import com.dalnevan.timetable.ui.TimeTableFragment
import com.dalnevan.timetable.ui.core.childview.TimeBoxArtistView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.TimeUnit

/**
 * Starts the app, waits for the festival file and opens the time-table comp in the main frame.
 */
object TimeTableTestHost {
    fun start(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        awaitFestival()
        return controller
    }

    fun open(activity: MainActivity, builder: TimeTableBuilder = TimeTableBuilder(TimeTableCompStyle(), TimeTableFragment.TimeTableComp.TIMETABLE_INTERNAL)): TimeTableFragment {
        val fragment = builder.build()
        activity.supportFragmentManager.beginTransaction().add(R.id.main_frame, fragment).commitNow()
        settle()
        return fragment
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun settle(millis: Long = 3000) {
        repeat(4) {
            shadowOf(Looper.getMainLooper()).idleFor(millis / 4, TimeUnit.MILLISECONDS)
        }
        idle()
    }

    fun awaitFestival() {
        val deadline = System.currentTimeMillis() + 10_000
        do {
            Thread.sleep(5)
            idle()
        } while ((DataMapper.getInstance().listen().festivalFetching().value != false ||
                    DataMapper.getInstance().listen().timeTablesAll().value == null) &&
            System.currentTimeMillis() < deadline)
    }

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
}
