/*
 * Runs the launch screen: an optional privacy redirect, runtime permission checks, a config
 * request to the presenter, then one time-windowed ad shown as video, still image or GIF before
 * handing off to login, the help guide or home. loadSplashData picks the ad and posts message 206
 * to SplashHandler, whose handleSplashMessage starts the media and timers. Every ending path
 * (timer, countdown, skip, ad tap, failure, video end, no ad) posts message 207. That message
 * navigates only when splashFinished and permissionsGranted are set, no exit was requested and
 * home was not already entered.
 */
package com.galvovex.diyijiaoyu.welcome.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.ReaderApplication;
import com.galvovex.diyijiaoyu.ThemeData;
import com.galvovex.diyijiaoyu.activity.HelpActivity;
import com.galvovex.diyijiaoyu.base.BaseActivity;
import com.galvovex.diyijiaoyu.base.PermissionActivity;
import com.galvovex.diyijiaoyu.common.AppConfig;
import com.galvovex.diyijiaoyu.common.AppDataManager;
import com.galvovex.diyijiaoyu.common.AppSetup;
import com.galvovex.diyijiaoyu.core.network.service.DownloadManager;
import com.galvovex.diyijiaoyu.digital.callback.DownloadCallback;
import com.galvovex.diyijiaoyu.home.ui.HomeActivity;
import com.galvovex.diyijiaoyu.memberCenter.ui.NewLoginActivity;
import com.galvovex.diyijiaoyu.push.GeTuiIntentService;
import com.galvovex.diyijiaoyu.push.GeTuiPushService;
import com.galvovex.diyijiaoyu.util.ColorUtils;
import com.galvovex.diyijiaoyu.util.DateUtils;
import com.galvovex.diyijiaoyu.util.DensityUtils;
import com.galvovex.diyijiaoyu.util.NetworkUtils;
import com.galvovex.diyijiaoyu.util.StringUtils;
import com.galvovex.diyijiaoyu.view.VideoView;
import com.galvovex.diyijiaoyu.welcome.beans.ConfigResponse;
import com.galvovex.diyijiaoyu.welcome.presenter.SplashPresenter;
import com.galvovex.diyijiaoyu.welcome.presenter.SplashPresenterImpl;
import com.galvovex.diyijiaoyu.welcome.view.SplashView;
import com.galvovex.diyijiaoyu.widget.materialdialogs.DialogAction;
import com.galvovex.diyijiaoyu.widget.materialdialogs.MaterialDialog;
import com.galvovex.diyijiaoyuCommon.util.AppLogger;
import com.galvovex.diyijiaoyuCommon.util.ToastUtils;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.Subscriber;

/**
 * 应用初始化数据，显示app启动界面的活动
 */
public class SplashActivity extends BaseActivity implements SplashView {
    public static final int PAGE_TYPE_PIC = 0;
    public static final int PAGE_TYPE_WEB = 1;
    /**
     * These values travel in Message.arg2 of message 206 and tell handleSplashMessage which kind
     * of splash to show; for images, arg1 carries the page time in seconds.
     */
    private final int imageSplashType = 5;
    private final int noSplashType = 6;
    private final int videoSplashType = 7;
    private final int webSplashType = 8;
    @Bind(R.id.ivSpashGif)
    GifImageView ivSpashGif;
    @Bind(R.id.ivSpash)
    public ImageView ivSpash;
    @Bind(R.id.vdoViSpash)
    VideoView vdoViSpash;
    @Bind(R.id.flSplashWebview)
    FrameLayout flSplashWebview;
    @Bind(R.id.btnSplashSkip)
    TextView btnSplashSkip;
    @Bind(R.id.layout_error)
    LinearLayout layoutError;
    @Bind(R.id.errorIv)
    ImageView errorIv;
    @Bind(R.id.layout_content)
    FrameLayout layoutContent;
    /**
     * Playback position captured in onPause as reported by the video view; the initial -1 keeps
     * onResume from seeking before any pause has happened.
     */
    private int videoPosition = -1;
    /**
     * Set when the user taps an ad that has a content URL; enterHelpOrHome then adds the tapped ad
     * to the next screen's extras.
     */
    private boolean hasAdContent = false;

    private boolean showHelp = false;
    ConfigResponse.AdvEntity advEntity;
    /**
     * Set as soon as navigation to the help or home screen starts; message 207 is ignored
     * afterwards, so a late timer cannot open the screen a second time.
     */
    private boolean enteredHome = false;
    private String imageUrl = null;
    private String videoUrl = null;

    protected SharedPreferences readerPrefs;
    private SharedPreferences helpPrefs;
    /**
     * True when the string resource is_need_login_into_app equals "1"; message 207 then goes
     * through checkLoginThenNext instead of straight to enterHelpOrHome.
     */
    private boolean needLoginFirst = false;

    private SharedPreferences checkStatePrefs = null;
    /**
     * Extras received at launch; they are forwarded, with ad and config entries added, to
     * whichever screen comes next.
     */
    private Bundle intentExtras;

    private SplashPresenter presenter = null;
    /**
     * Static, so a grant outlives this instance within the process; message 207 does nothing until
     * this is true.
     */
    private static boolean permissionsGranted = false;
    private ConfigResponse configResponse = new ConfigResponse();
    // 处理启动页的跳转
    private SplashHandler handler = new SplashHandler(this);
    /**
     * Application-wide theme holder: onCreate sets its colour from the cached config, and a
     * themeGray of 1 switches the splash images to greyscale.
     */
    private ThemeData appTheme = (ThemeData) ReaderApplication.applicationContext;
    private Subscription countdownSubscription;
    /**
     * One-shot timer that posts 207 after an image's page time; countdownSubscription drives the
     * per-second skip label. Skip and back cancel both of them.
     */
    private Timer countdownTimer;
    /**
     * Read from the checkStateMsg preferences in initData; when false, the push SDK is never
     * initialised on any grant path.
     */
    private boolean pushEnabled = true;

    /**
     * 保存启动时传入的参数
     *
     * @param extras
     */
    @Override
    protected void loadArguments(Bundle extras) {
        AppLogger.debug(TAG, TAG + "SplashActivity getBundleExtras-extras " + extras);
        intentExtras = extras;
    }

    /**
     * Reports whether the physical display is at least 1.97 times taller than it is wide. The
     * result is computed once per process and cached in the static flags below. The longer real
     * side is always divided by the shorter one, so orientation does not matter: 1080 x 2160 gives
     * 2.0 and counts, while 1080 x 1920 gives about 1.78 and does not.
     */
    public static boolean isAllScreenDevice() {
        if (allScreenChecked) {
            return allScreenDevice;
        }
        // The method is marked as checked before it measures anything, so the early return below
        // on releases before API 21 also caches false.
        allScreenChecked = true;
        allScreenDevice = false;
        // 低于 API 21的，都不会是全面屏。。。。
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        WindowManager wm = (WindowManager) ReaderApplication.getInstace().getSystemService(Context
                .WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            float width, height;
            if (point.x < point.y) {
                width = point.x;
                height = point.y;
            } else {
                width = point.y;
                height = point.x;
            }
            if (height / width >= 1.97f) {
                allScreenDevice = true;
            }
        }
        return allScreenDevice;
    }

