/*
 * Checks CompareHelper's equality rules on one-day, one-stage, one-event time tables built by the
 * factories below. Lists must match in order. compareTimeTable ignores an artist's display name
 * but not a start time. The favourite-free variant ignores favourite state but not names. Stages
 * ignore lottery status but not their name. Custom points ignore favourite but not their name.
 */
package com.dalnevan.dataMapper

import com.dalnevan.dataMapper.datasource.LotteryApplicationStatus
import com.dalnevan.dataMapper.helper.CompareHelper
import com.dalnevan.dataMapper.models.Artist
import com.dalnevan.dataMapper.models.CustomPoint
import com.dalnevan.dataMapper.models.Event
import com.dalnevan.dataMapper.models.Stage
import com.dalnevan.dataMapper.models.TimeTable
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CompareHelperTest {
    /**
     * ordering follows isFavorite, 2 when favourite and 1 otherwise, so flipping favourite changes
     * two fields at once.
     */
    private fun artist(isFavorite: Boolean = false, displayName: String = "A") =
        Artist(id = 1, displayName = displayName, isFavorite = isFavorite, ordering = if (isFavorite) 2 else 1)

    /**
     * By default the event has id 1, starts at 12:00, has one non-favourite artist named A and no
     * lottery status. Each test changes a single argument.
     */
    private fun event(startAt: String = "12:00", artist: Artist = artist(), status: LotteryApplicationStatus? = null) =
        Event(eventId = 1, startAt = startAt, artists = listOf(artist), lotteryApplicationStatus = status)

    private fun timeTable(event: Event) =
        listOf(TimeTable("2027-08-07", arrayListOf(Stage(id = 1, events = arrayListOf(event)))))

    @Test
    fun listsAreEqualOnlyInTheSameOrder() {
        assertTrue(CompareHelper.listsEqual(null, null))
        // Null equals only null, and a non-empty list against null is unequal.
        assertFalse(CompareHelper.listsEqual(listOf(1, 2), null))
        assertFalse(CompareHelper.listsEqual(listOf(1, 2), listOf(2, 1)))
    }

    @Test
    fun timeTablesCompareWithoutWhatTheySayTheyIgnore() {
        val old = timeTable(event())
        assertTrue(CompareHelper.compareTimeTable(old, timeTable(event(artist = artist(displayName = "B")))))
        assertFalse(CompareHelper.compareTimeTable(old, timeTable(event(startAt = "13:00"))))
        // Unlike listsEqual, an empty table and null compare as equal here.
        assertTrue(CompareHelper.compareTimeTable(listOf(), null))
        assertTrue(CompareHelper.compareTimeTableWithoutFavoriteStatus(old, timeTable(event(artist = artist(isFavorite = true)))))
        assertFalse(CompareHelper.compareTimeTableWithoutFavoriteStatus(old, timeTable(event(artist = artist(displayName = "B")))))
    }

    @Test
    fun stagesAndPointsCompareWithoutLotteryStatusAndFavourite() {
        val stage = Stage(id = 1, events = arrayListOf(event()))
        val applied = Stage(id = 1, events = arrayListOf(event(status = LotteryApplicationStatus.APPLIED)))
        assertTrue(CompareHelper.compareStage(listOf(stage), listOf(applied)))
        assertFalse(CompareHelper.compareStage(listOf(stage), listOf(stage.copy(name = "MAIN"))))
        val point = CustomPoint(id = 1, name = "Food", isFavorite = false)
        assertTrue(CompareHelper.compareCustomPointNoPinWithoutFavoriteState(listOf(point.copy(isFavorite = true)), listOf(point)))
        assertFalse(CompareHelper.compareCustomPointNoPinWithoutFavoriteState(listOf(point.copy(name = "Bar")), listOf(point)))
    }
}
