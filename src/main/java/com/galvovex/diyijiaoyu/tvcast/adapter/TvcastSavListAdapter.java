/*
 * Lists one day of programmes and marks each as live, upcoming or replay. currentPosition comes
 * from comparing start times with the clock, but only for the group that is playing now. The
 * adapter works with TvcastSavListFragment's timer: getView schedules the next switch when the
 * fragment's scheduled flag is false. setSvaList and setCurrentPosition clear that flag, so the
 * next redraw schedules again. The fragment can then move the live mark with setCurrentPosition
 * and use setAutoScrolling and canScrollNext to decide whether to scroll to it.
 */
package com.galvovex.diyijiaoyu.tvcast.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.tvcast.bean.TvcastProgrammeBean;
import com.galvovex.diyijiaoyu.tvcast.ui.TvcastSavListFragment;
import com.galvovex.diyijiaoyu.util.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 一天的节目单。正在播出的一组（今天）里，开始时间已到的最后一个节目是直播中的节目，之后的节目未开始；
 * 其余节目可回看。直播标记随定时器（TvcastSavListFragment.scheduleNextSwitch）移到下一个节目。
 */
public class TvcastSavListAdapter extends BaseAdapter {

    public interface OnSvaItemClickListener {
        void onItemClick(int position, boolean isLivingPosition, TvcastProgrammeBean.SvaListBean svaListBean);
    }

    private final Context context;
    /**
     * The fragment is held for its scheduled flag and its scheduleNextSwitch call, both used in
     * getView.
     */
    private final TvcastSavListFragment fragment;
    private List<TvcastProgrammeBean.SvaListBean> svaList;
    private final int accentColor;
    /**
     * Only the group that is playing now has a live item or upcoming items. In every other group,
     * all items are replays.
     */
    private final boolean isCurrentPlayingGroup;
    /** 直播中的节目，不在正在播出的一组时为 -1 */
    private int currentPosition;
    /** 正在播放（点选）的节目 */
    private int selectedPosition = -1;
    /**
     * A one-shot flag: canScrollNext reads it and then clears it.
     */
    private boolean autoScrolling;
    private OnSvaItemClickListener listener;

    public TvcastSavListAdapter(Context context, TvcastSavListFragment fragment, List<TvcastProgrammeBean.SvaListBean> svaList,
                                int accentColor, boolean isCurrentPlayingGroup) {
        this.context = context;
        this.fragment = fragment;
        this.svaList = svaList;
        this.accentColor = accentColor;
        this.isCurrentPlayingGroup = isCurrentPlayingGroup;
        // This is computed once at construction and recomputed when the list is replaced.
        currentPosition = findLivingPosition();
    }

    private int findLivingPosition() {
        if (!isCurrentPlayingGroup) {
            return -1;
        }
        // Start times must match this full pattern with seconds. An item whose start time doesn't
        // parse is skipped.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        long now = System.currentTimeMillis();
        int living = -1;
        // The scan keeps the last index whose start time has passed, which is the live item when
        // the list is in start order. For example, with starts at 08:00, 09:00 and 10:00 and a
        // clock of 09:30, it returns 1. If nothing has started yet, it returns -1.
        for (int i = 0; i < svaList.size(); i++) {
            try {
                if (format.parse(svaList.get(i).getStartTime()).getTime() <= now) {
                    living = i;
                }
            } catch (ParseException ignored) {
            }
        }
        return living;
    }

    public void setOnItemClickListener(OnSvaItemClickListener listener) {
        this.listener = listener;
    }

    public void setSvaList(List<TvcastProgrammeBean.SvaListBean> svaList) {
        this.svaList = svaList;
        currentPosition = findLivingPosition();
        // Clearing the flag makes the next getView schedule a switch for the new list.
        fragment.setScheduled(false);
        notifyDataSetChanged();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** 直播标记移到 position，并为下一个节目重新定时 */
    public void setCurrentPosition(int position) {
        currentPosition = position;
        // As in setSvaList, clearing the flag makes the next redraw schedule the switch after this
        // programme.
        fragment.setScheduled(false);
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /** 只在当前显示的一页标出正在播放的节目 */
    public void setSelectedPosition(int position, boolean isCurrentPage) {
        // Pages that aren't shown get -1, so no row there is coloured as playing.
        setSelectedPosition(isCurrentPage ? position : -1);
    }

    /** 定时器移动了直播标记之后 */
    public void setAutoScrolling(boolean autoScrolling) {
        this.autoScrolling = autoScrolling;
    }

    /** 列表能否自动滚到直播中的节目：有直播节目，且刚由定时器移动或用户没有点选别的节目 */
    public boolean canScrollNext() {
        // Scrolling is allowed when there is a live item and either the timer just moved it or the
        // user hasn't picked another programme.
        boolean can = currentPosition >= 0 && (autoScrolling || selectedPosition < 0);
        // The flag is consumed, so one timer move allows only one automatic scroll.
        autoScrolling = false;
        return can;
    }

    @Override
    public int getCount() {
        return svaList.size();
    }

    @Override
    public Object getItem(int position) {
        return svaList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tvcast_sav_list_item, parent, false);
        }
        // Scheduling is started from the first draw and then guarded by the fragment's flag, so
        // redraws don't schedule it twice.
        if (isCurrentPlayingGroup && !fragment.scheduled) {
            fragment.scheduleNextSwitch();
        }
        final TvcastProgrammeBean.SvaListBean bean = svaList.get(position);
        TextView time = (TextView) convertView.findViewById(R.id.tv_sav_time);
        TextView title = (TextView) convertView.findViewById(R.id.tv_sav_title);
        TextView state = (TextView) convertView.findViewById(R.id.tv_sav_state);
        time.setText(DateUtils.getHourMinute(bean.getStartTime()));
        title.setText(bean.getTitle());
        title.setTextColor(position == selectedPosition ? accentColor : Color.parseColor("#333333"));
        final boolean living = position == currentPosition;
        // With currentPosition at -1 in the playing group, every item counts as upcoming.
        final boolean upcoming = isCurrentPlayingGroup && position > currentPosition;
        state.setText(living ? R.string.tvcast_programme_living : upcoming ? R.string.tvcast_programme_upcoming
                : R.string.tvcast_programme_replay);
        state.setTextColor(living ? accentColor : Color.GRAY);
        // Upcoming rows get no listener, so they can't be opened. The flag passed to the listener
        // is captured when the row is bound.
        convertView.setOnClickListener(upcoming ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, living, bean);
                }
            }
        });
        return convertView;
    }
}