    /**
     * Real display sizes cached by getScreenRealHeight, one per orientation: index 0 for portrait,
     * index 1 for landscape or any other value.
     */
    private static volatile Point[] screenRealSizes = new Point[2];
    private static volatile boolean allScreenDevice;
    private static volatile boolean allScreenChecked;

    /**
     * 启动界面初始化控件数据
     */
    @Override
    protected void initViews() {
        // Measures the window and sorts its height-to-width ratio into screenRatioType, which
        // later picks which ad image variant to download.
        setSwipeBackEnable(false);
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // getSize gives the usable window size, while the height used for the ratio comes from
        // getScreenRealHeight, which includes the system bars.
        displayWidth = point.x;
        displayHeight = point.y;
        displayWidthF = point.x;
        displayRealHeight = getScreenRealHeight(this);
        String isNeedLogin = mContext.getResources().getString(R.string.is_need_login_into_app);
        if (!StringUtils.isEmpty(isNeedLogin) && isNeedLogin.equals("1")) {
            needLoginFirst = true;
        }
        AppLogger.debug(TAG, TAG + "-displayWith-" + displayWidth + "----displayWith2:" + displayWidthF);
        AppLogger.debug(TAG, TAG + "-displayHeight-" + displayHeight + "----displayHeight2:" + displayRealHeight);
        AppLogger.info(TAG, TAG + "屏幕比例：" + ((displayRealHeight / displayWidthF) + ""));

        // The thresholds are ratioHigh 2.0 and ratioHighest 1900/900, about 2.11. With a width of
        // 1080: a real height of 2340 gives 2.17 and type 3, 2160 gives 2.0 and type 2, and 1920
        // gives 1.78 and type 1.
        if (displayRealHeight / displayWidthF >= ratioHigh && displayRealHeight / displayWidthF <
                ratioHighest) {
            screenRatioType = 2;
        } else if (displayRealHeight / displayWidthF >= ratioHighest) {
            screenRatioType = 3;
        } else {
            screenRatioType = 1;
        }
        AppLogger.info(TAG, TAG + "屏幕比例采用：" + screenRatioType);
    }

    /**
     * Returns 0 when there is no context; getScreenRealHeight falls back to this on old releases
     * or when no window manager is available.
     */
    public static int getScreenHeight(Context context) {
        if (context != null) {
            return context.getResources().getDisplayMetrics().heightPixels;
        }
        return 0;
    }

