/*
 * Decides whether an old and a new list of timetables, stages or custom points hold the same
 * content. Each compare method first maps every element through a copy function that strips
 * certain fields, then hands both copied lists to listsEqual, which does the element-by-element
 * check. A null source is treated as an empty list before that check.
 */
package com.dalnevan.dataMapper.helper

import com.dalnevan.dataMapper.models.CustomPoint
import com.dalnevan.dataMapper.models.Stage
import com.dalnevan.dataMapper.models.TimeTable
import com.dalnevan.dataMapper.models.copyWithoutFavoriteState

class CompareHelper {

    companion object {

        /**
         * Both null gives true, exactly one null gives false, and differing sizes give false;
         * otherwise elements are compared pairwise by position with ==, so order matters: [a, b]
         * against [b, a] is false.
         */
        fun listsEqual(newValue: List<Any?>?, oldValue: List<Any?>?): Boolean {
            if (newValue == null && oldValue == null) {
                return true
            }
            if (newValue == null || oldValue == null) {
                return false
            }
            if (newValue.size != oldValue.size) {
                return false
            }
            return newValue.zip(oldValue).all { (a, b) -> a == b }
        }

        fun compareTimeTable(oldSource: List<TimeTable>?, newSource: List<TimeTable>?): Boolean {
            val _oldSource: MutableList<TimeTable> = mutableListOf()
            // A null source adds nothing, so null and an empty list compare equal here, unlike a
            // direct listsEqual call.
            oldSource?.forEach {
                _oldSource.add(TimeTable.copyWithOutArtist(it))
            }
            val _newSource: MutableList<TimeTable> = mutableListOf()
            newSource?.forEach {
                _newSource.add(TimeTable.copyWithOutArtist(it))
            }
            return listsEqual(_newSource, _oldSource)
        }

        fun compareTimeTableWithoutFavoriteStatus(oldSource: List<TimeTable>?, newSource: List<TimeTable>?): Boolean {
            val _oldSource: MutableList<TimeTable> = mutableListOf()
            oldSource?.forEach {
                _oldSource.add(TimeTable.copyWithOutSomeArtistInfoAndFavoriteStatus(it))
            }
            val _newSource: MutableList<TimeTable> = mutableListOf()
            newSource?.forEach {
                _newSource.add(TimeTable.copyWithOutSomeArtistInfoAndFavoriteStatus(it))
            }
            return listsEqual(_newSource, _oldSource)
        }

        fun compareStage(oldSource: List<Stage>?, newSource: List<Stage>?):Boolean {
            val _oldSource: MutableList<Stage> = mutableListOf()
            oldSource?.forEach {
                _oldSource.add(Stage.copyWithOutArtistAndLotteryStatus(it))
            }
            val _newSource: MutableList<Stage> = mutableListOf()
            newSource?.forEach {
                _newSource.add(Stage.copyWithOutArtistAndLotteryStatus(it))
            }
            return listsEqual(_newSource, _oldSource)
        }

        /**
         * Takes the new list first, unlike the other methods; because listsEqual compares by
         * position with ==, swapping the arguments leaves the result unchanged when equals is
         * symmetric.
         */
        fun compareCustomPointNoPinWithoutFavoriteState(newSource: List<CustomPoint>?, oldSource: List<CustomPoint>?): Boolean {
            val _oldSource: MutableList<CustomPoint> = mutableListOf()
            oldSource?.forEach {
                _oldSource.add(copyWithoutFavoriteState(it))
            }
            val _newSource: MutableList<CustomPoint> = mutableListOf()
            newSource?.forEach {
                _newSource.add(copyWithoutFavoriteState(it))
            }
            return listsEqual(_newSource, _oldSource)
        }
    }
}
