package com.galvovex.diyijiaoyu.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import com.galvovex.diyijiaoyu.ReaderApplication;

/**
 * A EditText set in the app's typeface, keeping the style (bold, italic) its layout gives it.
 */
public class TypefaceEditText extends EditText {
    public TypefaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(ReaderApplication.getInstace().getTypeface(), getTypeface() != null ? getTypeface().getStyle() : Typeface.NORMAL);
    }
}
