/*
 * LinearLayout that shows a list of image URLs. A single image is sized from its aspect ratio;
 * more images form a grid of square cells in rows of three, or two when there are exactly four.
 * Sizes derive from containerWidth, a static shared by every instance and recorded from the first
 * exact width measured. Until that width is known, setList lays out an empty placeholder and
 * onMeasure later reruns setList. Each image view carries its index, which one shared click
 * handler passes to the item listener.
 */
package com.m1248.android.vendor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.m1248.android.vendor.format.ImageLoader;
import com.m1248.android.vendor.format.ImageUrls;
import com.midatia.common.kit.util.InputUtils;

import java.util.List;

/**
 * 多图控件
 */
public class MultiImageView extends LinearLayout {

    /** 控件宽度，首次测量后记录 */
    public static int containerWidth = 0;
    /**
     * Kept so onMeasure can rerun setList once a width is known.
     */
    private List<String> imageList;
    private int itemSize = 0;
    /**
     * Gap in pixels between cells, used both horizontally and between rows.
     */
    private int itemSpacing=(int)InputUtils.dpToPx(3.0f);
    private int singleImageSize;
    private LayoutParams singleImageParams;
    private LayoutParams imageParamsWithMargin;
    private LayoutParams firstImageParams;
    private LayoutParams rowParams;
    /**
     * layoutImages sets this to 2 for exactly four images and to 3 otherwise.
     */
    private int columnCount =3;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public MultiImageView(Context context) {
        super(context);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setList(List<String> lists) throws IllegalArgumentException {
        if (lists == null) {
            throw new IllegalArgumentException("imageList is null...");
        }
        imageList = lists;
        if(containerWidth>0){
            //宫格
            itemSize=(containerWidth-itemSpacing*2)/3;
            // Example: containerWidth 300 and spacing 3 give cells of (300-6)/3 = 98 and a
            // single-image bound of 200. The cell size always assumes three columns, including the
            // four-image case.
            singleImageSize=containerWidth*2/3;
            initLayoutParams();
        }
        layoutImages();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the first instance to get a usable width sets the static value. Later instances
        // take the else branch and build their own params on first measure, when rowParams is
        // still null.
        if(containerWidth==0) {
            int widthSize = resolveSize(widthMeasureSpec);
            if (widthSize > 0) {
                containerWidth = widthSize;
                if (imageList != null && imageList.size() > 0) {
                    // Reruns setList so the placeholder is replaced by real images before the
                    // children are measured below.
                    setList(imageList);
                }
            }
        } else if (rowParams == null && imageList != null && imageList.size() > 0) {
            setList(imageList);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Only an EXACTLY spec yields a width. AT_MOST computes min(0, size), which is 0 for any
     * non-negative size, and UNSPECIFIED returns 0.
     */
    private int resolveSize(int widthMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);

        switch (mode) {
            case MeasureSpec.AT_MOST:
                return Math.min(0, size);
            case MeasureSpec.UNSPECIFIED:
                return 0;
            case MeasureSpec.EXACTLY:
                return size;
        }
        return 0;
    }
    /**
     * These params are shared across views. Every non-first grid cell reuses
     * imageParamsWithMargin, whose left margin supplies the horizontal gap.
     */
    private void initLayoutParams() {
        singleImageParams = new LayoutParams(singleImageSize,
                LayoutParams.WRAP_CONTENT);
        firstImageParams = new LayoutParams(itemSize,
                itemSize);
        imageParamsWithMargin = new LayoutParams(itemSize,
                itemSize);
        imageParamsWithMargin.setMargins(itemSpacing, 0, 0, 0);
        rowParams = new LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
    }

    private void layoutImages() {
        setOrientation(VERTICAL);
        removeAllViews();
        // Before the width is known, a bare View holds the place. An empty list adds nothing.
        if (containerWidth == 0) {
            View view=new View(getContext());
            addView(view);
        } else {
            if(imageList==null||imageList.size()==0){
                return;
            }else if (imageList.size() == 1) {
                addView(createImageView(0,false));
            }else{
                int size = imageList.size();
                if (imageList.size() == 4) {
                    columnCount = 2;
                } else {
                    columnCount = 3;
                }
                // Rows round up: 5 images in 3 columns give 5/3 + 1 = 2 rows.
                int row = size / columnCount + (size % columnCount > 0 ? 1 : 0);
                for (int rowCursor = 0; rowCursor < row; rowCursor++) {

                    LinearLayout rowLayout = new LinearLayout(getContext());
                    rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                    rowLayout.setLayoutParams(rowParams);
                    if (rowCursor != 0) {
                        rowLayout.setPadding(0, itemSpacing, 0, 0);
                    }
                    // Only the last row may be short: for 5 images it gets 5 % 3 = 2 cells, while
                    // earlier rows get a full 3.
                    int columnCursor = (size % columnCount == 0) ? columnCount
                            : (size % columnCount);
                    if (rowCursor != row - 1) {
                        columnCursor=columnCount;
                    }
                    addView(rowLayout);
                    int rowOffset = rowCursor * columnCount;
                    for (int columnCursor2 = 0; columnCursor2 < columnCursor; columnCursor2++) {
                        // Flat index into imageList, e.g. row 1, column 1 with 3 columns gives 4.
                        int position = columnCursor2 + rowOffset;
                        rowLayout.addView(createImageView(position,true));
                    }
                }
            }
        }
    }

    private ImageView createImageView(final int position,boolean multiImage) {
        String url = imageList.get(position);

        TagImageView imageView = new TagImageView(getContext());

        LayoutParams layoutParams=null;
        int width=0;
        int height=0;
        if(multiImage){
            // Leftmost cells have no left margin, so each row starts flush. With 4 images,
            // positions 1 and 3 get the margin.
            if (position % columnCount != 0) { // 如果不是第一列
                layoutParams=imageParamsWithMargin;
            }else{
                layoutParams=firstImageParams;
            }
        }else{
            imageView.setAdjustViewBounds(true);
            imageView.setMaxHeight(singleImageSize);
            float imageRatio = ImageUrls.aspectRatio(url, 1.0f);
            // A ratio above 1 fixes height at singleImageSize and divides for width, so 200 with
            // ratio 2.0 gives 100 wide by 200 high. Otherwise width is fixed and height is
            // multiplied, so ratio 0.5 gives 200 by 100. 1.0 is passed as the default ratio.
            if(imageRatio>1.0f){
                height=singleImageSize;
                width = (int) (height/imageRatio);
            }else{
                width=singleImageSize;
                height = (int) (width*imageRatio);
            }
            // singleImageParams is mutated in place; this branch runs only when the list holds one
            // image.
            singleImageParams.width=width;
            singleImageParams.height = height;
            layoutParams=singleImageParams;
        }

        imageView.setLayoutParams(layoutParams);

        imageView.setTag2(position);
        // Ids come from the URL hash, so repeated URLs share an id.
        imageView.setId(url.hashCode());
        imageView.setOnClickListener(itemClickHandler);

        if(multiImage){
            // Grid thumbnails request a square of singleImageSize, larger than the cell. The
            // single image requests its exact computed size.
            ImageLoader.loadImage(imageView, ImageUrls.thumbSquare(url, singleImageSize));
        }else{
            ImageLoader.loadImage(imageView, ImageUrls.thumbWH(url,width,height));
        }
        return imageView;
    }

    private OnClickListener itemClickHandler=new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                TagImageView imageView = (TagImageView)v;
                // The tag set by setTag2 is the image's position, unboxed from Integer.
                onItemClickListener.onItemClick(v, (Integer) imageView.getTag2());
            }
        }
    };

}
