/*
 * Edits a shop template's banner carousel of up to MAX_SIZE pages, each holding an image path and
 * a link made of title, target id and target type. init copies the template's first component into
 * data when it is a banner component, and the ViewPager shows one page per entry plus a trailing
 * blank page while there is room. Tapping a page's image starts selection and then cropping;
 * tapping its link text opens a link-source dialog and then a goods or group-buy picker.
 * mPendingPos and mPendingLinkPos record which page each round trip targets, and the returned
 * value either updates that entry or appends a new one. The confirm action checks every entry,
 * builds a new component and passes it to the presenter, whose success callback returns the
 * uploaded component and closes the screen.
 */
package com.m1248.android.vendor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.imageselector.ImageSelector;
import com.m1248.android.vendor.activity.view.ChooseLinkFromDialog;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.shop.TemplateComponentPresenter;
import com.m1248.android.vendor.shop.TemplateComponentPresenterImpl;
import com.m1248.android.vendor.shop.TemplateUploadView;
import com.m1248.android.vendor.model.Goods;
import com.m1248.android.vendor.model.groupbuy.AgentGroupBuy;
import com.m1248.android.vendor.model.shop.SetBanner;
import com.m1248.android.vendor.model.shop.ShopTemplate;
import com.m1248.android.vendor.model.shop.TemplateComponent;
import com.m1248.android.vendor.model.shop.TemplateImage;
import com.m1248.android.vendor.widget.CustomDialog;
import com.midatia.common.kit.adapter.RecyclingPagerAdapter;
import com.midatia.common.kit.util.InputUtils;
import com.midatia.common.widget.indicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class ShopTemplateSetBannerADActivity extends
    MBaseActivity<TemplateUploadView, TemplateComponentPresenter> implements
    TemplateUploadView {

  public static final String INTENT_DATA = "key_data";
  private static final int REQUEST_CODE_PIC = 1;
  private static final int REQUEST_CROP_BANNER = 2;
  private static final int REQUEST_CODE_GROUPBUY = 3;
  private static final int REQUEST_CODE_GOODS = 4;
  /**
   * Cap on banner pages; the adapter stops offering a blank page once data holds this many
   * entries.
   */
  private static final int MAX_SIZE = 6;

  @BindView(R.id.tv_tip)
  TextView tip;
  @BindView(R.id.indicator)
  CirclePageIndicator indicator;
  @BindView(R.id.view_pager)
  ViewPager viewPager;

  private ShopTemplate template;
  /**
   * Every adapter built here wraps this same list, so changes to it appear once the adapter is
   * rebuilt.
   */
  private List<SetBanner> data = new ArrayList<>();
  /**
   * Page index that the next image result applies to; set just before the image selector starts.
   */
  private int mPendingPos;
  /**
   * Page index that the next link result applies to; set just before a goods or group-buy picker
   * starts.
   */
  private int mPendingLinkPos;

  private int imageWidth;
  private int imageHeight;

  @Override
  protected int getActionBarCustomView() {
    return R.layout.toolbar_simple_back_with_right_text;
  }

  @Override
  protected boolean hasBackButton() {
    return true;
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.activity_set_banner_ad;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    template = getIntent().getParcelableExtra(INTENT_DATA);
    setActionBarTitle("轮播广告");
    setActionBarRight("确定");

    // Width is the screen width minus 16dp, and height comes from the same ratio passed to the
    // cropper, e.g. 1080px minus 48px (16dp at 3x density) gives 1032, and 1032 / 2.4615386
    // truncates to 419.
    imageWidth = (int) (InputUtils.getScreenWidth()
        - InputUtils.dpToPx(16.0F));
    imageHeight = (int) (imageWidth / 2.4615386F);

    // For the example above, 120px (40dp at 3x) plus 419 plus 2 gives a 541px pager.
    int viewPageHeight = (int) InputUtils.dpToPx(40.0F) + (imageHeight + 2);
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.FILL_PARENT, viewPageHeight);
    viewPager.setLayoutParams(params);

    // style 10 is the banner image component
    if (template.getComponents() != null
        && template.getComponents().size() > 0
        && template.getComponents().get(0).getStyle() == 10) {
      // Each stored image becomes an editable entry: its title becomes the shown link text, and
      // its link target and target id carry over as type and link id.
      for (TemplateImage image : template.getComponents().get(0).getList()) {
        SetBanner setBanner = new SetBanner();
        setBanner.setLinkId(image.getLinkTargetId());
        setBanner.setLink(image.getTitle());
        setBanner.setType(image.getLinkTarget());
        setBanner.setImage(image.getImageUrl());
        data.add(setBanner);
      }
    }

    updateData();
  }

  /**
   * The adapter is rebuilt rather than notified, so page count and contents are recomputed from
   * data; the indicator is visible only with two or more entries.
   */
  private void updateData() {
    BannerPagerAdapter adapter = new BannerPagerAdapter(data);
    viewPager.setAdapter(adapter);
    indicator.setViewPager(viewPager);
    indicator.setVisibility(data.size() > 1 ? View.VISIBLE : View.INVISIBLE);
    updateTip();
  }

  @Override
  protected void onActionRightClick(View view) {
    super.onActionRightClick(view);


    // The component is built from scratch on every confirm, so only what init copied into data
    // survives from the template's existing banner component.
    TemplateComponent templateComponent = new TemplateComponent(10);

    templateComponent.setName("IMAGE");
    List<TemplateImage> images = new ArrayList<>();
    templateComponent.setList(images);
    // Entries are checked in order, and the first one lacking an image or a link stops the save,
    // shows a toast and scrolls to that page, e.g. if the second entry has no link, the pager
    // moves to position 1.
    if (data != null && data.size() > 0) {
      int position = 0;
      for (SetBanner setBanner : data) {
        if (TextUtils.isEmpty(setBanner.getImage())) {
          Application.showToastShort("请添加轮播图片");
          viewPager.setCurrentItem(position);
          return;
        }

        if (TextUtils.isEmpty(setBanner.getLink())) {
          Application.showToastShort("请添加轮播链接");
          viewPager.setCurrentItem(position);
          return;
        }

        TemplateImage image = new TemplateImage();
        image.setImageUrl(setBanner.getImage());
        image.setTitle(setBanner.getLink());
        image.setLinkTarget(setBanner.getType());
        image.setLinkTargetId(setBanner.getLinkId());
        image.setName("IMAGE");
        images.add(image);
        position++;
      }
    } else {
      // An empty list cannot be saved; at least one complete banner is required.
      Application.showToastShort("请添加轮播内容");
      return;
    }
    // The upload runs through the presenter, and executeUploadSuccess is where the result is set
    // and the screen finishes.
    presenter.uploadTemplateImages(templateComponent);
  }

  @Override
  @NonNull
  public TemplateComponentPresenter createPresenter() {
    return new TemplateComponentPresenterImpl();
  }

  @Override
  public void executeUploadSuccess(TemplateComponent result) {
    // The component handed back by the presenter, not the one built locally, is returned under
    // INTENT_DATA.
    Intent data = new Intent();
    data.putExtra(INTENT_DATA, result);
    setResult(RESULT_OK, data);
    finish();
  }

  class BannerPagerAdapter extends RecyclingPagerAdapter {

    private List<SetBanner> banners = new ArrayList<>();

    public BannerPagerAdapter() {
    }

    public BannerPagerAdapter(List<SetBanner> banners) {
      this.banners = banners;
    }

    // one extra empty page for adding a banner until MAX_SIZE is reached
    @Override
    public int getCount() {
      // e.g. 0 entries give 1 page, 5 give 6, and 6 give 6 with no blank page.
      return banners.size() < MAX_SIZE ? banners.size() + 1 : MAX_SIZE;
    }

    @Override
    public View getView(final int position, View root, ViewGroup container) {
      ViewHolder holder;
      // Pages are recycled through the view's tag, and the image area's height is fixed to
      // imageHeight only when a page is first inflated.
      if (root == null) {
        root = LayoutInflater.from(container.getContext()).inflate(R.layout.list_pager_set_ad,
            null);
        holder = new ViewHolder(root);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, imageHeight);
        holder.rootView.setLayoutParams(params);
        root.setTag(holder);
      } else {
        holder = (ViewHolder) root.getTag();
      }

      if (position < banners.size()) {
        final SetBanner banner = banners.get(position);
        // An entry with a link but no image shows the empty prompt, and Glide is cleared so a
        // recycled view does not keep another page's picture.
        if (TextUtils.isEmpty(banner.getImage())) {
          Glide.with(holder.imageView.getContext()).clear(holder.imageView);
          holder.emptyText.setVisibility(View.VISIBLE);
        } else {
          Glide.with(holder.imageView.getContext()).load(banner.getImage())
              .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.ad_banner_bg).centerCrop())
              .into(holder.imageView);
          holder.emptyText.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(banner.getLink())) {
          holder.addLinkText.setText("+添加链接");
        } else {
          holder.addLinkText.setText(banner.getLink());
        }

        // Long-press deletion exists only on pages backed by an entry; the blank page clears both
        // listeners so a recycled view cannot delete the entry it last showed.
        holder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
          @Override
          public boolean onLongClick(View v) {
            handleDeleteBanner(banner);
            return true;
          }
        });

        holder.addLinkText.setOnLongClickListener(new View.OnLongClickListener() {
          @Override
          public boolean onLongClick(View v) {
            handleDeleteBanner(banner);
            return true;
          }
        });
      } else {
        holder.imageView.setOnLongClickListener(null);
        holder.addLinkText.setOnLongClickListener(null);
        Glide.with(holder.imageView.getContext()).clear(holder.imageView);
        holder.emptyText.setVisibility(View.VISIBLE);
      }

      // Click handlers are set on every page, blank or not; the captured position later decides
      // whether a result edits an entry or appends one.
      holder.imageView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          handleSelectImage(position);
        }
      });

      holder.addLinkText.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          handlePickLink(position);
        }
      });

      return root;
    }

    class ViewHolder {

      View rootView;
      TextView emptyText;
      TextView addLinkText;
      ImageView imageView;

      public ViewHolder(View root) {
        rootView = root.findViewById(R.id.rl_image);
        emptyText = (TextView) root.findViewById(R.id.tv_empty);
        addLinkText = (TextView) root.findViewById(R.id.tv_add_link);
        imageView = (ImageView) root.findViewById(R.id.iv_image);
      }
    }
  }

  /**
   * Deletion removes the entry object rather than an index and then rebuilds the pager, so later
   * pages shift down by one.
   */
  private void handleDeleteBanner(final SetBanner banner) {
    CustomDialog.Builder builder = new CustomDialog.Builder(this)
        .setMessage("确定要删除当前轮播页吗？")
        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            data.remove(banner);
            updateData();
          }
        })
        .setNegativeButton(R.string.cancel, null);
    builder.show();
  }

  /**
   * Choice 0 opens the goods picker and 1 the group-buy picker; any other choice does nothing.
   */
  private void handlePickLink(final int pos) {
    new ChooseLinkFromDialog(this, new ChooseLinkFromDialog.LinkSourceListener() {
      @Override
      public void onSelected(int which) {
        switch (which) {
          case 0:
            handleGoGoods(pos);
            break;
          case 1:
            handleGoGroupBuy(pos);
            break;
          default:
            break;
        }
      }
    }).show();
  }

  private void handleGoGoods(int pos) {
    mPendingLinkPos = pos;
    startActivityForResult(new Intent(this, SelectGoodsPagerActivity.class), REQUEST_CODE_GOODS);
  }

  private void handleGoGroupBuy(int pos) {
    mPendingLinkPos = pos;
    startActivityForResult(new Intent(this, SelectGroupBuysPagerActivity.class),
        REQUEST_CODE_GROUPBUY);
  }

  private void handleSelectImage(int pos) {
    mPendingPos = pos;
    ImageSelector.create(this).showCamera(true).count(1).single().start(this, REQUEST_CODE_PIC);
  }

  /**
   * A position at or past the end means the blank page was tapped, so a new entry holding only the
   * image is appended; otherwise the existing entry's image is replaced. The pager is then rebuilt
   * and moved back to that page.
   */
  private void handleUpdateImage(String path) {
    if (mPendingPos >= 0) {
      if (mPendingPos >= data.size()) {
        data.add(new SetBanner(path));
      } else {
        data.get(mPendingPos).setImage(path);
      }

      BannerPagerAdapter adapter = new BannerPagerAdapter(data);
      viewPager.setAdapter(adapter);
      viewPager.setCurrentItem(mPendingPos);
      indicator.setViewPager(viewPager);
      indicator.setVisibility(data.size() > 1 ? View.VISIBLE : View.INVISIBLE);
      updateTip();
    }
  }

  /**
   * Follows handleUpdateImage for links: the blank page appends an entry with only link data, and
   * an existing page has its title, id and type overwritten.
   */
  private void handleUpdateLink(String title, long linkId, int linkType) {
    if (mPendingLinkPos >= 0) {
      if (mPendingLinkPos >= data.size()) {
        SetBanner banner = new SetBanner();
        banner.setLink(title);
        banner.setLinkId(linkId);
        banner.setType(linkType);
        data.add(banner);
      } else {
        SetBanner banner = data.get(mPendingLinkPos);
        banner.setLink(title);
        banner.setLinkId(linkId);
        banner.setType(linkType);
      }

      BannerPagerAdapter adapter = new BannerPagerAdapter(data);
      viewPager.setAdapter(adapter);
      viewPager.setCurrentItem(mPendingLinkPos);
      indicator.setViewPager(viewPager);
      indicator.setVisibility(data.size() > 1 ? View.VISIBLE : View.INVISIBLE);
      updateTip();
    }
  }

  private void updateTip() {
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      if (requestCode == REQUEST_CODE_PIC) {
        // Only the first selected path is used, and it goes to cropping at the banner ratio before
        // it reaches any entry.
        ArrayList<String> paths = data.getStringArrayListExtra("select_result");
        if (paths != null && paths.size() > 0) {
          String path = paths.get(0);
          AppNavigator.goPhotoCrop(this, path, 2.4615386F, 800, REQUEST_CROP_BANNER);
        }
      } else if (requestCode == REQUEST_CROP_BANNER) {
        // The cropped file's path, not the originally selected one, is what gets stored at
        // mPendingPos.
        ArrayList<String> paths = data.getStringArrayListExtra("key_images");
        if (paths != null && paths.size() > 0) {
          String path = paths.get(0);
          handleUpdateImage(path);
        }
      } else if (requestCode == REQUEST_CODE_GOODS) {
        Goods goods = data.getParcelableExtra("key_data");
        if (goods != null) {
          // The second boolean extra chooses between the two link target types for goods.
          boolean isNext = data.getBooleanExtra("key_data2", false);
          // goods link target types
          handleUpdateLink(goods.getTitle(), goods.getId(),
              (isNext ? 11 : 10));
        }
      } else if (requestCode == REQUEST_CODE_GROUPBUY) {
        AgentGroupBuy groupBuy = data.getParcelableExtra("key_data");
        if (groupBuy != null) {
          boolean isNext = data.getBooleanExtra("key_data2", false);
          long linkId = groupBuy.getId();
          // For a group buy tied to a shop product, the link points at the product's id instead of
          // the group buy's own id.
          if (groupBuy.getPartnerShopProduct() != null) {
            linkId = groupBuy.getPartnerShopProduct().getId();
          }
          // group buy link target types
          handleUpdateLink(groupBuy.getName(), linkId,
              (isNext ? 30 : 20));
        }
      }
    }
  }
}
