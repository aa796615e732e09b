package com.dalnevan.dataMapper.datasource

import com.dalnevan.dataMapper.models.Artist
import com.dalnevan.dataMapper.models.CustomPoint
import com.dalnevan.dataMapper.models.FoodPoint
import com.dalnevan.dataMapper.models.Stage
import com.dalnevan.dataMapper.models.response.DMArticle
import com.dalnevan.dataMapper.models.response.DMBannerInfo
import com.dalnevan.dataMapper.models.response.DMButtonInfo
import com.dalnevan.dataMapper.models.response.DMFesCommerceInformation
import com.dalnevan.dataMapper.models.response.DMFlashReport
import com.dalnevan.dataMapper.models.response.DMPromoter
import com.google.gson.JsonObject

/**
 * The festival file (src/main/assets/festival.json) as Gson reads it. Every field has a default, so
 * a field the file leaves out keeps it. currentFestivalId is the festival shown until the user
 * chooses one.
 */
internal class FestivalFile(
    val currentFestivalId: String? = null,
    val festivals: List<FestivalJson> = listOf(),
)

internal class FestivalJson(
    val id: String = "",
    val name: String? = null,
    val settingFestivalName: String? = null,
    val extraInfo: JsonObject? = null,
    val embeddedEggUrl: Boolean = false,
    val mapBoxSelected: Int = 0,
    val ticket: TicketJson = TicketJson(),
    val commerce: DMFesCommerceInformation? = null,
    val stages: List<Stage> = listOf(),
    val artists: List<Artist> = listOf(),
    val performances: List<PerformanceJson> = listOf(),
    val articles: List<DMArticle> = listOf(),
    val flashReports: List<DMFlashReport> = listOf(),
    val promoters: List<DMPromoter> = listOf(),
    val banners: List<DMBannerInfo> = listOf(),
    val buttons: List<DMButtonInfo> = listOf(),
    val lottery: LotteryJson? = null,
    val medicalInterview: MedicalInterviewJson? = null,
    val foodPoints: List<FoodPoint> = listOf(),
    val customPoints: List<CustomPoint> = listOf(),
)

/** showBuy: the ticket (buy) button; showHistory: the purchase history (pick-up). */
internal class TicketJson(
    val showBuy: Boolean = false,
    val showHistory: Boolean = false,
)

/** startAt is "HH:mm" on performanceDate's festival day and may pass 24:00. */
internal class PerformanceJson(
    val eventId: Int = 0,
    val stageId: Int = 0,
    val performanceDate: String = "",
    val startAt: String = "",
    val lifetimeMinute: Int = 0,
    val artistIds: List<Int> = listOf(),
    val isCancelled: Boolean = false,
    val lotterySaleId: Int? = null,
    val isPriorityLabelShown: Boolean = false,
)

internal class LotteryJson(
    val lotterySaleId: Int? = null,
    val title: String? = null,
    val startAt: String = "",
    val endAt: String = "",
)

/**
 * The interview runs from periodStartAt to periodEndAt; the entry registration stays open until
 * entryEndAt. All are "yyyy-MM-dd HH:mm:ss".
 */
internal class MedicalInterviewJson(
    val miType: String = "",
    val isOneTimeAnswerQuestionnaire: Boolean = false,
    val periodStartAt: String = "",
    val periodEndAt: String = "",
    val entryEndAt: String = "",
    val isVenueListEmptyOrAllVenueHidden: Boolean = false,
    val isPersonalInfoRegisterLightModeEnabled: Boolean = false,
    val isIdentificationCardEnabled: Boolean = false,
    val isVaccinationCertificationEnabled: Boolean = false,
    val isQuestionnaireEnabled: Boolean = false,
)
