/*
 * Builds the pages of a swipeable welcome guide from four resource arrays, which the constructor
 * reads once into plain int arrays of resource ids. The first three arrays are sized by the image
 * count, so that array sets the number of pages. getView inflates each page only once and keeps it
 * in a position-keyed cache, then fills it on every call. On that fill the foreground image is set
 * directly, the background loads through Glide, and a title image is shown on all pages but the
 * last. Only the last page shows the split view and the guide button, whose clicks go to the
 * optional GuideClickListener.
 */
package com.m1248.android.vendor.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.m1248.android.vendor.R;
import com.midatia.common.kit.adapter.RecyclingPagerAdapter;

public class WelcomeGuidePagerAdapter extends RecyclingPagerAdapter {

    /**
     * Resource ids of the foreground images; its length is the page count returned by getCount.
     */
    private int[] images;
    private int[] bgs;
    private int[] colors;
    private int[] titles;
    /**
     * Pages keyed by position, kept for the adapter's lifetime so each position is inflated at
     * most once.
     */
    private SparseArray<View> views = new SparseArray<>();
    private GuideClickListener delegate;

    public WelcomeGuidePagerAdapter(Context context, GuideClickListener delegate) {
        this.delegate = delegate;
        TypedArray images = context.getResources().obtainTypedArray(R.array.guide_images);
        int length = images.length();
        this.images = new int[length];
        // A missing or non-resource entry becomes 0 through the default argument of getResourceId.
        for (int i = 0; i < length; i++) this.images[i] = images.getResourceId(i, 0);
        images.recycle();
        TypedArray bgs = context.getResources().obtainTypedArray(R.array.guide_bg);
        // Sized by the image count rather than by this array's own length, so background i pairs
        // with image i.
        this.bgs = new int[length];
        for (int i = 0; i < length; i++) this.bgs[i] = bgs.getResourceId(i, 0);
        bgs.recycle();
        TypedArray labels = context.getResources().obtainTypedArray(R.array.guide_title);
        this.titles = new int[length];
        for (int i = 0; i < length; i++) this.titles[i] = labels.getResourceId(i, 0);
        labels.recycle();
        TypedArray colors = context.getResources().obtainTypedArray(R.array.guide_temp_colors);
        int length4 = colors.length();
        this.colors = new int[length4];
        for (int i = 0; i < length4; i++) this.colors[i] = colors.getResourceId(i, 0);
        colors.recycle();
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // pages are cached per position instead of using the recycled view
        view = views.get(i);
        // The recycled view passed in is overwritten above, so a page is reused only if this same
        // position built it before.
        if (null == view) {
            LayoutInflater li = LayoutInflater.from(viewGroup.getContext());
            view = li.inflate(R.layout.pager_welcome_guide_1, null);
            views.put(i, view);
        }
        TextView label = (TextView) view.findViewById(R.id.tv_title);
        TextView tvSubTitle = (TextView) view.findViewById(R.id.tv_sub_title);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_guide);
        // These setters run on every call, so a cached page is refilled even when nothing changed.
        imageView.setImageResource(images[i]);
        ImageView ivBg = (ImageView) view.findViewById(R.id.iv_bg);
        Glide.with(view.getContext()).load(bgs[i]).into(ivBg);
        ImageView ivTitle = (ImageView) view.findViewById(R.id.iv_title);
        // The last title entry is never shown: with 4 titles, positions 0 to 2 get a title image
        // and position 3 hides it.
        if (i < titles.length - 1) {
            ivTitle.setImageResource(titles[i]);
            ivTitle.setVisibility(View.VISIBLE);
        } else {
            ivTitle.setVisibility(View.GONE);
        }

        // The split view appears only when i reaches the final page, e.g. position 3 of 4.
        view.findViewById(R.id.iv_split).setVisibility(i >= getCount() - 1 ? View.VISIBLE : View.GONE);

        View tvGuide = view.findViewById(R.id.tv_guide);
        // The guide button is the mirror of the split rule: hidden on every page before the last.
        tvGuide.setVisibility(i < getCount() - 1 ? View.GONE : View.VISIBLE);
        tvGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener given, clicks on the guide button do nothing.
                if (delegate != null) delegate.onGuideClick(v);
            }
        });
        return view;
    }

    /**
     * Receives the clicked guide button view from the last page.
     */
    public interface GuideClickListener {
        void onGuideClick(View view);
    }
}
