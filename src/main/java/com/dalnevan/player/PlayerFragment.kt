package com.dalnevan.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dalnevan.dataMapper.DataMapper
import com.dalnevan.dataMapper.models.Artist
import com.dalnevan.lineup.R
import com.dalnevan.player.service.MusicService
import com.dalnevan.player.service.MusicTrack
import com.dalnevan.protocol.IPlayerComp
import com.dalnevan.protocol.container.IPlayerContainer
import com.dalnevan.protocol.listener.IPlayerClickListener

/**
 * The player: a bar above the bottom tabs with the playlist's current artist, play/pause and next,
 * and a full view with the artist's detail, the time table and tickets. The music service is a
 * stand-in (stubs/) that plays no sound. The host moves its views through PlayerStrategy.
 */
class PlayerFragment : Fragment(), IPlayerComp {

    private var container: IPlayerContainer? = null
    private var marginBottom: Int = 0
    private var listener: IPlayerClickListener? = null
    private var isShowFull = false

    override fun getViewFragment(): Fragment = this

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_player, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = marginBottom
        // The host keeps room for the mini player under its main view.
        view.post { container?.notifyAddPlayer(view.height.toFloat()) }
        view.requireViewById<Button>(R.id.btn_player_play).setOnClickListener {
            if (MusicService.isPlaying) MusicService.pause() else startCurrent()
            showState()
        }
        view.requireViewById<Button>(R.id.btn_player_next).setOnClickListener {
            MusicService.next()
            startCurrent()
            showState()
        }
        view.requireViewById<Button>(R.id.btn_player_expand).setOnClickListener { showFull(!isShowFull) }
        // The full player gives way (mini) to the screen it opens.
        view.requireViewById<Button>(R.id.btn_player_artist).setOnClickListener {
            showFull(false)
            MusicService.currentTrack?.let { listener?.onClickedToOpenArtistDetail(it.artistId) }
        }
        view.requireViewById<Button>(R.id.btn_player_time_table).setOnClickListener { showFull(false); listener?.onClickedToOpenTimeTableEvent() }
        view.requireViewById<Button>(R.id.btn_player_buy_ticket).setOnClickListener { showFull(false); listener?.onClickedToOpenBuyTicket() }
        showState()
    }

    override fun onDestroyView() {
        container?.notifyAddPlayer(0f)
        super.onDestroyView()
    }

    /** Plays the given artists, in the given order, skipping those without music. */
    override fun playArtists(artistIds: Array<Int>) {
        val artists = DataMapper.instance.listen().artists().value.orEmpty()
        play(artistIds.mapNotNull { id -> artists.firstOrNull { it.id == id } })
    }

    /** Plays every artist of the festival that has music. */
    override fun playFestival() {
        play(DataMapper.instance.listen().artists().value.orEmpty())
    }

    private fun play(artists: List<Artist>) {
        MusicService.play(artists.filter { it.canPlay }.map { MusicTrack(it.id, displayName(it)) })
        MusicService.currentTrack?.let { listener?.addTrackingPlayerEvent(it.title, it.artistId) }
        if (view != null) showState()
    }

    private fun startCurrent() {
        MusicService.resume()
        MusicService.currentTrack?.let { listener?.addTrackingPlayerEvent(it.title, it.artistId) }
    }

    private fun showFull(show: Boolean) {
        val root = view ?: return
        isShowFull = show
        val full = root.requireViewById<View>(R.id.ll_player_full)
        full.visibility = if (show) View.VISIBLE else View.GONE
        root.requireViewById<Button>(R.id.btn_player_expand).setText(if (show) R.string.player_collapse else R.string.player_expand)
        // The full player covers the bottom tabs; the main view moves up with it.
        container?.bottomTabTranslationY(if (show) marginBottom.toFloat() else 0f)
        container?.mainViewTranslationY(if (show) -full.height.toFloat() else 0f, true)
        container?.notifyPlayerShowChanged(show)
        if (show) listener?.addTrackingPlayerFullScreen()
    }

    private fun showState() {
        val root = view ?: return
        root.requireViewById<TextView>(R.id.tv_player_title).text =
            MusicService.currentTrack?.title ?: getString(R.string.player_empty)
        root.requireViewById<Button>(R.id.btn_player_play)
            .setText(if (MusicService.isPlaying) R.string.player_pause else R.string.player_play)
    }

    private fun displayName(artist: Artist): String =
        if (artist.displayName.isNullOrEmpty()) artist.name.orEmpty() else artist.displayName.orEmpty()

    companion object {
        fun newInstance(container: IPlayerContainer, marginBottom: Int): PlayerFragment =
            PlayerFragment().apply {
                this.container = container
                this.marginBottom = marginBottom
                this.listener = container.getPlayerClickListener()
            }
    }
}
