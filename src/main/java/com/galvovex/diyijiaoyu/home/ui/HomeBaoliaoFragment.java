/*
 * Runs a report form with a type, content, contact name and phone, an agreement checkbox, and
 * either up to nine pictures or one video. applyTheme does the real view setup: theme colours,
 * dialogs, the presenter's first request and every listener. Media comes back through
 * onActivityResult with request codes 100, 200, 300 and 500, edits the shared imagePaths list and
 * keeps a trailing "camera_default" add tile. On submit, worker threads convert pictures or
 * compress the video and report back through the shared ReminderManager handler using arg1 codes 0
 * to 5. postBaoliao hands the bean to the presenter, and onSubmitResult closes the dialogs and
 * then either resets the form or finishes the activity.
 */
package com.galvovex.diyijiaoyu.home.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.a.a.a.a.e;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.ReaderApplication;
import com.galvovex.diyijiaoyu.ThemeData;
import com.galvovex.diyijiaoyu.base.BaseFragment;
import com.galvovex.diyijiaoyu.base.PermissionActivity;
import com.galvovex.diyijiaoyu.common.AppConfig;
import com.galvovex.diyijiaoyu.common.reminder.ReminderManager;
import com.galvovex.diyijiaoyu.digital.utils.ClickGuard;
import com.galvovex.diyijiaoyu.home.presenter.BaoliaoPresenter;
import com.galvovex.diyijiaoyu.home.view.BaoliaoView;
import com.galvovex.diyijiaoyu.home.model.BaoliaoPostBean;
import com.galvovex.diyijiaoyu.home.model.BaoliaoResponse;
import com.galvovex.diyijiaoyu.newsdetail.LinkWebViewActivity;
import com.galvovex.diyijiaoyu.util.DrawableTintUtil;
import com.galvovex.diyijiaoyu.util.EditTextHelper;
import com.galvovex.diyijiaoyu.util.StringUtils;
import com.galvovex.diyijiaoyu.util.multiplechoicealbun.AlbumActivity;
import com.galvovex.diyijiaoyu.util.multiplechoicealbun.ImageDelActivity;
import com.galvovex.diyijiaoyu.util.multiplechoicealbun.adapter.ImageGridAdapter;
import com.galvovex.diyijiaoyu.util.multiplechoicealbun.utils.BitmapFileUtils;
import com.galvovex.diyijiaoyu.util.multiplechoicealbun.utils.ImageUtils;
import com.galvovex.diyijiaoyu.widget.MarQueeTextView;
import com.galvovex.diyijiaoyu.widget.MyGridView;
import com.galvovex.diyijiaoyu.widget.TypefaceButton;
import com.galvovex.diyijiaoyu.widget.TypefaceEditText;
import com.galvovex.diyijiaoyu.widget.TypefaceTextView;
import com.galvovex.diyijiaoyu.widget.materialdialogs.DialogAction;
import com.galvovex.diyijiaoyu.widget.materialdialogs.MaterialDialog;
import com.galvovex.diyijiaoyuCommon.util.AppLogger;
import com.galvovex.diyijiaoyuCommon.util.ToastUtils;
import com.iceteck.silicompressorr.SiliCompressor;
import com.iceteck.silicompressorr.videocompression.MediaController;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Form fragment that also acts as the presenter's BaoliaoView. Its state lives in the media lists
 * and the snapshot text fields below, shared between the UI thread, worker threads and the
 * handler.
 */
public class HomeBaoliaoFragment extends BaseFragment implements BaoliaoView {
    /**
     * Replaced with a new adapter whenever the media list changes. onActivityResult still calls
     * notifyDataSetChanged on it at its end, so it must already exist, as created in applyTheme,
     * before any result arrives.
     */
    private ImageGridAdapter imageAdapter;

    @Bind(R.id.radio_btn01_bl) RadioButton radioBtn01Bl;
    @Bind(R.id.radio_btn02_bl) RadioButton radioBtn02Bl;
    @Bind(R.id.radio_btn03_bl) RadioButton radioBtn03Bl;
    @Bind(R.id.rg_top_type_bl) RadioGroup rgTopTypeBl;
    @Bind(R.id.et_baoliao_content) TypefaceEditText etBaoliaoContent;
    @Bind(R.id.grideview_images_bl) MyGridView grideviewImagesBl;
    @Bind(R.id.et_baoliao_name) TypefaceEditText etBaoliaoName;
    @Bind(R.id.et_baoliao_phone) TypefaceEditText etBaoliaoPhone;
    @Bind(R.id.tv_agreement) TypefaceTextView tvAgreement;
    @Bind(R.id.btn_commit_bl) TypefaceButton btnCommitBl;
    @Bind(R.id.progressBar) MaterialProgressBar progressBar;
    @Bind(R.id.layout_error) LinearLayout layoutError;
    @Bind(R.id.error_iv)
    ImageView errorIv;
    @Bind(R.id.ll_baoliao_marquee) LinearLayout llBaoLiaoMarquee;
    @Bind(R.id.tv_baoliao_marquee) MarQueeTextView tvBaoLiaoMarquee;
    @Bind(R.id.iv_baoliao_marquee) ImageView ivBaoLiaoMarquee;

    @Bind(R.id.tv_baoliao1) TextView tvBaoliao1;
    @Bind(R.id.tv_baoliao2) TextView tvBaoliao2;
    @Bind(R.id.tv_baoliao3) TextView tvBaoliao3;
    @Bind(R.id.tv_baoliao4) TextView tvBaoliao4;
    @Bind(R.id.tv_baoliao5) TextView tvBaoliao5;
    @Bind(R.id.cb_agreement) AppCompatCheckBox cbAgreement;


    /**
     * Set when the camera is launched from the popup, then read back when request 100 returns.
     */
    private String cameraImagePath;//拍照获取照片的路径
    /**
     * Holds the chosen media paths plus, while there are fewer than nine entries, a trailing
     * "camera_default" entry that the grid shows as the add tile. For a video it holds the single
     * video path. submitBaoliao strips the tile before upload.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();//选中的照片地址
    private ArrayList<String> videoThumbnails = new ArrayList<>();//选中的要显示的视频缩略图地址
    private ArrayList<String> imageNames = new ArrayList<>();//选中的照片名字
    /**
     * Last list returned by the album, or rebuilt around the recorded video. It is only used as
     * the source when refilling imagePaths.
     */
    private ArrayList<String> dataList = new ArrayList<>();
    /**
     * Holds "picture", "video" or null. It picks the submit branch, decides which preview path the
     * delete screen gets and whether the popup offers video. It is reset to null after a
     * successful submit.
     */
    private String mediaType;
    /**
     * Holds a copy of imagePaths taken when the upload starts. Its first entry, the video, is
     * replaced by the compressed file before the arg1 2 message posts the list.
     */
    private ArrayList<String> videoUpload;//上传中的视频及缩略图，表单重置后仍在
    private String videoUploadType;//上传中的视频提交时选的类型
    /**
     * Indeterminate dialog shown while pictures are converted. It is built in applyTheme, rebuilt
     * in submitBaoliao if null, and cancelled by onSubmitResult and onDetach.
     */
    public  MaterialDialog  waitingDialog;
    /**
     * Worker that converts pictures. onSubmitResult interrupts it and clears the field.
     */
    public  Thread uploadThread;

