package com.galvovex.diyijiaoyu.subscribe.ui;

/**
 * A followed column's page in the app's other subscription style (R.integer.Subscribe_style not 0).
 */
public class NewSubDetailActivityK extends SubDetailActivityK {
}
