package com.galvovex.diyijiaoyu.common;

import android.content.Context;
import android.content.Intent;

import com.galvovex.diyijiaoyu.ReaderApplication;
import com.galvovex.diyijiaoyu.bean.ColumnConverter;
import com.galvovex.diyijiaoyu.home.ui.newsFragments.NewsColumnListActivity;
import com.galvovex.diyijiaoyu.newsdetail.LinkWebViewActivity;
import com.galvovex.diyijiaoyu.tvcast.ui.TvCastDetailsActivity;
import com.galvovex.diyijiaoyu.welcome.beans.ColumnClassifyResponse;

import java.util.HashMap;

/**
 * Opens an article by its type, or a column, in its screen. An article whose screen is not in the app
 * opens its page (the server's /article/{fileID}.html) in LinkWebViewActivity.
 */
public class ColumnNavigator {
    /** A column is a TV or radio column by its style; it opens in TvCastDetailsActivity. */
    public static boolean isTvColumn(ColumnClassifyResponse.ColumnBean column) {
        return "电视".equals(column.getColumnStyle()) || "广播".equals(column.getColumnStyle());
    }

    /** TV and radio columns open in TvCastDetailsActivity, the others in NewsColumnListActivity. */
    public static void openColumn(Context context, ColumnClassifyResponse.ColumnBean column) {
        Intent intent = new Intent();
        if (isTvColumn(column)) {
            intent.putExtra("column", column);
            intent.setClass(context, TvCastDetailsActivity.class);
        } else {
            intent.putExtra("column", ColumnConverter.convert(column));
            intent.setClass(context, NewsColumnListActivity.class);
        }
        context.startActivity(intent);
    }

    /** Article type "0" and "7". */
    public static void openNewsDetail(Context context, HashMap<String, String> data, int position) {
        openPage(context, data);
    }

    /** Type "1". */
    public static void openImageGallery(Context context, HashMap<String, String> data, int position) {
        openPage(context, data);
    }

    /** Type "2"; the video screens take a video's "url". */
    public static void openVideoDetail(Context context, HashMap<String, String> data) {
        openPage(context, data);
    }

    /** Type "3". */
    public static void openSpecialDetail(Context context, HashMap<String, String> data) {
        openPage(context, data);
    }

    /** Type "4" with an ask start time. */
    public static void openAskDetail(Context context, HashMap<String, String> data) {
        openPage(context, data);
    }

    /** Types "4" and "8". */
    public static void openLinkDetail(Context context, HashMap<String, String> data, String articleType) {
        openPage(context, data);
    }

    /** Type "6". */
    public static void openLivingDetail(Context context, HashMap<String, String> data) {
        openPage(context, data);
    }

    private static void openPage(Context context, HashMap<String, String> data) {
        Intent intent = new Intent(context, LinkWebViewActivity.class);
        intent.putExtra("url", ReaderApplication.getInstace().configUrl + "/article/" + data.get("fileID") + ".html");
        intent.putExtra("title", data.get("title"));
        context.startActivity(intent);
    }
}
