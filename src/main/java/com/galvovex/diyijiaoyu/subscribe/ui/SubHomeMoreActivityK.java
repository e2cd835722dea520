package com.galvovex.diyijiaoyu.subscribe.ui;

/**
 * More columns to follow, opened from the feed's recommendations ("cid": the feed's column).
 */
public class SubHomeMoreActivityK extends SubMoreActivity {
}
