/*
 * Turns one upcoming performance of an artist into a list item, built from an Event by the
 * companion factory, with the caller saying whether it is the first entry. As a ViewModel it also
 * carries two style colours from StyleCenter. compareTo works as a change check that compares the
 * event fields, not as an ordering.
 */
package com.dalnevan.lineup.artistDetail.models

import androidx.lifecycle.ViewModel
import com.dalnevan.dataMapper.models.Event
import com.dalnevan.style_center.StyleCenter
import com.dalnevan.style_center.helpers.StyleMutableLiveData

class ArtistDetailDetailNextEventModel(
    var eventId: Int = 0,
    var startAt: String,
    var stageName: String?,
    var stageId: Int? = 0,
    var performanceDate: String?,
    var isCancelled: Boolean = false,
    var isFirstEvent: Boolean
) : ViewModel(), ArtistDetailBaseModel<ArtistDetailDetailNextEventModel> {

    /**
     * Fixed at TYPE_NEXT_EVENT for every instance of this model.
     */
    override val itemType: Int = ArtistDetailBaseModel.TYPE_NEXT_EVENT
    /**
     * The factory never sets this, so it stays 0 unless assigned later, and compareTo ignores it.
     */
    var artistId: Int? = 0

    /**
     * Both colour holders are taken from the StyleCenter singleton once, when each instance is
     * built.
     */
    val color: StyleMutableLiveData<Int> = StyleCenter.getInstance()
        .listen().color().base()
    val textcolor: StyleMutableLiveData<Int> = StyleCenter.getInstance()
        .listen().color().primaryContent()

    // Returns 0 only when every field matches, 1 otherwise
    override fun compareTo(other: ArtistDetailDetailNextEventModel): Int {
        // This can never return a negative value, so only zero versus nonzero means anything. The
        // nullable strings use Kotlin's null-aware equals, so two null stage names count as equal.
        if (this.eventId != other.eventId ||
            this.startAt != other.startAt ||
            !this.stageName.equals(other.stageName) ||
            this.stageId != other.stageId ||
            !this.performanceDate.equals(other.performanceDate) ||
            this.isCancelled != other.isCancelled ||
            this.isFirstEvent != other.isFirstEvent
        ) {
            return 1
        }
        return 0
    }

    companion object {
        fun getArtistDetailNextEventModelFromEvent(
            event: Event, isFirstEvent: Boolean
        ): ArtistDetailDetailNextEventModel {
            // Every argument except isFirstEvent comes from the event, passed in constructor
            // order.
            return ArtistDetailDetailNextEventModel(
                event.eventId,
                event.startAt,
                event.stageName,
                event.stageId,
                event.performanceDate,
                event.isCancelled,
                isFirstEvent
            )
        }
    }
}
