/*
 * Previews one media file of a form. When its delete button is tapped, it returns the caller's own
 * position and media type unchanged, so the caller can tell which item to remove. Backing out sets
 * no result data.
 */
package com.galvovex.diyijiaoyu.util.multiplechoicealbun;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galvovex.diyijiaoyu.R;

import java.io.File;

/**
 * Shows one picture (or a video's thumbnail) of the form, from "path"; its delete button hands back
 * "position" and "mediaType".
 */
public class ImageDelActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_del_activity);
        String path = getIntent().getStringExtra("path");
        if (path != null) {
            // Without a path the image view stays empty, but deletion still works.
            Glide.with(this).load(new File(path)).into((ImageView) findViewById(R.id.image_del_image));
        }
        findViewById(R.id.image_del_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // -1 goes back when the caller gave no position.
                data.putExtra("position", getIntent().getIntExtra("position", -1));
                data.putExtra("mediaType", getIntent().getStringExtra("mediaType"));
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
