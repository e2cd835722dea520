/*
 * Wraps one EditText for keyboard actions, created through with().
 */
package com.galvovex.diyijiaoyu.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Keyboard chores for one EditText.
 */
public class EditTextHelper {
    private final EditText editText;

    private EditTextHelper(EditText editText) {
        this.editText = editText;
    }

    public static EditTextHelper with(EditText editText) {
        return new EditTextHelper(editText);
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The field's window token says which window's keyboard to close, so the field needs to be
        // attached to a window.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
