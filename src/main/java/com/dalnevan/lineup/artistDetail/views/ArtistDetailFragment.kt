/*
 * Shows one artist's detail. On first creation it asks ArtistDetailViewModel to load the artist
 * whose id comes from the arguments. When the view is built, it binds the header views and the
 * list to the model's LiveData. The dataMerger state chooses between progress, error and list.
 * Each successful load, or a later change of nextEvent, resubmits the rows to ArtistDetailAdapter,
 * and submits them again with the embedded page when that feature is on. Back, play, status bar
 * and tracking calls go to the click listener from the host activity; the favourite button goes to
 * the view model.
 */
package com.dalnevan.lineup.artistDetail.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.dataMapper.DataMapper
import com.dalnevan.dataMapper.models.Result
import com.dalnevan.lineup.R
import com.dalnevan.lineup.artistDetail.adapters.ArtistDetailAdapter
import com.dalnevan.lineup.artistDetail.models.ArtistDetailViewModel
import com.dalnevan.lineup.artistDetail.styles.ArtistDetailViewStyle
import com.dalnevan.map.adapter.bindImageFromUrl
import com.dalnevan.protocol.base.COMP
import com.dalnevan.protocol.base.IBaseComp
import com.dalnevan.protocol.container.IArtistDetailContainer
import com.dalnevan.protocol.container.IContainer
import com.dalnevan.protocol.listener.IArtistDetailClickListener
import com.dalnevan.style_center.StyleCenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The artist detail comp (COMP.ARTIST_DETAIL): the header (image, name, favourite toggle, play),
 * the detail list of ArtistDetailViewModel and the error view when the artist is not found. Its
 * clicks go to ArtistDetailStrategy, found through the host's IContainer.
 */
class ArtistDetailFragment : Fragment(), IBaseComp {

    /**
     * Set in onCreate, which runs before onViewCreated reads it.
     */
    private lateinit var viewModel: ArtistDetailViewModel
    /**
     * Null when the activity is not an IContainer or gives no IArtistDetailContainer; back, play,
     * tracking and status bar calls then do nothing.
     */
    private var listener: IArtistDetailClickListener? = null
    private var adapter: ArtistDetailAdapter? = null
    /**
     * The last name sent to tracking. It outlives the view, so an observer that is registered
     * again and handed the same name does not report it twice.
     */
    private var trackedArtistName: String? = null

    /**
     * getInt yields 0 both when there are no arguments and when the key is absent.
     */
    private val artistId: Int get() = arguments?.getInt(ARG_ARTIST_ID) ?: 0
    private val fromTabIndex: Int get() = arguments?.getInt(ARG_FROM_TAB_INDEX) ?: 0

    override fun getCompIdentify(): COMP = COMP.ARTIST_DETAIL

