/*
 * Opens the artist detail and stage detail comps through MainActivity and checks what they show
 * and where their taps lead, and also checks ArtistDetailViewModel's row building on hand-made
 * data. Activity tests start with awaitFestival, which waits until DataMapper has finished
 * fetching and holds a snapshot, and call settle after each step to idle the main looper twenty
 * times with short sleeps. A screen is read either as text through texts or as the typed rows that
 * getArtistDetailItems gives the RecyclerView. The last three tests build a view model with no
 * fragment, so their results come only from the fields they set.
 */
package com.dalnevan.lineup

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.app.MainActivity
import com.dalnevan.dataMapper.DataMapper
import com.dalnevan.dataMapper.models.Artist
import com.dalnevan.dataMapper.models.Event
import com.dalnevan.dataMapper.models.Video
import com.dalnevan.dataMapper.models.response.DMArticle
import com.dalnevan.lineup.artistDetail.models.ArtistDetailDetailArticleItemModel
import com.dalnevan.lineup.artistDetail.models.ArtistDetailDetailNextEventModel
import com.dalnevan.lineup.artistDetail.models.ArtistDetailVideoModel
import com.dalnevan.lineup.artistDetail.models.ArtistDetailViewModel
import com.dalnevan.lineup.artistDetail.views.ArtistDetailFragment
import com.dalnevan.map.view.stageDetail.view.StageDetailFragment
import com.dalnevan.timetable.ui.TimeTableFragment
import com.dalnevan.protocol.base.COMP
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The artist detail comp and the stage's artists, opened through the host as a user would. */
@RunWith(RobolectricTestRunner::class)
class ArtistDetailTest {
    private lateinit var activity: MainActivity

    @Before
    fun startTheApp() {
        // The platform starts WorkManager through its startup provider before the app runs.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitFestival()
    }

    @Test
    fun theDetailShowsTheArtistsSectionsFromTheDataFile() {
        // openArtistDetail takes an artist id that the festival file holds.
        activity.openArtistDetail(101)
        settle()
        val fragment = top<ArtistDetailFragment>()
        val shown = texts(fragment.requireView())
        assertTrue(shown.contains("The Harbour Lights"))
        assertTrue(shown.contains("A four-piece rock band from the port town, known for long live sets."))
        // The next-performance line joins date, time and stage with two spaces between each.
        assertTrue(shown.contains("2027-08-07  19:30  SEA STAGE"))
        val items = items(fragment)
        // Two performances in file order; only the first is marked as the first event.
        assertEquals(listOf(1004, 1009), items.filterIsInstance<ArtistDetailDetailNextEventModel>().map { it.eventId })
        assertTrue(items.filterIsInstance<ArtistDetailDetailNextEventModel>().first().isFirstEvent)
        assertEquals(
            listOf("The Harbour Lights announce a summer tour", "Interview: twenty years at sea"),
            items.filterIsInstance<ArtistDetailDetailArticleItemModel>().map { it.title }
        )
        // The single video section holds exactly one video.
        assertEquals(1, items.filterIsInstance<ArtistDetailVideoModel>().single().videos.size)
    }

    @Test
    fun theFavouriteToggleIsKept() {
        activity.openArtistDetail(102)
        settle()
        // requireViewById throws when the view is absent, so a missing button fails at lookup.
        val favourite = top<ArtistDetailFragment>().requireView().requireViewById<View>(R.id.btn_artist_detail_favourite)
        assertFalse(favourite.isSelected)
        favourite.performClick()
        settle()
        assertTrue(favourite.isSelected)
        // load reads the festival again and awaitFestival waits for it, so the check below sees
        // the stored favourite rather than the button's state.
        DataMapper.instance.load()
        awaitFestival()
        assertTrue(DataMapper.instance.listen().artists().value!!.first { it.id == 102 }.isFavorite)
    }

    @Test
    fun aNextPerformanceOpensTheTimeTableAtItsEvent() {
        activity.openArtistDetail(101)
        settle()
        nextPerformanceRow(top<ArtistDetailFragment>().requireView()).performClick()
        // idleFor advances the looper clock three seconds and runs the delayed tasks that fall
        // due; settle only runs tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        assertTrue(activity.isMeAtTop(COMP.TIME_TABLE))
        // At that performance: its sheet shows.
        assertEquals(1004, top<TimeTableFragment>().mBottomDialog?.getEvent()?.eventId)
    }

    private fun nextPerformanceRow(root: View): View {
        val list = root.requireViewById<RecyclerView>(R.id.rv_artist_detail)
        // Next-performance rows are bound children with view type 2; first throws if none is laid
        // out.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { list.getChildViewHolder(it).itemViewType == 2 }
    }

