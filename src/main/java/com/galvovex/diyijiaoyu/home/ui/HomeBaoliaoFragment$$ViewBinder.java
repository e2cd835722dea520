/*
 * Binds the fragment's layout views into its fields, then releases them. bind looks up each view
 * by resource id in the given source through the finder, casts it to the field's declared type and
 * assigns it. unbind sets the same twenty-two fields back to null. Both methods cover one field
 * set, so a field added to one must also be added to the other. bind must run before the fragment
 * touches any of these fields, and after unbind they are all null again.
 */
package com.galvovex.diyijiaoyu.home.ui;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.widget.MarQueeTextView;
import com.galvovex.diyijiaoyu.widget.MyGridView;
import com.galvovex.diyijiaoyu.widget.TypefaceButton;
import com.galvovex.diyijiaoyu.widget.TypefaceEditText;
import com.galvovex.diyijiaoyu.widget.TypefaceTextView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * The type parameter accepts the fragment or any subclass, so a subclass reuses these assignments
 * for the inherited fields.
 */
public class HomeBaoliaoFragment$$ViewBinder<T extends HomeBaoliaoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout that lacks any of these ids makes bind
   * fail, naming the quoted field, instead of leaving that field null. castView then checks the
   * found view against the field's type and reports the same description if it does not match.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The three radio buttons sit inside the group bound below. The fragment learns the checked
    // one from the group's listener, not from these fields.
    target.radioBtn01Bl = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radio_btn01_bl, "field 'radioBtn01Bl'"), R.id.radio_btn01_bl, "field 'radioBtn01Bl'");
    target.radioBtn02Bl = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radio_btn02_bl, "field 'radioBtn02Bl'"), R.id.radio_btn02_bl, "field 'radioBtn02Bl'");
    target.radioBtn03Bl = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radio_btn03_bl, "field 'radioBtn03Bl'"), R.id.radio_btn03_bl, "field 'radioBtn03Bl'");
    target.rgTopTypeBl = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_top_type_bl, "field 'rgTopTypeBl'"), R.id.rg_top_type_bl, "field 'rgTopTypeBl'");
    // The content, name and phone fields use the project's typeface edit text. The fragment reads
    // and trims their text at submit time.
    target.etBaoliaoContent = (TypefaceEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_baoliao_content, "field 'etBaoliaoContent'"), R.id.et_baoliao_content, "field 'etBaoliaoContent'");
    target.grideviewImagesBl = (MyGridView) finder.castView((View) finder.findRequiredView(source, R.id.grideview_images_bl, "field 'grideviewImagesBl'"), R.id.grideview_images_bl, "field 'grideviewImagesBl'");
    target.etBaoliaoName = (TypefaceEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_baoliao_name, "field 'etBaoliaoName'"), R.id.et_baoliao_name, "field 'etBaoliaoName'");
    target.etBaoliaoPhone = (TypefaceEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_baoliao_phone, "field 'etBaoliaoPhone'"), R.id.et_baoliao_phone, "field 'etBaoliaoPhone'");
    // The agreement checkbox is the support-library class, so the fragment can tint it with
    // setSupportButtonTintList.
    target.cbAgreement = (AppCompatCheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_agreement, "field 'cbAgreement'"), R.id.cb_agreement, "field 'cbAgreement'");
    target.tvAgreement = (TypefaceTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement'"), R.id.tv_agreement, "field 'tvAgreement'");
    target.btnCommitBl = (TypefaceButton) finder.castView((View) finder.findRequiredView(source, R.id.btn_commit_bl, "field 'btnCommitBl'"), R.id.btn_commit_bl, "field 'btnCommitBl'");
    // The progress bar, the error layout and its image are the only views the fragment null-checks
    // before use, in its visibility helpers.
    target.progressBar = (MaterialProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
    target.layoutError = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_error, "field 'layoutError'"), R.id.layout_error, "field 'layoutError'");
    target.errorIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.error_iv, "field 'errorIv'"), R.id.error_iv, "field 'errorIv'");
    // The marquee row and its text are shown or hidden together by the fragment's showMarquee.
    target.llBaoLiaoMarquee = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_baoliao_marquee, "field 'llBaoLiaoMarquee'"), R.id.ll_baoliao_marquee, "field 'llBaoLiaoMarquee'");
    target.tvBaoLiaoMarquee = (MarQueeTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_baoliao_marquee, "field 'tvBaoLiaoMarquee'"), R.id.tv_baoliao_marquee, "field 'tvBaoLiaoMarquee'");
    target.ivBaoLiaoMarquee = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_baoliao_marquee, "field 'ivBaoLiaoMarquee'"), R.id.iv_baoliao_marquee, "field 'ivBaoLiaoMarquee'");
    // These five labels only receive the theme colour in the fragment's applyTheme.
    target.tvBaoliao1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_baoliao1, "field 'tvBaoliao1'"), R.id.tv_baoliao1, "field 'tvBaoliao1'");
    target.tvBaoliao2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_baoliao2, "field 'tvBaoliao2'"), R.id.tv_baoliao2, "field 'tvBaoliao2'");
    target.tvBaoliao3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_baoliao3, "field 'tvBaoliao3'"), R.id.tv_baoliao3, "field 'tvBaoliao3'");
    target.tvBaoliao4 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_baoliao4, "field 'tvBaoliao4'"), R.id.tv_baoliao4, "field 'tvBaoliao4'");
    target.tvBaoliao5 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_baoliao5, "field 'tvBaoliao5'"), R.id.tv_baoliao5, "field 'tvBaoliao5'");
  }

  /**
   * Clears every reference that bind set, in the same order. The fragment's null checks on the
   * progress bar and the error layout depend on this cleared state.
   */
  @Override public void unbind(T target) {
    target.radioBtn01Bl = null;
    target.radioBtn02Bl = null;
    target.radioBtn03Bl = null;
    target.rgTopTypeBl = null;
    target.etBaoliaoContent = null;
    target.grideviewImagesBl = null;
    target.etBaoliaoName = null;
    target.etBaoliaoPhone = null;
    target.cbAgreement = null;
    target.tvAgreement = null;
    target.btnCommitBl = null;
    target.progressBar = null;
    target.layoutError = null;
    target.errorIv = null;
    target.llBaoLiaoMarquee = null;
    target.tvBaoLiaoMarquee = null;
    target.ivBaoLiaoMarquee = null;
    target.tvBaoliao1 = null;
    target.tvBaoliao2 = null;
    target.tvBaoliao3 = null;
    target.tvBaoliao4 = null;
    target.tvBaoliao5 = null;
  }
}
