/*
 * Builds the chosen festival's screen data from its FestivalJson, the user's stored state and the
 * current time, then answers artist queries from the result. build reads the favourite, watched
 * and read-news sets once, so a later change in UserDataSource shows only in a snapshot built
 * afterwards. Performances are joined with their stage and artists into Events sorted by day and
 * start. Each day found gets one TimeTable of all its events, and one of only its watched events
 * laid out by placeOverlapping. nextEventsOfArtist and articlesOf only read the finished lists,
 * comparing times from startOf and endOf, which place the "HH:mm" start on its festival day.
 */
package com.dalnevan.dataMapper.datasource

import com.dalnevan.common.utils.TimeTableUtil
import com.dalnevan.common.utils.TimerUtils
import com.dalnevan.dataMapper.models.Artist
import com.dalnevan.dataMapper.models.Event
import com.dalnevan.dataMapper.models.FesInfo
import com.dalnevan.dataMapper.models.MIPeriodState
import com.dalnevan.dataMapper.models.MedicalInterviewInformation
import com.dalnevan.dataMapper.models.Stage
import com.dalnevan.dataMapper.models.TimeTable
import com.dalnevan.dataMapper.models.response.DMArticle
import com.dalnevan.dataMapper.models.response.DMPromoter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The chosen festival as the screens read it: the file's data with what DataMapper computes
 * (times, names and colours of the events, the time tables per day, the user's own time table)
 * and the user's state laid over it.
 */
internal class FestivalSnapshot(
    val festival: FestivalJson,
    val fesInfo: FesInfo,
    val artists: List<Artist>,
    val events: List<Event>,
    val timeTables: List<TimeTable>,
    val myTimeTables: List<TimeTable>,
    val promoters: List<DMPromoter>,
    val medicalInterviewInformation: MedicalInterviewInformation?,
    val endTimeOfLastEvent: String?,
) {
    /** The artist's performances that have not ended at now, in the order they start. */
    fun nextEventsOfArtist(artistId: Int, now: Date): List<Event> =
        events.filter { event -> event.artists?.any { it.id == artistId } == true && endOf(event) > now.time }
            .sortedBy { startOf(event = it) }

    /** The articles of an ePlusId, newest first, at most limit. */
    fun articlesOf(ePlusId: String, limit: Int): List<DMArticle> =
        if (ePlusId.isEmpty()) listOf()
        else festival.articles.filter { it.ePlusId == ePlusId }.sortedByDescending { it.publishedAt }.take(limit)

    companion object {
        // The user's sets are read once here; now is used only for the medical-interview state,
        // while event times stay relative to their festival day.
        fun build(festival: FestivalJson, user: UserDataSource, now: Date): FestivalSnapshot {
            val favorites = user.favoriteArtists(festival.id)
            val watched = user.watchedEvents(festival.id)
            val readNews = user.readNews(festival.id)
            // Artists are copied before isFavorite is set, so the FestivalJson's own artists keep
            // their flag; sortedBy is stable, so artists with equal ordering keep the file's
            // order.
            val artists = festival.artists.map { it.copy(isFavorite = it.id in favorites) }.sortedBy { it.ordering }
            // For duplicate ids, the last artist or stage in the list wins these lookups.
            val artistsById = artists.associateBy { it.id }
            val stagesById = festival.stages.associateBy { it.id }
            // Each performance becomes one Event; the list is then sorted by performanceDate and
            // the start in minutes, and an event whose start minutesOf cannot read (null) sorts
            // first within its day.
            val events = festival.performances.map { performance ->
                val stage = stagesById[performance.stageId]
                // An unreadable start counts as minute 0 for the derived fields; a start of 1530
                // minutes with lifetimeMinute 45 gives startAtHour 25, startAtMinute 30 and endAt
                // "26:15".
                val start = minutesOf(performance.startAt) ?: 0
                // Artist ids the festival lacks are dropped; the rest keep the performance's
                // order, which both joined names follow.
                val eventArtists = performance.artistIds.mapNotNull { artistsById[it] }
                // lotteryApplicationStatus starts at NONE only for a performance with a
                // lotterySaleId and is null otherwise; key and columnLevel keep their defaults
                // here and are set only by placeOverlapping.
                Event(
                    eventId = performance.eventId,
                    stageId = performance.stageId,
                    stageName = stage?.name,
                    performanceDate = performance.performanceDate,
                    startAt = performance.startAt,
                    endAt = hhmm(start + performance.lifetimeMinute),
                    startAtHour = start / 60,
                    startAtMinute = start % 60,
                    lifetimeMinute = performance.lifetimeMinute,
                    isCancelled = performance.isCancelled,
                    isWatched = performance.eventId in watched,
                    lowestPriorityName = eventArtists.joinToString(NAME_SEPARATOR) {
                        // Each artist's shortName, or its full name when shortName is null or
                        // empty.
                        it.shortName.orEmpty().ifEmpty { fullName(it) }
                    },
                    highestPriorityName = eventArtists.joinToString(NAME_SEPARATOR) { fullName(it) },
                    color = stage?.color,
                    lotterySaleId = performance.lotterySaleId,
                    lotteryApplicationStatus = performance.lotterySaleId?.let { LotteryApplicationStatus.NONE },
                    isPriorityLabelShown = performance.isPriorityLabelShown,
                    artists = eventArtists,
                )
            }.sortedWith(compareBy({ it.performanceDate }, { minutesOf(it.startAt) }))

            // performanceDate is "yyyy-MM-dd", so sorting the strings orders the days; timeTables
            // and myTimeTables hold one entry per day at the same index.
            val days = events.mapNotNull { it.performanceDate }.distinct().sorted()
            // Every stage appears in every day's table, with an empty event list on days it has no
            // events.
            val timeTables = days.map { day -> timeTableOf(day, festival.stages, events.filter { it.performanceDate == day }) }
            // A day without watched events still gets a table, with all its stages empty.
            val myTimeTables = days.map { day ->
                timeTableOf(day, festival.stages, placeOverlapping(events.filter { it.performanceDate == day && it.isWatched }))
            }
            // News items are copied with isRead taken from the stored ids, leaving the file's
            // promoters unchanged.
            val promoters = festival.promoters.map { promoter ->
                promoter.copy(news = promoter.news.map { it.copy(isRead = it.id in readNews) })
            }
            // fesInfo carries extraInfo as its JSON text; endTimeOfLastEvent is null when there
            // are no performances, otherwise the latest endOf over all events, cancelled ones
            // included, in TYPE_16 form.
            return FestivalSnapshot(
                festival = festival,
                fesInfo = FesInfo(festival.id, festival.name, festival.extraInfo?.toString()),
                artists = artists,
                events = events,
                timeTables = timeTables,
                myTimeTables = myTimeTables,
                promoters = promoters,
                medicalInterviewInformation = festival.medicalInterview?.let { medicalInterviewOf(it, user, festival.id, now) },
                endTimeOfLastEvent = events.maxOfOrNull { endOf(it) }?.let { TimerUtils.convertStringFromDate(Date(it), TimerUtils.FormatType.TYPE_16) },
            )
        }

        // Joins the names of an event's several artists in both name fields.
        private const val NAME_SEPARATOR = " / "

        // An empty displayName counts as missing, the same as null.
        private fun fullName(artist: Artist): String = artist.displayName.orEmpty().ifEmpty { artist.name.orEmpty() }

        /** Every stage of the festival, each with its own events of the day in the order they start. */
        private fun timeTableOf(day: String, stages: List<Stage>, events: List<Event>): TimeTable =
            TimeTable(day, stages.mapTo(ArrayList()) { stage ->
                stage.copy(events = events.filter { it.stageId == stage.id }.sortedBy { minutesOf(it.startAt) }
                    .toCollection(ArrayList()))
            })

        /**
         * Overlapping events share the width of the user's time table: each group of events that
         * overlap one another directly or through others gets as many columns (key) as it needs at
         * once, and each event the first free column (columnLevel, from 1).
         */
        private fun placeOverlapping(events: List<Event>): List<Event> {
            // placed collects the events group by group; group holds the open group; columnEnds[i]
            // is the end minute of the last event put in column i+1.
            val placed = ArrayList<Event>()
            var group = ArrayList<Event>()
            val columnEnds = ArrayList<Int>()
            // Int.MIN_VALUE makes the first event open a group; closing the empty group before it
            // does nothing.
            var groupEnd = Int.MIN_VALUE
            fun closeGroup() {
                // key is only known once the group ends, as the number of columns the group
                // needed.
                group.forEach { it.key = columnEnds.size }
                placed.addAll(group)
                group = ArrayList()
                columnEnds.clear()
            }
            // Sorted by start, then shorter first on equal starts. Example: A 18:00–19:00, B
            // 18:30–19:30, C 19:00–20:00 and D 20:00–21:00 give A column 1, B column 2 and C
            // column 1 (A's column is free at 19:00), key 2 for all three, then D alone with
            // column 1 and key 1.
            events.sortedWith(compareBy({ minutesOf(it.startAt) }, { it.lifetimeMinute })).forEach {
                val start = minutesOf(it.startAt) ?: 0
                val end = start + it.lifetimeMinute
                // A start equal to the group's latest end does not overlap it, so the group closes
                // and its columns are freed.
                if (start >= groupEnd) closeGroup()
                // The copy keeps key and columnLevel off the Events that timeTables hold.
                val event = it.copy()
                // Takes the lowest column whose last event ended at or before this start.
                val column = columnEnds.indexOfFirst { columnEnd -> columnEnd <= start }
                if (column < 0) {
                    columnEnds.add(end)
                    event.columnLevel = columnEnds.size
                } else {
                    columnEnds[column] = end
                    event.columnLevel = column + 1
                }
                group.add(event)
                groupEnd = maxOf(groupEnd, end)
            }
            // Closes the last group; with no events, placed stays empty.
            closeGroup()
            return placed
        }

        private fun medicalInterviewOf(
            mi: MedicalInterviewJson, user: UserDataSource, festivalId: String, now: Date
        ): MedicalInterviewInformation {
            val answers = user.medicalInterviewAnswers(festivalId)
            // A missing or unreadable start keeps the state at NA, and a missing end makes
            // IN_OF_PERIOD unreachable; the entry end defaults to the period end. Example: a
            // period of 10:00 to 18:00 with entry end 20:00 gives IN_OF_PERIOD at 18:00,
            // OUT_OF_PERIOD at 19:00 and OUT_OF_ALL_PERIOD at 20:01.
            val periodStart = parse16(mi.periodStartAt)?.time ?: Long.MAX_VALUE
            val periodEnd = parse16(mi.periodEndAt)?.time ?: Long.MIN_VALUE
            val entryEnd = parse16(mi.entryEndAt)?.time ?: periodEnd
            val state = when {
                now.time < periodStart -> MIPeriodState.NA
                now.time <= periodEnd -> MIPeriodState.IN_OF_PERIOD
                now.time <= entryEnd -> MIPeriodState.OUT_OF_PERIOD
                else -> MIPeriodState.OUT_OF_ALL_PERIOD
            }
            // An unreadable answeredAt is treated like none, which leaves dayMonth empty.
            val answeredAt = user.medicalInterviewAnsweredAt(festivalId)?.let { parse16(it) }
            // dayMonth is month/day without year or leading zeros, such as "7/3"; each isCompleted
            // flag is set when its code is in the stored answer set.
            return MedicalInterviewInformation(
                miType = mi.miType,
                isOneTimeAnswerQuestionnaire = mi.isOneTimeAnswerQuestionnaire,
                currentPeriodState = state,
                dayMonth = answeredAt?.let { SimpleDateFormat("M/d", Locale.US).format(it) }.orEmpty(),
                isCompletedID = "ID" in answers,
                isCompletedIC = "IC" in answers,
                isCompletedVC = "VC" in answers,
                isCompletedMI = "MI" in answers,
                isCompletedSV = "SV" in answers,
                isVenueListEmptyOrAllVenueHidden = mi.isVenueListEmptyOrAllVenueHidden,
                isPersonalInfoRegisterLightModeEnabled = mi.isPersonalInfoRegisterLightModeEnabled,
                isIdentificationCardEnabled = mi.isIdentificationCardEnabled,
                isVaccinationCertificationEnabled = mi.isVaccinationCertificationEnabled,
                isQuestionnaireEnabled = mi.isQuestionnaireEnabled,
            )
        }

        private fun minutesOf(time: String?): Int? = TimeTableUtil.getTimeHHmmInMinute(time, 0)

        private fun parse16(text: String): Date? = TimerUtils.getDateFromString(text, TimerUtils.FormatType.TYPE_16)

        // Hours do not wrap at 24, so 1575 minutes give "26:15", matching startAt values past
        // midnight.
        private fun hhmm(minutes: Int): String = String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60)

        /** Start of the event in ms: its festival day plus startAt, so "25:00" falls on the next day. */
        private fun startOf(event: Event): Long {
            // An unreadable performanceDate gives 0, so the event's end lies long before any
            // current time and nextEventsOfArtist leaves the event out.
            val day = TimerUtils.getDateFromString(event.performanceDate, TimerUtils.FormatType.TYPE_1) ?: return 0L
            // Adding the minutes to the parsed day in the default time zone lets a start past
            // 24:00 roll into the next calendar day.
            val calendar = Calendar.getInstance().apply {
                time = day
                add(Calendar.MINUTE, minutesOf(event.startAt) ?: 0)
            }
            return calendar.timeInMillis
        }

        // The product is taken in Long, so long lifetimes do not overflow Int.
        private fun endOf(event: Event): Long = startOf(event) + event.lifetimeMinute * 60_000L
    }
}
