/*
 * List adapter for a folder chooser in which row 0 is a synthetic "all images" entry and row n
 * shows folders[n-1]. getFolder maps rows to folders and returns null for row 0. getView fills row
 * 0 from the image totals of all folders plus the first folder's cover, and fills the other rows
 * through FolderHolder.bind. selectedIndex decides which row shows the indicator; setSelectedIndex
 * and setFolders both trigger a redraw.
 */
package com.m1248.android.vendor.activity.imageselector.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.imageselector.bean.ImageFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 类别列表Adapter
 */
public class FolderAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<ImageFolder> folders = new ArrayList<>();
    /**
     * The holder stores itself as the view tag, so getView can reuse a recycled row without
     * repeating the lookups.
     */
    class FolderHolder {
        SimpleDraweeView cover;
        TextView name;
        TextView path;
        TextView size;
        ImageView indicator;

        FolderHolder(View view) {
            cover = (SimpleDraweeView) view.findViewById(R.id.cover);
            name = (TextView) view.findViewById(R.id.name);
            path = (TextView) view.findViewById(R.id.path);
            size = (TextView) view.findViewById(R.id.size);
            indicator = (ImageView) view.findViewById(R.id.indicator);
            view.setTag(this);
        }

        /**
         * The size text is count plus unit, e.g. 12 images gives "12" followed by the unit string;
         * a null image list shows "*" instead of a number. Without a cover, the bitmap is cleared
         * and a grey background is shown.
         */
        void bind(ImageFolder folder){
            if(folder!=null){
                name.setText(folder.name);
                path.setText(folder.path);
                if(folder.images!=null){
                    size.setText(String.format("%d%s", folder.images.size(),context.getResources().getString(R.string.photo_unit)));
                }else{
                    size.setText("*"+context.getResources().getString(R.string.photo_unit));
                }
                if(folder.cover!=null){
                    Glide.with(context).load(new File(folder.cover.path)).apply(new RequestOptions().centerCrop()).into(cover);
                }else{
                    cover.setImageBitmap(null);
                    cover.setBackgroundResource(R.color.lightest_gray);
                }
            }
        }
    }


    /** 当前选中的位置，默认为0 */
    int selectedIndex = 0;
    int coverSize;

    public FolderAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        coverSize = this.context.getResources().getDimensionPixelOffset(R.dimen.folder_cover_size);

    }

    /**
     * 设置文件夹列表
     * @param folders 文件夹列表
     */
    public void setFolders(List<ImageFolder> folders) {
        // A non-empty list is kept by reference. A null or empty argument sets a new empty list.
        if (folders != null && folders.size()>0) {
            this.folders = folders;
        }else{
            this.folders = new ArrayList<>();
        }
        notifyDataSetChanged();

    }

    /**
     * One extra row for "all images", so an empty folder list still yields a count of 1.
     */
    @Override
    public int getCount() {
        return folders.size()+1;
    }

    @Override
    public Object getItem(int position) {
        return getFolder(position);
    }


    /**
     * getFolder
     *
     * @param position 当前位置，其中 0位置为所有图片
     * @return ImageFolder
     */
    public ImageFolder getFolder(int position) {
        if (position == 0) return null;
        return folders.get(position-1);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        FolderHolder holder;
        if(view==null){
            view = inflater.inflate(R.layout.list_item_folder, viewGroup, false);
            holder = new FolderHolder(view);
        }else{
            holder = (FolderHolder) view.getTag();
        }
        if(holder!=null){
            // Row 0 always shows "/sdcard" as its path and borrows the first folder's cover. With
            // no folders, the cover is left as the recycled view had it.
            if(position==0){
                holder.name.setText(R.string.folder_all);
                holder.path.setText("/sdcard");
                holder.size.setText(String.format("%d%s",getTotalCount(),context.getResources().getString(R.string.photo_unit)));
                if(folders.size()>0){
                    ImageFolder folder = folders.get(0);
                    if(folder!=null && folder.cover!=null){
                        Glide.with(context).load(new File(folder.cover.path)).apply(new RequestOptions().centerCrop()).into(holder.cover);
                    }else{
                        holder.cover.setImageBitmap(null);
                        holder.cover.setBackgroundResource(R.color.lightest_gray);
                    }
                }
            }else{
                holder.bind(getFolder(position));
            }
            // INVISIBLE, not GONE, keeps the indicator's space, so rows keep the same layout
            // whether selected or not.
            if(selectedIndex==position){
                holder.indicator.setVisibility(View.VISIBLE);
            }else{
                holder.indicator.setVisibility(View.INVISIBLE);
            }
        }
        return view;
    }

    /**
     * 图片总数
     */
    private int getTotalCount(){
        int count = 0;
        if(folders!=null && folders.size()>0){
            for(ImageFolder folder : folders){
                if(folder.images!=null){
                    count += folder.images.size();
                }
            }
        }
        return count;
    }

    /**
     * 设置当前选中项
     * @param index 选中项
     */
    public void setSelectedIndex(int index) {
        // The list is redrawn only when the index actually changes.
        if (selectedIndex!=index) {
            this.selectedIndex = index;
            notifyDataSetChanged();
        }

    }

    /**
     * 获取当前选中项
     *
     * @return 当前选中项
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

}
