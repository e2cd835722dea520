package com.galvovex.diyijiaoyu.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.galvovex.diyijiaoyu.ReaderApplication;

/**
 * A Button set in the app's typeface, keeping the style (bold, italic) its layout gives it.
 */
public class TypefaceButton extends Button {
    public TypefaceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(ReaderApplication.getInstace().getTypeface(), getTypeface() != null ? getTypeface().getStyle() : Typeface.NORMAL);
    }
}