    override fun getViewFragment(): Fragment = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model and its loaded data survive a
        // configuration change.
        viewModel = ViewModelProvider(this)[ArtistDetailViewModel::class.java]
        viewModel.artistDetailViewStyle.value = ArtistDetailViewStyle(
            imgNoArtist = StyleCenter.instance.listen().resource().artistPlaceHolder().value
        )
        // onDataChanged adds its sources to the view model, so it runs once per view model.
        if (savedInstanceState == null) viewModel.onDataChanged(artistId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_artist_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val container = (activity as? IContainer)?.getCompListener(COMP.ARTIST_DETAIL) as? IArtistDetailContainer
        listener = container?.getArtistDetailClickListener()

        val list = view.requireViewById<RecyclerView>(R.id.rv_artist_detail)
        list.layoutManager = LinearLayoutManager(view.context)
        // The adapter takes the style value current at this point; later changes to
        // artistDetailViewStyle do not reach it.
        adapter = ArtistDetailAdapter(viewModel.artistDetailViewStyle.value, listener)
        list.adapter = adapter

        val image = view.requireViewById<ImageView>(R.id.iv_artist_detail_image)
        val name = view.requireViewById<TextView>(R.id.tv_artist_detail_name)
        val favourite = view.requireViewById<Button>(R.id.btn_artist_detail_favourite)
        val play = view.requireViewById<Button>(R.id.btn_artist_detail_play)
        val progress = view.requireViewById<ProgressBar>(R.id.pb_artist_detail)
        val error = view.requireViewById<TextView>(R.id.tv_artist_detail_error)

        view.requireViewById<View>(R.id.iv_artist_detail_back).setOnClickListener { listener?.onClickedToBack() }
        // Labels are read once from baseInfo, not observed, so they show whatever the view model
        // had set by now.
        favourite.text = viewModel.baseInfo.itemFavouriteIconText
        favourite.setOnClickListener { viewModel.favouriteArtist() }
        play.text = viewModel.baseInfo.buttonPlaylistText
        play.setOnClickListener { listener?.onClickedToOpenArtistPlayer(artistId) }

        viewModel.artistImageUrl.observe(viewLifecycleOwner) {
            // With no style or placeholder, 0 is passed, and bindImageFromUrl then clears the
            // image instead of showing a placeholder.
            bindImageFromUrl(image, it, viewModel.artistDetailViewStyle.value?.imgNoArtist ?: 0)
        }
        viewModel.artistHeaderName.observe(viewLifecycleOwner) {
            name.text = it
            // Example: the names A, A, B report A once and then B, while null or empty names are
            // only displayed.
            if (!it.isNullOrEmpty() && it != trackedArtistName) {
                trackedArtistName = it
                listener?.addTrackingArtistDetailScreen(it)
            }
        }
        // A null value counts as not favourite.
        viewModel.isFavorite.observe(viewLifecycleOwner) { favourite.isSelected = it == true }
        viewModel.canPlay.observe(viewLifecycleOwner) { play.visibility = if (it == true) View.VISIBLE else View.GONE }

        // Loading shows progress; Error shows the error text, hides favourite and makes the list
        // INVISIBLE so the layout keeps its space; only Success with data true fills the list.
        viewModel.dataMerger.observe(viewLifecycleOwner) { result ->
            progress.visibility = if (result is Result.Loading) View.VISIBLE else View.GONE
            error.visibility = if (result is Result.Error) View.VISIBLE else View.GONE
            favourite.visibility = if (result is Result.Error) View.GONE else View.VISIBLE
            list.visibility = if (result is Result.Error) View.INVISIBLE else View.VISIBLE
            if (result is Result.Success && result.data) showItems()
        }
        // A changed performance list re-emits nextEvent without touching dataMerger's state.
        viewModel.nextEvent.observe(viewLifecycleOwner) {
            // Rows are rebuilt only once loading has succeeded, so a nextEvent change that arrives
            // during loading or after an error is dropped.
            if ((viewModel.dataMerger.value as? Result.Success)?.data == true) showItems()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume so the status bar follows the tab this screen was opened from.
        listener?.updateStatusBarColor(null, fromTabIndex)
    }

    /**
     * Shows the list at once, then again with the embedded page, whose check runs an HTTP request
     * off the main thread.
     */
    private fun showItems() {
        adapter?.submitItems(viewModel.getArtistDetailItems())
        // isNullOrEmpty also covers a null artistDetail, so the list stays as submitted above.
        if (!DataMapper.instance.action().isEnableEmbeddedEggURL() || viewModel.artistDetail?.eggsUrl.isNullOrEmpty()) return
        // Launched in the view's lifecycle scope, so the load is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val items = withContext(Dispatchers.IO) { viewModel.getArtistDetailItems(loadingIncludeEggs = true) }
            // allowReload is copied only after the IO load, which may have changed it, and before
            // the new rows reach the adapter.
            adapter?.allowReload = viewModel.allowReload
            adapter?.submitItems(items)
        }
    }

    companion object {
        private const val ARG_ARTIST_ID = "artistId"
        private const val ARG_FROM_TAB_INDEX = "fromTabIndex"

        fun newInstance(artistId: Int, fromTabIndex: Int): ArtistDetailFragment =
            ArtistDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_ARTIST_ID, artistId)
                    putInt(ARG_FROM_TAB_INDEX, fromTabIndex)
                }
            }
    }
}
