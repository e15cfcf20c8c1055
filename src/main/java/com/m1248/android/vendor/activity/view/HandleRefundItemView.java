/*
 * Shows one step of a refund's history as a card, filled from a GetSellerRefundInfoResult through
 * setData. Each setData call first hides the card and every optional row in resetViews. The
 * isSeller flag and the refund status then pick which rows get text and become visible; a status
 * not handled leaves the card GONE. Remarks are picked by comparing their user id with
 * Application.getUID(). For a pending request, two buttons forward taps to an
 * OnRefundActionListener set with setDelegate. After filling, the card measures itself and sizes
 * the splitHeight view to match.
 */
package com.m1248.android.vendor.activity.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.ImagePreviewActivity;
import com.m1248.android.vendor.api.result.GetSellerRefundInfoResult;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.order.RefundRemark;
import com.m1248.android.vendor.model.order.RefundV2;
import com.m1248.android.vendor.widget.FlexboxLayout;
import com.midatia.common.kit.util.InputUtils;

import java.util.List;

public class HandleRefundItemView extends RelativeLayout {

    @BindView(R.id.iv_dot)
    ImageView dot;

    @BindView(R.id.tv_status)
    TextView status;
    @BindView(R.id.tv_type)
    TextView type;
    @BindView(R.id.tv_tip)
    TextView tip;
    @BindView(R.id.ly_reason)
    View lyReason;
    @BindView(R.id.tv_reason)
    TextView reason;
    @BindView(R.id.ly_reject_reason)
    View lyRejectReason;
    @BindView(R.id.tv_reject_reason)
    TextView rejectReason;
    @BindView(R.id.tv_price)
    TextView price;
    @BindView(R.id.ly_remark)
    View lyRemark;
    @BindView(R.id.tv_remark)
    TextView remark;
    @BindView(R.id.tv_image)
    TextView imageLb;
    @BindView(R.id.fl_image_container)
    FlexboxLayout imageContainer;
    @BindView(R.id.tv_time)
    TextView time;
    @BindView(R.id.split)
    View split;
    @BindView(R.id.ly_opt)
    View opt;
    @BindView(R.id.btn_gray)
    TextView btnGray;
    @BindView(R.id.btn_red)
    TextView btnRed;
    @BindView(R.id.rl_split)
    View splitHeight;

    /**
     * Receives the button taps; it may stay null, in which case taps do nothing.
     */
    private OnRefundActionListener delegate;

    public HandleRefundItemView(Context context) {
        super(context);
        initView(context);
    }

