/*
 * Loads one artist with their recent articles and upcoming timetable events into LiveData, and
 * turns them into the ordered list of detail rows. onDataChanged subscribes dataMerger to the data
 * source's artist stream. On INIT it compares the incoming artist with the stored artistDetail.
 * Only a real change refreshes the header fields, posts artist and requests related articles and
 * events. Through the three sources added in init, dataMerger holds Success(true) once artist,
 * articles and nextEvent all have values. It also carries Loading, a notFound error, or errors
 * posted by GetArtistCollector. getArtistDetailItems reads artistDetail, nextEvent and articles as
 * last stored, and may make a blocking HTTP call.
 */
package com.dalnevan.lineup.artistDetail.models

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.dalnevan.common.commonErrorView.CommonErrorStyle
import com.dalnevan.common.utils.DateTimeUtils
import com.dalnevan.common.viewmodel.BaseViewModel
import com.dalnevan.common.viewmodel.getAppViewModelScope
import com.dalnevan.dataMapper.DataMapper
import com.dalnevan.dataMapper.datasource.ArtistDetailDataSource
import com.dalnevan.dataMapper.helper.CompareHelper
import com.dalnevan.dataMapper.models.Artist
import com.dalnevan.dataMapper.models.Event
import com.dalnevan.dataMapper.models.Result
import com.dalnevan.dataMapper.models.getData
import com.dalnevan.dataMapper.models.getSucceeded
import com.dalnevan.dataMapper.models.successOr
import com.dalnevan.dataMapper.models.response.DMArticle
import com.dalnevan.dataMapper.usecase.GetRelatedDataOfArtistUseCaseParams
import com.dalnevan.dataMapper.usecase.GetRelatedDataOfArtistUseCaseResult
import com.dalnevan.lineup.R
import com.dalnevan.lineup.artistDetail.models.ArtistSocialLinkModel.ArtistSocialLinkType
import com.dalnevan.lineup.artistDetail.styles.ArtistDetailViewStyle
import com.dalnevan.style_center.StyleCenter
import com.dalnevan.style_center.helpers.ResourceStyleLiveData
import com.dalnevan.style_center.helpers.StyleMutableLiveData
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ArtistDetailViewModel : BaseViewModel() {
    var artistDetailViewStyle: MutableLiveData<ArtistDetailViewStyle> =
        MutableLiveData()
    val artist = MutableLiveData<Artist>()
    var articles: MutableLiveData<List<DMArticle>> = MutableLiveData()
    var nextEvent: MutableLiveData<List<Event>> = MutableLiveData()

    /**
     * Set by getArtistDetailItems: true when the eggs URL differs from the one seen on the
     * previous call. Example: first call with URL A gives true (previousEggsLink was null), and a
     * second call with A gives false.
     */
    var allowReload: Boolean = false
    var previousEggsLink: String? = null

    /**
     * Carries the readiness flag from combineLatestValidation, Loading, and error results.
     * MediatorLiveData only observes its sources while dataMerger itself has an active observer,
     * so the data source streams added in onDataChanged feed nothing until the view observes
     * dataMerger.
     */
    val dataMerger = MediatorLiveData<Result<Boolean>>()
    var isActive = MutableLiveData(true)

    val headerColor: StyleMutableLiveData<Int> = StyleCenter.instance.listen().color().header()
    val baseLine: StyleMutableLiveData<Int> = StyleCenter.instance.listen().color().baseLine()
    val secondaryContent: StyleMutableLiveData<Int> =
        StyleCenter.instance.listen().color().secondaryContent()
    val playIcon: ResourceStyleLiveData<Int> = StyleCenter.instance.listen().resource().commonPlayIcon()
    val primaryContent: StyleMutableLiveData<Int> =
        StyleCenter.instance.listen().color().primaryContent()
    val baseColor: StyleMutableLiveData<Int> = StyleCenter.instance.listen().color().base()
    val primaryColor: StyleMutableLiveData<Int> = StyleCenter.instance.listen().color().primary()
    val primaryText: StyleMutableLiveData<Int> = StyleCenter.instance.listen().color().primaryText()
    val playlistText: StyleMutableLiveData<Int> =
        StyleCenter.instance.listen().color().playlistText()
    val pinTextColor: StyleMutableLiveData<Int> =
        StyleCenter.instance.listen().color().pinTextInverse()
    val imgNoArtist: ResourceStyleLiveData<Int> = StyleCenter.instance.listen().resource().artistPlaceHolder()
    /**
     * ArtistDetailBaseInfo is used without a constructor call, so apply writes these texts onto
     * that single shared instance, and every view model sets the same values.
     */
    var baseInfo: ArtistDetailBaseInfo = ArtistDetailBaseInfo.apply {
        itemSpiceHeaderText = "Articles from"
        itemFavouriteIconText = "My Artist"
        buttonPlaylistText = "\u30d7\u30ec\u30a4\u30ea\u30b9\u30c8"
    }

    //Header
    var isHeaderBackIconBlur = MutableLiveData(true)
    var isShowHeader = MutableLiveData(false)
    var isShownArtistName = MutableLiveData(false)
    var artistImageUrl = MutableLiveData<String?>()
    var canPlay = MutableLiveData(false)
    var isFavorite = MutableLiveData(false)
    var artistHeaderName = MutableLiveData<String?>()

    val commonErrorViewStyleLiveData = MutableLiveData<CommonErrorStyle>().apply {
        value = CommonErrorStyle.defaultInit()
    }

    /**
     * Each source recomputes the flag from the current values of all three, so the order in which
     * they arrive does not change the result.
     */
    init {
        dataMerger.addSource(artist) {
            dataMerger.value = combineLatestValidation(artist, articles, nextEvent)
        }
        dataMerger.addSource(articles) {
            dataMerger.value = combineLatestValidation(artist, articles, nextEvent)
        }
        dataMerger.addSource(nextEvent) {
            dataMerger.value = combineLatestValidation(artist, articles, nextEvent)
        }
    }

    /**
     * Returns (detail changed, favorite changed). Both null gives (false, false), and exactly one
     * null gives (true, true). Example: two artists equal except isFavorite false versus true give
     * (false, true), which onDataChanged treats as a favorite-only update.
     */
    @VisibleForTesting
    internal fun compareArtistInfo(
        oldArtistDetail: Artist?,
        newArtistDetail: Artist?
    ): Pair<Boolean, Boolean> {
        if (newArtistDetail == null && oldArtistDetail == null) return Pair(first = false, second = false)

        if (newArtistDetail == null || oldArtistDetail == null) return Pair(true, true)

        val compareDetailChanged =
            compareArtistDetailInfoWithoutFavorite(oldArtistDetail, newArtistDetail)

        val compareFavoriteChanged =
            (oldArtistDetail.isFavorite != newArtistDetail.isFavorite)


        return Pair(first = compareDetailChanged, second = compareFavoriteChanged)
    }

    /**
     * Compares copies, so a difference only in the fields reset by
     * copyArtistDetailInfoWithoutFavorite never counts as a detail change.
     */
    private fun compareArtistDetailInfoWithoutFavorite(
        oldData: Artist,
        newData: Artist
    ): Boolean {
        val oldDataCopied = copyArtistDetailInfoWithoutFavorite(oldData)
        val newDataCopied = copyArtistDetailInfoWithoutFavorite(newData)

        return oldDataCopied != newDataCopied
    }

    /**
     * Only the copy's fields are reset, so the artist passed in is left unchanged. Clearing
     * favorite, ordering, headlineNo, furigana, nameSearch and shortName makes equality ignore
     * them.
     */
    private fun copyArtistDetailInfoWithoutFavorite(artist: Artist): Artist {
        val artistCopied = artist.copy()
        artistCopied.isFavorite = false
        artistCopied.ordering = 0
        artistCopied.headlineNo = 0
        artistCopied.furigana = null
        artistCopied.nameSearch = null
        artistCopied.shortName = null
        return artistCopied
    }

    /**
     * Compares with the current value, which a pending postValue has not yet updated, so two quick
     * calls with the same new value can both post. Both branches evaluate to Unit.
     */
    @VisibleForTesting
    internal fun updateFavoriteState(isFavorite: Boolean) = if (this.isFavorite.value != isFavorite) {
        this.isFavorite.postValue(isFavorite)
    }  else Unit

    /**
     * A null artist resets the header: not favorite, no image, cannot play, no name. The image is
     * posted only when it changed. The header name falls back to name when displayName is null or
     * empty.
     */
    @VisibleForTesting
    internal fun updateArtistInfo(artistDetail: Artist?) {
        updateFavoriteState(artistDetail?.isFavorite ?: false)

        if (artistImageUrl.value != artistDetail?.image) {
            artistImageUrl.postValue(artistDetail?.image)
        }

        canPlay.postValue(artistDetail?.canPlay ?: false)

        artistHeaderName.postValue(
            if (artistDetail?.displayName.isNullOrEmpty()) {
                artistDetail?.name
            } else {
                artistDetail?.displayName
            }
        )
    }

    /**
     * The work runs as a GetArtistCoroutine block in the app view model scope and is given this
     * view model and the id.
     */
    fun getArtist(artistId: Int) {
        getAppViewModelScope().launch(
            block = GetArtistCoroutine(
                viewModel = this,
                artistId = artistId
            )
        )
    }

    fun getNextTimeTableEvent(artistId: Int) {
        getAppViewModelScope().launch {
            DataMapper.instance
                .useCase().getNextTimeTableOfArtistUseCase
                .invoke(artistId)
                .collect { nextEventRequested ->
                    val nextEvent = nextEventRequested.successOr(null)
                    // A failed request yields null from successOr and becomes an empty list, so a
                    // failure clears nextEvent unless it was already empty.
                    postDistinctEventValue(nextEvent ?: listOf())
                }
        }
    }

    /**
     * artistDetail is only assigned in onDataChanged, so before its first INIT or NOT_FOUND result
     * this does nothing.
     */
    fun favouriteArtist() {

        this@ArtistDetailViewModel
            .artistDetail
            ?.let { artist ->
                getAppViewModelScope().launch(
                    block = FavouriteArtistCoroutine(
                        artist,
                        viewModel = this@ArtistDetailViewModel,
                    )
                )
            }
    }

    /**
     * Copy of the latest artist from the data source. It is kept apart from the artist LiveData so
     * the next comparison sees the previous value at once, not a value still waiting in postValue.
     */
    var artistDetail: Artist? = null

    /**
     * Empty lists count as present. Example: an artist set, articles an empty list and nextEvent
     * null give Success(false). A later empty nextEvent list turns the result into Success(true).
     */
    private fun combineLatestValidation(
        artistLiveData: LiveData<Artist>,
        articlesLiveData: LiveData<List<DMArticle>>,
        nextEventLiveData: LiveData<List<Event>>
    ): Result<Boolean> {

        val artist = artistLiveData.value
        val articles = articlesLiveData.value
        val nextEvent = nextEventLiveData.value

        return if (artist != null
            && articles != null
            && nextEvent != null
        ) {
            Result.Success(true)
        } else {
            Result.Success(false)
        }
    }

    /**
     * Row order: wiki, next events, social link title and links, videos, embedded eggs page, flash
     * report title and link, then the article header and articles. A section with no data adds no
     * rows.
     */
    fun getArtistDetailItems(loadingIncludeEggs: Boolean = false): ArrayList<Any> {
        val items = ArrayList<Any>()

        artistDetail?.let {
            // set wiki data to detail items
            val wiki = ArtistDetailDetailWikiModel.getWikiModelFromArtist(artist = it)
            // The wiki row is added only when its description text is non-empty.
            if (!TextUtils.isEmpty(wiki.description?.value.orEmpty()))
                items.add(ArtistDetailDetailWikiModel.getWikiModelFromArtist(it))
        }

        // set event to detail items
        nextEvent.value?.forEachIndexed { index, event ->
            if (event.eventId != 0) {
                // Events with eventId 0 are skipped. The flag is true only for the first event row
                // added. Example: ids [0, 5, 7] give 5 the flag true and 7 false.
                val nextEventModel =
                    ArtistDetailDetailNextEventModel.getArtistDetailNextEventModelFromEvent(
                        event, items.none { it is ArtistDetailDetailNextEventModel }
                    ).apply {
                        artistId = artistDetail?.id
                    }
                items.add(
                    nextEventModel
                )
            }
        }

        // set social link to detail items
        artistDetail?.let { artist ->
            if (artist.isExistedLink()) {
                // The title row is added only when isExistedLink holds, and each link only when
                // its URL is non-empty. Only the official site row also gets the artist image and
                // the style's placeholder.
                items.add(
                    ArtistTextTitleModel.getModel(
                        R.string.text_artist_social_link
                    )
                )

                if (!TextUtils.isEmpty(artist.officialWebSiteUrl)) {
                    items.add(
                        ArtistSocialLinkModel.getModel(
                            ArtistSocialLinkType.ARTIST_SOCIAL_OFFICAL_WEB,
                            artist.officialWebSiteUrl,
                            artist.image,
                            artistDetailViewStyle.value?.imgNoArtist
                        )
                    )
                }

                if (!TextUtils.isEmpty(artist.facebook)) {
                    items.add(
                        ArtistSocialLinkModel.getModel(
                            ArtistSocialLinkType.ARTIST_SOCIAL_FACEBOOK,
                            artist.facebook
                        )
                    )
                }

                if (!TextUtils.isEmpty(artist.twitter)) {
                    items.add(
                        ArtistSocialLinkModel.getModel(
                            ArtistSocialLinkType.ARTIST_SOCIAL_TWITTER,
                            artist.twitter
                        )
                    )
                }

                if (!TextUtils.isEmpty(artist.instagram)) {
                    items.add(
                        ArtistSocialLinkModel.getModel(
                            ArtistSocialLinkType.ARTIST_SOCIAL_INSTAGRAM,
                            artist.instagram
                        )
                    )
                }
            }
        }

        // set video to detail items
        artistDetail?.videos?.let { videos ->
            val listVideos = videos.filter { it.showApp == 1 }
            // Only videos with showApp equal to 1 are kept, and they all go into a single video
            // row.
            if (listVideos.isNotEmpty()) {
                items.add(ArtistDetailVideoModel.getModel(listVideos))
            }
        }

        // Runs only when the caller asks for it and the feature is enabled. The connection check
        // below blocks the calling thread.
        if (loadingIncludeEggs
            && DataMapper.instance.action().isEnableEmbeddedEggURL()
        ) {
            artistDetail?.eggsUrl?.let { eggUrl ->
                if (eggUrl.isNotEmpty()) {
                    allowReload = previousEggsLink != eggUrl
                    previousEggsLink = eggUrl
                    // the embedded page is only shown when its URL answers with HTTP 200
                    var statusCode: Int
                    // This opens an HTTP connection and waits for the response, so callers must
                    // run this method off the main thread. Any exception is mapped to 500, so
                    // failures and every status but 200 leave the embedded page out. The
                    // connection is closed either way.
                    var connection: HttpURLConnection? = null
                    try {
                        connection = URL(eggUrl)
                            .openConnection() as HttpURLConnection

                        connection.requestMethod = "GET"
                        connection.connect()
                        statusCode = connection.responseCode
                    }catch (exception: Exception) {
                        statusCode = HttpURLConnection.HTTP_INTERNAL_ERROR
                    } finally {
                        connection?.disconnect()
                    }
                    // The embedded row also records whether the artist has any video and any video
                    // with a title; a null artistDetail gives false for both.
                    if (statusCode == HttpURLConnection.HTTP_OK) {
                        items.add(
                            ArtistDetailEmbeddedIframeModel(
                                eggUrl,
                                artistDetail?.hasAsLessOneVideoWithTitle() ?: false,
                                artistDetail?.hasAsLessOneVideo() ?: false
                            )
                        )
                    }
                }
            }
        }

        //flash report
        if (!TextUtils.isEmpty(artistDetail?.flashReportUrl)) {
            // The title row and the link row are added together, only when flashReportUrl is
            // non-empty.
            items.add(
                ArtistTextTitleModel.getModel(
                    R.string.text_flash_report_title_link
                )
            )
            items.add(
                ArtistSocialLinkModel.getModel(
                    ArtistSocialLinkType.ARTIST_SOCIAL_FLASH_REPORT,
                    artistDetail?.flashReportUrl
                )
            )
        }

        // set article to detail items
        articles.value?.let {
            if (it.isNotEmpty()) {
                val articleItems: ArrayList<Any> = arrayListOf()
                it.forEach { article ->
                    if (DateTimeUtils.calculateNoOfLastDays(article.publishedAt) <= ARTICLE_ITEM_LASTDAYS_LIMIT) {

                        articleItems.add(
                            ArtistDetailDetailArticleItemModel.getArticleItemModelFromDMArticle(
                                article
                            )
                        )
                    }
                }
                if (articleItems.isNotEmpty()) {
                    // The header row is added only when at least one article passed the age
                    // filter.
                    items.add(ArtistDetailDetailSpiceHeaderModel(baseInfo.itemSpiceHeaderText))
                    items.addAll(articleItems)
                }
            }
        }

        return items
    }

    fun setHeaderBackIconBlur(isBlur: Boolean) {
        isHeaderBackIconBlur.postValue(isBlur)
    }

    fun setShowHeader(isShow: Boolean) {
        isShowHeader.postValue(isShow)
    }

    /**
     * Compares with the current value, not with one still waiting in postValue. A null list and an
     * empty list are not the same, so null after an empty list is posted.
     */
    @VisibleForTesting
    internal fun postDistinctEventValue(events: List<Event>?) {
        if (!areTheSameNextEventData(events, nextEvent.value)) {
            nextEvent.postValue(events)
        }
    }

    /**
     * Null and null are equal, one null is not, and different sizes are not. Otherwise both lists
     * are mapped in order through the Event.Factory copy and handed to CompareHelper.listsEqual.
     */
    private fun areTheSameNextEventData(newSource: List<Event>?, oldSource: List<Event>?): Boolean {
        if (newSource == null && oldSource == null) return true
        if (newSource == null || oldSource == null) return false
        if (newSource.size != oldSource.size) return false

        return CompareHelper.listsEqual(
            newSource.map {
                Event.Factory.copyNextEventWithOutArtistLotteryStatusAndWatchStatus(
                    it
                )
            },
            oldSource.map {
                Event.Factory.copyNextEventWithOutArtistLotteryStatusAndWatchStatus(
                    it
                )
            }
        )
    }

    /**
     * Posts Loading first, then adds the artist stream and the refresh signal as extra sources of
     * dataMerger.
     */
    fun onDataChanged(artistId: Int) {

        dataMerger.postValue(Result.Loading)

        dataMerger.addSource(
            DataMapper.instance.listen()
                .artistDetail(artistId)
        ) {
            when (it.status) {
                ArtistDetailDataSource.Status.INIT -> {

                    // This must run before artistDetail is replaced, because the stored value is
                    // the old side of the comparison.
                    val result = compareArtistInfo(artistDetail, it.data)
                    val isArtistDetailChanged = result.first
                    val isFavoriteChanged = result.second
                    artistDetail = it.data?.copy()

                    // A favorite-only change updates isFavorite and stops, with no header refresh
                    // and no refetch.
                    if (isFavoriteChanged && !isArtistDetailChanged) {
                        updateFavoriteState(artistDetail?.isFavorite ?: false)
                        return@addSource
                    }

                    // An unchanged artist, including null followed by null, posts nothing.
                    if (!isArtistDetailChanged) return@addSource

                    updateArtistInfo(artistDetail)

                    artist.postValue(artistDetail)

                    getAppViewModelScope().launch {
                        // Reposting the current list, or an empty one, gives articles a non-null
                        // value and runs the articles source of dataMerger, so readiness is
                        // recomputed before the related data arrives.
                        if (articles.value == null) articles.postValue(arrayListOf())
                        else articles.postValue(articles.value)

                        // A null ePlusId is sent as an empty string. Article results replace
                        // articles, event results go through postDistinctEventValue, and failed
                        // results are ignored.
                        DataMapper.instance
                            .useCase().getRelatedDataOfArtistUseCase
                            .invoke(
                                GetRelatedDataOfArtistUseCaseParams(
                                    artistId,
                                    it.data?.ePlusId ?: "",
                                    ARTICLE_NOT_REUSED_FLG,
                                    ARTICLE_ITEM_TOTAL_LIMIT
                                )
                            )
                            .collect { getRelatedDataOfArtistUseCaseResult ->

                                if (getRelatedDataOfArtistUseCaseResult.getSucceeded()) {
                                    val artistData = getRelatedDataOfArtistUseCaseResult.getData()

                                    when (artistData) {
                                        is GetRelatedDataOfArtistUseCaseResult.ArticleListResult -> {
                                            articles.postValue(artistData.value)
                                        }
                                        is GetRelatedDataOfArtistUseCaseResult.NextTimeTableEventResult -> {
                                            postDistinctEventValue(artistData.value ?: listOf())
                                        }

                                        else -> {
                                            // do nothing
                                        }
                                    }
                                }
                            }
                    }

                }
                // Lists are set to empty rather than kept, so no earlier articles or events remain
                // for a missing artist. The notFound error is set on the main looper after their
                // posts, so their Success(false) cannot overwrite it.
                ArtistDetailDataSource.Status.NOT_FOUND -> {
                    articles.postValue(arrayListOf())
                    postDistinctEventValue(listOf())
                    artist.postValue(it.data)
                    artistDetail = it.data?.copy()
                    updateArtistInfo(it.data)
                    // Posted with Handler rather than postValue, so it runs as a main looper
                    // message.
                    Handler(Looper.getMainLooper()).post { dataMerger.value = Result.Error.notFound() }

                }
                else -> {

                }
            }
        }

        // A true signal refetches the next timetable event for this artist id; false is ignored.
        dataMerger.addSource(
            DataMapper.instance.listen().refreshNextTimeTable()
        ) { refresh ->
            if (refresh) {
                getNextTimeTableEvent(artistId)
            }
        }
    }

    /**
     * 180 is the article age window in days, and 10 is the total article count sent with the
     * related data request.
     */
    companion object {
        const val ARTICLE_ITEM_LASTDAYS_LIMIT = 180
        const val ARTICLE_NOT_REUSED_FLG = 0
        const val ARTICLE_ITEM_TOTAL_LIMIT = 10
    }
}
