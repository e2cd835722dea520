/*
 * Lets the user pick media from the device's external image or video store, listed newest first in
 * a grid, and returns the choice as an activity result. Picture mode keeps a toggle list,
 * preloaded from the caller's paths and capped at nine, and returns it when done is tapped. Video
 * mode returns at the first tap, with a thumbnail saved to a file when one can be made. The
 * selected list decides the grid's checked states, which are resynced from it after each tap.
 */
package com.galvovex.diyijiaoyu.util.multiplechoicealbun;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.util.multiplechoicealbun.adapter.ImageGridAdapter;
import com.galvovex.diyijiaoyu.util.multiplechoicealbun.utils.BitmapFileUtils;
import com.galvovex.diyijiaoyuCommon.util.ToastUtils;

import java.util.ArrayList;

/**
 * Picks from the device's media, newest first: up to 9 pictures ("whoCalled" "picture", starting from
 * the paths in "dataList") or one video ("whoCalled" "video"). Hands back "mediaType", "dataList" and,
 * for a video, "videoThumbnails".
 */
public class AlbumActivity extends AppCompatActivity {
    private static final int MAX_PICTURES = 9;
    /**
     * Paths chosen so far, in tap order; it may hold caller-given paths that are not among the
     * queried media.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    /**
     * File paths of every media row in grid order; a grid position indexes this list directly.
     */
    private final ArrayList<String> media = new ArrayList<>();
    private boolean video;
    private GridView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_activity);
        video = "video".equals(getIntent().getStringExtra("whoCalled"));
        ArrayList<String> given = getIntent().getStringArrayListExtra("dataList");
        if (given != null) {
            selected.addAll(given);
        }
        // Media must be loaded before the loop below restores checked states from selected.
        queryMedia(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        setTitle(video ? R.string.album_video_title : R.string.album_picture_title);

        grid = findViewById(R.id.album_grid);
        grid.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);
        grid.setAdapter(new ImageGridAdapter(this, media));
        for (int i = 0; i < media.size(); i++) {
            grid.setItemChecked(i, selected.contains(media.get(i)));
        }
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(media.get(position), position);
            }
        });
        View done = findViewById(R.id.album_done);
        // Video mode has no done button because a tap finishes at once.
        done.setVisibility(video ? View.GONE : View.VISIBLE);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith("picture", selected, null);
            }
        });
    }

    private void queryMedia(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                media.add(cursor.getString(0));
            }
            cursor.close();
        }
    }

    private void pick(String path, int position) {
        if (video) {
            ArrayList<String> videos = new ArrayList<>();
            videos.add(path);
            ArrayList<String> thumbnails = new ArrayList<>();
            Bitmap frame = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
            // The timestamp keeps thumbnail file names distinct. When no frame can be extracted or
            // the file can't be written, the thumbnail list goes back empty.
            String thumbnail = frame != null ? BitmapFileUtils.saveBitmap(frame, "videoThumbnail" + System.currentTimeMillis() + ".jpg") : null;
            if (thumbnail != null) {
                thumbnails.add(thumbnail);
            }
            finishWith("video", videos, thumbnails);
            return;
        }
        // Tapping a selected path removes it; otherwise it is added only while fewer than nine are
        // chosen, so a tenth pick shows a toast and changes nothing.
        if (!selected.remove(path)) {
            if (selected.size() < MAX_PICTURES) {
                selected.add(path);
            } else {
                ToastUtils.show(this, getString(R.string.album_max_pictures, MAX_PICTURES));
            }
        }
        // Sets the tile's check from selected so the grid matches the list whatever state the
        // click left it in, including a refused tenth pick.
        grid.setItemChecked(position, selected.contains(path));
    }

    private void finishWith(String mediaType, ArrayList<String> dataList, ArrayList<String> videoThumbnails) {
        Intent data = new Intent();
        data.putExtra("mediaType", mediaType);
        data.putExtra("dataList", dataList);
        if (videoThumbnails != null) {
            data.putExtra("videoThumbnails", videoThumbnails);
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
