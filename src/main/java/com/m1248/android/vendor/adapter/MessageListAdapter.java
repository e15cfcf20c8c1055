/*
 * Shows messages in two row layouts: notices with a title, a scaled image and a time, and order
 * rows with a title, a text and a date. getItemViewType picks the row kind from the item's
 * template code, createViewHolder inflates the matching layout, and bindViewHolder casts the
 * holder back and fills it. All three switches must agree on the type values. The colours of an
 * order row depend on both the template code and the status.
 */
package com.m1248.android.vendor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.format.ImageLoader;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.model.message.Message;
import com.m1248.android.vendor.model.message.MessageNotice;
import com.m1248.android.vendor.model.MessageOrder;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.utils.DateUtils;
import com.midatia.common.kit.util.InputUtils;

/**
 * Both holder classes extend ItemHolder, so one adapter instance can serve both row kinds.
 */
public class MessageListAdapter extends BaseListAdapter<Message, MessageListAdapter.ItemHolder>{
    private static final int TYPE_ORDER=0;
    private static final int TYPE_NOTICE=1;
    private final int type;

    public MessageListAdapter(int type) {
        this.type = type;
    }

    @Override
    public void bindViewHolder(int type, ItemHolder holder, int position, Message dto) {
        // The holder class matches the type because createViewHolder builds NVH only for
        // TYPE_NOTICE, so these casts hold as long as both switches stay in step.
        switch (type){
            case TYPE_NOTICE:{
                NVH nvh=(NVH)holder;
                // Title and image come from the converted notice, while status and send time are
                // read from the message itself.
                MessageNotice notice=dto.toMessageNotice();
                // status 10: highlighted colours, otherwise the light variant
                if(dto.getStatus() == 10){
                    nvh.content.setTextColor(nvh.content.getResources().getColor(R.color.text_dark));
                    nvh.goDetail.setTextColor(nvh.goDetail.getResources().getColor(R.color.text_dark));
                }else {
                    nvh.content.setTextColor(nvh.content.getResources().getColor(R.color.text_lightest));
                    nvh.goDetail.setTextColor(nvh.goDetail.getResources().getColor(R.color.text_lightest));
                }
                nvh.content.setText(notice.getTitle());
                ImageLoader.loadImage(nvh.image,notice.getImage());
                // The ratio is multiplied by the width, so it acts as height over width: a ratio
                // of 0.5 on a 1080 px screen where 48 dp is 144 px gives 0.5 × 936 = 468 px.
                float ratio= ImageUrls.aspectRatio(notice.getImage(),1.0f);
                // The cast assumes the image's parent in the notice layout is a LinearLayout; any
                // other parent makes it throw ClassCastException.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)nvh.image.getLayoutParams();
                lp.height=(int)(ratio*(InputUtils.getScreenWidth()- InputUtils.dpToPx(48.0f)));
                nvh.image.setLayoutParams(lp);
                nvh.time.setText(DateUtils.formatDate(dto.getSendTime()));
                break;
            }
            case TYPE_ORDER:{
                ViewHolder vh=(ViewHolder)holder;
                MessageOrder orderMessage=dto.toMessageOrder();
                // When toMessageOrder returns null, the row shows a fixed placeholder title with
                // empty text and date, and still gets the colours set below.
                if(orderMessage==null){
                    vh.title.setText("数据异常");
                    vh.message.setText("");
                    vh.date.setText("");
                }else{
                    vh.title.setText(orderMessage.getTitle());
                    vh.message.setText(orderMessage.getContent());
                    vh.date.setText(DateUtils.formatDate(dto.getSendTime()));
                }
                int titleColor;
                // Template 202001 gets red, 202002 and 202003 share orange, and any other code
                // gets the dark colour; for example 202003 falls into the shared case.
                switch (dto.getTemplateCode()){
                    case 202001:{
                        titleColor=R.color.main_red;
                        break;
                    }
                    case 202002:case 202003:{
                        titleColor=R.color.main_orange;
                        break;
                    }
                    default:{
                        titleColor=R.color.text_dark;
                    }
                }
                vh.title.setTextColor(vh.title.getResources().getColor(titleColor));
                // With status 10 the template colour chosen above stays on the title. With any
                // other status the title is repainted in the lightest colour, which overrides red
                // or orange.
                if(dto.getStatus() == 10){
                    vh.message.setTextColor(vh.message.getResources().getColor(R.color.text_dark));
                    vh.detail.setTextColor(vh.title.getResources().getColor(R.color.text_dark));
                }else {
                    vh.message.setTextColor(vh.message.getResources().getColor(R.color.text_lightest));
                    vh.title.setTextColor(vh.title.getResources().getColor(R.color.text_lightest));
                    vh.detail.setTextColor(vh.title.getResources().getColor(R.color.text_lightest));
                }
                // Visibility is set in both branches, so a reused holder does not keep GONE from
                // an earlier 501001 row.
                if(dto.getTemplateCode()== 501001){
                    vh.message.setVisibility(View.GONE);
                }else {
                    vh.message.setVisibility(View.VISIBLE);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For a null item the base type is used. That type reaches bindViewHolder, where only 0 or 1
        // bind anything.
        Message dto=getItem(position);
        int res;
        if(dto!=null){
            // Only template 301001 maps to a notice row; every other code, including 202001 to
            // 202003 and 501001, maps to an order row.
            switch (dto.getTemplateCode()){
                case 301001:{
                    res=TYPE_NOTICE;
                    break;
                }
                default:{
                    res=TYPE_ORDER;
                }
            }
        }else {
            res=super.getItemViewType(position);
        }
        return res;
    }

    @Override
    public ItemHolder createViewHolder(int type, int position, ViewGroup parent) {
        ItemHolder res;
        // Only TYPE_NOTICE gets the notice layout. Every other value, including the base type used
        // for null items, gets the order layout.
        switch (type){
            case TYPE_NOTICE:{
                res=new NVH(inflateView(parent,R.layout.list_cell_message_notice),type);
                break;
            }
            default:{
                res=new ViewHolder(inflateView(parent,R.layout.list_cell_message_order),type);
            }
        }
        return res;
    }

    static class ItemHolder extends BaseListAdapter.ViewHolder {

        public ItemHolder(View itemView, int type) {
            super(itemView, type);
        }
    }

    static class ViewHolder extends ItemHolder {
        @BindView(R.id.tv_message)
        TextView message;
        @BindView(R.id.tv_date)
        TextView date;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_detail)
        TextView detail;

        public ViewHolder(View itemView, int type) {
            super(itemView, type);
        }
    }

    /**
     * Its fields are set by MessageListAdapter$NVH_ViewBinding, not by this constructor.
     */
    static class NVH extends ItemHolder {

        @BindView(R.id.tv_content)
        TextView content;
        @BindView(R.id.iv_image)
        ImageView image;
        @BindView(R.id.tv_time)
        TextView time;
        @BindView(R.id.tv_detail)
        TextView goDetail;

        public NVH(View itemView, int type) {
            super(itemView, type);
        }
    }

}
