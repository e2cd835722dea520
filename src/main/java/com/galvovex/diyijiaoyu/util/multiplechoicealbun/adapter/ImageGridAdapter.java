/*
 * Turns a list of file paths into 80dp-high image tiles for a GridView, loading each file with
 * Glide. It keeps the caller's lists themselves, so changes to them show once the grid refreshes.
 * A path containing "default" draws the add icon instead. An optional parallel thumbnail list
 * replaces the file at the same position.
 */
package com.galvovex.diyijiaoyu.util.multiplechoicealbun.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galvovex.diyijiaoyu.R;

import java.io.File;
import java.util.ArrayList;

/**
 * A grid of pictures or videos, one tile each. An entry containing "default" is the add tile; with video
 * thumbnails, an entry shows the thumbnail at its position instead of its own file.
 */
public class ImageGridAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<String> paths;
    /**
     * May be null; when it is shorter than paths, the later entries load their own file.
     */
    private final ArrayList<String> videoThumbnails;

    public ImageGridAdapter(Context context, ArrayList<String> paths) {
        this(context, paths, null);
    }

    public ImageGridAdapter(Context context, ArrayList<String> paths, ArrayList<String> videoThumbnails) {
        this.context = context;
        this.paths = paths;
        this.videoThumbnails = videoThumbnails;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are always ImageViews made below, so the cast holds; only new ones get
        // size, crop and padding set up.
        ImageView image = (ImageView) convertView;
        if (image == null) {
            int side = (int) (80 * context.getResources().getDisplayMetrics().density);
            image = new ImageView(context);
            image.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, side));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundResource(R.drawable.image_grid_item_bg);
            // The padding is a twentieth of the side, e.g. 4px when the side is 80px at density 1.
            image.setPadding(side / 20, side / 20, side / 20, side / 20);
        }
        String path = paths.get(position);
        if (path.contains("default")) {
            // Clearing Glide's pending load keeps a recycled tile from later being overwritten by
            // the image it showed before.
            Glide.clear(image);
            image.setImageResource(R.drawable.ic_baoliao_add);
        } else {
            if (videoThumbnails != null && position < videoThumbnails.size()) {
                path = videoThumbnails.get(position);
            }
            Glide.with(context).load(new File(path)).centerCrop().into(image);
        }
        return image;
    }
}
