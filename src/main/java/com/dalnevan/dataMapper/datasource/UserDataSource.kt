/*
 * Reads and writes the user's own state straight through to one private SharedPreferences file on
 * every call, with no cache. Per-festival values are stored under "key.festivalId", which keeps
 * each festival's favourites, watched events, read news and interview answers apart; id sets are
 * stored as string sets. Writes use apply, so they are written to disk in the background, while
 * later reads already see them.
 */
package com.dalnevan.dataMapper.datasource

import android.content.Context
import android.content.SharedPreferences

/**
 * What the user changes, kept in SharedPreferences: the chosen festival, and per festival the
 * favourite artists, watched events, read promoter news and medical-interview answers; the e+ token
 * and the analytics opt-in.
 */
internal class UserDataSource(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Setting null removes the stored value.
     */
    var festivalId: String?
        get() = preferences.getString(KEY_FESTIVAL_ID, null)
        set(value) = preferences.edit().putString(KEY_FESTIVAL_ID, value).apply()

    var ePlusToken: String?
        get() = preferences.getString(KEY_E_PLUS_TOKEN, null)
        set(value) = preferences.edit().putString(KEY_E_PLUS_TOKEN, value).apply()

    /**
     * False until a true value has been stored.
     */
    var trackingStatus: Boolean
        get() = preferences.getBoolean(KEY_TRACKING_STATUS, false)
        set(value) = preferences.edit().putBoolean(KEY_TRACKING_STATUS, value).apply()

    fun favoriteArtists(festivalId: String): Set<Int> = ids(KEY_FAVORITE_ARTISTS, festivalId)

    fun setFavoriteArtist(festivalId: String, artistId: Int, isFavorite: Boolean) =
        setId(KEY_FAVORITE_ARTISTS, festivalId, artistId, isFavorite)

    fun watchedEvents(festivalId: String): Set<Int> = ids(KEY_WATCHED_EVENTS, festivalId)

    fun setWatchedEvent(festivalId: String, eventId: Int, isWatched: Boolean) =
        setId(KEY_WATCHED_EVENTS, festivalId, eventId, isWatched)

    fun readNews(festivalId: String): Set<Int> = ids(KEY_READ_NEWS, festivalId)

    fun setReadNews(festivalId: String, newsId: Int) = setId(KEY_READ_NEWS, festivalId, newsId, true)

    /** The completed parts of the medical interview: "ID", "IC", "VC", "MI", "SV". */
    fun medicalInterviewAnswers(festivalId: String): Set<String> =
        preferences.getStringSet("$KEY_MI_ANSWERS.$festivalId", null) ?: setOf()

    /** answeredAt is the time the answers were given ("yyyy-MM-dd HH:mm:ss"). */
    fun medicalInterviewAnsweredAt(festivalId: String): String? =
        preferences.getString("$KEY_MI_ANSWERED_AT.$festivalId", null)

    /**
     * Replaces the whole answer set; a null answeredAt removes the stored time.
     */
    fun setMedicalInterviewAnswers(festivalId: String, answers: Set<String>, answeredAt: String?) {
        preferences.edit()
            .putStringSet("$KEY_MI_ANSWERS.$festivalId", answers)
            .putString("$KEY_MI_ANSWERED_AT.$festivalId", answeredAt)
            .apply()
    }

    /**
     * A festival without stored ids gives an empty set; entries that are not integers are skipped.
     */
    private fun ids(key: String, festivalId: String): Set<Int> =
        preferences.getStringSet("$key.$festivalId", null)?.mapNotNull { it.toIntOrNull() }?.toSet() ?: setOf()

    /**
     * Builds a new set rather than changing the one getStringSet returned, which SharedPreferences
     * requires; adding an id already present or removing an absent one rewrites the same set.
     */
    private fun setId(key: String, festivalId: String, id: Int, isSet: Boolean) {
        val ids = ids(key, festivalId).toMutableSet()
        if (isSet) ids.add(id) else ids.remove(id)
        preferences.edit().putStringSet("$key.$festivalId", ids.map { it.toString() }.toSet()).apply()
    }

    companion object {
        /**
         * Public, so the file name is available outside this class.
         */
        const val PREFERENCES_NAME = "festival_user_data"
        private const val KEY_FESTIVAL_ID = "festival_id"
        private const val KEY_E_PLUS_TOKEN = "e_plus_token"
        private const val KEY_TRACKING_STATUS = "tracking_status"
        private const val KEY_FAVORITE_ARTISTS = "favorite_artists"
        private const val KEY_WATCHED_EVENTS = "watched_events"
        private const val KEY_READ_NEWS = "read_news"
        private const val KEY_MI_ANSWERS = "medical_interview_answers"
        private const val KEY_MI_ANSWERED_AT = "medical_interview_answered_at"
    }
}
