/*
 * Lets the user rate, review and attach photos to one purchased order item. Callers start it
 * through goPublishComment with an OrderGoods extra. init reads that extra, sets up the star bar,
 * sizes the photo tiles, fills the item header and builds the photo grid. The grid is rebuilt from
 * the images list, and an add tile is appended while fewer than MAX_IMAGE_SIZE photos are
 * attached. Submit checks the stars and text, then hands everything to the presenter. On success
 * the presenter calls executeOnSubmitSuccess, which opens the success screen. When that screen
 * returns RESULT_OK, this activity finishes with RESULT_OK as well.
 */
package com.m1248.android.vendor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.imageselector.ImageSelector;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.order.OrderGoods;
import com.m1248.android.vendor.mvp.CommentPublishContract;
import com.m1248.android.vendor.mvp.CommentPublishPresenter;
import com.m1248.android.vendor.mvp.CommentPublishView;
import com.m1248.android.vendor.widget.CustomDialog;
import com.m1248.android.vendor.widget.FlexboxLayout;
import com.m1248.android.vendor.widget.RatingBar;
import com.midatia.common.kit.util.InputUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishCommentActivity extends MBaseActivity<CommentPublishView, CommentPublishContract> implements CommentPublishView {
    /**
     * True while the add tile is in the container, so addAddIfNeed never appends a second one;
     * generateImagesUI resets it after clearing all views.
     */
    private boolean addedAdd;
    /**
     * Outer tile size, shared by photo tiles and the add tile; mImageWH below is the inner image,
     * 8dp smaller.
     */
    private int mImageItemWidthHeight;
    /**
     * Local file paths from the image selector, in the same order as the photo tiles; the preview
     * screen and the presenter read this same list.
     */
    private ArrayList<String> images = new ArrayList<String>();
    private int mImageWH;
    private static final java.lang.String KEY_DATA = "key_data";
    private static final int REQUEST_SUCCESS = 5;
    private static final int REQUEST_PERMISSION = 3;
    private static final int REQUEST_CODE_CAMERA = 2;
    private static final int REQUEST_CODE_PIC = 4;
    private static final int DEFAULT_STAR = 5;
    /**
     * Caps the photo count both for showing the add tile and for how many the selector may still
     * return.
     */
    private static final int MAX_IMAGE_SIZE = 5;
    private static final int REQUEST_CODE_IMAGE = 1;

    @BindView(R.id.iv_image)
    SimpleDraweeView mIvImage;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_spec)
    TextView mTvSpec;
    @BindView(R.id.rb_stars)
    RatingBar mRBStars;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_anonymous)
    TextView mTvAnonymous;
    @BindView(R.id.fl_image_container)
    FlexboxLayout mImageContainer;
    private OrderGoods orderGoods;

    /**
     * The caller receives RESULT_OK in its onActivityResult for requestCode once a comment has
     * been published.
     */
    public static void goPublishComment(Fragment context, OrderGoods orderGoods, int requestCode) {
        Intent intent = new Intent(context.getContext(), PublishCommentActivity.class);
        intent.putExtra(KEY_DATA, orderGoods);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_publish_comment;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @NonNull
    @Override
    public CommentPublishContract createPresenter() {
        return new CommentPublishPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("评价");
        // The activity must be started with KEY_DATA, for example through goPublishComment,
        // because fillUI reads this object without a check.
        orderGoods = (OrderGoods) getIntent().getParcelableExtra(KEY_DATA);
        // Ratings are whole stars from 1 up, starting at DEFAULT_STAR.
        mRBStars.setMinStarts(1);
        mRBStars.setStepSize(1);
        mRBStars.setRating(DEFAULT_STAR);
        // Four tiles per row minus 60dp of spacing; for example, a 1080px screen at 3x density
        // gives (1080 - 180) / 4 = 225px per tile and 225 - 24 = 201px for the image.
        mImageItemWidthHeight = (int) (InputUtils.getScreenWidth()
                - InputUtils.dpToPx(15 * 4)) / 4;
        mImageWH = (int) (mImageItemWidthHeight - InputUtils.dpToPx(8));
        fillUI();
        generateImagesUI();
    }

    private void fillUI() {
        mIvImage.setImageURI(Uri.parse(orderGoods.getThumbnail()));
        mTvTitle.setText(orderGoods.getTitle());
        mTvPrice.setText(PriceFormat.formatYuan(orderGoods.getPrice()));
        // Quantity is shown as, for example, "X3".
        mTvNum.setText("X" + orderGoods.getQuantity());
    }

    @OnClick(R.id.tv_anonymous)
    void clickAnonymous() {
        // Anonymity is held only in the view's selected state, which clickSubmit reads.
        mTvAnonymous.setSelected(!mTvAnonymous.isSelected());
    }

    @OnClick(R.id.tv_submit)
    void clickSubmit() {
        // The rating is truncated to whole stars; zero or less stops submission with a prompt.
        int stars = (int) mRBStars.getRating();
        if (stars <= 0) {
            Application.showToastShort("请先打个分吧~");
            return;
        }
        // The text is trimmed first, so text made only of spaces counts as empty and is rejected.
        String content = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Application.showToastShort("请写下您的购物心得~");
            return;
        }
        // images may be empty; photos are optional.
        presenter.publishComment2(
                orderGoods, stars, content, images, mTvAnonymous.isSelected());
    }


    /**
     * Rebuilds the whole grid: it clears every child, adds one tile per path in list order, then
     * adds the add tile last if there is room.
     */
    private void generateImagesUI() {
        mImageContainer.removeAllViews();
        addedAdd = false;
        for (final String path : images) {
            final View inflate = inflateView(R.layout.item_add_note_image);
            ImageView view = (ImageView) inflate.findViewById(R.id.pic);
            view.setLayoutParams(new RelativeLayout.LayoutParams(mImageWH, mImageWH));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is read when the tile is clicked, not when it is built. A deletion
                    // removes both the path and its tile, so the tile's position in the container
                    // still matches the path's position in images.
                    ImagePreviewActivity.showImage(PublishCommentActivity.this,images, true, mImageContainer.indexOfChild(inflate));
                }
            });
            view.setBackgroundResource(R.drawable.publish_image_item_bg);
            inflate.setLayoutParams(new FlexboxLayout.LayoutParams(mImageItemWidthHeight, mImageItemWidthHeight));
            // Loads the local file centre-cropped, with 4dp rounded corners.
            Glide.with(this).load(new File(path)).apply(new RequestOptions().centerCrop().transform(new RoundedCorners((int) InputUtils.dpToPx(4)))).into(view);
            mImageContainer.addView(inflate);
            inflate.findViewById(R.id.ib_del).setVisibility(View.VISIBLE);
            inflate.findViewById(R.id.ib_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleRemoveImage(images, path, mImageContainer, inflate);
                }
            });
        }
        addAddIfNeed();
    }

    /**
     * Nothing is removed unless the user confirms; cancelling leaves the list and the grid
     * unchanged.
     */
    private void handleRemoveImage(final List<String> list, final String item, final FlexboxLayout container, final View view) {
        new CustomDialog.Builder(this)
                .setMessage("确定要删除这张图片吗？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        list.remove(item);
                        container.removeView(view);
                        // If the grid was full at five photos, no add tile existed, so after this
                        // deletion one is appended at the end; otherwise addedAdd is already true
                        // and nothing changes.
                        addAddIfNeed();
                    }
                }).show();
    }

    private void addAddIfNeed() {
        // For example, with three photos an add tile is shown; with five, none is.
        if (images.size() < MAX_IMAGE_SIZE && !addedAdd) {
            View view = inflateView(R.layout.item_add_note_image);
            view.setLayoutParams(new FlexboxLayout.LayoutParams(mImageItemWidthHeight, mImageItemWidthHeight));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickAddImage();
                }
            });
            // The add tile uses the same layout as a photo tile, so its delete button is hidden
            // and it gets the add background.
            view.findViewById(R.id.ib_del).setVisibility(View.GONE);
            ImageView imageView = (ImageView) view.findViewById(R.id.pic);
            imageView.setBackgroundResource(R.drawable.add_image_item_bg);
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(mImageWH, mImageWH));
            mImageContainer.addView(view);
            addedAdd = true;
        }
    }


    private void clickAddImage() {
        // The selector is limited to the remaining free slots; for example, with two photos
        // attached it allows three more.
        ImageSelector.create(this)
                .showCamera(true)
                .count(MAX_IMAGE_SIZE - images.size())
                .multi()
                .start(this, REQUEST_CODE_PIC);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PIC:
                    // New paths are appended after the existing ones, and the grid is rebuilt from
                    // scratch rather than patched.
                    List<String> paths = data.getStringArrayListExtra("select_result");
                    if (paths != null && paths.size() > 0) {
                        images.addAll(paths);
                        generateImagesUI();
                    }
                    break;
                // The success screen returned RESULT_OK, so this screen closes too and passes
                // RESULT_OK on to its caller.
                case REQUEST_SUCCESS:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
        // The super call runs for every request code and result, including cancelled ones.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void executeOnSubmitSuccess() {
        setResult(RESULT_OK);
        AppNavigator.goPublishCommentSuccess(this, REQUEST_SUCCESS);
    }
}
