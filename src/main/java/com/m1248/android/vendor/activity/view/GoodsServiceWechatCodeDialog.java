/*
 * Bottom-anchored dialog that shows a QR code picture and saves it to the cache directory when the
 * picture is long-pressed. saveCode downloads the image on the io scheduler, writes it to disk on
 * the computation scheduler, and reports the result on the main thread with a toast and a
 * media-scan broadcast. The dismiss and cancel listeners share the dismissed flag with that final
 * callback, so no toast appears once the dialog has closed.
 */
package com.m1248.android.vendor.activity.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.base.AppConstants;
import com.m1248.android.vendor.format.ImageUrls;
import com.midatia.common.kit.util.AppLogger;
import com.midatia.common.kit.util.FileUtils;
import com.midatia.common.kit.utils.HashUtils;
import com.midatia.common.kit.util.InputUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.functions.Func1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class GoodsServiceWechatCodeDialog extends Dialog {

  private OnResultListener listener;
  private String codeUrl;
  @BindView(R.id.iv_code)
  SimpleDraweeView mIvCode;
  /**
   * Set by both the dismiss and cancel listeners and read only in onNext on the main thread.
   */
  private boolean dismissed;

  public GoodsServiceWechatCodeDialog(Context context, String codeUrl, OnResultListener listener) {
    // init runs before listener is assigned; the listener is stored here but init does not use it.
    super(context, R.style.Widget_Dialog_Bottom);
    init(context, codeUrl);
    this.listener = listener;
  }

  private void init(Context context, String codeUrl) {
    this.codeUrl = codeUrl;
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_service_wechatcode, null);
    ButterKnife.bind(this, view);
    ViewGroup.LayoutParams layoutParams = mIvCode.getLayoutParams();
    // Makes a square at 60% of screen width; for example, a 1080 px screen gives a 648 by 648 px
    // view.
    layoutParams.width = (int) (InputUtils.getScreenWidth() * 0.6f);
    layoutParams.height = (int) (InputUtils.getScreenWidth() * 0.6f);
    // The preview loads the URL derived by ImageUrls.thumb300Alt, while saveCode downloads the raw
    // codeUrl.
    mIvCode.setImageURI(Uri.parse(ImageUrls.thumb300Alt(codeUrl)));
    setContentView(view);
    setOnDismissListener(new OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        dismissed = true;
      }
    });
    setOnCancelListener(new OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        dismissed = true;
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Anchors the window to the bottom and stretches it to the full display width once the dialog
    // is created.
    getWindow().setGravity(Gravity.BOTTOM);
    Display display = getWindow().getWindowManager().getDefaultDisplay();
    WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
    layoutParams.width = display.getWidth();
    getWindow().setAttributes(layoutParams);
  }

  @OnClick(R.id.tv_cancel)
  void clickCancel() {
    dismiss();
  }

  @OnLongClick(R.id.iv_code)
  boolean saveCode() {
    // Each long press builds its own client with a 10 s connect timeout and a 20 s read timeout.
    final OkHttpClient client = new OkHttpClient()
        .newBuilder()
        .connectTimeout(10000, TimeUnit.MILLISECONDS)
        .readTimeout(20000, TimeUnit.MILLISECONDS)
        .build();
    Observable.just(codeUrl)
        .subscribeOn(Schedulers.io())
        .map(new Func1<String, CodeImage>() {
          @Override
          public CodeImage call(String url) {
            CodeImage codeImage = new CodeImage();
            codeImage.url = url;
            File file = new File(AppConstants.CACHE_DIR);
            // Makes sure the cache directory exists before the file path inside it is used; the
            // result is ignored.
            file.mkdirs();
            // The file name is a hash of the URL, so the same URL always maps to the same file,
            // and an existing file skips the download.
            codeImage.file = new File(AppConstants.CACHE_DIR, HashUtils.hash(codeImage.url) + ".jpg");
            if (!codeImage.file.exists()) {
              try {
                Request request = new Request.Builder()
                    .url(url)
                    .get()
                    .build();
                Call call = client.newCall(request);
                Response response = call.execute();
                // On an unsuccessful response or an IOException, stream stays unset and the holder
                // is still passed on; the final check on the file decides the outcome.
                if (response != null && response.isSuccessful()) {
                  AppLogger.log("拉取网络图片成功:" + url);
                  codeImage.stream = response.body().byteStream();
                }
              } catch (IOException e) {
                e.printStackTrace();
              }
            }
            return codeImage;
          }
        })
        .observeOn(Schedulers.computation())
        .map(new Func1<CodeImage, CodeImage>() {
          @Override
          public CodeImage call(CodeImage codeImage) {
            AppLogger.log("保存图片");
            try {
              // stream is set only when a download succeeded in the previous step.
              FileUtils.writeStream(codeImage.file, codeImage.stream);
              AppLogger.log("完成图片保存");
            } catch (IOException e) {
              e.printStackTrace();
            }
            return codeImage;
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<CodeImage>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
          }

          @Override
          public void onNext(CodeImage codeImage) {
            // Skips any feedback if the dialog was dismissed or cancelled while the save was in
            // progress.
            if (!dismissed) {
              // Success is judged by whether the file exists, so a file cached by an earlier save
              // also counts as saved.
              if (codeImage == null || !codeImage.file.exists()) {
                Application.showToastShort("图片保存失败");
              } else {
                Application.showToastShort("二维码已保存至：" + codeImage.file.getAbsolutePath());
                // Asks the media scanner to index the new file so that gallery apps can list it.
                getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + codeImage.file.getAbsolutePath())));
              }
            }
          }
        });
    // Returning true consumes the long press, so no click is delivered after it.
    return true;
  }

  /**
   * Carries the URL, the target file and the downloaded stream from one stage of the chain to the
   * next.
   */
  static class CodeImage {
    public File file;
    public String url;
    public InputStream stream;
  }

  public interface OnResultListener {
    void onResult(int type);
  }
}
