/*
 * Fills a RecyclerView from a list of string maps, one row per map from startIndex on. In video
 * mode it moves one shared PLVideoTextureView and MediaController between video rows. play
 * attaches that player to a row's frame and removePlayingVideo detaches it, and together they keep
 * playingHolder, playingIndex and the player in step. playPosition remembers which row should play
 * next when its view is not laid out yet. The list page drives playback through the public methods
 * for scroll idle, visibility, full screen and the network tip, and a main-thread handler reports
 * progress once a second while a row holds the player.
 */
package com.galvovex.diyijiaoyu.home.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.ReaderApplication;
import com.galvovex.diyijiaoyu.ThemeData;
import com.galvovex.diyijiaoyu.bean.Column;
import com.galvovex.diyijiaoyu.bean.NewColumn;
import com.galvovex.diyijiaoyu.common.AppEvents;
import com.galvovex.diyijiaoyu.common.ColumnNavigator;
import com.galvovex.diyijiaoyu.home.ui.newsFragments.NewsColumnRvListFragment;
import com.galvovex.diyijiaoyu.util.StringUtils;
import com.galvovex.diyijiaoyu.widget.MediaController;
import com.galvovex.diyijiaoyu.widget.ViewPagerGridView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 栏目列表（NewsColumnRvListFragment）的行：标题、图片、发布时间、阅读数，点击按文章类型打开。
 * 视频文章（articleType 为 "2" 且有 videoUrl）显示封面和播放按钮：视频模式（带列表和 fragment 的构造方法）下
 * 在行内播放，同时只播一个，控制条的全屏按钮把播放器交给 OnItemActionListener；否则播放按钮打开视频页。
 * 有要显示的子栏目（columnList）时，文章前是一行子栏目格子，点击打开该栏目。
 * 下标：行 i 在列表里的位置是 i + 1（位置 0 是列表的下拉刷新头），有子栏目行时是 i + 2。
 */
public class RvNewsAdapter extends RecyclerView.Adapter<RvNewsAdapter.NewsHolder> {
    private static final int TYPE_NEWS = 0;
    private static final int TYPE_VIDEO = 1;
    private static final int TYPE_COLUMNS = 2;
    /**
     * Refresh-header slots that come before the adapter's rows in list positions; headers() adds
     * the strip row to this when turning a row index into a list position.
     */
    private static final int HEADER_COUNT = 1;

    /** 由列表页设置 */
    public int currentColumnId;
    public ArrayList<NewColumn> columnList;
    /** 视频行里播放器以外部分的高度、整行高度（像素），布局后得到 */
    public int itemOffset;
    public int itemHeight;

    private final Context context;
    private final Column column;
    private final boolean videoMode;
    private final XRecyclerView recyclerView;
    private final NewsColumnRvListFragment fragment;
    /**
     * The application object cast to ThemeData; its isHideAllPublishDate and isHideAllReadCount
     * flags hide those texts in every row.
     */
    private final ThemeData theme = (ThemeData) ReaderApplication.applicationContext;
    /**
     * Main-thread handler for the progress ticks and the deferred autoplay posts; release removes
     * everything queued on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ArrayList<HashMap<String, String>> data;
    private String extraParams;
    private int startIndex;
    private OnItemActionListener onItemActionListener;
    private ProgressListener progressListener;
    private PLVideoTextureView player;
    private MediaController controller;
    private VideoHolder playingHolder;
    private int playingIndex = -1;
    /** 下一次播放的行 */
    private int playPosition = 0;
    /**
     * autoPlay gates every automatic start, visible is cleared while the page is hidden, and
     * fullScreen stops recycling and completion from tearing the player down while it is shown
     * elsewhere.
     */
    private boolean autoPlay = true;
    private boolean visible = true;
    private boolean fullScreen;

