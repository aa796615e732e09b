/*
 * A frame view that inflates the box layout into itself and exposes the layout's data binding. The
 * binding's item variable holds the box's cache item, and getItem and setItem read and write that
 * variable directly. ITimeBoxArtistView is the callback set that boxes, pages and the view pool
 * receive. The box's tap path ends in onClickTimeBox.
 */
package com.dalnevan.timetable.ui.core.childview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dalnevan.dataMapper.models.Event;
import com.dalnevan.dataMapper.models.TimeTable;
import com.dalnevan.timetable.databinding.LayoutTimeBoxArtistBinding;
import com.dalnevan.timetable.ui.TimeTableFragment;
import com.dalnevan.timetable.ui.core.model.TimeBoxCacheItem;
import com.dalnevan.timetable.ui.core.shareview.TimeTableShareCaptureView;

import kotlin.Pair;

/**
 * One performance box on the grid (layout_time_box_artist), bound to its cache item.
 */
public class TimeBoxArtistView extends FrameLayout {

    /**
     * What the time table's boxes, pages and zoom surface ask of the comp that hosts them.
     */
    public interface ITimeBoxArtistView {
        void onIndicateTimeBoxFinished();

        void onClickTimeBox(@NonNull Event event);

        float getHeightPlayer();

        @Nullable
        Event getSelectedEvent();

        void onIndicateToEvent(int eventId, int viewPagerPosition);

        void indicateToPagerIndex(@NonNull Pair<TimeTableFragment.TimeTableComp, Integer> pair);

        void loadTimeTableDataAtViewPagerPosition(int viewPagerPosition);

        @Nullable
        TimeTable getCurrentTimeTableDataAtViewPagerPosition(TimeTableFragment.TimeTableTabEnum timeTableMy, int viewPagerPosition);

        int getCurrentPagerPosition();

        boolean haveNextRightItem();

        boolean haveNextLeftItem();

        @NonNull
        TimeTableShareCaptureView.ITimeTableShareCaptureView getITimeTableShareCaptureView();
    }

    private final LayoutTimeBoxArtistBinding binding;

    public TimeBoxArtistView(@NonNull Context context) {
        super(context);
        // The layout is inflated with attachToParent set to true, so its root becomes this frame's
        // child.
        binding = LayoutTimeBoxArtistBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @NonNull
    public LayoutTimeBoxArtistBinding getBinding() {
        return binding;
    }

    @Nullable
    public TimeBoxCacheItem getItem() {
        return binding.getItem();
    }

    /**
     * Setting a binding variable schedules a rebind. The rebind does not run at once unless
     * executePendingBindings is called.
     */
    public void setItem(@Nullable TimeBoxCacheItem item) {
        binding.setItem(item);
    }
}