    private boolean hasCustomTitle = false;
    /**
     * Restored from saved state. When true, a successful submit finishes the activity instead of
     * resetting the form.
     */
    private boolean isHomeLeft;

    /**
     * Stays empty until a radio button is checked. The group listener sets it from typeLabels.
     */
    private String selectedType = "";
    /**
     * Sent verbatim as the report type. Only indices 0 to 2 are reachable from the three radio
     * buttons.
     */
    private String[] typeLabels = new String[]{"线索","投诉","举报","求助"};
    private String contentText;//提问内容
    private String contactName;//联系人
    private String phoneNumber;//手机号
    private boolean agreementChecked;//是否勾选协议条款

    /**
     * Rebuilt on every postBaoliao call. The video branch's background thread reads it through
     * this field.
     */
    BaoliaoPostBean postBean;
    /**
     * Created in applyTheme. The retry click recreates it if it is null.
     */
    private BaoliaoPresenter presenter;

    /**
     * The application context is cast to ThemeData, so the application class must implement it.
     * themeGray 1 selects grey, 0 selects the themeColor string, and any other value selects the
     * theme_color resource.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    /**
     * Resolved at the start of applyTheme. Every tint, dialog widget colour and cursor colour
     * built after that uses it.
     */
    private int themeColor;
    private EditTextHelper editTextHelper;

