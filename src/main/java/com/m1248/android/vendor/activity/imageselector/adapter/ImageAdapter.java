/*
 * Grid adapter that shows images as square cells, optionally preceded by a camera cell at position
 * 0, and tracks which Image objects are selected. Cell size is the screen width divided by the
 * per-row count, computed once in the constructor. getCount, getItemViewType and getImage all
 * shift by one while showCamera is on. Selection changes through toggleSelected, addSelectedPaths
 * and setSelectedPaths, the last two resolving path strings via findImage; setImages clears it. A
 * checkmark tap only reports to the listener, which decides what to change.
 */
package com.m1248.android.vendor.activity.imageselector.adapter;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.imageselector.bean.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片适配器
 */
public class ImageAdapter extends BaseAdapter {

    /**图片点击监听器*/
    public interface OnImageSelectListener {
        /**
         * position is the adapter position, so it includes the camera cell's offset when that cell
         * is shown.
         */
        void onImageSelectChanged(View view, int position);
    }

    /**
     * Two view types keep recycled camera cells apart from image cells, so an image row is never
     * handed a camera layout as convertView.
     */
    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_IMAGE = 1;

    private Context context;
    private OnImageSelectListener listener;
    private boolean showCamera = true;
    private boolean showCheckbox = true;
    private List<Image> images = new ArrayList<>();
    private List<Image> selectedImages = new ArrayList<>();
    class ImageHolder {
        ImageView image;
        ImageView checkmark;
        View mask;

        ImageHolder(View view) {
            image = (ImageView) view.findViewById(R.id.image);
            checkmark = (ImageView) view.findViewById(R.id.checkmark);
            mask = view.findViewById(R.id.mask);
            view.setTag(this);
        }