    public HandleRefundItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HandleRefundItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(21)
    public HandleRefundItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context){
        // Inflating with this as parent attaches the layout directly, so the fields bound next are
        // children of this view; every constructor calls this, so bindings exist before setData.
        View view=inflate(context, R.layout.view_handle_refund_item,this);
        ButterKnife.bind(this,view);
    }

    public void setDelegate(OnRefundActionListener delegate){
        this.delegate=delegate;
    }

    public void setData(boolean isSeller,GetSellerRefundInfoResult refundInfoResult){

        // Runs first because the view may be reused: without it, rows shown for an earlier refund
        // would stay visible. It also hides the whole card, so only the cases below that call
        // setVisibility(VISIBLE) make it appear.
        resetViews();
        RefundV2 refund=refundInfoResult.getRefund();


        if(isSeller){

            // Seller side: only statuses 20 and 30 are handled, and any other status leaves the
            // card hidden.
            dot.setImageResource(R.drawable.logistics_item_small_dark_dot);

            switch (refund.getStatus()){
                case 20:
                    status.setText("商家拒绝退款申请，待买家处理");
                    // The reject reason and time come from the remark nearest the end of the list
                    // whose user id equals the current user's; if none exists, only the status
                    // line shows.
                    RefundRemark refundRemark=findRemark(refund.getRemarks(),true);
                    if(refundRemark!=null){
                        if(!TextUtils.isEmpty(refundRemark.getComment())){
                            rejectReason.setText(refundRemark.getComment());
                            lyRejectReason.setVisibility(VISIBLE);
                        }
                        if(!TextUtils.isEmpty(refundRemark.getCreateTime())){
                            time.setText(refundRemark.getCreateTime());
                            time.setVisibility(VISIBLE);
                        }

                    }
                    setVisibility(VISIBLE);

                    break;

                case 30:
                    status.setText("商家同意退款");
                    tip.setText("将原路退回至买家付款账户");
                    tip.setVisibility(VISIBLE);
                    // Only the time is needed here. findRemarkTime returns null when no remark
                    // matches and an empty string when the list is null; both fail the isEmpty
                    // check, so the time stays hidden.
                    String createTime=findRemarkTime(refund.getRemarks(),true);
                    if(!TextUtils.isEmpty(createTime)){
                        time.setText(createTime);
                        time.setVisibility(VISIBLE);
                    }
                    setVisibility(VISIBLE);
                    break;
            }

        }else {

            dot.setImageResource(R.mipmap.logistics_item_dot);

            // Buyer side: statuses 10, 20 and 30 share one filled card, while 40 makes the card
            // visible without filling any field here.
            switch (refund.getStatus()){
                case 10:
                case 20:
                case 30:
                    status.setText("买家申请退款，待商家处理");
                    // The type row becomes visible for any type value, but only 10 and 20 set its
                    // text.
                    if(refund.getType()==10){
                        type.setText(getResources().getString(R.string.refund_type_format,"仅退款"));
                    }else if(refund.getType()==20){
                        type.setText(getResources().getString(R.string.refund_type_format,"退款退货"));
                    }
                    type.setVisibility(VISIBLE);
                    if(!TextUtils.isEmpty(refund.getReason())){
                        reason.setText(refund.getReason());
                        lyReason.setVisibility(VISIBLE);
                    }
                    // The fee goes through PriceFormat.formatYuan before being put into the price
                    // format string.
                    price.setText(getResources().getString(R.string.refund_price_format, PriceFormat.formatYuan(refund.getFee())));
                    price.setVisibility(VISIBLE);

                    // Here the remark nearest the end of the list from a user other than the
                    // current one is used, the opposite match to the seller branch.
                    RefundRemark refundRemark=findRemark(refund.getRemarks(),false);
                    if(refundRemark!=null){
                        if(!TextUtils.isEmpty(refundRemark.getCreateTime())){
                            time.setText(refundRemark.getCreateTime());
                            time.setVisibility(VISIBLE);
                        }
                        if(!TextUtils.isEmpty(refundRemark.getComment())){
                            remark.setText(refundRemark.getComment());
                            lyRemark.setVisibility(VISIBLE);
                        }
                        if(!TextUtils.isEmpty(refundRemark.getImages())){
                            // Images arrive as one comma-separated string, and each piece becomes
                            // a thumbnail in showImages.
                            String[] images=refundRemark.getImages().split(",");
                            if(images!=null&& images.length>0){
                                showImages(images);
                                imageLb.setVisibility(VISIBLE);
                                imageContainer.setVisibility(VISIBLE);
                            }
                        }
                    }

                    // Only status 10 gets the action row; 20 and 30 show the same details without
                    // buttons.
                    if(refund.getStatus()==10){
                        split.setVisibility(VISIBLE);
                        opt.setVisibility(VISIBLE);
                        btnGray.setText("发货");
                        btnGray.setVisibility(VISIBLE);
                        // Both listeners read delegate at tap time, so a delegate set after
                        // setData still receives the taps.
                        btnGray.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(delegate!=null){
                                    delegate.clickDeliverGoods();
                                }
                            }
                        });
                        btnRed.setText("同意退款");
                        btnRed.setVisibility(VISIBLE);
                        btnRed.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(delegate!=null){
                                    delegate.clickAcceptRefund();
                                }
                            }
                        });
                    }

                    setVisibility(VISIBLE);
                    break;

                case 40:
                    setVisibility(VISIBLE);
                    break;
            }


        }



        //  测量高度
        measure(MeasureSpec.makeMeasureSpec(0,
                MeasureSpec.UNSPECIFIED), MeasureSpec
                .makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Measuring with UNSPECIFIED on both axes gives the height the content wants with no
        // parent limit. 12dp is added and the sum becomes splitHeight's height: a measured 300px
        // at a density of 2 gives 300 + 24 = 324px. This runs even when the card was left GONE.
        int height=(int)(getMeasuredHeight()+ InputUtils.dpToPx(12.0F));
        // The cast needs splitHeight to sit inside a RelativeLayout in the inflated layout;
        // setting the params again requests a new layout.
        RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)splitHeight.getLayoutParams();
        params.height=height;
        splitHeight.setLayoutParams(params);

    }

    /**
     * Walks the remarks from last to first and returns the creation time of the first match, so
     * the entry nearest the end wins. With true it matches remarks by the current user; with false
     * it matches remarks by anyone else.
     */
    private String findRemarkTime(List<RefundRemark> remarks, boolean isRejectRemark){

        if(remarks!=null){
            long UID=Application.getUID();
            for (int i=remarks.size()-1;i>=0;i--){
                RefundRemark remark=remarks.get(i);
                if(isRejectRemark&&remark.getUserId()==UID){
                    return remark.getCreateTime();
                }else if(!isRejectRemark&&remark.getUserId()!=UID){
                    return remark.getCreateTime();
                }
            }
            return null;
        }else {
            return "";
        }

    }

    /**
     * Uses the same backward scan and match rule as findRemarkTime but returns the remark itself;
     * a null list and no match both give null, so callers need only a null check.
     */
    private RefundRemark findRemark(List<RefundRemark> remarks,boolean isRejectRemark){
        if(remarks!=null){
            long UID=Application.getUID();
            for (int i=remarks.size()-1;i>=0;i--){
                RefundRemark remark=remarks.get(i);
                if((isRejectRemark&&remark.getUserId()==UID)||(!isRejectRemark&&remark.getUserId()!=UID)){
                    return remark;
                }
            }
            return null;
        }else {
            return null;
        }

    }

    private void showImages(final String[] images){
        // Clears thumbnails from an earlier call so they don't pile up when the view is reused.
        imageContainer.removeAllViews();
        int i=0;
        for(final String image:images){
            View view= LayoutInflater.from(getContext()).inflate(R.layout.item_refund_image,null);
            SimpleDraweeView ivImage=(SimpleDraweeView) view.findViewById(R.id.iv_image);
            // Each tile loads the thumbnail URL built by ImageUrls.thumb150, while the preview
            // receives the raw strings.
            ivImage.setImageURI(Uri.parse(ImageUrls.thumb150(image)));

            // Copied into a final local so each anonymous listener keeps its own index; tapping
            // the third tile opens the preview at position 2 with the full array.
            final int position=i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreviewActivity.showImage(v.getContext(),images,position);
                }
            });

            imageContainer.addView(view);
            i++;
        }

    }

    private void resetViews(){

        // Only visibility is reset: texts and click listeners keep earlier values until setData
        // overwrites them, and status stays visible in every state.
        setVisibility(GONE);

        status.setVisibility(VISIBLE);

        tip.setVisibility(GONE);
        time.setVisibility(GONE);
        type.setVisibility(GONE);
        lyReason.setVisibility(GONE);
        lyRejectReason.setVisibility(GONE);
        price.setVisibility(GONE);
        lyRemark.setVisibility(GONE);
        imageLb.setVisibility(GONE);
        imageContainer.setVisibility(GONE);
        split.setVisibility(GONE);
        opt.setVisibility(GONE);
        btnGray.setVisibility(GONE);
        btnRed.setVisibility(GONE);

    }

    /**
     * Callbacks for the two buttons of the action row, which appear only on the buyer side at
     * status 10.
     */
    public interface OnRefundActionListener{
        void clickDeliverGoods();
        void clickAcceptRefund();
    }
}
