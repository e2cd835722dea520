/*
 * Fills the 18 view fields of a SubAdapter.ViewHolderQuick from its layout, and unbind clears them
 * again. bind walks the ids in a fixed order, finding each view in the source and casting it to
 * the field's type. The fields come in numbered triples for slots 1 to 3: an item layout, a
 * content text and a tag text. Beyond those are a title, a more layout, a MarqueeView with an
 * ImageView, and the marquee and normal item containers.
 */
package com.galvovex.diyijiaoyu.subscribe.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvovex.diyijiaoyu.R;
import com.galvovex.diyijiaoyu.widget.MarqueeView;

/**
 * Binds every ViewHolderQuick field by id; each view is required.
 */
public class SubAdapter$ViewHolderQuick$$ViewBinder<T extends SubAdapter.ViewHolderQuick> implements ButterKnife.ViewBinder<T> {
    /**
     * Each required lookup fails with the quoted field text when the id is absent, and castView
     * fails with it when the class differs. Either failure ends bind with the later fields
     * untouched.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // vQuickTitle and vQuickTop are typed as plain View, so no cast is made and the id may
        // name a view of any class.
        view = finder.findRequiredView(source, R.id.news_quick_title_v, "field 'vQuickTitle'");
        target.vQuickTitle = view;
        view = finder.findRequiredView(source, R.id.news_quick_top_v, "field 'vQuickTop'");
        target.vQuickTop = view;
        view = finder.findRequiredView(source, R.id.news_quick_more_lay, "field 'layQuickMore'");
        target.layQuickMore = (LinearLayout) finder.castView(view, R.id.news_quick_more_lay, "field 'layQuickMore'");
        view = finder.findRequiredView(source, R.id.news_quick_item_lay1, "field 'layQuickItem1'");
        target.layQuickItem1 = (LinearLayout) finder.castView(view, R.id.news_quick_item_lay1, "field 'layQuickItem1'");
        view = finder.findRequiredView(source, R.id.news_quick_item_lay2, "field 'layQuickItem2'");
        target.layQuickItem2 = (LinearLayout) finder.castView(view, R.id.news_quick_item_lay2, "field 'layQuickItem2'");
        view = finder.findRequiredView(source, R.id.news_quick_item_lay3, "field 'layQuickItem3'");
        target.layQuickItem3 = (LinearLayout) finder.castView(view, R.id.news_quick_item_lay3, "field 'layQuickItem3'");
        view = finder.findRequiredView(source, R.id.news_quick_item_context_tv1, "field 'tvQuickItem1'");
        target.tvQuickItem1 = (TextView) finder.castView(view, R.id.news_quick_item_context_tv1, "field 'tvQuickItem1'");
        view = finder.findRequiredView(source, R.id.news_quick_item_context_tv2, "field 'tvQuickItem2'");
        target.tvQuickItem2 = (TextView) finder.castView(view, R.id.news_quick_item_context_tv2, "field 'tvQuickItem2'");
        view = finder.findRequiredView(source, R.id.news_quick_item_context_tv3, "field 'tvQuickItem3'");
        target.tvQuickItem3 = (TextView) finder.castView(view, R.id.news_quick_item_context_tv3, "field 'tvQuickItem3'");
        view = finder.findRequiredView(source, R.id.news_quick_item_tag_tv1, "field 'tvQuickTag1'");
        target.tvQuickTag1 = (TextView) finder.castView(view, R.id.news_quick_item_tag_tv1, "field 'tvQuickTag1'");
        view = finder.findRequiredView(source, R.id.news_quick_item_tag_tv2, "field 'tvQuickTag2'");
        target.tvQuickTag2 = (TextView) finder.castView(view, R.id.news_quick_item_tag_tv2, "field 'tvQuickTag2'");
        view = finder.findRequiredView(source, R.id.news_quick_item_tag_tv3, "field 'tvQuickTag3'");
        target.tvQuickTag3 = (TextView) finder.castView(view, R.id.news_quick_item_tag_tv3, "field 'tvQuickTag3'");
        view = finder.findRequiredView(source, R.id.news_quick_title_tv, "field 'tvQuickTitle'");
        target.tvQuickTitle = (TextView) finder.castView(view, R.id.news_quick_title_tv, "field 'tvQuickTitle'");
        // The id imgQuick and the field imgQuickMarquee differ. The quoted text names the field,
        // so a failure message points at imgQuickMarquee, not at the id.
        view = finder.findRequiredView(source, R.id.imgQuick, "field 'imgQuickMarquee'");
        target.imgQuickMarquee = (ImageView) finder.castView(view, R.id.imgQuick, "field 'imgQuickMarquee'");
        // quickMarqueeView must be the app's MarqueeView. txt_more_quick below is cast to
        // RelativeLayout, so in the XML it must be that layout and not a text view.
        view = finder.findRequiredView(source, R.id.quickMarqueeView, "field 'quickMarquee'");
        target.quickMarquee = (MarqueeView) finder.castView(view, R.id.quickMarqueeView, "field 'quickMarquee'");
        view = finder.findRequiredView(source, R.id.txt_more_quick, "field 'txtMoreQuick'");
        target.txtMoreQuick = (RelativeLayout) finder.castView(view, R.id.txt_more_quick, "field 'txtMoreQuick'");
        view = finder.findRequiredView(source, R.id.news_list_quick_marquee_item, "field 'newsListQuickMarqueeItem'");
        target.newsListQuickMarqueeItem = (RelativeLayout) finder.castView(view, R.id.news_list_quick_marquee_item, "field 'newsListQuickMarqueeItem'");
        view = finder.findRequiredView(source, R.id.news_list_quick_normal_item, "field 'newsListQuickNormalItem'");
        target.newsListQuickNormalItem = (LinearLayout) finder.castView(view, R.id.news_list_quick_normal_item, "field 'newsListQuickNormalItem'");
    }

    /**
     * Nulls the 18 fields in bind order, dropping the holder's references to the views. Any field
     * bound in bind must also appear here.
     */
    @Override
    public void unbind(T target) {
        target.vQuickTitle = null;
        target.vQuickTop = null;
        target.layQuickMore = null;
        target.layQuickItem1 = null;
        target.layQuickItem2 = null;
        target.layQuickItem3 = null;
        target.tvQuickItem1 = null;
        target.tvQuickItem2 = null;
        target.tvQuickItem3 = null;
        target.tvQuickTag1 = null;
        target.tvQuickTag2 = null;
        target.tvQuickTag3 = null;
        target.tvQuickTitle = null;
        target.imgQuickMarquee = null;
        target.quickMarquee = null;
        target.txtMoreQuick = null;
        target.newsListQuickMarqueeItem = null;
        target.newsListQuickNormalItem = null;
    }
}