        /**
         * The checkmark and the mask reflect membership in selectedImages. A missing file gets a
         * grey background instead of a load. The click listener is rebuilt on every bind so the
         * captured position matches the row now shown.
         */
        void bind(Image image,final int position){
            if(image!=null){
                if(showCheckbox){
                    checkmark.setVisibility(View.VISIBLE);
                    if(selectedImages.contains(image)){
                        checkmark.setImageResource(R.mipmap.ic_checked_cart);
                        mask.setVisibility(View.VISIBLE);
                    }else{
                        checkmark.setImageResource(R.mipmap.ic_check_cart);
                        mask.setVisibility(View.GONE);
                    }
                }else{
                    checkmark.setVisibility(View.GONE);
                }
                File imageFile = new File(image.path);
                if(imageFile.exists()){
                    Glide.with(context).load(imageFile).apply(new RequestOptions().centerCrop()).into(this.image);
                }else{
                    this.image.setImageBitmap(null);
                    this.image.setBackgroundResource(R.color.lightest_gray);
                }
                checkmark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener!=null){
                            listener.onImageSelectChanged(v,position);
                        }
                    }
                });
            }
        }
    }


    /**
     * Example: a 1080 px wide screen with 3 per row gives 360 px cells.
     */
    final int itemSize;//计算后应当每张图片显示的宽高

    /**
     * 图片适配器
     * @param context context
     * @param listener 选择状态变化监听器
     * @param showCamera true则显示拍照按钮
     * @param itemCount 每行显示的图片数
     */
    public ImageAdapter(Context context, OnImageSelectListener listener, boolean showCamera,int itemCount) {
        this.context = context;
        this.listener = listener;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.showCamera = showCamera;
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        int ww ;
        // Display.getSize exists only from API 13; older devices use the deprecated getWidth.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            wm.getDefaultDisplay().getSize(size);
            ww = size.x;
        } else {
            ww = wm.getDefaultDisplay().getWidth();
        }
        itemSize = ww/itemCount;
    }
    private LayoutInflater inflater;

    /**
     * Both getters return the adapter's backing lists themselves, cast to ArrayList.
     */
    public ArrayList<Image> getImages() {
        return (ArrayList<Image>) images;
    }

    public ArrayList<Image> getSelectedImages() {
        return (ArrayList<Image>) selectedImages;
    }

    public void setShowCheckbox(boolean showCheckbox) {
        this.showCheckbox = showCheckbox;
    }

    public void setShowCamera(boolean b) {
        // Returns early when nothing changes, avoiding a needless redraw.
        if (showCamera == b) return;

        showCamera = b;
        notifyDataSetChanged();
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    /**
     * 切换选择
     * @param image image
     */
    public void toggleSelected(Image image) {
        if(selectedImages.contains(image)){
            selectedImages.remove(image);
        }else{
            selectedImages.add(image);
        }
        notifyDataSetChanged();
    }

    /**
     * 把图片地址转为Image
     * @param paths 图片地址
     */
    public void addSelectedPaths(ArrayList<String> paths){
        for(String path : paths){
            Image image = findImage(path);
            if(image!=null){
                selectedImages.add(image);
            }
        }
        if(selectedImages.size()>0){
            notifyDataSetChanged();
        }

    }

    /**
     * Replaces the selection with the resolved images but does not notify, so the caller must
     * trigger a redraw.
     */
    public void setSelectedPaths(ArrayList<String> paths){
        ArrayList<Image> temp = new ArrayList<>();
        for(String path : paths){
            Image i = findImage(path);
            if(i!=null){
                temp.add(i);
            }
        }
        selectedImages = temp;
    }

    /**
     * 根据图片地址，在images中查找Image
     * @param path 图片地址
     * @return Image
     */
    private Image findImage(String path){
        if(images!=null && images.size()>0){
            for(Image image : images){
                if(image.path.equalsIgnoreCase(path)){
                    return image;
                }
            }
        }
        return null;
    }


    /**
     * 设置数据集
     *
     * @param images images
     */
    public void setImages(List<Image> images) {
        // The selection is cleared first, so no selected image carries over into a new data set.
        selectedImages.clear();

        if (images != null && images.size()>0) {
            this.images = images;
        }else{
            // A null or empty argument sets a new empty list.
            this.images = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {

        // With the camera shown only position 0 is TYPE_CAMERA; with it hidden every position is
        // TYPE_IMAGE.
        return showCamera ? position == 0 ? TYPE_CAMERA : TYPE_IMAGE : TYPE_IMAGE;
    }

    @Override
    public int getCount() {
        return showCamera ? images.size() + 1 : images.size();
    }

    /**
     * 根据position返回Image
     *
     * @param position position
     * @return Image
     */
    public Image getImage(int position) {
        // With the camera shown, position 0 gives null and position 1 gives images[0]; with it
        // hidden, position 1 gives images[1].
        return showCamera ? position == 0 ? null : images.get(position - 1) : images.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getImage(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // The camera cell is inflated fresh on every call, ignoring convertView, and centred at
        // itemSize square.
        if(isShowCamera() && position == 0){
            view = inflater.inflate(R.layout.list_item_camera, parent, false);
            FrameLayout camera = (FrameLayout) view.findViewById(R.id.camera);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(itemSize, itemSize);
            layoutParams.gravity = Gravity.CENTER;
            camera.setLayoutParams(layoutParams);
        }else{
            ImageHolder holder;

            // The image and mask sizes are set only when a cell is first inflated; recycled cells
            // keep them.
            if(convertView==null){
                view = inflater.inflate(R.layout.list_item_image,parent,false);
                holder = new ImageHolder(view);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(itemSize, itemSize);
                holder.image.setLayoutParams(layoutParams);
                FrameLayout.LayoutParams maskParams = new FrameLayout.LayoutParams(itemSize, itemSize);
                holder.mask.setLayoutParams(maskParams);
            }else{
                holder = (ImageHolder) view.getTag();
            }
            if(holder!=null){
                holder.bind(getImage(position),position);
            }
        }
        return view;
    }
}
