/*
 * Exercises the DataMapper singleton after MainActivity has loaded the festival file. It covers
 * the loaded festival and its artist details, how after-midnight performances are filed, columns
 * for overlapping watched events, switching festivals with per-festival user changes, rereading
 * changes on a new start, and how AppPatternViewModel follows the load and the medical-interview
 * answers. Loading runs off the main thread, so every helper polls in real time for up to ten
 * seconds while idling the main looper.
 */
package com.dalnevan.dataMapper

import android.os.Looper
import androidx.lifecycle.LiveData
import com.dalnevan.app.MainActivity
import com.dalnevan.appPattern.models.FesMedicalInterviewInfo
import com.dalnevan.appPattern.viewmodels.AppPatternViewModel
import com.dalnevan.dataMapper.datasource.ArtistDetailDataSource
import com.dalnevan.dataMapper.helper.DataHelper
import com.dalnevan.dataMapper.models.TimeTable
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataMapperTest {
    /**
     * The instance the activity fills; the tests read it through listen() and change it through
     * action().
     */
    private val dataMapper = DataMapper.getInstance()

    @Before
    fun startTheApp() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        awaitFestival()
    }

    @Test
    fun theStartCarriesTheFestivalOfTheFile() {
        val listen = dataMapper.listen()
        // False here means fetching has finished.
        assertFalse(listen.festivalFetching().value!!)
        val fesInfo = listen.fesInfo().value!!
        assertEquals("summer2027", fesInfo.id)
        assertEquals(
            "https://www.fes.example/summer/about.html",
            JsonParser.parseString(fesInfo.extraInfo).asJsonObject["st_about"].asString
        )
        assertEquals(Pair(true, true), listen.visibleButtonTicket().value)
        assertEquals("Dalnevan Summer Fes 2027", DataHelper.festivalInfo?.info?.name)
        // observed attaches an observer so the artist-detail LiveData produces its value.
        val detail = observed(listen.artistDetail(101))
        assertEquals(ArtistDetailDataSource.Status.INIT, detail.status)
        assertEquals("The Harbour Lights", detail.data?.displayName)
        // An id the festival lacks still gives a value, with status NOT_FOUND.
        assertEquals(ArtistDetailDataSource.Status.NOT_FOUND, observed(listen.artistDetail(999)).status)
    }

    @Test
    fun aPerformanceAfterMidnightBelongsToItsFestivalDayAndSortsLast() {
        val days = dataMapper.listen().timeTablesAll().value!!
        assertEquals(listOf("2027-08-07", "2027-08-08"), days.map { it.performanceDate })
        val nightTent = days[0].stages!!.first { it.name == "NIGHT TENT" }.events!!
        assertEquals(listOf(1005, 1006), nightTent.map { it.eventId })
        val afterMidnight = nightTent[1]
        // Event 1006 starts at hour 25 and ends at 26:30, one o'clock on the next calendar date.
        // It stays under 2027-08-07, after 1005, and appears on no stage of 2027-08-08.
        assertEquals(25, afterMidnight.startAtHour)
        assertEquals("26:30", afterMidnight.endAt)
        assertEquals("DJ Kaname", afterMidnight.highestPriorityName)
        assertEquals("#0068B7", afterMidnight.color)
        assertTrue(days[1].stages!!.none { stage -> stage.events!!.any { it.eventId == 1006 } })
    }

    @Test
    fun overlappingWatchedEventsGetTheirOwnColumns() {
        // Watches three events. The idle lets the change reach timeTablesMe.
        listOf(1001, 1002, 1003).forEach { dataMapper.action().setWatchEvent(it, true) }
        idle()
        val myDay = dataMapper.listen().timeTablesMe().value!![0]
        val watched = events(myDay).associateBy { it.eventId }
        assertEquals(setOf(1001, 1002, 1003), watched.keys)
        // The pairs are key and columnLevel: 1001 has key 1 alone, while 1002 and 1003 share key 2
        // and take columnLevel 1 and 2.
        assertEquals(1 to 1, watched[1001]!!.key to watched[1001]!!.columnLevel)
        assertEquals(2 to 1, watched[1002]!!.key to watched[1002]!!.columnLevel)
        assertEquals(2 to 2, watched[1003]!!.key to watched[1003]!!.columnLevel)
        // Watching also marks the event in the full time table.
        assertTrue(events(dataMapper.listen().timeTablesAll().value!![0]).first { it.eventId == 1002 }.isWatched)
    }

    @Test
    fun switchingFestivalSwitchesTheDataAndTheUsersChangesStayWithTheirFestival() {
        // The favourite is set under summer2027, is absent under spring2027 and is back once
        // summer2027 returns.
        dataMapper.action().updateFavoriteArtist(101, true)
        dataMapper.action().changeFestival("spring2027")
        awaitFestival()
        val listen = dataMapper.listen()
        assertEquals("spring2027", listen.fesInfo().value!!.id)
        assertEquals(listOf("2027-05-03", "2027-05-04"), listen.timeTablesAll().value!!.map { it.performanceDate })
        // Under spring2027 mapBoxSelected reads 1 and there is no medical-interview info.
        assertEquals(1, listen.mapBoxSelected().value)
        assertNull(listen.listenEmisMedicalInterviewInformation().value)
        assertFalse(listen.artists().value!!.first { it.id == 101 }.isFavorite)

        dataMapper.action().changeFestival("summer2027")
        awaitFestival()
        assertTrue(observed(listen.artistDetail(101)).data!!.isFavorite)
    }

    @Test
    fun whatTheUserChangesIsReadBackFromThePreferences() {
        dataMapper.action().updateFavoriteArtist(102, true)
        dataMapper.action().setWatchEvent(1004, true)
        dataMapper.action().changeFestival("spring2027")
        awaitFestival()
        // A new start reads the preferences again: the chosen festival and the summer changes stay.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        dataMapper.load()
        awaitFestival()
        assertEquals("spring2027", dataMapper.listen().fesInfo().value!!.id)
        dataMapper.action().changeFestival("summer2027")
        awaitFestival()
        assertTrue(dataMapper.listen().artists().value!!.first { it.id == 102 }.isFavorite)
        // Only event 1004 remains watched in summer's own time table.
        assertEquals(listOf(1004), dataMapper.listen().timeTablesMe().value!!.flatMap { events(it) }.map { it.eventId })
    }

    @Test
    fun theAppPatternViewModelFollowsTheLoadAndTheMedicalInterviewAnswers() {
        val viewModel = AppPatternViewModel()
        // With a predicate that is always true, awaitValue only waits until a value exists.
        assertEquals(Pair(false, 0), awaitValue(viewModel.mapBoxSelectedInfo) { true })
        val answered = viewModel.listenCompletedAnswerMedical
        assertEquals(false, awaitValue(answered) { true })
        dataMapper.action().updateEmisMedicalInterviewInformation(FesMedicalInterviewInfo(true, false, false, true, true))
        assertEquals(true, awaitValue(answered) { it })
        assertTrue(dataMapper.listen().listenEmisMedicalInterviewInformation().value!!.isCompletedSV)
        // Removing the user's interview data turns the answered flag back to false and clears
        // isCompletedID.
        dataMapper.action().removeCurrentDataUserMedicalInterview()
        assertEquals(false, awaitValue(answered) { !it })
        assertFalse(dataMapper.listen().listenEmisMedicalInterviewInformation().value!!.isCompletedID)
    }

    private fun events(timeTable: TimeTable) = timeTable.stages!!.flatMap { it.events!! }

    /**
     * observeForever makes an inactive LiveData produce its value. That value must not be null
     * after the idle, or the !! throws.
     */
    private fun <T> observed(liveData: LiveData<T>): T {
        liveData.observeForever { }
        idle()
        return liveData.value!!
    }

    /**
     * Returns the last value even when the deadline passes before until holds, so the caller's
     * assertion reports what was actually seen.
     */
    private fun <T> awaitValue(liveData: LiveData<T>, until: (T) -> Boolean): T? {
        liveData.observeForever { }
        idle()
        val deadline = System.currentTimeMillis() + 10_000
        while (liveData.value?.let(until) != true && System.currentTimeMillis() < deadline) {
            Thread.sleep(5)
            idle()
        }
        return liveData.value
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The do-while sleeps and idles at least once. It waits until festivalFetching is exactly
     * false and a snapshot exists, so a null flag still counts as fetching.
     */
    private fun awaitFestival() {
        val deadline = System.currentTimeMillis() + 10_000
        do {
            Thread.sleep(5)
            idle()
        } while ((dataMapper.listen().festivalFetching().value != false || dataMapper.snapshot.value == null) &&
            System.currentTimeMillis() < deadline)
    }
}
