// STAND-IN: the festival's music player service is not rebuilt here. This object keeps the
// playlist, the current track and the play state that the player comp shows, and plays no sound.
package com.dalnevan.player.service

/** One playlist entry: an artist whose music the player would play. */
data class MusicTrack(val artistId: Int, val title: String)

object MusicService {
    var playlist: List<MusicTrack> = listOf()
        private set
    var currentIndex: Int = 0
        private set
    var isPlaying: Boolean = false
        private set

    val currentTrack: MusicTrack? get() = playlist.getOrNull(currentIndex)

    /** Starts the playlist from its first track (no sound: stand-in). */
    fun play(tracks: List<MusicTrack>) {
        playlist = tracks
        currentIndex = 0
        isPlaying = tracks.isNotEmpty()
    }

    fun pause() {
        isPlaying = false
    }

    fun resume() {
        isPlaying = currentTrack != null
    }

    /** Moves to the next track, back to the first after the last. */
    fun next() {
        if (playlist.isEmpty()) return
        currentIndex = (currentIndex + 1) % playlist.size
    }
}
