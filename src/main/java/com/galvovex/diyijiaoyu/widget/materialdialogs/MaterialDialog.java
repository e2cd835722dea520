package com.galvovex.diyijiaoyu.widget.materialdialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

/**
 * 提示对话框：内容、确定和取消按钮，按钮各有回调
 */
public class MaterialDialog {
    private final AlertDialog dialog;

    private MaterialDialog(final MaterialDialogBuilder builder) {
        AlertDialog.Builder alert = new AlertDialog.Builder(builder.context)
                .setMessage(builder.content)
                .setCancelable(builder.cancelable);
        if (builder.positiveText != null) {
            alert.setPositiveButton(builder.positiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (builder.onPositive != null) {
                        builder.onPositive.onClick(MaterialDialog.this, DialogAction.POSITIVE);
                    }
                }
            });
        }
        if (builder.negativeText != null) {
            alert.setNegativeButton(builder.negativeText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (builder.onNegative != null) {
                        builder.onNegative.onClick(MaterialDialog.this, DialogAction.NEGATIVE);
                    }
                }
            });
        }
        dialog = alert.create();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public abstract static class ButtonCallback {
        public abstract void onClick(MaterialDialog dialog, DialogAction which);
    }

    public static class MaterialDialogBuilder {
        private final Context context;
        private String content;
        private String positiveText;
        private String negativeText;
        private ButtonCallback onPositive;
        private ButtonCallback onNegative;
        private boolean cancelable = true;
        private Typeface mediumFont;
        private Typeface regularFont;

        public MaterialDialogBuilder(Context context) {
            this.context = context;
        }

        public MaterialDialogBuilder content(String content) {
            this.content = content;
            return this;
        }

        public MaterialDialogBuilder positiveText(String text) {
            positiveText = text;
            return this;
        }

        public MaterialDialogBuilder negativeText(String text) {
            negativeText = text;
            return this;
        }

        public MaterialDialogBuilder onPositive(ButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public MaterialDialogBuilder onNegative(ButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        public MaterialDialogBuilder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** medium 用于按钮，regular 用于内容 */
        public MaterialDialogBuilder typeface(Typeface medium, Typeface regular) {
            mediumFont = medium;
            regularFont = regular;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog materialDialog = new MaterialDialog(this);
            AlertDialog dialog = materialDialog.dialog;
            dialog.show();
            TextView message = dialog.findViewById(android.R.id.message);
            if (message != null && regularFont != null) {
                message.setTypeface(regularFont);
            }
            if (mediumFont != null) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(mediumFont);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(mediumFont);
            }
            return materialDialog;
        }
    }
}
