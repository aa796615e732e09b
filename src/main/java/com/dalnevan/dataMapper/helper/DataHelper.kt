package com.dalnevan.dataMapper.helper

import com.dalnevan.dataMapper.models.FesInfo
import com.dalnevan.dataMapper.models.FestivalInfo

/** The chosen festival and the festival list, as DataMapper last read them. */
object DataHelper {
    @Volatile
    var festivalInfo: FestivalInfo? = null

    @Volatile
    var festivalList: List<FesInfo>? = null
}
