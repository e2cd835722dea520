/*
 * Builds its whole view tree in code from a MaterialDialogBuilder. The builder's chained setters
 * fill package-private fields, and build or show passes the builder to the constructor, which
 * reads it once. After that, only the content text, the progress values and the positive button's
 * text can change, through the methods here. Both buttons run their callback and then dismiss the
 * dialog.
 */
package com.galvovex.diyijiaoyu.widget.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The app's dialog: a title, a text, an optional progress bar with its percent label, and an action button.
 */
public class MaterialDialog extends Dialog {
    /**
     * These views are kept as fields because later calls change them after construction.
     */
    private final TextView contentView;
    private final ProgressBar progressBar;
    private final TextView progressLabel;
    private final Button positiveButton;

    public interface ButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    /**
     * This constructor is package-private, so callers create a dialog through the builder.
     */
    MaterialDialog(final MaterialDialogBuilder builder) {
        super(builder.context);
        // This must come before setContentView. It removes the platform title bar so that
        // titleView is the only title.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = builder.context;
        // This converts 24dp to pixels. For example, density 3 gives 72px of padding, with 36px at
        // the bottom.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 2);

        TextView titleView = new TextView(context);
        titleView.setText(builder.title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.setTypeface(builder.mediumFont);
        // GONE rather than an empty text keeps an untitled dialog from leaving a gap.
        titleView.setVisibility(builder.title == null ? View.GONE : View.VISIBLE);
        root.addView(titleView);

        contentView = new TextView(context);
        contentView.setText(builder.content);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        contentView.setTypeface(builder.regularFont);
        contentView.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(contentView);

        // The horizontal style attribute makes a bar. A plain ProgressBar would be a spinner.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setIndeterminate(builder.indeterminate);
        // setProgress divides by this max to compute the percent label.
        progressBar.setMax(builder.max);
        progressLabel = new TextView(context);
        progressLabel.setGravity(Gravity.END);
        progressLabel.setText("0%");
        // INVISIBLE keeps the label's space in a spinning dialog, where a percent means nothing.
        progressLabel.setVisibility(builder.indeterminate ? View.INVISIBLE : View.VISIBLE);
        // The bar and label always exist, so the getters and setProgress work even when they were
        // never added.
        if (builder.showProgress) {
            root.addView(progressBar);
            root.addView(progressLabel);
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        // Both buttons sit right-aligned in the order added, so the negative button appears left
        // of the positive one.
        Button negativeButton = actionButton(context, builder.negativeText, builder.onNegative, DialogAction.NEGATIVE);
        buttons.addView(negativeButton);
        positiveButton = actionButton(context, builder.positiveText,
                builder.onPositive != null ? builder.onPositive : builder.callback, DialogAction.POSITIVE);
        buttons.addView(positiveButton);
        root.addView(buttons, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // Zero means no colour was set, so a colour value of 0 cannot be applied.
        if (builder.widgetColor != 0) {
            ColorStateList tint = ColorStateList.valueOf(builder.widgetColor);
            progressBar.setProgressTintList(tint);
            progressBar.setIndeterminateTintList(tint);
            positiveButton.setTextColor(builder.widgetColor);
        }
        // The builder defaults cancelable to true.
        setCancelable(builder.cancelable);
        setContentView(root);
    }

    private Button actionButton(Context context, CharSequence text, final ButtonCallback callback, final DialogAction which) {
        Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        // A null text hides the button, so an action appears only when its text was given.
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The callback runs before dismiss, while the dialog is still showing. It
                    // cannot keep the dialog open.
                    callback.onClick(MaterialDialog.this, which);
                }
                dismiss();
            }
        });
        return button;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public TextView getProgressLabel() {
        return progressLabel;
    }

    public void setContent(CharSequence content) {
        contentView.setText(content);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        // Integer percent, rounded down. For example, 50 of max 200 gives 25%, and 1 of max 3
        // gives 33%. With max 0 the divisor becomes 1, so 1 gives 100%.
        progressLabel.setText(progress * 100 / Math.max(progressBar.getMax(), 1) + "%");
    }

    public void setActionButton(DialogAction which, CharSequence text) {
        // This sets the positive button's text, and a null text hides it, as in the constructor.
        positiveButton.setText(text);
        positiveButton.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Unset fields keep Java defaults. Null texts hide the title or buttons, showProgress is
     * false, max is 0 and widgetColor 0 means none.
     */
    public static class MaterialDialogBuilder {
        final Context context;
        CharSequence title;
        CharSequence content;
        boolean showProgress;
        boolean indeterminate;
        int max;
        int widgetColor;
        boolean cancelable = true;
        Typeface mediumFont;
        Typeface regularFont;
        ButtonCallback callback;
        CharSequence positiveText;
        CharSequence negativeText;
        ButtonCallback onPositive;
        ButtonCallback onNegative;

        public MaterialDialogBuilder(Context context) {
            this.context = context;
        }

        /** Shows a progress bar: a spinning one, or one that fills up to max. */
        public MaterialDialogBuilder progress(boolean indeterminate, int max) {
            // Without this call no progress bar is added.
            this.showProgress = true;
            this.indeterminate = indeterminate;
            this.max = max;
            return this;
        }

        public MaterialDialogBuilder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public MaterialDialogBuilder content(CharSequence content) {
            this.content = content;
            return this;
        }

        /** The colour of the progress bar and the buttons. */
        public MaterialDialogBuilder widgetColor(int color) {
            this.widgetColor = color;
            return this;
        }

        public MaterialDialogBuilder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** The title's and the text's faces. */
        public MaterialDialogBuilder typeface(Typeface medium, Typeface regular) {
            this.mediumFont = medium;
            this.regularFont = regular;
            return this;
        }

        public MaterialDialogBuilder callback(ButtonCallback callback) {
            this.callback = callback;
            return this;
        }

        public MaterialDialogBuilder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public MaterialDialogBuilder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public MaterialDialogBuilder onPositive(ButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public MaterialDialogBuilder onNegative(ButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            // This builds and shows the dialog in one call. Use build alone to set things up
            // before showing it.
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