    /** The player's own completion listener (full screen puts the list page's in its place): the row gets its play button back. */
    private final PLOnCompletionListener completionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            if (!fullScreen) {
                removePlayingVideo();
            }
        }
    };

    private final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            if (playingHolder == null) {
                return;
            }
            // Reports per-mille values: at 30000 ms of a 120000 ms video with 40% buffered it
            // sends 250 and 400; a zero duration skips the report but keeps ticking.
            if (progressListener != null && player.getDuration() > 0) {
                progressListener.onProgress(1000L * player.getCurrentPosition() / player.getDuration(), player.getBufferPercentage() * 10);
            }
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Plain list with playback off: no list view and no fragment, and play returns at once because
     * videoMode is false.
     */
    public RvNewsAdapter(Context context, ArrayList<HashMap<String, String>> data, int startIndex, Column column, String extraParams) {
        this(context, data, startIndex, column, extraParams, false, null, null);
    }

    public RvNewsAdapter(Context context, ArrayList<HashMap<String, String>> data, int startIndex, Column column, String extraParams,
                         Boolean videoMode, XRecyclerView recyclerView, NewsColumnRvListFragment fragment) {
        this.context = context;
        this.data = data;
        this.startIndex = startIndex;
        this.column = column;
        this.extraParams = extraParams;
        this.videoMode = videoMode;
        this.recyclerView = recyclerView;
        this.fragment = fragment;
        if (fragment != null) {
            // 登记后，页面不可见时 fragment 会移除正在播放的视频
            fragment.setAdapterListener(new AdapterCallback() {
            });
        }
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        onItemActionListener = listener;
    }

    /** 从第 startIndex 条数据开始显示 */
    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    /**
     * Only swaps the list and extra params; no notify call is made here, so the view shows the new
     * data only when the caller notifies it.
     */
    public void setData(ArrayList<HashMap<String, String>> data, String extraParams) {
        this.data = data;
        this.extraParams = extraParams;
    }

    /**
     * Maps a row index to the data list by adding startIndex: with startIndex 3, row 0 is
     * data.get(3).
     */
    private HashMap<String, String> row(int index) {
        return data.get(index + startIndex);
    }

    /** 子栏目行的个数：0 或 1 */
    private int strip() {
        return columnList != null && !columnList.isEmpty() ? 1 : 0;
    }

    /** 文章行前的行数（刷新头和子栏目行） */
    private int headers() {
        return HEADER_COUNT + strip();
    }

    /**
     * A row counts as video only when articleType is "2" and videoUrl is non-empty; other type-2
     * rows bind as plain article rows.
     */
    private boolean isVideo(int index) {
        return "2".equals(row(index).get("articleType")) && !StringUtils.isEmpty(row(index).get("videoUrl"));
    }

    @Override
    public int getItemCount() {
        // Rows left after startIndex, never below zero, plus the strip row: 10 items, startIndex 3
        // and a non-empty columnList give 7 + 1 = 8.
        return Math.max(0, data.size() - startIndex) + strip();
    }

    @Override
    public int getItemViewType(int position) {
        // Adapter position 0 is the strip when it exists; later positions shift back by one before
        // the video check, so with the strip, position 3 tests row 2.
        return position < strip() ? TYPE_COLUMNS : isVideo(position - strip()) ? TYPE_VIDEO : TYPE_NEWS;
    }

    @Override
    public NewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_COLUMNS) {
            View strip = new FrameLayout(context);
            strip.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new NewsHolder(strip);
        }
        if (viewType == TYPE_VIDEO) {
            return new VideoHolder(LayoutInflater.from(context).inflate(R.layout.rv_news_video_item, parent, false));
        }
        return new NewsHolder(LayoutInflater.from(context).inflate(R.layout.rv_news_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final NewsHolder holder, int position) {
        // Strip row: the old grid is removed first so rebinding does not stack grids, then a new
        // ViewPagerGridView is built over columnList.
        if (position < strip()) {
            ((ViewGroup) holder.itemView).removeAllViews();
            ((ViewGroup) holder.itemView).addView(new ViewPagerGridView(context, columnList, 4, "", 1));
            return;
        }
        // From here position is a row index, which is what holder.index stores and what
        // openArticle and play receive.
        position -= strip();
        final HashMap<String, String> item = row(position);
        holder.index = position;
        holder.title.setText(item.get("title"));
        holder.time.setText(item.get("publishTime"));
        holder.time.setVisibility(theme.isHideAllPublishDate || StringUtils.isEmpty(item.get("publishTime")) ? View.GONE : View.VISIBLE);
        holder.read.setText(context.getString(R.string.rv_news_read_count, item.get("countClick")));
        holder.read.setVisibility(theme.isHideAllReadCount || StringUtils.isEmpty(item.get("countClick")) ? View.GONE : View.VISIBLE);
        // The listener reads holder.index when clicked, not the bind-time position, while item
        // stays the map captured at bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openArticle(item, holder.index);
            }
        });
        // pic1 wins over imgUrl; video rows always show the image view even when both are empty,
        // while article rows hide it.
        String image = !StringUtils.isEmpty(item.get("pic1")) ? item.get("pic1") : item.get("imgUrl");
        if (holder instanceof VideoHolder || !StringUtils.isEmpty(image)) {
            holder.image.setVisibility(View.VISIBLE);
            Glide.with(context).load(image).placeholder(R.drawable.rv_news_placeholder).centerCrop().into(holder.image);
        } else {
            holder.image.setVisibility(View.GONE);
        }
        if (holder instanceof VideoHolder) {
            final VideoHolder video = (VideoHolder) holder;
            // A recycled VideoHolder rebound to another row loses the player, so the video never
            // appears on the wrong article; rebinding the same row keeps it playing.
            if (video == playingHolder && position != playingIndex) {
                removePlayingVideo();
            }
            video.play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (videoMode) {
                        play(video.index);
                    } else {
                        openArticle(item, video.index);
                    }
                }
            });
        }
    }

    /** 视频模式下，应播放的行出现在可见的页面里时自动播放 */
    @Override
    public void onViewAttachedToWindow(final NewsHolder holder) {
        // videoMode is tested first, so the null fragment of the plain constructor is never read;
        // play is posted to run later on the main thread instead of inside the attach callback.
        if (videoMode && autoPlay && visible && playingHolder == null && holder.index == playPosition
                && holder instanceof VideoHolder && fragment.userVisible && fragment.isResumed()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    play(holder.index);
                }
            });
        }
    }

    @Override
    public void onViewRecycled(NewsHolder holder) {
        // Guarded by fullScreen so the player handed to onFullScr keeps running when its row
        // scrolls away and is recycled.
        if (holder == playingHolder && !fullScreen) {
            removePlayingVideo();
        }
    }

    private void openArticle(HashMap<String, String> item, int position) {
        // Writes columnFullColumn into the shared row map before dispatching on articleType, using
        // extraParams if non-empty and otherwise the column's full node name; any other type,
        // including a missing one, opens the news detail.
        item.put("columnFullColumn", !StringUtils.isEmpty(extraParams) ? extraParams : column.getFullNodeName());
        String articleType = item.get("articleType");
        if ("1".equals(articleType)) {
            ColumnNavigator.openImageGallery(context, item, position);
        } else if ("2".equals(articleType)) {
            ColumnNavigator.openVideoDetail(context, item);
        } else if ("3".equals(articleType)) {
            ColumnNavigator.openSpecialDetail(context, item);
        } else if ("4".equals(articleType) || "8".equals(articleType)) {
            ColumnNavigator.openLinkDetail(context, item, articleType);
        } else if ("6".equals(articleType)) {
            ColumnNavigator.openLivingDetail(context, item);
        } else {
            ColumnNavigator.openNewsDetail(context, item, position);
        }
    }

    /** 在第 index 行播放（已在该行则继续播放）；行不在屏幕上时只记下位置 */
    private void play(int index) {
        // The bounds use row indices: with 7 rows, index 7 is rejected; non-video rows and plain
        // mode return as well.
        if (!videoMode || index < 0 || index >= getItemCount() - strip() || !isVideo(index)) {
            return;
        }
        // Recorded before the lookup, so a row that is not laid out still becomes the pending one
        // for resumePendingPlay, onVisible and recordPlayPosition.
        playPosition = index;
        // The list position is the row index plus headers: row 2 with a strip row is position 4.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(index + headers());
        // The same row already holds the player, for example after a pause or a network tip, so
        // the tip is hidden and playback resumes instead of restarting.
        if (holder == playingHolder && holder != null) {
            playingHolder.netTip.setVisibility(View.GONE);
            player.start();
            return;
        }
        if (!(holder instanceof VideoHolder)) {
            return;
        }
        removePlayingVideo();
        if (player == null) {
            player = new PLVideoTextureView(context);
            controller = new MediaController(context, false, false);
            player.setMediaController(controller);
            controller.setOnFullScreenListener(new MediaController.FullScreenListener() {
                @Override
                public void onFullScreen() {
                    if (onItemActionListener != null && playingHolder != null) {
                        // Hands the shared player to the listener with the playing row's title and
                        // its formatted current and total time.
                        onItemActionListener.onFullScr(player, controller, row(playingIndex).get("title"),
                                MediaController.formatTime(player.getCurrentPosition()), MediaController.formatTime(player.getDuration()));
                    }
                }
            });
        }
        // Set on each play so that a listener left by full screen does not stay active for inline
        // playback.
        player.setOnCompletionListener(completionListener);
        playingHolder = (VideoHolder) holder;
        playingIndex = index;
        playingHolder.frame.addView(player, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        playingHolder.play.setVisibility(View.GONE);
        player.setDisplayAspectRatio(MediaController.PORTRAIT_ASPECT_RATIO);
        player.setVideoPath(row(index).get("videoUrl"));
        player.start();
        fragment.setCurrentPlayIndex(index + headers());
        // Removing before posting keeps a single ticker running; posting twice would report twice
        // a second.
        handler.removeCallbacks(progressTicker);
        handler.post(progressTicker);
    }

    /** 停止正在播放的视频，把它从所在的行移除 */
    public void removePlayingVideo() {
        // The ticker is cancelled even when nothing plays, so a ticker started by
        // setProgressListener ends here too.
        handler.removeCallbacks(progressTicker);
        if (playingHolder == null) {
            return;
        }
        player.stopPlayback();
        // Detaches the player from whatever parent holds it, the row frame or a full-screen
        // container, so the next addView into a row frame is not given a view that already has a
        // parent.
        if (player.getParent() != null) {
            ((ViewGroup) player.getParent()).removeView(player);
        }
        playingHolder.play.setVisibility(View.VISIBLE);
        playingHolder.netTip.setVisibility(View.GONE);
        playingHolder = null;
        playingIndex = -1;
    }

    public void stopVideo() {
        removePlayingVideo();
    }

    public void pauseVideo() {
        if (player != null) {
            player.pause();
        }
    }

    /** 有视频在某一行里（播放或暂停） */
    public boolean hasPlayingVideo() {
        return playingHolder != null;
    }

    public boolean isVideoPlaying() {
        // player is never null while playingHolder is set: play creates the player first, and
        // release clears playingHolder before dropping it.
        return playingHolder != null && player.isPlaying();
    }

    /** layoutIndex：列表位置（含刷新头） */
    public void restartPlay(int layoutIndex) {
        if (autoPlay && visible) {
            // layoutIndex 1 with no strip row gives row 0; smaller values clamp to 0.
            play(Math.max(0, layoutIndex - headers()));
        }
    }

    public void resumePendingPlay() {
        play(playPosition);
    }

    /** layoutIndex：列表位置（含刷新头），0 为第一行 */
    public void setPlayPosition(int layoutIndex) {
        playPosition = Math.max(0, layoutIndex - headers());
    }

    /** 记下的位置成为正在播放的行 */
    public void recordPlayPosition() {
        if (autoPlay) {
            play(playPosition);
        }
    }

    /** 滑动停止后播放列表位置 index + 1 上的行 */
    public void playAt(int index, int direction) {
        if (autoPlay && !fullScreen) {
            play(index - strip());
        }
    }

    /** 滑动停止后仍没有视频在播放：按滑动方向（1 向上、2 向下）播放第一个完整可见的视频行 */
    public void onScrollIdle(int direction) {
        if (!autoPlay || fullScreen || playingHolder != null) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Completely visible list positions become row indices. With positions 2 to 5 and one
        // header, rows 1 to 4 are tried in the order 4, 3, 2, 1 for direction 1 and 1, 2, 3, 4
        // otherwise. When nothing is completely visible, both are -1 minus headers, so the single
        // pass finds a negative index and stops.
        int first = manager.findFirstCompletelyVisibleItemPosition() - headers();
        int last = manager.findLastCompletelyVisibleItemPosition() - headers();
        for (int i = 0; i <= last - first; i++) {
            int index = direction == 1 ? last - i : first + i;
            if (index >= 0 && index < getItemCount() - strip() && isVideo(index)) {
                play(index);
                return;
            }
        }
    }

    public void release() {
        removePlayingVideo();
        // Also clears pending autoplay posts and ticks; after the player is dropped, the next play
        // builds a new one.
        handler.removeCallbacksAndMessages(null);
        player = null;
        controller = null;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void onVisible() {
        visible = true;
        if (autoPlay) {
            play(playPosition);
        }
    }

    public void onInvisible() {
        // Only pauses: the player stays in its row, so onVisible's play resumes it through the
        // same-row branch.
        visible = false;
        pauseVideo();
    }

    /** 刷新后顶部有了新的行：停止当前视频，从第一行重新开始 */
    public void addNewVideo() {
        removePlayingVideo();
        playPosition = 0;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        if (!fullScreen && player != null) {
            player.setOnCompletionListener(completionListener);
        }
    }

    /** 播放进度（千分比）和缓冲进度每秒报给 listener */
    public void setProgressListener(ProgressListener listener) {
        progressListener = listener;
        // Restarts the ticker at once even with no row playing; in that case it stops on its first
        // tick.
        handler.removeCallbacks(progressTicker);
        handler.post(progressTicker);
    }

    /** 全屏控制条的退出按钮：请列表页退出全屏 */
    public void exitFullScreen() {
        EventBus.getDefault().post(new AppEvents(619, "\u9000\u51fa\u5168\u5c4f"));
    }

    /** 从别处（如视频页）带回的进度：跳到 position 毫秒，play 决定继续播放还是暂停 */
    public void syncProgress(long position, boolean play, int duration, String currentTime) {
        if (playingHolder == null) {
            return;
        }
        player.seekTo(position);
        if (play) {
            player.start();
        } else {
            player.pause();
        }
    }

    /** 在正在播放（或将要播放）的行上暂停并显示网络提示，点击 action 继续播放 */
    public void showNetTip(String tip, String action) {
        // Falls back to the row at playPosition when no row holds the player, so a tip can show
        // before the first play; a row that is not laid out gets no tip.
        RecyclerView.ViewHolder holder = playingHolder != null ? playingHolder
                : recyclerView.findViewHolderForLayoutPosition(playPosition + headers());
        if (!(holder instanceof VideoHolder)) {
            return;
        }
        final VideoHolder video = (VideoHolder) holder;
        pauseVideo();
        video.netTipText.setText(tip);
        video.netTipAction.setText(action);
        video.netTip.setVisibility(View.VISIBLE);
        video.netTipAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                video.netTip.setVisibility(View.GONE);
                play(video.index);
            }
        });
    }

    /** 关注的栏目有了增加：重画各行 */
    public void addSubMore(AppEvents.SubMoreAddEvent event) {
        notifyDataSetChanged();
    }

    static class NewsHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView time;
        final TextView read;
        final ImageView image;
        /**
         * Row index, not list position, from the last bind; click listeners read it.
         */
        int index;

        NewsHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.rv_news_title);
            time = itemView.findViewById(R.id.rv_news_time);
            read = itemView.findViewById(R.id.rv_news_read);
            image = itemView.findViewById(R.id.rv_news_image);
        }
    }

    /**
     * Inner rather than static because its layout listener writes the adapter's itemHeight and
     * itemOffset; the last video row to lay out sets both.
     */
    class VideoHolder extends NewsHolder {
        final FrameLayout frame;
        final ImageView play;
        final View netTip;
        final TextView netTipText;
        final TextView netTipAction;

        VideoHolder(View itemView) {
            super(itemView);
            frame = itemView.findViewById(R.id.rv_news_video_player);
            play = itemView.findViewById(R.id.rv_news_video_play);
            netTip = itemView.findViewById(R.id.rv_news_net_tip);
            netTipText = itemView.findViewById(R.id.rv_news_net_tip_text);
            netTipAction = itemView.findViewById(R.id.rv_news_net_tip_action);
            itemView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    itemHeight = v.getHeight();
                    itemOffset = v.getHeight() - frame.getHeight();
                }
            });
        }
    }

    /**
     * Receives the shared player and controller when the control bar's full-screen button is
     * pressed while a row holds the player.
     */
    public interface OnItemActionListener {
        void onFullScr(PLVideoTextureView videoView, MediaController videoController, String title, String currentTime, String endTime);
    }

    /** 视频模式的适配器登记到列表页的回调 */
    public interface AdapterCallback {
    }

    public interface ProgressListener {
        void onProgress(long current, int secondary);
    }
}