    /**
     * Returns the full physical height for the current orientation. Before API 17 getRealSize is
     * not available, so the display-metrics height is returned instead. Otherwise the orientation
     * picks a slot in screenRealSizes, and that slot is measured only on its first use. A null
     * context falls back to the application instance.
     */
    public static int getScreenRealHeight(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return getScreenHeight(context);
        }
        int orientationType = 0;
        int currentOrientation = context != null ? context.getResources().getConfiguration()
                .orientation : ReaderApplication.getInstace().getResources().getConfiguration()
                .orientation;
        switch (currentOrientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                // 竖屏
                orientationType = 0;
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
            default:
                // 横屏
                orientationType = 1;
        }
        // A separate cache slot per orientation is needed because the real size swaps x and y when
        // the device rotates.
        if (screenRealSizes[orientationType] == null) {
            WindowManager windowManager;
            if (context != null) {
                windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            } else {
                windowManager = (WindowManager) ReaderApplication.getInstace().getSystemService(Context.WINDOW_SERVICE);
            }
            // Without a window manager the slot stays empty, so the next call tries to measure
            // again.
            if (windowManager == null) {
                return getScreenHeight(context);
            }
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            display.getRealSize(size);
            screenRealSizes[orientationType] = size;
        }
        return screenRealSizes[orientationType].y;
    }

    /**
     * 请求启动界面权限
     *
     * @param type
     */
    private void requestSplashPermissions(final int type, String... perms) {
        // The type only selects the explanation text shown with the request: 0 for storage, 1 for
        // phone, 3 for location, and any other value for the combined storage and phone text. The
        // permissions actually requested come from perms.
        String dlgMessage = null;
        if (type == 0) {
            dlgMessage = getResources().getString(R.string.storage);
        } else if (type == 1) {
            dlgMessage = getResources().getString(R.string.phone);
        } else if (type == 3) {
            dlgMessage = getResources().getString(R.string.location);
        } else {
            dlgMessage = getResources().getString(R.string.storage_phone);
        }
        final String message = dlgMessage;
        // On a grant, startup continues as it does when permissions were already held: config
        // load, grant flag and optional push setup. It also posts message 207, so a splash that
        // has already finished can navigate.
        checkPermissions(new PermissionActivity.PermissionCallback() {
            @Override
            public void onPermissionsGranted() {
                presenter.loadConfig();
                permissionsGranted = true;
                if (pushEnabled) {
                    PushManager.getInstance().initialize(mContext.getApplicationContext(),
                            GeTuiPushService.class);
                    PushManager.getInstance().registerPushIntentService(ReaderApplication.
                            getInstace().getApplicationContext(), GeTuiIntentService.class);
                }
                handler.obtainMessage(207).sendToTarget();
                AppLogger.debug(TAG, TAG + "-superPermission-");
            }

            @Override
            public void onPermissionsDenied() {
                // A denial of type 3 lets startup continue as if granted. Any other denial blocks
                // with a non-cancelable dialog that offers the app's system settings page or
                // exiting the app.
                if (type != 3) {
                    AppLogger.debug(TAG, TAG + "-onPermissionsDenied-");
                    new MaterialDialog.MaterialDialogBuilder(SplashActivity.this)
                            .positiveText(getString(R.string.setting))
                            .onPositive(new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    dialog.dismiss();
                                    // 弹出对话框引导用户打开设置中的相应权限
                                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                                            Uri.parse("package:" + getPackageName()));
                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                    intent.putExtra("android.intent.extra.RETURN_RESULT", true);
                                    // Request code 168 is matched in onActivityResult, which
                                    // rechecks permissions when the user comes back from settings.
                                    startActivityForResult(intent, 168);
                                }
                            })
                            .negativeText(getString(R.string.cancel))
                            .onNegative(new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    dialog.dismiss();
                                    // Removing queued 206 and 207 messages and dropping the
                                    // handler stops any pending splash step from navigating while
                                    // the process exits.
                                    if (handler != null) {
                                        handler.removeMessages(207);
                                        handler.removeMessages(206);
                                        handler = null;
                                    }
                                    if (countdownTimer != null)
                                        countdownTimer.cancel();
                                    if (countdownSubscription != null)
                                        countdownSubscription.unsubscribe();
                                    // Clearing splashFinished and setting the static exitRequested
                                    // each make the 207 gate reject navigation.
                                    splashFinished = false;
                                    exitRequested = true;
                                    finish();
                                    System.exit(0);
                                    ToastUtils.show(getApplicationContext(), "没有获取到权限，退出程序");
                                }
                            })
                            .cancelable(false)
                            .content(message)
                            .typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface())
                            .show();
                } else {
                    presenter.loadConfig();
                    permissionsGranted = true;
                    if (pushEnabled) {
                        PushManager.getInstance().initialize(mContext.getApplicationContext(), GeTuiPushService.class);
                        PushManager.getInstance().registerPushIntentService(ReaderApplication.getInstace().getApplicationContext(), GeTuiIntentService.class);
                    }
                    handler.obtainMessage(207).sendToTarget();
                    AppLogger.debug(TAG, TAG + "-superPermission-");
                }
            }
        }, message, perms);
    }

    /**
     * 从设置中返回后重新检查权限
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Rechecks storage and phone permissions after returning from the settings page opened
        // with code 168. On API 23 and later, missing both re-asks for both (type 2) and missing
        // storage re-asks for storage (type 0). Otherwise, including when only phone is missing,
        // startup continues. Location is not rechecked here.
        if (requestCode == 168) {
            AppLogger.debug(TAG, TAG + "-onActivityResult-1:");
            PackageManager pkgManager = getPackageManager();
            //检查权限
            hasStoragePermission = (PackageManager.PERMISSION_GRANTED == pkgManager.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", getPackageName()));
            hasPhonePermission = (PackageManager.PERMISSION_GRANTED == pkgManager.checkPermission("android.permission.READ_PHONE_STATE", getPackageName()));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!hasStoragePermission && !hasPhonePermission) {
                    requestSplashPermissions(2,
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_PHONE_STATE");
                } else {
                    if (!hasStoragePermission) {
                        requestSplashPermissions(0,
                                "android.permission.WRITE_EXTERNAL_STORAGE");
                    } else {
                        presenter.loadConfig();
                        permissionsGranted = true;
                        if (pushEnabled) {
                            PushManager.getInstance().initialize(getApplicationContext(), GeTuiPushService.class);
                            PushManager.getInstance().registerPushIntentService(getApplicationContext(), GeTuiIntentService.class);
                        }
                    }
                }
            } else {
                presenter.loadConfig();
                permissionsGranted = true;
                if (pushEnabled) {
                    PushManager.getInstance().initialize(mContext.getApplicationContext(), GeTuiPushService.class);
                    PushManager.getInstance().registerPushIntentService(getApplicationContext(), GeTuiIntentService.class);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 初始化应用启动界面数据
     */
    @Override
    protected void initData() {
        // Opens three preference files; of these, initData reads only checkStatePrefs, for the
        // push switch, which defaults to on.
        readerPrefs = getSharedPreferences("readerMsg", MODE_PRIVATE);
        helpPrefs = getSharedPreferences("helpMsg", MODE_PRIVATE);

        checkStatePrefs = getSharedPreferences("checkStateMsg", MODE_PRIVATE);
        pushEnabled = checkStatePrefs.getBoolean("pushState", true);

        AppLogger.debug(TAG, TAG + "-initData-pushState-" + pushEnabled);

        // When the resource flag isShowCheckUserPrivacy is "1" and the cache does not hold "yes"
        // under check_user_privacy, the privacy screen opens instead. This activity then finishes
        // before any setup, permission or config work.
        String privacyState = mCache.getAsString("check_user_privacy");
        if ("1".equals(getResources().getString(R.string.isShowCheckUserPrivacy)) && !"yes".equals(privacyState)) {
            Intent intent = new Intent(this, PrivacyActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        // 公用初始化
        AppSetup.init();

        // exitRequested is static, so an exit requested earlier in this process ends the app here,
        // before the presenter is created.
        if (enterHelpOrHomeGuard()) {
            splashFinished = false;
            exitRequested = true;
            finish();
            System.exit(0);
        }

        // The presenter has to exist before the permission check, because every grant path calls
        // presenter.loadConfig.
        presenter = new SplashPresenterImpl(ReaderApplication.getInstace().getApplicationContext(), this);

        requestStartupPermissions();

        // The retry panel starts hidden; showError reveals it when loading fails.
        layoutError.setVisibility(View.GONE);
    }


    private boolean hasStoragePermission = false;
    private boolean hasPhonePermission = false;
    private boolean hasLocationPermission = false;

    /**
     * 请求启动界面权限
     */
    private void requestStartupPermissions() {
        // Logs which push keys are configured, then checks the current grants. Location counts as
        // held only when both fine and coarse are granted: PERMISSION_GRANTED is 0 and a denial is
        // -1, so the sum is 0 only when both checks return 0.
        readPushConfig();
        // 检查权限
        PackageManager pkgManager = getPackageManager();
        hasStoragePermission = (pkgManager.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", getPackageName()) == PackageManager.PERMISSION_GRANTED);
        hasPhonePermission = (pkgManager.checkPermission("android.permission.READ_PHONE_STATE", getPackageName()) == PackageManager.PERMISSION_GRANTED);
        hasLocationPermission = (pkgManager.checkPermission("android.permission.ACCESS_FINE_LOCATION", getPackageName()) + pkgManager.checkPermission("android.permission.ACCESS_COARSE_LOCATION", getPackageName()) == 0);
        AppLogger.debug(TAG, TAG + "-permission:" + hasStoragePermission + "," + hasPhonePermission + "," + hasLocationPermission);
        // On API 23 and later the checks go in order. With nothing granted it asks for all four
        // permissions (type 2). Otherwise, missing storage asks for storage (type 0), and then
        // missing phone asks for phone (type 1). If storage and phone are both held, startup
        // continues directly. Location alone is never requested once storage or phone is held.
        // Below API 23 permissions are granted at install, so startup always continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasStoragePermission && !hasPhonePermission && !hasLocationPermission) {
                // 获取存储、电话、定位权限
                requestSplashPermissions(2, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
            } else if (!hasStoragePermission) {
                requestSplashPermissions(0, "android.permission.WRITE_EXTERNAL_STORAGE");
            } else if (!hasPhonePermission) {
                requestSplashPermissions(1, "android.permission.READ_PHONE_STATE");
            } else {
                AppLogger.debug(TAG, TAG + "-initData-pushState,appid------------1:");
                // No 207 is posted on this path; navigation waits for the messages posted from
                // loadSplashData or for the retry panel.
                presenter.loadConfig();
                permissionsGranted = true;
                if (pushEnabled) {
                    PushManager.getInstance().initialize(getApplicationContext(), GeTuiPushService.class);
                    PushManager.getInstance().registerPushIntentService(getApplicationContext(), GeTuiIntentService.class);
                }
            }
        } else {
            AppLogger.debug(TAG, TAG + "-initData-pushState,appid------------1:");
            presenter.loadConfig();
            permissionsGranted = true;
            if (pushEnabled) {
                PushManager.getInstance().initialize(getApplicationContext(), GeTuiPushService.class);
                PushManager.getInstance().registerPushIntentService(getApplicationContext(), GeTuiIntentService.class);
            }
        }
    }

    /**
     * Reads the push app id, secret and key from the manifest meta-data, logging only the id in
     * full. A missing package or meta-data block is caught and printed, so startup carries on.
     */
    private void readPushConfig() {
        String pkgName = getApplicationContext().getPackageName();
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(pkgName,
                    PackageManager.GET_META_DATA);
            if (null != appInfo.metaData) {
                String appid = appInfo.metaData.getString("PUSH_APPID");
                String appsecret = appInfo.metaData.getString("PUSH_APPSECRET");
                String appkey = appInfo.metaData.getString("PUSH_APPKEY");
                // 密钥不写入日志，只记录是否配置
                AppLogger.debug(TAG, TAG + "-initData-pushState,appid:" + appid + ",appsecret:" +
                        (appsecret != null ? "***" : null) + ",appkey:" + (appkey != null ? "***" : null));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动界面上的控件事件响应
     */
    @OnClick({R.id.btnSplashSkip, R.id.ivSpash, R.id.layout_error})
    public void onClick(View v) {
        // Handles taps from the views given click listeners in the generated binder.
        switch (v.getId()) {
            case R.id.ivSpash:
                // A tap on the image navigates only when the ad has a content URL, and
                // hasAdContent then makes enterHelpOrHome pass the ad on. Without a content URL
                // the tap does nothing and the countdown keeps running.
                if (advEntity != null && !StringUtils.isEmpty(advEntity.getContentUrl())) {
                    btnSplashSkip.setVisibility(View.GONE);
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                    }
                    splashFinished = true;
                    hasAdContent = true;
                    handler.obtainMessage(207).sendToTarget();
                }
                break;
            case R.id.btnSplashSkip:
                // Skip cancels both the one-shot timer and the per-second countdown, so neither
                // posts another 207, then requests navigation at once.
                btnSplashSkip.setVisibility(View.GONE);
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                }
                if (countdownSubscription != null)
                    countdownSubscription.unsubscribe();
                splashFinished = true;
                handler.obtainMessage(207).sendToTarget();
                break;
            case R.id.vdoViSpash:
                if (advEntity != null && !StringUtils.isEmpty(advEntity.getContentUrl())) {
                    btnSplashSkip.setVisibility(View.GONE);
                    if (countdownSubscription != null)
                        countdownSubscription.unsubscribe();
                    vdoViSpash.stopVideo();
                    vdoViSpash.destroyDrawingCache();
                    hasAdContent = true;
                    splashFinished = true;
                    handler.obtainMessage(207).sendToTarget();
                }
                // 继续执行错误页的处理
            case R.id.layout_error:
                // Retry from the retry panel: restores the content area, greys the error image
                // when the theme is grey, and asks the presenter for the config again.
                layoutContent.setVisibility(View.VISIBLE);
                layoutError.setVisibility(View.GONE);
                if (appTheme.themeGray == 1) {
                    //饱和度 0灰色 100彩色
                    ColorMatrix cm = new ColorMatrix();
                    cm.setSaturation(0);
                    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
                    errorIv.setColorFilter(filter);
                }
                presenter.loadConfig();
                break;
        }
    }

    /**
     * 重写捕获返回按钮的方法，直接关闭应用
     */
    @Override
    public void onBackPressed() {
        // Back exits the whole process. Pending 206 and 207 messages, the timer and the countdown
        // are stopped first, and the static flags block navigation from anything already in
        // flight.
        super.onBackPressed();
        if (handler != null) {
            handler.removeMessages(207);
            handler.removeMessages(206);
            handler = null;
        }
        if (countdownTimer != null)
            countdownTimer.cancel();
        if (countdownSubscription != null)
            countdownSubscription.unsubscribe();
        splashFinished = false;
        exitRequested = true;
        finish();
        System.exit(0);
    }

    /**
     * 根据缓存的配置设置主题颜色
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // activityRef lets finishSplashActivity close this screen from other classes without
        // holding it strongly.
        activityRef = new WeakReference<SplashActivity>(this);

        // If the cached config string is null, the literal "null" or empty, the theme_color
        // resource is used. Otherwise the cached theme colour is used when present, and themeGray
        // is copied from the cached theme.
        String configCache = mCache.getAsString("cache_config");
        if (configCache != null && !"null".equalsIgnoreCase(configCache) && configCache.length() > 0) {
            ConfigResponse config = ConfigResponse.objectFromData(configCache);
            if (config != null && config.theme != null) {
                if (!StringUtils.isEmpty(config.theme.themeColor))
                    appTheme.themeColor = config.theme.themeColor;
                else
                    appTheme.themeColor = ColorUtils.toHexColor(getResources().getColor(R.color.theme_color));
                appTheme.themeGray = config.theme.themeGray;
            } else
                appTheme.themeColor = ColorUtils.toHexColor(getResources().getColor(R.color.theme_color));
        } else
            appTheme.themeColor = ColorUtils.toHexColor(getResources().getColor(R.color.theme_color));
    }

    public void showException(String msg) {
    }

    @Override
    protected String getActivityTitle() {
        return "Splash";
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    public void leftMoveEvent() {

    }

    @Override
    public void rightMoveEvent() {

    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从暂停时的位置继续播放视频
        if (videoPosition > 0) {
            vdoViSpash.seekTo(videoPosition);
            vdoViSpash.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position is read after pausing, so onResume seeks back to where playback actually
        // stopped.
        vdoViSpash.pause();

        videoPosition = vdoViSpash.getCurrentPosition();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (vdoViSpash != null) {
            vdoViSpash.destroyDrawingCache();
        }
        if (flSplashWebview != null) {
            flSplashWebview.removeAllViews();
        }
        // The presenter is released only if initData got far enough to create it; the splash
        // bitmap is recycled only while it is still drawable.
        if (presenter != null) {
            ((SplashPresenterImpl) presenter).release();
        }
        // 释放掉内存
        if (splashBitmap != null && !splashBitmap.isRecycled()) {
            splashBitmap.recycle();
        }
        System.gc();
    }

    // 启动图的bitmap
    private Bitmap splashBitmap;


    @Override
    public void showLoading() {
        AppLogger.debug(TAG, TAG + "开始加载配置文件");
    }

    @Override
    public void showError(String msg) {
        AppLogger.debug(TAG, TAG + "-showError-" + msg);
        // Swaps the content area for the retry panel; the message itself is only logged.
        layoutContent.setVisibility(View.GONE);
        layoutError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetError() {
        AppLogger.debug(TAG, TAG + "-showNetError-");
        // A network error shows the same retry panel with an empty message.
        showError("");
    }

    @Override
    public void hideLoading() {
        AppLogger.debug(TAG, TAG + "配置文件加载完成");
    }

    @Override
    public void loadSplashData(ConfigResponse data) {
        // Stores the config so it can be passed on later, caches the official icon when present,
        // initialises the shared data manager and picks one ad. With an ad it prepares message
        // 206: an mp4 video URL wins, and otherwise an image needs a page time above 1 second and
        // a non-blank URL. Any other case, including no ad, requests navigation at once.
        configResponse = data;
        if (data != null && !StringUtils.isEmpty(data.getOfficialIcon())) {
            mCache.put("officialicon", data.getOfficialIcon());
        }

        AppDataManager.getInstance().init();

        ConfigResponse.AdvEntity adv = pickCurrentAdv(data);

        AppLogger.debug(TAG, TAG + "-loadSplashData-ConfigResponse-" + new Gson().toJson(adv));
        // 图片类型等，展示
        if (adv != null) {
            advEntity = adv;
            // One message object serves both branches: arg2 selects the splash kind in
            // handleSplashMessage, and arg1 carries the image page time.
            Message message = handler.obtainMessage(206);
            AppLogger.debug(TAG, TAG + "-advEntity-" + new Gson().toJson(adv));

            int pageTime = adv.getPageTime();
            // screenRatioType from initViews selects the image field: 1 uses getImgUrl, 2 uses
            // getImgUrl189 and 3 uses getImgUrl199.
            switch (screenRatioType) {
                case 1:
                    imageUrl = adv.getImgUrl();
                    break;
                case 2:
                    imageUrl = adv.getImgUrl189();
                    break;
                case 3:
                    imageUrl = adv.getImgUrl199();
                    break;
                default:
                    break;
            }

            // 当前比例的图片为空时，采用默认的imgurl
            if (StringUtils.isEmpty(imageUrl)) {
                imageUrl = adv.getImgUrl();
            }
            AppLogger.info(TAG, TAG + "--imageURL" + "=======" + imageUrl);
            // mp4 优先
            if (!StringUtils.isEmpty(adv.getVideoUrl()) && adv.getVideoUrl().endsWith("mp4")) {
                videoUrl = adv.getVideoUrl();
                message.arg2 = videoSplashType;
                message.sendToTarget();
            } else if (pageTime > 1 && !StringUtils.isBlank(imageUrl)) {
                // 图片最小 2秒钟
                message.arg1 = pageTime;
                message.arg2 = imageSplashType;
                message.sendToTarget();
            } else {
                // 如果没有找到干货，表示没有广告，此时应该跳转至首页
                splashFinished = true;
                handler.obtainMessage(207).sendToTarget();
            }
        } else {
            // adv为null的时候，也需要进入首页
            splashFinished = true;
            handler.obtainMessage(207).sendToTarget();
        }
    }

    /**
     * 下载启动界面图片
     */
    private void loadSplashImage(int pageTime, String url, final String cacheKey) {
        // Shows a still image or a GIF. Stills are read from the cache under cacheKey and
        // downloaded on a miss. For GIFs, a file path is cached under cacheKey plus "gif", and the
        // file is downloaded when no path is cached. The countdown starts only on the cache-hit
        // paths; after a fresh download, only the one-shot timer from handleSplashMessage ends the
        // splash.
        Boolean isGif = url.endsWith(".gif");
        Boolean isGIF = url.endsWith(".GIF");
        if (!isGif && !isGIF) {
            splashBitmap = mCache.getAsBitmap(cacheKey);
            // A recycled cached bitmap can no longer be drawn, so it is treated like a miss.
            if (splashBitmap == null || splashBitmap.isRecycled()) {
                AppLogger.debug(TAG, TAG + "-splashBitmap-mCache-0");
                DownloadManager.getInstance().downloadImage(url, cacheKey, new DownloadCallback<Object>() {

                    @Override
                    public void onSuccess(final Object data) {
                        AppLogger.debug(TAG, TAG + "-downloadSplashImg-onSuccess:");
                        // Views are updated through runOnUiThread, so it does not matter which
                        // thread the download callback arrives on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                splashBitmap = (Bitmap) data;
                                Animation mAnimation = new AlphaAnimation(0, 1.0f);
                                mAnimation.setDuration(500);
                                btnSplashSkip.setVisibility(View.VISIBLE);
                                btnSplashSkip.setAnimation(mAnimation);
                                ivSpashGif.setVisibility(View.GONE);
                                ivSpash.setImageBitmap(splashBitmap);
                                ivSpash.startAnimation(mAnimation);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Object data) {
                        AppLogger.debug(TAG, TAG + "-downloadSplashImg-onFail:" + data);
                        // A failed still-image download ends the splash at once.
                        splashFinished = true;
                        handler.obtainMessage(207).sendToTarget();
                    }

                    @Override
                    public void onStart() {
                    }
                });
            } else {
                AppLogger.debug(TAG, TAG + "-splashBitmap-mCache-1");

                Animation mAnimation = new AlphaAnimation(0, 1.0f);
                mAnimation.setDuration(500);
                ivSpash.setImageBitmap(splashBitmap);
                ivSpash.startAnimation(mAnimation);
                btnSplashSkip.setVisibility(View.VISIBLE);
                btnSplashSkip.setAnimation(mAnimation);
                startCountdown(pageTime);
            }
            // Greyscale is applied by a colour matrix filter with saturation 0 whenever the
            // theme's themeGray is 1.
            if (appTheme.themeGray == 1) {
                //饱和度 0灰色 100彩色
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0);
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
                ivSpash.setColorFilter(filter);
            }
        } else {
            ivSpashGif.setScaleType(ImageView.ScaleType.FIT_XY);
            String cachePath = mCache.getAsString(cacheKey + "gif");
            if (StringUtils.isEmpty(cachePath)) {
                DownloadManager.getInstance().downloadFile(url, cacheKey, new DownloadCallback() {

                    @Override
                    public void onSuccess(Object data) {
                        final String path = (String) data;
                        AppLogger.debug(TAG, TAG + "-download-splash-path-result:" + path);
                        // An empty path means there is no file; the splash then ends only through
                        // the timer from handleSplashMessage.
                        if (path == null || path.equals("")) {
                            return;
                        }
                        mCache.put(cacheKey + "gif", path, 86400);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Animation mAnimation = new AlphaAnimation(0, 1.0f);
                                    mAnimation.setDuration(500);
                                    btnSplashSkip.setVisibility(View.VISIBLE);
                                    btnSplashSkip.setAnimation(mAnimation);
                                    ivSpashGif.setVisibility(View.VISIBLE);
                                    ivSpashGif.setImageDrawable(new GifDrawable(path));
                                } catch (IOException e) {
                                    // A file that cannot be decoded as a GIF loses its cached
                                    // path, so the next attempt downloads it again.
                                    mCache.remove(cacheKey + "gif");
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(Object data) {
                        mCache.remove(cacheKey + "gif");
                    }

                    @Override
                    public void onStart() {
                    }
                });
            } else {
                try {
                    Animation mAnimation = new AlphaAnimation(0, 1.0f);
                    mAnimation.setDuration(500);
                    btnSplashSkip.setVisibility(View.VISIBLE);
                    btnSplashSkip.setAnimation(mAnimation);
                    ivSpashGif.setVisibility(View.VISIBLE);
                    ivSpashGif.setImageDrawable(new GifDrawable(cachePath));
                    startCountdown(pageTime);
                } catch (IOException e) {
                    mCache.remove(cacheKey + "gif");
                }
            }
            if (appTheme.themeGray == 1) {
                //饱和度 0灰色 100彩色
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0);
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
                ivSpashGif.setColorFilter(filter);
            }
        }
    }

    /**
     * 播放闪屏视频
     *
     * @param filePath
     */
    private void playSplashVideo(final String filePath) {
        // The local file name is the last path segment of the URL, stored under
        // AppConfig.VIDEO_DIR: a URL ending in /ad/intro.mp4 plays VIDEO_DIR/intro.mp4. A
        // zero-length file is deleted so that it counts as absent.
        String[] split = filePath.split("/");
        String videoName = split[split.length - 1];
        File video = new File(AppConfig.VIDEO_DIR + "/" + videoName);
        if (video.length() == 0) {
            video.delete();
        }
        AppLogger.debug(TAG, TAG + "，" + "video-path:" + video.getPath());
        AppLogger.debug(TAG, TAG + "，" + "video-name:" + videoName);
        AppLogger.debug(TAG, TAG + "，" + "video-exists:" + video.exists());
        // When the video is not on disk yet, the splash ends immediately and the download runs in
        // the background; a successful download only logs, and this launch does not play it.
        if (!video.exists()) {
            splashFinished = true;
            handler.obtainMessage(207).sendToTarget();

            DownloadManager.getInstance().downloadFile(filePath, videoName, new DownloadCallback() {

                @Override
                public void onSuccess(Object data) {
                    AppLogger.debug(TAG, TAG + "-downloadSplashImg-onSuccess:" + data);
                }

                @Override
                public void onFailure(Object data) {
                    AppLogger.debug(TAG, TAG + "-downloadSplashImg-onFail:" + data);
                    splashFinished = true;
                    handler.obtainMessage(207).sendToTarget();
                }

                @Override
                public void onStart() {
                }
            });
        } else {
            vdoViSpash.destroyDrawingCache();
            vdoViSpash.setVideoPath(video.getAbsolutePath());
            AppLogger.debug(TAG, "videoView.setVideoPath(filePath):--->:" + filePath);

            vdoViSpash.start();

            Animation mAnimation = new AlphaAnimation(0, 1.0f);
            mAnimation.setDuration(1000);
            vdoViSpash.setVisibility(View.VISIBLE);
            vdoViSpash.setAnimation(mAnimation);
            layoutContent.setAnimation(mAnimation);

            vdoViSpash.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // The duration is converted from milliseconds to whole seconds and drives both
                    // the skip label and the countdown.
                    final int duration = mp.getDuration() / 1000;

                    ivSpash.setVisibility(View.GONE);
                    layoutContent.setBackgroundColor(getResources().getColor(R.color.black));
                    btnSplashSkip.setText(String.valueOf(duration));

                    int videoWidth = vdoViSpash.getVideoWidth();
                    int videoHeight = vdoViSpash.getVideoHeight();

                    // The video is widened to at least the display width while keeping its aspect
                    // ratio. For example, a 720 x 1280 video on a 1080-pixel-wide display has a
                    // ratio of 0.5625, so it becomes 1080 wide and 1080 / 0.5625 = 1920 high. A
                    // zero width or height skips setVideoSize.
                    float videoRatio = (videoWidth + 0f) / videoHeight;

                    if (videoWidth < displayWidth) {
                        videoWidth = displayWidth;
                    }
                    videoHeight = (int) (videoWidth / videoRatio);
                    AppLogger.debug(TAG, TAG + "--onPrepared-width:" + videoWidth + ",height:" + videoHeight);
                    if (videoWidth != 0 && videoHeight != 0) {
                        vdoViSpash.setVideoSize(videoWidth, videoHeight);
                    }
                    Animation mAnimation = new AlphaAnimation(0, 1.0f);
                    mAnimation.setDuration(1000);
                    btnSplashSkip.setVisibility(View.VISIBLE);
                    btnSplashSkip.setAnimation(mAnimation);

                    startCountdown(duration);

                }
            });
            vdoViSpash.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Reaching the end of the video also ends the splash, whichever of it and the
                    // countdown comes first.
                    splashFinished = true;
                    handler.obtainMessage(207).sendToTarget();
                }
            });
        }

        // The touch listener is set whether or not the video was found. A touch on an ad with a
        // content URL stops playback and navigates, and returning false leaves the event for other
        // handlers.
        vdoViSpash.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AppLogger.debug(TAG, TAG + "--00000000--");
                AppLogger.debug(TAG, TAG + "--111111--");
                if (advEntity != null && !StringUtils.isEmpty(advEntity.getContentUrl())) {
                    AppLogger.debug(TAG, TAG + "--2222222--");
                    btnSplashSkip.setVisibility(View.GONE);
                    if (countdownSubscription != null)
                        countdownSubscription.unsubscribe();
                    vdoViSpash.stopVideo();
                    vdoViSpash.destroyDrawingCache();
                    hasAdContent = true;
                    splashFinished = true;
                    handler.obtainMessage(207).sendToTarget();
                }
                return false;
            }
        });
    }

    /**
     * 每次启动轮流播放下一条广告，挑选当前要播放的广告
     *
     * @param data
     * @return
     */
    private ConfigResponse.AdvEntity pickCurrentAdv(ConfigResponse data) {
        // Keeps only the ads whose start time is before now, whose end time is after now and whose
        // page time is above 1 second. It then rotates through them across launches using the
        // cached index current_start_ad.
        String currDate = DateUtils.getCurrentTime();
        String currInd = null;
        ConfigResponse.AdvEntity ret = null;

        if (data == null || data.getAdv() == null || data.getAdv().size() <= 0)
            return null;

        // 挑选出满足条件的广告列表
        ArrayList<ConfigResponse.AdvEntity> currTimeAdvs = new ArrayList<>();
        for (int i = 0; i < data.getAdv().size(); i++) {
            ConfigResponse.AdvEntity adv = data.getAdv().get(i);

            Timestamp start = DateUtils.toTimestamp(adv.getStartTime());
            Timestamp end = DateUtils.toTimestamp(adv.getEndTime());
            Timestamp now = DateUtils.toTimestamp(currDate);
            // 当前时间与开始时间相比,如果当前时间在开始时间之后就把结果置为大于0
            long sinceStart = DateUtils.compareTime(start, now);
            // 结束时间与当前时间相比,如果结束时间在当前时间之后就把结果置为大于0
            long untilEnd = DateUtils.compareTime(now, end);
            if (sinceStart > 0 && untilEnd > 0 && adv.getPageTime() > 1) {
                currTimeAdvs.add(adv);
            }
        }

        if (currTimeAdvs.size() > 0) {
            // The cached value is the index to show now; the next index is stored before use and
            // wraps to 0 after the last entry. With 3 ads, a stored "2" shows ads[2] and stores
            // "0". A stored "5" (the list shrank) stores "0", and the bound check below resets pos
            // so ads[0] is shown.
            currInd = mCache.getAsString("current_start_ad");
            int pos = 0;
            if (!StringUtils.isEmpty(currInd)) {
                pos = Integer.valueOf(currInd);
            }
            if (pos >= (currTimeAdvs.size() - 1)) {
                mCache.put("current_start_ad", 0 + "");
            } else {
                mCache.put("current_start_ad", (pos + 1) + "");
            }

            if (pos > currTimeAdvs.size() - 1) pos = 0;
            AppLogger.debug(TAG, TAG + "cur-pos:" + pos);
            ret = currTimeAdvs.get(pos);
        }

        return ret;
    }

    /**
     * 检查用户是否登录
     */
    private void checkLoginThenNext() {
        // Without account info the login screen opens with need_login_into_app set and this screen
        // finishes; with an account, the usual help-or-home path follows.
        if (getAccountInfo() == null) {
            Intent intent = new Intent();
            intent.setClass(this, NewLoginActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("need_login_into_app", true);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        } else {
            enterHelpOrHome();
        }
    }

    /**
     * 跳转到引导或首页界面
     */
    private void enterHelpOrHome() {
        // enteredHome is set first, so any later 207 is ignored. The help guide appears only when
        // DensityUtils.shouldShowHelp agrees and the use_help boolean resource is true. Either way
        // the next screen receives intentExtras with the config and, after an ad tap, the tapped
        // ad.
        enteredHome = true;
        showHelp = DensityUtils.shouldShowHelp(mContext, true);
        AppLogger.debug(TAG, TAG + "-isShowHelp-:" + showHelp);
        if (hasAdContent) {
            intentExtras.putBoolean("isHasAdArticalContent", hasAdContent);
            intentExtras.putSerializable("AdArticalContent", advEntity);
        }
        intentExtras.putSerializable("configresponse", configResponse);

        if (!getResources().getBoolean(R.bool.use_help)) {
            showHelp = false;
        }
        if (showHelp) {
            Intent intent = new Intent();
            intent.setClass(getApplication().getApplicationContext(), HelpActivity.class);
            if (intentExtras != null)
                intent.putExtras(intentExtras);
            startActivity(intent);
            finish();
        } else {
            startHomeActivity("", "");
        }
    }

    /**
     * 启动首页
     *
     * @param type
     * @param id
     */
    private void startHomeActivity(String type, String id) {
        // Creates the extras bundle when none arrived. The three magic_window entries are added
        // only when both type and id are non-empty, and the call in enterHelpOrHome passes empty
        // strings, so none are added from there.
        Intent intent = new Intent();
        intent.setClass(getApplication().getApplicationContext(), HomeActivity.class);
        if (intentExtras == null)
            intentExtras = new Bundle();
        if (!"".equals(id) && !"".equals(type)) {
            intentExtras.putString("magic_window_id", id);
            intentExtras.putString("magic_window_type", type);
            intentExtras.putBoolean("magic_window_flag", true);
        }
        intent.putExtras(intentExtras);
        startActivity(intent);
    }

    /**
     * Set to 1, 2 or 3 in initViews and read in loadSplashData; it starts at 1, which selects the
     * default image.
     */
    int screenRatioType = 1;

    // 屏幕高宽比的分界值
    private final double ratioThreshold = 1280.0 / 720;
    private final double ratioHigh = 2.0;
    private final double ratioHighest = 1900.0 / 900;

    //获取自定义的背景
    private StateListDrawable createButtonBackground(int themeType) {
        // Builds the skip button background: a semi-transparent black rounded rectangle normally,
        // replaced when pressed or focused by a grey one (themeType 1) or a theme-colour one
        // (themeType 0). Any other themeType returns a StateListDrawable with no states. The
        // pressed entry is added first because a StateListDrawable uses the first state set that
        // matches.
        GradientDrawable defaultDrawable = new GradientDrawable(); //创建drawable
        String color = "#50000000";
        defaultDrawable.setColor(Color.parseColor(color));
        defaultDrawable.setCornerRadius(8);
        StateListDrawable bg = new StateListDrawable();
        // 灰色主题时按下使用灰色，否则使用主题颜色
        if (themeType == 1) {
            GradientDrawable pressedDrawable = new GradientDrawable();
            int grayColor = getResources().getColor(R.color.one_key_grey);
            pressedDrawable.setColor(grayColor);
            pressedDrawable.setCornerRadius(8);
            //按下
            bg.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
            //未获得焦点且未按下
            bg.addState(new int[]{-android.R.attr.state_focused, -android.R.attr.state_pressed}, defaultDrawable);
            //获得焦点
            bg.addState(new int[]{android.R.attr.state_focused}, pressedDrawable);
            //默认
            bg.addState(new int[]{-android.R.attr.state_focused}, defaultDrawable);
        } else {
            if (themeType == 0) {
                GradientDrawable pressedDrawable = new GradientDrawable();
                // Color.parseColor throws on a malformed string, so appTheme.themeColor must hold
                // a valid colour, such as the hex string set in onCreate.
                pressedDrawable.setColor(Color.parseColor(appTheme.themeColor));
                pressedDrawable.setCornerRadius(8);
                //按下
                bg.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
                //未获得焦点且未按下
                bg.addState(new int[]{-android.R.attr.state_focused, -android.R.attr.state_pressed}, defaultDrawable);
                //获得焦点
                bg.addState(new int[]{android.R.attr.state_focused}, pressedDrawable);
                //默认
                bg.addState(new int[]{-android.R.attr.state_focused}, defaultDrawable);
            }
        }

        return bg;
    }

    /**
     * Window size from initViews. displayWidth is also the minimum video width in playSplashVideo
     * and the 1080-pixel cut-off for the larger image download.
     */
    int displayWidth = 0;
    int displayHeight = 0;
    float displayWidthF = 0;
    float displayRealHeight = 0;

    /**
     * Message loop for the splash. It keeps only a weak reference to the activity and drops
     * messages once the activity is gone. Message 206 starts the chosen media, and 207 is the
     * single navigation gate.
     */
    private class SplashHandler extends Handler {
        WeakReference<Activity> mActivityRef = null;

        SplashHandler(Activity act) {
            mActivityRef = new WeakReference<Activity>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = mActivityRef.get();

            if (activity == null) {
                return;
            }

            switch (msg.what) {
                case 206:
                    handleSplashMessage(msg);
                    break;
                case 207:
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                    }
                    // All four conditions must hold. splashFinished is cleared right away, so a
                    // second 207 already queued finds it false. While permissionsGranted is false
                    // the request just lapses until a grant path posts 207 again.
                    if (splashFinished && !exitRequested && !enteredHome && permissionsGranted) {
                        splashFinished = false;
                        if (needLoginFirst) {
                            checkLoginThenNext();
                        } else {
                            enterHelpOrHome();
                        }
                    }
                    break;
                default:break;
            }
        }

    }

    /**
     * Applies the themed skip button background, then ends the splash at once if there is no
     * network. With a network, images and the no-splash kind get a one-shot timer, while videos
     * rely on the countdown started in onPrepared.
     */
    private void handleSplashMessage(Message msg) {
        //按钮自定义背景颜色
        if (createButtonBackground(appTheme.themeGray) != null) {
            btnSplashSkip.setBackgroundDrawable(createButtonBackground(appTheme.themeGray));
        }

        if (NetworkUtils.isNetworkAvailable(mContext)) {
            // 对于图片和无广告类型，直接设置定时器
            if (msg.arg2 == imageSplashType || msg.arg2 == noSplashType) {
                // arg1 is in seconds: a page time of 5 gives a 5000 ms timer, after which the
                // splash ends.
                long pageTimeMs = msg.arg1 * 1000L;
                countdownTimer = new Timer();
                countdownTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        splashFinished = true;
                        handler.obtainMessage(207).sendToTarget();
                    }
                }, pageTimeMs);
            }
            switch (msg.arg2) {
                // 图片类型的启动广告
                case imageSplashType:
                    vdoViSpash.setVisibility(View.GONE);
                    ivSpash.setVisibility(View.VISIBLE);

                    // The cache key is the last path segment of the image URL, taken before any
                    // query is appended, so the 720-wide and 1024-wide downloads of one image
                    // share a key.
                    String[] split = imageUrl.split("/");
                    String cacheKey = split[split.length - 1];

                    if (!imageUrl.endsWith(".gif") && !imageUrl.endsWith(".GIF")) {
                        String downloadUrl;
                        // Screens narrower than 1080 pixels, or connections other than Wi-Fi,
                        // request a 720-wide version, and all others a 1024-wide one. This branch
                        // runs only for URLs that do not end in .gif, so the webp form of each
                        // query is the one appended.
                        if (displayWidth < 1080 || !NetworkUtils.isWifiConnected(mContext)) {
                            // 图片经过阿里云压缩
                            // 压缩规则： 宽720, 不允许放大，返回WEBP格式
                            downloadUrl = imageUrl + ((imageUrl != null && (imageUrl.endsWith(".gif") || imageUrl.endsWith(".GIF"))) ? "?x-oss-process=image/resize,m_lfit,w_720,limit_1/auto-orient,0" : "?x-oss-process=image/resize,m_lfit,w_720,limit_1/auto-orient,0/format,webp");
                        } else {
                            downloadUrl = imageUrl + ((imageUrl != null && (imageUrl.endsWith(".gif") || imageUrl.endsWith(".GIF"))) ? "?x-oss-process=image/resize,m_lfit,w_1024,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_lfit,w_1024,limit_0/auto-orient,0/format,webp");
                        }
                        AppLogger.debug(TAG, TAG + "-download splash image:" + downloadUrl);
                        loadSplashImage(msg.arg1, downloadUrl, cacheKey);
                    } else {
                        // GIFs are drawn by ivSpashGif, so the still view is hidden and the
                        // original URL is used unchanged.
                        ivSpash.setVisibility(View.GONE);
                        loadSplashImage(msg.arg1, imageUrl, cacheKey);
                    }
                    break;
                // 无启动广告
                case noSplashType:
                    ivSpash.setVisibility(View.GONE);
                    vdoViSpash.setVisibility(View.GONE);
                    break;
                // 视频类型的启动广告
                case videoSplashType:
                    ivSpash.setVisibility(View.GONE);
                    playSplashVideo(videoUrl);
                    break;
                // url类型的启动广告
                case webSplashType:
                    ivSpash.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        } else {
            splashFinished = true;
            handler.obtainMessage(207).sendToTarget();
        }
    }

    /**
     * 开始倒计时
     *
     * @param duration
     */
    private void startCountdown(int duration) {
        // Replaces any running countdown with one that ticks once a second on the main thread,
        // counting down from duration to 0. Each tick rewrites the skip label, and completion ends
        // the splash. For example, a duration of 3 emits 3, 2, 1, 0 over about three seconds (take
        // 4), then onCompleted stops the video and posts 207.
        AppLogger.debug(TAG, TAG + ",video-duration:" + duration);
        if (countdownSubscription != null)
            countdownSubscription.unsubscribe();
        final int finalDuration = duration;
        countdownSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long num) {
                        return finalDuration - num.intValue();
                    }
                })
                .take(finalDuration + 1)
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        vdoViSpash.stopVideo();
                        vdoViSpash.destroyDrawingCache();
                        splashFinished = true;
                        handler.obtainMessage(207).sendToTarget();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer num) {
                        btnSplashSkip.setText(getResources().getString(R.string.splashSkipButtonText) + num + "s");
                    }
                });
    }

    /**
     * These are static and shared across instances in the process. activityRef backs
     * finishSplashActivity, exitRequested blocks navigation after a deliberate exit, and
     * splashFinished marks that the current splash may hand off.
     */
    private static WeakReference<SplashActivity> activityRef;
    private static boolean exitRequested;
    private static boolean splashFinished;

    /**
     * 进入引导页或首页前的检查：本进程中用户已经要求退出（返回键，或拒绝权限后取消）时返回 true，不再进入
     */
    private boolean enterHelpOrHomeGuard() {
        return exitRequested;
    }

    // 结束启动页面界面
    public static void finishSplashActivity() {
        // Does nothing when no splash activity has been created yet or it has already been
        // collected.
        if (activityRef != null && activityRef.get() != null) {
            activityRef.get().finish();
        }
    }
}