    @Test
    fun anUnknownArtistShowsTheErrorView() {
        // The festival file has no artist with this id.
        activity.openArtistDetail(999)
        settle()
        val view = top<ArtistDetailFragment>().requireView()
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.tv_artist_detail_error).visibility)
        // On error the progress bar and the favourite button are GONE while the error text shows.
        assertEquals(View.GONE, view.requireViewById<View>(R.id.pb_artist_detail).visibility)
        assertEquals(View.GONE, view.requireViewById<View>(R.id.btn_artist_detail_favourite).visibility)
    }

    @Test
    fun theStageListsItsArtistsAndATileOpensOne() {
        val comp = activity.compProvider.getStageDetailComp(1, 0, 0, "2027-08-07", false, false, initialZoomLevel = 0.0)
        // The provider-built comp goes into main_frame on the back stack, so it becomes the
        // fragment top reads.
        activity.supportFragmentManager.beginTransaction()
            .replace(com.dalnevan.app.R.id.main_frame, comp.getViewFragment()).addToBackStack(null).commit()
        settle()
        val list = top<StageDetailFragment>().requireView().requireViewById<RecyclerView>(R.id.rv_stage_detail_artists)
        assertEquals(3, list.adapter!!.itemCount)
        // getChildAt(1) is the second child laid out, which equals adapter position 1 only while
        // the list starts at its first item.
        val tile = list.getChildAt(1)
        assertEquals("Mira Kosuge", tile.requireViewById<TextView>(R.id.tv_title).text.toString())
        tile.requireViewById<View>(R.id.cl_slide_show_container).performClick()
        settle()
        assertTrue(activity.isMeAtTop(COMP.ARTIST_DETAIL))
        // ViewModelProvider returns the ArtistDetailViewModel already scoped to the new detail
        // fragment, so this reads its header name.
        assertEquals("Mira Kosuge", viewModel(top()).artistHeaderName.value)
    }

    @Test
    fun articlesOlderThan180DaysAreLeftOut() {
        // Built with no fragment; getArtistDetailItems reads only the fields set here.
        val viewModel = ArtistDetailViewModel()
        viewModel.artistDetail = Artist(id = 1, name = "A")
        viewModel.articles.value = listOf(
            DMArticle(id = 1, title = "new", publishedAt = daysAgo(180)),
            DMArticle(id = 2, title = "old", publishedAt = daysAgo(181))
        )
        // daysAgo subtracts an extra hour: 180 days and one hour is kept, 181 days and one hour is
        // dropped, so the cutoff falls between them.
        val titles = viewModel.getArtistDetailItems().filterIsInstance<ArtistDetailDetailArticleItemModel>().map { it.title }
        assertEquals(listOf("new"), titles)
    }

    @Test
    fun onlyVideosShownInTheAppAreListed() {
        val viewModel = ArtistDetailViewModel()
        // showApp 1 is listed and showApp 0 is not.
        viewModel.artistDetail = Artist(id = 1, videos = listOf(Video(title = "a", showApp = 1), Video(title = "b", showApp = 0)))
        val videos = viewModel.getArtistDetailItems().filterIsInstance<ArtistDetailVideoModel>().single().videos
        assertEquals(listOf("a"), videos.map { it.title })
        viewModel.artistDetail = Artist(id = 1, videos = listOf(Video(title = "b", showApp = 2)))
        // With showApp 2 no video is listed, and then no video row is built at all.
        assertTrue(viewModel.getArtistDetailItems().none { it is ArtistDetailVideoModel })
    }

    @Test
    fun theFirstShownPerformanceGetsTheFirstRowMarginWhenAnEarlierEntryIsSkipped() {
        val viewModel = ArtistDetailViewModel()
        // The entry with event id 0 is skipped, yet the one after it gets isFirstEvent, so the
        // flag follows the rows shown, not the list positions.
        viewModel.nextEvent.value = listOf(Event(eventId = 0, startAt = "10:00"), Event(eventId = 7, startAt = "12:00"))
        val rows = viewModel.getArtistDetailItems().filterIsInstance<ArtistDetailDetailNextEventModel>()
        assertEquals(listOf(7), rows.map { it.eventId })
        assertTrue(rows.single().isFirstEvent)
    }

    private fun daysAgo(days: Int): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(System.currentTimeMillis() - days * 86_400_000L - 3_600_000L))

    private fun viewModel(fragment: ArtistDetailFragment): ArtistDetailViewModel =
        androidx.lifecycle.ViewModelProvider(fragment)[ArtistDetailViewModel::class.java]

    private fun items(fragment: ArtistDetailFragment): List<Any> = viewModel(fragment).getArtistDetailItems()

    /**
     * The cast is unchecked, so a wrong T shows up as a ClassCastException where the result is
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> top(): T = activity.supportFragmentManager.findFragmentById(com.dalnevan.app.R.id.main_frame) as T

}

/** The texts on screen below view, in order (the lineup tests' shared view helpers follow). */
internal fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
    // Hidden views and their children add nothing; INVISIBLE and GONE count alike.
    if (view.visibility != View.VISIBLE) return out
    // Only empty text is skipped, so whitespace-only text is kept.
    if (view is TextView && view.text.isNotEmpty()) out.add(view.text.toString())
    // All levels share out, so texts come out depth-first, parents before children.
    if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
    return out
}

internal fun settle() {
    // A fixed twenty rounds of about 10 ms each; this does not wait for data, so a festival load
    // needs awaitFestival.
    repeat(20) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

internal fun awaitFestival() {
    val deadline = System.currentTimeMillis() + 10_000
    // Loops while fetching is not false, with null counting as still fetching, or while there is
    // no snapshot; after ten seconds it returns without failing.
    do {
        Thread.sleep(5)
        shadowOf(Looper.getMainLooper()).idle()
    } while ((DataMapper.instance.listen().festivalFetching().value != false || DataMapper.instance.snapshot.value == null) &&
        System.currentTimeMillis() < deadline)
}