    /**
     * Set once a submit passes validation. It is cleared by onSubmitResult, by cancelling the
     * upload dialog or by onDetach. While it is set, or ReminderManager reports an upload, the
     * commit button only shows a toast.
     */
    private boolean isUploading = false;

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
    }

    /**
     * Restores isHomeLeft and installs the shared ReminderManager handler that turns arg1 codes
     * into UI steps. submitBaoliao installs an identical handler before each submit, because
     * onSubmitResult can null the shared field.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            isHomeLeft = savedInstanceState.getBoolean("isHomeLeft");
        }

        // Created without a looper argument, so it binds to the looper of the thread running
        // initData. Worker threads send messages here to get their results back onto that thread.
        ReminderManager.getInstance().handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // arg1 1 means picture conversion finished. obj carries the converted paths, which
                // replace imagePaths before the form is posted.
                if (msg.arg1 == 1) {
                    btnCommitBl.setText(getString(R.string.baoliao_now_tijiao));
                    imagePaths.clear();
                    if (msg.obj != null) {
                        imagePaths.addAll((ArrayList<String>) msg.obj);
                    }
                    postBaoliao();
                } else if (msg.arg1 == 0) {
                    btnCommitBl.setText(getString(R.string.baoliao_already_tijiao));
                } else if (msg.arg1 == 2) {
                    postBaoliao(videoUpload, "video", videoUploadType);
                } else if (msg.arg1 == 3) {
                    //显示上传视频缩略图
                    imageAdapter = new ImageGridAdapter(mContext, imagePaths, videoThumbnails);
                    grideviewImagesBl.setAdapter(imageAdapter);
                    if (videoProgressDialog != null)
                        videoProgressDialog.dismiss();
                } else if (msg.arg1 == 4) {
                    ReminderManager.getInstance().uploadDialog.getProgressBar().setIndeterminate(true);
                    ReminderManager.getInstance().uploadDialog.getProgressLabel().setVisibility(View.INVISIBLE);
                    ReminderManager.getInstance().uploadDialog.setContent(msg.obj + "");
                } else if (msg.arg1 == 5) {
                    ReminderManager.getInstance().uploadDialog.getProgressBar().setIndeterminate(false);
                    ReminderManager.getInstance().uploadDialog.getProgressBar().setMax(100);
                    ReminderManager.getInstance().uploadDialog.getProgressBar().setSecondaryProgress(100);
                    ReminderManager.getInstance().uploadDialog.getProgressLabel().setVisibility(View.VISIBLE);
                    ReminderManager.getInstance().uploadDialog.setProgress(msg.arg2);
                    ReminderManager.getInstance().uploadDialog.setContent(msg.obj + "");
                }
            }
        };
    }

    /**
     * Tints the bar grey when themeGray is 1, otherwise with themeData.themeColor parsed as a
     * colour string, then shows or hides it. It does nothing while the view is unbound.
     */
    public void setProgressVisible(boolean visible) {
        if (progressBar != null) {
            if (themeData.themeGray==1) {
                progressBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.one_key_grey)));
            }else {
                progressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor(this.themeData.themeColor)));
            }
            progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows or hides the error layout. Under the grey theme it desaturates the error image with a
     * zero-saturation colour matrix when the layout is shown. Hiding does not remove the filter.
     */
    public void setErrorVisible(boolean visiable) {
        if (layoutError != null) {
            layoutError.setVisibility(visiable ? View.VISIBLE : View.GONE);
            if (errorIv != null) {
                if (visiable) {
                    if (themeData.themeGray==1) {
                        ColorMatrix cm = new ColorMatrix();
                        cm.setSaturation(0);
                        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
                        errorIv.setColorFilter(filter);

                    }
                }
            }
        }
    }


    /**
     * Does the fragment's view setup in this order: theme colour, label and button styling,
     * waiting dialog, presenter request, then all listeners. themeColor is resolved first because
     * every later tint, the dialog and the cursor use it.
     */
    @SuppressLint("RestrictedApi")
    @Override
    protected void applyTheme() {
        // 设置灰度
        if (themeData.themeGray==1) {
            // Only the grey theme reloads the marquee icon through a grayscale transformation.
            // Other themes keep the icon from the layout.
            Glide.with(HomeBaoliaoFragment.this).load(R.drawable.ic_baoliao_marquee)
                    .bitmapTransform(new Transformation[]{new jp.wasabeef.glide.transformations.GrayscaleTransformation(mContext)}).into(ivBaoLiaoMarquee);
            themeColor = getResources().getColor(R.color.one_key_grey);
        }else if (themeData.themeGray==0) {
            themeColor = Color.parseColor(this.themeData.themeColor);
        }else {
            themeColor = getResources().getColor(R.color.theme_color);
        }
        tvBaoliao1.setTextColor(themeColor);
        tvBaoliao2.setTextColor(themeColor);
        tvBaoliao3.setTextColor(themeColor);
        tvBaoliao4.setTextColor(themeColor);
        tvBaoliao5.setTextColor(themeColor);
        tvAgreement.setTextColor(themeColor);
        // A rounded shape with a 15-pixel corner radius, filled with the theme colour, replaces
        // the button's background from the layout.
        GradientDrawable shape1 = new GradientDrawable();
        shape1.setColor(themeColor);
        shape1.setCornerRadius(15f);
        btnCommitBl.setBackgroundDrawable(shape1);

        //等待dialog
        waitingDialog = new MaterialDialog.MaterialDialogBuilder(getActivity())
                .progress(true, 0)
                .title(getString(R.string.uploadfile_waiting_title))
                .widgetColor(themeColor)
                .cancelable(false)
                .content(getString(R.string.uploadfile_waiting_content))
                .typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface())
                .build();

        // The presenter exists only from here on, so postBaoliao and the retry click depend on
        // applyTheme having run. requestData starts the first load, and clicking the error layout
        // repeats it.
        presenter = new BaoliaoPresenter(this);
        presenter.requestData();

        rgTopTypeBl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Unchecking, or a checked id outside these three cases, leaves selectedType as it
                // was.
                switch (i) {
                    case R.id.radio_btn01_bl:    //线索
                        selectedType = typeLabels[0];
                        break;
                    case R.id.radio_btn02_bl:   //投诉
                        selectedType = typeLabels[1];
                        break;
                    case R.id.radio_btn03_bl:    //举报
                        selectedType = typeLabels[2];
                        break;
                }
            }
        });

        // Seeded from the initial state because the listener below only fires on changes.
        agreementChecked = cbAgreement.isChecked();
        // Starts with the theme colour in all four slots. The listener replaces the first slot
        // with grey while the box is unchecked.
        cbAgreement.setSupportButtonTintList(DrawableTintUtil.createColorStateList(themeColor,themeColor,themeColor,themeColor));
        cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                agreementChecked = isChecked;
                cbAgreement.setSupportButtonTintList(
                        DrawableTintUtil.createColorStateList((isChecked ? themeColor : Color.GRAY), themeColor, themeColor, themeColor));
            }
        });
        // Adds the add tile once at setup. On a fresh start this gives a grid containing only that
        // tile.
        if (imagePaths.size() < 9) {
            imagePaths.add("camera_default");
        }

        // The cursor colour is applied by reflection on a private TextView field. Any exception is
        // swallowed, so the edit texts keep their layout cursor.
        GradientDrawable gd= (GradientDrawable) getResources().getDrawable(R.drawable.editext_cursor);
        gd.setColor(themeColor);
        gd.setSize(4,20);
        Field cursorField = null;
        try {
            cursorField = TextView.class.getDeclaredField("mCursorDrawableRes");
            cursorField.setAccessible(true);
            cursorField.set(etBaoliaoContent, gd);
            cursorField.set(etBaoliaoName, gd);
            cursorField.set(etBaoliaoPhone, gd);
        } catch (Exception e) {

        }
        // Wraps the content field so the keyboard can be hidden before the popup opens and before
        // submitting.
        editTextHelper = EditTextHelper.with(etBaoliaoContent);

        imageAdapter = new ImageGridAdapter(mContext, imagePaths);
        grideviewImagesBl.setAdapter(imageAdapter);
        grideviewImagesBl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The tile opens the media popup only when it is the last entry and the list holds
                // fewer than nine real items. For example, [a, b, c, camera_default] tapped at
                // position 3 opens the popup. Any other tap opens the delete screen with request
                // code 300.
                if (imagePaths.get(position).contains("default")
                        && position == imagePaths.size() - 1 && imagePaths.size() - 1 != 9) {
                    editTextHelper.hideSoftInput();
                    // The popup shows itself from its constructor, so constructing it is enough.
                    BaoliaoImagePopup picpopupwindow = new BaoliaoImagePopup(mContext);
                    picpopupwindow.setOutsideTouchable(true);
                } else {
                    Intent doc_intent = new Intent(mContext, ImageDelActivity.class);
                    doc_intent.putExtra("position", position);
                    doc_intent.putExtra("mediaType",mediaType);
                    AppLogger.error("AAA","AAA----deleteiamgepath:"+imagePaths.get(position));
                    // Pictures send their own path, a video sends its thumbnail, and with no media
                    // type no path is sent. The position checks stop an out-of-range get.
                    if ("picture".equals(mediaType) && position < imagePaths.size())
                        doc_intent.putExtra("path",imagePaths.get(position));
                    else if ("video".equals(mediaType) && position < videoThumbnails.size())
                        doc_intent.putExtra("path",videoThumbnails.get(position));
                    startActivityForResult(doc_intent, 300);
                }
            }
        });
        btnCommitBl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment's own flag and ReminderManager's global flag each block a second
                // submit.
                if (isUploading || ReminderManager.getInstance().isUploading()) {
                    ToastUtils.show(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.baoliao_uploading_waiting));
                }  else {
                    submitBaoliao();
                }
            }
        });

        layoutError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recreates the presenter if it is missing, then repeats the first request.
                if (presenter == null) presenter = new BaoliaoPresenter(HomeBaoliaoFragment.this);
                presenter.requestData();
            }
        });
        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LinkWebViewActivity.class);
                Bundle bundle = new Bundle();
                // The agreement page URL is the configured base URL followed by "/protocol.html".
                bundle.putString("url", ReaderApplication.getInstace().configUrl + "/protocol.html");
                bundle.putString("title", HomeBaoliaoFragment.this.getResources().getString(R.string.baoliao_user_rule));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //初始化昵称
        if (getAccountInfo() != null) {
            // Only prefills name and phone from the account. The user can edit both before
            // submitting.
            etBaoliaoName.setText(getAccountInfo().getNickName());
            etBaoliaoPhone.setText(getAccountInfo().getMobile());
        }
    }

    /**
     * Reads the snapshot fields, so it must run after submitBaoliao refreshes them. Checks run in
     * order: content, name, phone present, agreement checked, then phone length. Each failure
     * shows one toast and returns false. Only length is tested: a 10-character phone fails and any
     * 11 or more characters pass.
     */
    private boolean validateInput() {
        if (StringUtils.isEmpty(contentText)) {
            ToastUtils.show(ReaderApplication.getInstace().getApplicationContext(), getString(R.string.baoliao_content_tips));
            return false;
        } else if (StringUtils.isEmpty(contactName)) {
            ToastUtils.show(ReaderApplication.getInstace().getApplicationContext(), getString(R.string.baoliao_lianxiren_tips));
            return false;
        } else if (StringUtils.isEmpty(phoneNumber)) {
            ToastUtils.show(ReaderApplication.getInstace().getApplicationContext(), getString(R.string.baoliao_mobile_tijiao));
            return false;
        } else if (!agreementChecked) {
            ToastUtils.show(ReaderApplication.getInstace().getApplicationContext(), getString(R.string.baoliao_fuwutiaokuan));
            return false;
        } else if (phoneNumber == null || phoneNumber.length() < 11) {
            ToastUtils.show(ReaderApplication.getInstace().getApplicationContext(), getString(R.string.baoliao_mobile_right_tijiao));
            return false;
        }
        return true;
    }

    public static final Object LOCK = new Object();

    /**
     * 提交爆料内容
     */
    private void submitBaoliao() {
        // Rapid repeated taps are dropped here, before the handler or any field changes.
        if(ClickGuard.isFastClick()) {
            return;
        }
        // Reinstalls the shared handler because onSubmitResult may have set it to null. The worker
        // threads below send straight to this field.
        ReminderManager.getInstance().handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                if (msg.arg1 == 1) {
                    btnCommitBl.setText(getString(R.string.baoliao_now_tijiao));
                    imagePaths.clear();
                    if (msg.obj != null) {
                        imagePaths.addAll((ArrayList<String>) msg.obj);
                    }
                    postBaoliao();
                } else if (msg.arg1 == 0) {
                    btnCommitBl.setText(getString(R.string.baoliao_already_tijiao));
                } else if (msg.arg1 == 2) {
                    postBaoliao(videoUpload, "video", videoUploadType);
                } else if (msg.arg1 == 3) {
                    //显示上传视频缩略图
                    imageAdapter = new ImageGridAdapter(mContext, imagePaths, videoThumbnails);
                    grideviewImagesBl.setAdapter(imageAdapter);
                    if (videoProgressDialog != null)
                        videoProgressDialog.dismiss();
                } else if (msg.arg1 == 4) {
                    ReminderManager.getInstance().uploadDialog.getProgressBar().setIndeterminate(true);
                    ReminderManager.getInstance().uploadDialog.getProgressLabel().setVisibility(View.INVISIBLE);
                    ReminderManager.getInstance().uploadDialog.setContent(msg.obj + "");
                } else if (msg.arg1 == 5) {
                    ReminderManager.getInstance().uploadDialog.getProgressBar().setIndeterminate(false);
                    ReminderManager.getInstance().uploadDialog.getProgressBar().setMax(100);
                    ReminderManager.getInstance().uploadDialog.getProgressBar().setSecondaryProgress(100);
                    ReminderManager.getInstance().uploadDialog.getProgressLabel().setVisibility(View.VISIBLE);
                    ReminderManager.getInstance().uploadDialog.setProgress(msg.arg2);
                    ReminderManager.getInstance().uploadDialog.setContent(msg.obj + "");
                }

            }
        };

        // Snapshots the trimmed text. postBaoliao reads these same fields later, possibly after
        // conversion or compression, so edits made in the meantime are not sent.
        contentText = etBaoliaoContent.getText().toString().trim();
        contactName = etBaoliaoName.getText().toString().trim();
        phoneNumber = etBaoliaoPhone.getText().toString().trim();

        AppLogger.error("AAA","AAA-mDataList-size-1:"+imagePaths.size());
        AppLogger.error("AAA","AAA-mDataListName-size-1:"+imageNames.size());

        editTextHelper.hideSoftInput();

        // Validation happens before the tile is stripped, so a rejected submit leaves the grid
        // unchanged.
        if (!validateInput()) {
            return;
        }
        //处理imagePaths数组
        for (int i = 0; i < imagePaths.size(); i++) {
            // Strips the add tile before upload. After a successful reset, onSubmitResult adds it
            // back.
            if (imagePaths.get(i).contains("camera_default")) {
                imagePaths.remove(i);
            }
        }

        // Set only after validation, so a rejected form never blocks the next tap.
        isUploading = true;

        // Three branches: pictures are converted on a worker thread, a video goes to uploadVideo,
        // and anything else, including a null mediaType for a text-only report, posts at once. The
        // match ignores case.
        if ("picture".equalsIgnoreCase(mediaType)) {
            // 图片处理比较耗时，需要开线程
            AppLogger.info(TAG, TAG + "-0");
            // Filled on the worker thread and then handed over as obj of the arg1 1 message,
            // keeping the order of imagePaths.
            final List<String> convertedPaths = new ArrayList<String>();
            uploadThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    AppLogger.info(TAG, TAG + "-0-1");
                    Message msg = new Message();
                    msg.arg1 = 0;
                    ReminderManager.getInstance().handler.sendMessage(msg);
                    // Dialogs must be shown on the UI thread, so the worker posts this. If
                    // applyTheme's dialog is missing, an equivalent one is built.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if(waitingDialog!=null){
                                waitingDialog.setCanceledOnTouchOutside(false);
                                waitingDialog.setCancelable(false);
                                waitingDialog.show();
                            }else {
                                MaterialDialog.MaterialDialogBuilder dialogbuilder = new MaterialDialog.MaterialDialogBuilder(getActivity())
                                        .progress(true, 0)
                                        .title(getString(R.string.uploadfile_waiting_title))
                                        .widgetColor(themeColor)
                                        .content(getString(R.string.uploadfile_waiting_content))
                                        .typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface());
                                waitingDialog = dialogbuilder.build();
                                waitingDialog.setCanceledOnTouchOutside(false);
                                waitingDialog.setCancelable(false);
                                waitingDialog.show();
                            }
                        }
                    });

                    // Each path goes through ImageUtils.convertImage on this worker thread. The
                    // arg1 1 handler then replaces imagePaths with the results.
                    for(String str: imagePaths){
                        convertedPaths.add(ImageUtils.convertImage(str));
                    }
                    Message msg_1 = new Message();
                    msg_1.arg1 = 1;
                    msg_1.obj = convertedPaths;
                    ReminderManager.getInstance().handler.sendMessage(msg_1);
                }
            });

            uploadThread.start();
        } else if ("video".equalsIgnoreCase(mediaType)) {
            AppLogger.info(TAG, TAG + "-1");
            uploadVideo();
        } else {
            AppLogger.info(TAG, TAG + "-2");
            postBaoliao();
        }
    }

    /**
     * Posts the current form using the selected type. The text-only branch and the arg1 1 handler
     * call it.
     */
    public void postBaoliao() {
        postBaoliao(imagePaths, mediaType, selectedType);
    }

    /**
     * Builds a fresh bean from the snapshot fields and the given type. Pictures go to
     * presenter.submit on the calling thread. Any other mediaType, including null or "video", goes
     * to submitSync on a new thread. The parameters shadow the fields of the same names.
     */
    void postBaoliao(final ArrayList<String> imagePaths, final String mediaType, String type) {
        postBean = new BaoliaoPostBean();
        // sid comes from a string resource, so it is fixed per build.
        postBean.sid = ReaderApplication.getInstace().getResources().getString(R.string.post_sid);
        postBean.content = contentText;
        postBean.userName = contactName;
        postBean.phone = phoneNumber;
        postBean.type = type;

        if ("picture".equalsIgnoreCase(mediaType)) {
            presenter.submit(postBean, imagePaths, mediaType);
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    HomeBaoliaoFragment.this.presenter.submitSync(HomeBaoliaoFragment.this.postBean, imagePaths, mediaType);
                }
            }).start();
        }
    }

    /**
     * Does nothing unless a thumbnail exists. videoUpload and videoUploadType freeze the list and
     * type, so a form reset during upload does not change what the arg1 2 message posts. Index 0
     * of videoUpload stays the video path, which compression may later replace.
     */
    private void uploadVideo() {
        AppLogger.info(TAG, TAG + "-getBaoliaoFialMap-" + imagePaths.toString());
        if (videoThumbnails != null && videoThumbnails.size() > 0) {
            videoUpload = new ArrayList<>(this.imagePaths);
            videoUploadType = selectedType;
            // These locals shadow the fields: imagePaths is videoUpload itself, so the converted
            // thumbnails appended below land after the video path.
            final ArrayList<String> imagePaths = videoUpload, videoThumbnails = new ArrayList<>(this.videoThumbnails);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Determinate dialog with a maximum of 100. The arg1 4 and 5 messages
                            // and ReminderManager's progress calls update it.
                            MaterialDialog.MaterialDialogBuilder dialogbuilder = new MaterialDialog.MaterialDialogBuilder(mContext)
                                    .progress(false, 100)
                                    .title(getString(R.string.uploadfile_waiting_title))
                                    .widgetColor(themeColor)
                                    .content(getString(R.string.uploadfile_waiting_content))
                                    .callback(new MaterialDialog.ButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            ReminderManager.getInstance().showNotification(ReminderManager.getInstance().getNotificationId(), "正在提交","压缩中");
                                            onSubmitResult("{\"success\":true, \"msg\":\"submitVideoing\"}");
                                        }
                                    })
                                    .typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface());
                            ReminderManager.getInstance().uploadDialog = dialogbuilder.build();
                            ReminderManager.getInstance().uploadDialog.setActionButton(DialogAction.POSITIVE, "后台上传");
                            ReminderManager.getInstance().uploadDialog.setCanceledOnTouchOutside(false);
                            ReminderManager.getInstance().uploadDialog.setCancelable(false);
                            ReminderManager.getInstance().uploadDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    btnCommitBl.setText(getString(R.string.submit));
                                    presenter.cancelUpload();
                                    isUploading = false;
                                }
                            });
                            ReminderManager.getInstance().uploadDialog.show();
                            ReminderManager.getInstance().setDialogContent("正在努力压缩中...");
                        }
                    });

                    // Thumbnails are converted on this worker thread, after the dialog post has
                    // been queued.
                    for(String str: videoThumbnails){
                        imagePaths.add(ImageUtils.convertImage(str));
                    }

                    // Compression starts on the same worker thread, after the thumbnails.
                    compressVideoFile();
                }
            }).start();
        }
    }

    /**
     * 压缩视频
     */
    private void compressVideoFile() {
        // Works on videoUpload, whose index 0 is the video path. Files over the size limit are
        // compressed first. Smaller files, and devices below API 18, go straight to the arg1 2
        // message. A missing file only shows a toast.
        final ArrayList<String> imagePaths = videoUpload;
        File dir_compress = new File(AppConfig.VIDEO_COMPRESS_PATH);
        if (!dir_compress.exists()) {
            dir_compress.mkdirs();
        }
        // videoPath comes from the album result or from createVideoFile before recording.
        File oldFile = new File(videoPath);
        if (oldFile.exists()) {
            //如果超过10M
            if (oldFile.length() > 10485760L) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The output is named VIDEO_ plus a second-resolution timestamp with ".mp4",
                    // inside the compress directory created above.
                    SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
                    String filename = dir_compress.getAbsolutePath() + File.separator + "VIDEO_" + timeStampFormat.format(new Date()) + ".mp4";
                    // The progress override forwards the percentage to the notification and the
                    // dialog. The override that receives source and destination swaps the
                    // destination into index 0 and sends arg1 2. The no-argument b override sends
                    // arg1 2 without swapping, so the original file is posted.
                    new e(videoPath, filename, new com.a.a.a.a.a() {
                        @Override
                        public void a() {
                        }

                        @Override
                        public void a(float percent) {
                            ReminderManager.getInstance().updateNotificationProgress("压缩中", percent);
                            ReminderManager.getInstance().updateDialogProgress("正在努力压缩中...", percent);
                        }

                        @Override
                        public void a(String srcPath, String destPath) {
                            if (imagePaths.size() > 0) {
                                imagePaths.remove(0);
                                imagePaths.add(0,destPath);

                                Message message = new Message();
                                message.arg1 = 2;
                                ReminderManager.getInstance().handler.sendMessage(message);
                            }
                        }

                        @Override
                        public void b() {
                            Message message = new Message();
                            message.arg1 = 2;
                            ReminderManager.getInstance().handler.sendMessage(message);
                        }
                    }).execute();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    // On API 18 to 20, the source width and height are read as strings and passed
                    // on unchanged, with a bitrate of 1500000. The argument order must match the
                    // indices that doInBackground reads.
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(oldFile.getAbsolutePath());
                    String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    try {
                        retriever.release();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    new VideoCompressTask(mContext).execute(videoPath, dir_compress.getAbsolutePath(), width, height, "1500000");
                } else {
                    // Below API 18 the file is posted uncompressed.
                    Message message = new Message();
                    message.arg1 = 2;
                    ReminderManager.getInstance().handler.sendMessage(message);
                }
            } else {
                //如果未超过10M
                Message message = new Message();
                message.arg1 = 2;
                ReminderManager.getInstance().handler.sendMessage(message);
            }
        } else {
            ToastUtils.show(ReaderApplication.getInstace().getApplicationContext(), "文件不存在！");
        }
    }


    /**
     * Compresses with SiliCompressor off the UI thread. The parameters are source path, output
     * directory, width, height and bitrate, all strings and in that order. The resulting path
     * replaces videoUpload's first entry.
     */
    class VideoCompressTask extends AsyncTask<String,Float,String> {
        Context context;

        long startTime, endTime;
        String sourcePath;
        public VideoCompressTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... paths) {
            // Stays null when compressVideo throws URISyntaxException, and onPostExecute then
            // falls back to the source file.
            String filePath = null;
            try {
                sourcePath = paths[0];
                // Index 3 is height and index 2 is width, matching the order in which
                // compressVideoFile passes them.
                int height = Integer.parseInt(paths[3]);
                int width = Integer.parseInt(paths[2]);
                int bitrate = Integer.parseInt(paths[4]);

                startTime = System.currentTimeMillis();
                filePath = SiliCompressor.with(context).compressVideo(paths[0], paths[1], width,
                        height, bitrate, new MediaController.CompressProgressListener(){
                            @Override
                            public void onProgress(float progress) {
                                // publishProgress moves each value to onProgressUpdate on the UI
                                // thread.
                                publishProgress(progress);
                            }
                        });
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            return filePath;
        }

        @Override
        protected void onProgressUpdate(Float... values) {
            super.onProgressUpdate(values);
            // Mirrors progress into both the notification and the dialog, using the same text as
            // the other compressor's callback.
            ReminderManager.getInstance().updateNotificationProgress("压缩中", values[0]);
            ReminderManager.getInstance().updateDialogProgress("正在努力压缩中...", values[0]);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            AppLogger.error("test55", "onCancelled: ");
        }

        @Override
        protected void onPostExecute(String compressFilePath) {
            super.onPostExecute(compressFilePath);
            String path = compressFilePath != null ? compressFilePath : sourcePath;//压缩失败时上传原视频
            endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            File file = new File(path);
            long length = file.length();
            File sourceFile = new File(sourcePath);
            float size = sourceFile.length() / 1024f;//得到KB为单位的长度
            String sizeStr = "";//MB单位字符串
            if (size >= 1024) {
                sizeStr = size / 1024 + " MB";
            } else {
                sizeStr = size + " KB";
            }
            float compressSize = length / 1024f;
            String compressSizeStr = "";
            if (compressSize >= 1024) {
                compressSizeStr = compressSize / 1024 + " MB";
            } else {
                compressSizeStr = compressSize + " KB";
            }
            AppLogger.error("test55", "onPostExecute=============Path: " + compressFilePath);
            // Puts the compressed or original path at index 0 and triggers the post. With an empty
            // list nothing is sent.
            ArrayList<String> imagePaths = videoUpload;
            if (imagePaths.size() > 0) {
                imagePaths.remove(0);
                imagePaths.add(0,path);
                Message message = new Message();
                message.arg1 = 2;
                ReminderManager.getInstance().handler.sendMessage(message);
            }
        }
    }

    /**
     * Receives the submit reply, including the fake "submitVideoing" success. It clears the flag
     * and closes both dialogs before branching. Success either finishes the activity or resets the
     * form to a lone add tile. Failure shows a toast.
     */
    public void onSubmitResult(String backstring) {
        AppLogger.info(TAG, TAG + "-submitBaoliaoResilt-" + backstring);
        isUploading = false;
        BaoliaoResponse baoliaoresponse = null;
        // A reply that fails to parse leaves the response null, which takes the failure branch.
        try {
            baoliaoresponse = BaoliaoResponse.objectFromData(backstring);
        } catch (Exception e) {
        }
        if(waitingDialog!=null){
            waitingDialog.cancel();
        }

        if(ReminderManager.getInstance().uploadDialog!=null){
            ReminderManager.getInstance().uploadDialog.cancel();
        }

        if (baoliaoresponse != null && baoliaoresponse.success) {
            // The "submitVideoing" message marks the background-upload button, so the toast is
            // skipped while the rest of the success handling still runs.
            if (!StringUtils.isEmpty(baoliaoresponse.msg) && baoliaoresponse.msg.equals("submitVideoing")) {
            }else{
                ToastUtils.show(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.ask_submint_success));
            }
            if (isHomeLeft) {
                getActivity().finish();
            } else {
                // The reset clears content and media but keeps name, phone, agreement and the
                // selected type. The new adapter gets an empty thumbnail list.
                dataList.clear();
                imagePaths.clear();
                videoThumbnails.clear();
                imageNames.clear();
                imagePaths.add("camera_default");
                imageNames.add("camera_default");
                imageAdapter = new ImageGridAdapter(mContext, imagePaths,videoThumbnails);
                grideviewImagesBl.setAdapter(imageAdapter);
                etBaoliaoContent.setText("");
                btnCommitBl.setText(getString(R.string.submit));
                mediaType = null;
            }
        } else {
            // The tile is restored only when the list ended up empty.
            if (imagePaths != null && imagePaths.size() == 0) {
                imagePaths.add("camera_default");
                imageNames.add("camera_default");
            }
            btnCommitBl.setText(getString(R.string.submit));
            ToastUtils.show(ReaderApplication.getInstace().getApplicationContext(), getString(R.string.base_upload_fail));
        }
        try {
            // Interrupts the picture worker if it is still referenced. For video uploads this
            // field is not used.
            if(uploadThread!=null){
                uploadThread.interrupt();
                uploadThread = null;
            }

            // Drops the shared handler only when imagePaths is empty. This is why submitBaoliao
            // installs a fresh one before every submit.
            if (ReminderManager.getInstance()!=null
                    && ReminderManager.getInstance().handler!=null
                    && imagePaths.size()<=0) {
                ReminderManager.getInstance().handler.removeCallbacks(null);
                ReminderManager.getInstance().handler = null;
            }

        }catch (Exception e) {}
    }

    /**
     * Also refreshes contentText. Returns true only for blank text and at most one list entry. For
     * example, blank text with [camera_default] gives true, and blank text with [a.jpg,
     * camera_default] gives false.
     */
    public boolean isContentEmpty() {
        contentText = etBaoliaoContent.getText().toString().trim();
        if (contentText == null || StringUtils.isEmpty(contentText)) {
            if (imagePaths == null || imagePaths.size() <= 1) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean isUploading() {
        return isUploading;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_baoliao_fragment;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Dispatches on request code: 100 camera photo, 200 album pick, 300 deletion from the preview
     * screen, 500 recorded video. A result other than RESULT_OK skips the switch but still reaches
     * the final notify.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // mediaType is set before the storage check, so an unmounted card leaves it as
                    // picture without adding the photo.
                    mediaType = "picture";
                    if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        return;
                    }
                    // The photo at cameraImagePath is decoded with 400 and 400 as bounds and saved
                    // under a millisecond-timestamp name. The value returned by saveBitmap becomes
                    // the stored path.
                    Bitmap bmpTemp = ImageUtils.decodeBitmap(mContext, cameraImagePath, 400, 400);

                    String fileName = System.currentTimeMillis() + ".jpg";
                    fileName = BitmapFileUtils.saveBitmap(bmpTemp, fileName);

                    // Removes the trailing tile so the new photo goes before it. For example, [a,
                    // tile] becomes [a, new, tile]. Eight photos plus the new one make nine, so
                    // the tile is not restored.
                    for (int i = 0; i < imagePaths.size(); i++) {
                        if (imagePaths.get(i).contains("camera_default")) {
                            imagePaths.remove(imagePaths.size() - 1);
                        }
                    }

                    imagePaths.add(fileName);
                    imageNames.add("CameraName.jpg");
                    if (imagePaths.size() < 9) {
                        imagePaths.add("camera_default");
                        imageNames.add("camera_default");
                    }

                    imageAdapter = new ImageGridAdapter(mContext, imagePaths);
                    grideviewImagesBl.setAdapter(imageAdapter);
                    break;
                case 200:
                    Bundle bundle_photo = data.getExtras();
                    // The album reports which kind was picked. For pictures it returns the full
                    // selection, and that selection replaces the list.
                    mediaType = bundle_photo.getString("mediaType");
                    if ("picture".equals(mediaType)) {
                        dataList = (ArrayList<String>) bundle_photo.getSerializable("dataList");
                        if (dataList != null) {
                            imagePaths.clear();
                            for (int i = 0; i < dataList.size(); i++) {
                                String photoPath = dataList.get(i);
                                imagePaths.add(photoPath);
                                imageNames.add(new File(photoPath).getName());
                            }

                            // Caps the grid at nine entries. With nine pictures the add tile
                            // disappears.
                            if (imagePaths.size() < 9) {
                                imagePaths.add("camera_default");
                                imageNames.add("camera_default");
                            }

                            imageAdapter = new ImageGridAdapter(mContext, imagePaths);
                            grideviewImagesBl.setAdapter(imageAdapter);
                        }
                    } else if ("video".equals(mediaType)) {
                        // A picked video brings its thumbnails. videoPath ends up as the last
                        // returned path, and no tile is added, so no more media can be chosen.
                        videoThumbnails = (ArrayList<String>) bundle_photo.getSerializable("videoThumbnails");
                        dataList = (ArrayList<String>) bundle_photo.getSerializable("dataList");
                        if (dataList != null) {
                            imagePaths.clear();
                            for (int i = 0; i < dataList.size(); i++) {
                                String photoPath = dataList.get(i);
                                imagePaths.add(photoPath);
                                imageNames.add(new File(photoPath).getName());
                                videoPath = photoPath;
                            }

                            imageAdapter = new ImageGridAdapter(mContext, imagePaths, videoThumbnails);
                            grideviewImagesBl.setAdapter(imageAdapter);
                        }
                    }
                    break;
                case 300:
                    try {
                        // A missing extra, or a position of -1, throws, and the catch only logs
                        // it.
                        int delectImgPosition = data.getIntExtra("position", -1);
                        String type =  data.getStringExtra("mediaType");
                        if (type.equals("picture")) {
                            imagePaths.remove(delectImgPosition);
                            // After removing a picture, the tile comes back if it is absent and
                            // there is room. For example, nine photos minus one leaves eight, plus
                            // the tile.
                            if (imagePaths.size() < 9 && !imagePaths.contains("camera_default")) {
                                imagePaths.add(imagePaths.size(), "camera_default");
                            }
                        } else if (type.equals("video")) {
                            // Deleting the video clears both lists and leaves only the tile.
                            imagePaths.clear();
                            videoThumbnails.clear();
                            imagePaths.add("camera_default");
                        }
                        imageAdapter = new ImageGridAdapter(mContext, imagePaths);
                        grideviewImagesBl.setAdapter(imageAdapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 500:
                    mediaType = "video";
                    // A null data URI leaves the switch with only mediaType changed.
                    if (data.getData() != null) {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        retriever.setDataSource(mContext, data.getData());
                        String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);//宽度
                        String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);//高度
                        // The first frame is grabbed here, on the UI thread. Saving it to disk
                        // happens on the worker thread below.
                        final Bitmap bitmap = retriever.getFrameAtTime();
                        try {
                            retriever.release();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        final String timeStamp = new SimpleDateFormat(("yyyyMMdd_HHmmss")).format(new Date());

                        videoProgressDialog = new MaterialDialog.MaterialDialogBuilder(getActivity())
                                .progress(true, 0)
                                .title(getString(R.string.uploadfile_waiting_title))
                                .widgetColor(themeColor)
                                .cancelable(false)
                                .content("正在生成缩略图...")
                                .typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface())
                                .build();
                        videoProgressDialog.setCanceledOnTouchOutside(false);
                        videoProgressDialog.setCancelable(false);
                        videoProgressDialog.show();

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (bitmap != null) {
                                    DrawableTintUtil.saveBitmap(bitmap,"tempVideoThumbnail" + timeStamp + ".jpg", 80);
                                }
                                // The thumbnail path is rebuilt by hand under external Pictures
                                // and the app's English name, so it has to match where saveBitmap
                                // writes. It is added even when no frame was grabbed.
                                String destPath = Environment.getExternalStorageDirectory().getAbsolutePath()+
                                        "/Pictures/" + ReaderApplication.getInstace().getResources().getString(R.string.app_name_en)+
                                        "/tempVideoThumbnail" + timeStamp + ".jpg";
                                videoThumbnails.add(destPath);
                                dataList.clear();
                                // The list is rebuilt around videoPath, which createVideoFile set
                                // before recording.
                                dataList.add(videoPath);

                                if (dataList != null) {
                                    imagePaths.clear();
                                    for (int i = 0; i < dataList.size(); i++) {
                                        String photoPath = dataList.get(i);
                                        imagePaths.add(photoPath);
                                        imageNames.add(new File(photoPath).getName());
                                    }
                                }

                                // arg1 3 makes the handler rebuild the grid with thumbnails and
                                // close the progress dialog on its own thread.
                                Message message = new Message();
                                message.arg1 = 3;
                                ReminderManager.getInstance().handler.sendMessage(message);
                            }
                        }).start();
                    }
                    break;
            }
        }
        // Runs for every result, including cancelled ones, on whichever adapter is current.
        imageAdapter.notifyDataSetChanged();
    }


    /**
     * popupwindow点击选择图片
     */
    public  class BaoliaoImagePopup extends PopupWindow {
        public BaoliaoImagePopup(Context context) {

            View view = View.inflate(context, R.layout.see_select_images_popupwindow, null);
            LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.see_select_images_popupwindow_ll);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            showAtLocation(HomeBaoliaoFragment.this.getView(), Gravity.BOTTOM, 0, 0);
            update();

            Button bt1 = (Button) view.findViewById(R.id.see_select_images_popupwindow_btn_1);
            Button bt2 = (Button) view.findViewById(R.id.see_select_images_popupwindow_btn_2);
            Button bt3 = (Button) view.findViewById(R.id.see_select_images_popupwindow_btn_3);
            Button bt4 = (Button) view.findViewById(R.id.see_select_images_popupwindow_btn_4);
            Button bt5 = (Button) view.findViewById(R.id.see_select_images_popupwindow_btn_5);

            // Once pictures exist beyond the tile, the video option is hidden, so a submit never
            // mixes pictures with a video.
            if (mediaType!=null && !mediaType.equals("")) {
                if ("picture".equals(mediaType) && imagePaths.size() > 1) {
                    bt2.setVisibility(View.GONE);
                }
            }

            //从相册选择图片
            bt1.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    ((PermissionActivity)HomeBaoliaoFragment.this.getActivity()).checkPermissions(new PermissionActivity.PermissionCallback() {
                        @Override
                        public void onPermissionsGranted() {
                            Intent i = new Intent(context, AlbumActivity.class);
                            Bundle b = new Bundle();
                            // The current selection, without placeholder entries, goes to the
                            // album as dataList. The album's result comes back as request 200.
                            b.putStringArrayList("dataList", (ArrayList<String>) removeDefaultItems(imagePaths));
                            b.putString("activityType", "BaoLiaoActivity");
                            b.putString("whoCalled","picture");
                            i.putExtras(b);
                            startActivityForResult(i, 200);

                            dismiss();
                        }

                        @Override
                        public void onPermissionsDenied() {
                            dismiss();
                            ((PermissionActivity)HomeBaoliaoFragment.this.getActivity()).onPermissionsGoSetting(getString(R.string.permission_picture_selected));
                        }
                    }, getString(R.string.storage), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});

                }
            });
            //视频
            bt2.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    ((PermissionActivity)HomeBaoliaoFragment.this.getActivity()).checkPermissions(new PermissionActivity.PermissionCallback() {
                        @Override
                        public void onPermissionsGranted() {
                            // Video picking uses the same album activity and request code 200. The
                            // result's mediaType tells the two apart.
                            if (imagePaths.size() > 0) {
                                Intent i = new Intent(context, AlbumActivity.class);
                                Bundle b = new Bundle();
                                b.putString("activityType", "BaoLiaoActivity");
                                b.putString("whoCalled","video");
                                i.putExtras(b);
                                startActivityForResult(i, 200);
                                dismiss();
                            }
                        }

                        @Override
                        public void onPermissionsDenied() {
                            dismiss();
                            ((PermissionActivity)HomeBaoliaoFragment.this.getActivity()).onPermissionsGoSetting(getString(R.string.permission_video_selected));
                        }
                    }, getString(R.string.storage), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});

                }
            });
            //拍照
            bt3.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    ((PermissionActivity)HomeBaoliaoFragment.this.getActivity()).checkPermissions(new PermissionActivity.PermissionCallback() {
                        @Override
                        public void onPermissionsGranted() {
                            // The target is DCIM/Camera/IMG_ plus a second-resolution timestamp
                            // and ".jpg". Any existing file with that name is deleted first.
                            String currentTime = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                            String path = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/" + "IMG_" + currentTime + ".jpg";
                            cameraImagePath = path;
                            File imageFile = new File(cameraImagePath);
                            if (!imageFile.exists()) {
                                imageFile.getParentFile().mkdirs();
                            } else {
                                if (imageFile.exists()) {
                                    imageFile.delete();
                                }
                            }

                            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                            // The output URI comes from inserting a MediaStore row whose DATA
                            // column is this path. The camera therefore writes where
                            // cameraImagePath points, which request 100 decodes.
                            ContentValues values = new ContentValues(1);
                            values.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());

                            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mActivity.getContentResolver()
                                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
                            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //对目标应用临时授权该Uri所代表的文件
                            captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);  //对目标应用临时授权该Uri所代表的文件
                            startActivityForResult(captureIntent, 100);

                            dismiss();
                        }

                        @Override
                        public void onPermissionsDenied() {
                            dismiss();
                            ((PermissionActivity)HomeBaoliaoFragment.this.getActivity()).onPermissionsGoSetting(getString(R.string.permission_camera_rationale));
                        }
                    }, getString(R.string.permission_storage_rationale),
                            new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE});

                }
            });
            bt4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((PermissionActivity)HomeBaoliaoFragment.this.getActivity()).checkPermissions(new PermissionActivity.PermissionCallback() {
                        @Override
                        public void onPermissionsGranted() {
                            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                            if (intent.resolveActivity(context.getPackageManager()) != null) {
                                try {
                                    // The duration limit of 5 × 60 = 300 seconds is skipped only
                                    // when the device manufacturer equals the given name, ignoring
                                    // case.
                                    if(!"Huawei".equalsIgnoreCase(android.os.Build.MANUFACTURER)){
                                        // MediaStore.EXTRA_DURATION_LIMIT
                                        // 5分钟视频 = 5*60 也就是300秒
                                        int limit = 5 * 60;//5分钟

                                        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, limit);
                                    }
                                    // MediaStore.EXTRA_SIZE_LIMIT
                                    // 和MediaStore.EXTRA_DURATION_LIMIT
                                    // 这两个值随便设置一个
                                    double m = 500 ;
                                    // 500 × 1024 × 1024 = 524,288,000 bytes, which fits in an int
                                    // before being widened to long. A quality value of 1 requests
                                    // high quality.
                                    int size =  (int) (m * 1024 * 1024);
                                    intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, (long) size);
                                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);

                                    // The authority has to match the FileProvider declared in the
                                    // manifest. createVideoFile also sets videoPath, which request
                                    // 500 later reads.
                                    videoUri = FileProvider.getUriForFile(context, "com.galvovex.diyijiaoyu.compressvideo.provider",createVideoFile());
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //对目标应用临时授权该Uri所代表的文件
                                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);  //对目标应用临时授权该Uri所代表的文件
                                    AppLogger.debug("test55", "VideoUri: "+videoUri.toString());
                                    startActivityForResult(intent, 500);
                                } catch (IOException e){
                                    e.printStackTrace();
                                }

                            }
                            // Dismisses even when no camera app resolves the intent, in which case
                            // nothing is launched.
                            dismiss();
                        }

                        @Override
                        public void onPermissionsDenied() {
                            dismiss();
                            ((PermissionActivity)HomeBaoliaoFragment.this.getActivity()).onPermissionsGoSetting(getString(R.string.permission_camera_rationale));
                        }
                    }, getString(R.string.permission_storage_rationale),
                            new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE});
                }
            });
            //取消按钮
            bt5.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    //销毁弹出框
                    dismiss();
                }
            });
            //点击外部关闭弹出框
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        /**
         * 去除默认的图片条目
         */
        private ArrayList<String> removeDefaultItems(ArrayList<String> paths) {
            ArrayList<String> newPaths = new ArrayList<>();
            for (String path : paths) {
                if (!path.contains("default")) {
                    newPaths.add(path);
                }
            }
            return newPaths;
        }
    }

    /**
     * URI handed to the recorder as EXTRA_OUTPUT. The result handling reads videoPath rather than
     * this field.
     */
    Uri videoUri = null; // video
    private MaterialDialog videoProgressDialog;
    /**
     * Path of the video to upload. It starts empty, is set by createVideoFile or the album result,
     * and is read by compressVideoFile and the recording result.
     */
    private String videoPath = "";

    /**
     * Builds DCIM/Camera/VID_ plus a timestamp and "_.mp4", creating the directory and deleting a
     * same-named file. As a side effect it records the path in videoPath. Two calls within the
     * same second produce the same name.
     */
    private File createVideoFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String videoFileName = "VID_" + timeStamp + "_";
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile() + File.separator+"Camera");
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }

        File mediaFile = new File(storageDir, videoFileName + ".mp4");
        if (mediaFile.exists()) {
            mediaFile.delete();
        }

        videoPath = mediaFile.getAbsolutePath();
        AppLogger.debug("test55", "createMediaFile=====videoPath: "+videoPath);

        return mediaFile;
    }

    /**
     * These four BaoliaoView callbacks do nothing in this fragment.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String reason) {

    }

    @Override
    public void showNetError() {

    }

    /**
     * Acts only if a presenter exists: it stops uploads and cancels both dialogs, which also fires
     * the upload dialog's cancel listener. After that the next submit is no longer blocked by this
     * fragment's flag.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if(presenter!=null){
            presenter.cancelUpload();
            if(waitingDialog!=null){
                waitingDialog.cancel();
            }

            if(ReminderManager.getInstance().uploadDialog!=null){
                ReminderManager.getInstance().uploadDialog.cancel();
            }

            isUploading = false;
        }
    }

    /**
     * Non-empty text shows the row and makes the view focusable. Empty text hides the row.
     */
    public void showMarquee(String text) {
        if (!StringUtils.isEmpty(text)) {
            tvBaoLiaoMarquee.setText(text);
            tvBaoLiaoMarquee.setFocusable(true);
            llBaoLiaoMarquee.setVisibility(View.VISIBLE);
        } else {
            llBaoLiaoMarquee.setVisibility(View.GONE);
        }
    }

}
