/*
 * Lists the artists playing on one stage as horizontal tiles, built from every timetable the data
 * layer emits. The arguments give the stage, an optional day and an event to scroll to. Each
 * emission filters the timetables again, rebuilds the tiles and hands them to StageArtistAdapter.
 * The fragment is its own IArtistClickListener and forwards each tap to the host activity's
 * IAppPatternAction.
 */
package com.dalnevan.map.view.stageDetail.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.appPattern.IAppPatternAction
import com.dalnevan.common.dialog.DialogStyle
import com.dalnevan.dataMapper.DataMapper
import com.dalnevan.dataMapper.models.Artist
import com.dalnevan.dataMapper.models.Event
import com.dalnevan.map.R
import com.dalnevan.map.view.bottomView.listener.IArtistClickListener
import com.dalnevan.map.view.stageDetail.style.StageMapDetailViewStyle
import com.dalnevan.map.view.stageDetail.view.artist.StageArtistAdapter
import com.dalnevan.protocol.base.COMP
import com.dalnevan.protocol.base.IBaseComp

/**
 * The stage detail comp: the stage's performances as artist tiles (StageArtistAdapter), of the
 * given day when one is given. A tile opens the artist's detail; play opens the player.
 */
class StageDetailFragment : Fragment(), IBaseComp, IArtistClickListener {

    /**
     * Each argument reads 0 or an empty string when absent; an empty date means every day.
     */
    private val stageId: Int get() = arguments?.getInt(ARG_STAGE_ID) ?: 0
    private val performanceDate: String get() = arguments?.getString(ARG_PERFORMANCE_DATE).orEmpty()
    private val eventId: Int get() = arguments?.getInt(ARG_EVENT_ID) ?: 0

    /**
     * Null when the host activity does not implement IAppPatternAction, and then back and tile
     * taps do nothing.
     */
    private val appPatternAction: IAppPatternAction? get() = activity as? IAppPatternAction

    override fun getCompIdentify(): COMP = COMP.STAGE_DETAIL

    override fun getViewFragment(): Fragment = this

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_stage_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<View>(R.id.tv_stage_detail_back).setOnClickListener { appPatternAction?.compBackPress() }
        val title = view.requireViewById<TextView>(R.id.tv_stage_detail_name)
        val empty = view.requireViewById<TextView>(R.id.tv_stage_detail_empty)
        val list = view.requireViewById<RecyclerView>(R.id.rv_stage_detail_artists)
        // Horizontal, so tiles scroll sideways.
        list.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        // Starts empty. The fragment is the tile click listener, and every tile gets the same
        // pixel width from resources.
        val adapter = StageArtistAdapter(
            mutableListOf(),
            this,
            appPatternAction?.getLifeCycleOwner(this),
            StageMapDetailViewStyle(),
            resources.getDimensionPixelSize(R.dimen.lineup_stage_artist_item_width)
        )
        list.adapter = adapter

        // Each emission rebuilds all tiles, so the list follows every timetable change while the
        // view lives.
        DataMapper.instance.listen().timeTablesAll().observe(viewLifecycleOwner) { timeTables ->
            val stages = timeTables.orEmpty()
                .filter { performanceDate.isEmpty() || it.performanceDate == performanceDate }
                .flatMap { it.stages.orEmpty() }
                .filter { it.id == stageId }
            // The name of the first matching stage, or null when no timetable holds this stage.
            title.text = stages.firstOrNull()?.name
            // One tile per artist per event; for example, an event with two artists and another
            // with one give three tiles, the first two sharing their event.
            val tiles = stages.flatMap { it.events.orEmpty() }
                .flatMap { event -> event.artists.orEmpty().map { Pair(it, event) } }
                .toMutableList()
            adapter.notifyArtistsListChanged(tiles)
            empty.visibility = if (tiles.isEmpty()) View.VISIBLE else View.GONE
            // indexOfFirst gives -1 when the event is absent, and 0 is already in view, so only a
            // later index scrolls.
            val focus = tiles.indexOfFirst { it.second.eventId == eventId }
            if (focus > 0) list.scrollToPosition(focus)
        }
    }

    override fun onClickedToOpenArtistDetail(artist: Artist) {
        appPatternAction?.openArtistDetail(artist.id)
    }

    override fun onClickedToPlayArtist(artist: Artist, dialogStyle: DialogStyle?, fakeAnimationView: View) {
        // Passes only the artist id, as a one-element array, to the host's player.
        appPatternAction?.openArtistPlayer(arrayOf(artist.id))
    }

    override fun onClickedToOpenNumberedTicket(eventId: Int) {
        // Opens AS12 through the host.
        appPatternAction?.openAS12()
    }

    companion object {
        private const val ARG_STAGE_ID = "stageId"
        private const val ARG_EVENT_ID = "eventId"
        private const val ARG_ARTIST_ID = "artistId"
        private const val ARG_PERFORMANCE_DATE = "performanceDate"
        private const val ARG_IS_LONG_PRESSED = "isLongPressed"
        private const val ARG_IS_LOCAL_PUSH = "isLocalPush"
        private const val ARG_IS_MAP_BOX_MODE = "isMapBoxMode"
        private const val ARG_INITIAL_ZOOM_LEVEL = "initialZoomLevel"

        /**
         * Stores all eight values in the arguments bundle under the keys above; the getters read
         * back the stage, event and date.
         */
        fun newInstance(
            stageId: Int, eventId: Int, artistId: Int, performanceDate: String,
            isLongPressed: Boolean, isLocalPush: Boolean, isMapBoxMode: Boolean, initialZoomLevel: Double
        ): StageDetailFragment = StageDetailFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_STAGE_ID, stageId)
                putInt(ARG_EVENT_ID, eventId)
                putInt(ARG_ARTIST_ID, artistId)
                putString(ARG_PERFORMANCE_DATE, performanceDate)
                putBoolean(ARG_IS_LONG_PRESSED, isLongPressed)
                putBoolean(ARG_IS_LOCAL_PUSH, isLocalPush)
                putBoolean(ARG_IS_MAP_BOX_MODE, isMapBoxMode)
                putDouble(ARG_INITIAL_ZOOM_LEVEL, initialZoomLevel)
            }
        }
    }
}
