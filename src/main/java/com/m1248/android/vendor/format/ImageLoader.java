/*
 * Loads images into ImageViews. SimpleDraweeView instances get their own setImageURI, and every
 * other view goes through Glide with optional center crop, circle crop and placeholder. The short
 * public methods only fix those options and delegate to loadImageWithFallback.
 */
package com.m1248.android.vendor.format;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.base.R;

public class ImageLoader {
    public static void loadImage(ImageView iv,String src) {
        loadImageWithFallback(iv,null,src,true,false,R.color.lightest_gray);
    }

    public static void loadAvatar(ImageView iv, String src) {
        loadImageWithFallback(iv,null,src,true,true,R.mipmap.im_head_default);
    }

    public static void loadWithPlaceholder(ImageView iv,String src,int holder) {
        loadImageWithFallback(iv,null,src,true,true,holder);
    }

    public static void loadPlain(ImageView iv,String src) {
        loadImageWithFallback(iv,null,src,false,false,R.color.lightest_gray);
    }

    public static void loadImageOptions(ImageView iv, String src, boolean centerCrop, boolean circle, int placeholderId) {
        loadImageWithFallback(iv,null,src,centerCrop,circle,placeholderId);
    }

    /**
     * For a SimpleDraweeView the crop, circle, placeholder and fallback arguments are all ignored,
     * and an empty src sets Uri.EMPTY. On the Glide path a placeholderId of 0 or less means no
     * placeholder, and a null view or context skips the load without error.
     */
    public static void loadImageWithFallback(ImageView iv,String fallback, String src,boolean centerCrop,boolean circleCrop,int placeholderId) {
        if (iv instanceof SimpleDraweeView) {
            if(TextUtils.isEmpty(src)) {
                iv.setImageURI(Uri.EMPTY);
            } else {
                iv.setImageURI(Uri.parse(src));
            }
        } else {
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
            if(centerCrop) {
                options = options.centerCrop();
            }
            if(circleCrop) {
                options = options.circleCrop();
            }
            if(placeholderId > 0) {
                options = options.placeholder(placeholderId);
            }
            if(iv!=null && iv.getContext()!=null) {
                if(!TextUtils.isEmpty(fallback)) {
                    // The fallback is a second Glide request, used only as the error target when
                    // src fails to load.
                    Glide.with(iv.getContext()).load(src).error(Glide.with(iv.getContext()).load(fallback)).apply(options).into(iv);
                } else {
                    Glide.with(iv.getContext()).load(src).apply(options).into(iv);
                }
            }
        }
    }

    public static void clearImage(ImageView iv) {
        Glide.with(iv.getContext()).clear(iv);
    }

    /**
     * Neither iv nor, for a drawee view, src is checked for null here, so both must be non-null.
     */
    public static void loadCropped(ImageView iv, String src) {
        if (iv instanceof SimpleDraweeView) {
            iv.setImageURI(Uri.parse(src));
        } else {
            Glide.with(iv.getContext()).load(src).apply(com.bumptech.glide.request.RequestOptions.centerCropTransform()).into(iv);
        }
    }
}
