/*
 * Shows the signed-in user's profile and lets the user edit it: nickname on a separate screen,
 * gender and birthday through dialogs that call the presenter, and the avatar through a pick,
 * rotate, crop and upload chain. In the avatar chain, a gallery pick is first copied into a cache
 * file, and a camera shot is rotated in a background task when its recorded degree is not zero.
 * Either file then goes to the crop screen, and the cropped result is previewed and uploaded.
 * mCameraFile is shared by the camera launch, its result and the rotate task, and it is kept in
 * the saved state so it survives recreation of the activity. mSkipNextResumeRefresh lets
 * onActivityResult stop the next onResume from redrawing over the cropped preview.
 */
package com.m1248.android.vendor.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.joker.api.Permissions4M;
import com.joker.api.wrapper.Wrapper;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.account2.ProfilePresenter;
import com.m1248.android.vendor.account2.ProfilePresenterImpl;
import com.m1248.android.vendor.account2.ProfileView;
import com.m1248.android.vendor.activity.view.ChooseImageFromDialog;
import com.m1248.android.vendor.activity.view.SelectBirthdayDialog;
import com.m1248.android.vendor.activity.view.SelectGenderDialog;
import com.m1248.android.vendor.base.AppConstants;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.format.ImageUtils;
import com.m1248.android.vendor.model.User;
import com.midatia.common.kit.utils.DateUtils;
import com.midatia.common.kit.util.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public class UserCenterActivity extends MBaseActivity<ProfileView, ProfilePresenter>implements ProfileView {

	private String TAG = "UC";
	/**
	 * Request codes for startActivityForResult, matched again in onActivityResult;
	 * REQUEST_CODE_CROP is handed to the crop screen through AppNavigator.goPhotoCrop.
	 */
	private static final int REQUEST_CODE_IMAGE = 1;
	private static final int REQUEST_CODE_CAMERA = 2;
	private static final int REQUEST_CODE_CROP = 3;
	private static final int REQUEST_PERMISSION_CAMERA = 1;
	/**
	 * Used only for the storage permission request in clickAvatar.
	 */
	private static final int REQUEST_PERMISSION = 4;

	@BindView(R.id.iv_avatar) SimpleDraweeView mIvAvatar;
	@BindView(R.id.tv_nickname) TextView mTvNickname;
	@BindView(R.id.tv_username) TextView mTvUsername;
	@BindView(R.id.tv_gender) TextView mTvGender;
	@BindView(R.id.tv_birthday) TextView mTvBirthday;
	@BindView(R.id.progress_bar) ProgressBar mProgressBar;

	/**
	 * Reloaded from Application.getCurrentUser() by every updateUI. The gender dialog changes this
	 * object in place before passing it to the presenter.
	 */
	private User mUser;
	/**
	 * Target file for the camera shot. It is set in pickFromCamera and restored in init, then read
	 * by onActivityResult and by RotateImageTask, which overwrites it in place.
	 */
	private File mCameraFile;
	/**
	 * Set when a crop result is shown and cleared by the next onResume. This works because Android
	 * delivers onActivityResult before onResume.
	 */
	private boolean mSkipNextResumeRefresh;

	@Override
	public void onResume() {
		super.onResume();
		// Refreshes on every resume so edits made on other screens, such as the nickname editor,
		// show up on return. Skipped once right after a crop, so the cropped preview and the
		// progress bar stay until the upload finishes.
		if (mSkipNextResumeRefresh) {
			mSkipNextResumeRefresh = false;
		} else {
			updateUI();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Kept so that, if the activity is recreated while the camera app is open, init can
		// rebuild mCameraFile and the REQUEST_CODE_CAMERA result still finds the photo.
		if (mCameraFile != null) {
			outState.putString("camera_file", mCameraFile.getAbsolutePath());
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public boolean isNeedSignIn() {
		// updateUI reads the current user's fields without a null check, so this screen depends on
		// a user being signed in.
		return true;
	}

	@Override
	@NonNull
	public ProfilePresenter createPresenter() {
		return new ProfilePresenterImpl();
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.activity_user_center;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		setActionBarTitle("个人资料");
		// Restores the camera target written by onSaveInstanceState. Without it, a camera result
		// after recreation would find mCameraFile null and be dropped.
		if (savedInstanceState != null && savedInstanceState.getString("camera_file") != null) {
			mCameraFile = new File(savedInstanceState.getString("camera_file"));
		}
		updateUI();
	}

	@Override
	public void updateUI() {
		// Reads the current user again on each call, so values stored by the presenter or other
		// screens appear here. The last step, hiding the progress bar, ends the indicator shown by
		// requestUploadImage.
		mUser = Application.getCurrentUser();
		if (!TextUtils.isEmpty(mUser.getAvatar())) {
			mIvAvatar.setImageURI(Uri.parse(mUser.getAvatar()));
		} else {
			// An empty avatar sets Uri.EMPTY, so an earlier image does not stay on screen.
			mIvAvatar.setImageURI(Uri.EMPTY);
		}
		mTvUsername.setText(mUser.getUserName());
		// An empty nickname shows a hint with empty text; otherwise the hint is cleared so it
		// cannot show behind the name.
		if (TextUtils.isEmpty(mUser.getNickname())) {
			mTvNickname.setHint("快来取个有B格的昵称吧");
			mTvNickname.setText("");
		} else {
			mTvNickname.setHint("");
			mTvNickname.setText(mUser.getNickname());
		}
		// gender codes: 10 = male, 20 = female, anything else = secret
		switch (mUser.getGender()) {
		case 10:
			mTvGender.setText("男");
			break;
		case 20:
			mTvGender.setText("女");
			break;
		default:
			mTvGender.setText("保密");
		}
		// Shown as stored. clickBirthday writes it in yyyy-MM-dd form.
		mTvBirthday.setText(mUser.getBirthday());
		mProgressBar.setVisibility(View.GONE);
	}

	@Override public void executeOnUpdateGender() {
		// Updates only the gender label from mUser, which clickGender has already changed. Unlike
		// updateUI, it neither reloads the user nor hides the progress bar.
		switch (mUser.getGender()) {
			case 10:
				mTvGender.setText("男");
				break;
			case 20:
				mTvGender.setText("女");
				break;
			default:
				mTvGender.setText("保密");
		}
	}

	@Override
	protected int getActionBarCustomView() {
		return R.layout.toolbar_simple_back;
	}

	@Override
	protected boolean hasBackButton() {
		return true;
	}

	@OnClick(R.id.ly_nickname) void clickNickname() {
		AppNavigator.goEditNickname(this);
	}

	@OnClick(R.id.ly_gender) void clickGender() {
		// The old code is captured before the dialog so the callback can compare. Index 0 maps to
		// 10, 1 to 20 and anything else to 30. For example, a user at 20 who picks index 1 stays
		// at 20, and no request is sent.
		final int gender = mUser.getGender();
		SelectGenderDialog dialog = new SelectGenderDialog(this, gender);
		dialog.setListener(new SelectGenderDialog.GenderSelectListener() {
			@Override public void onGenderSelected(String text, int index) {
				switch (index) {
				case 0:
					mUser.setGender(10);
					break;
				case 1:
					mUser.setGender(20);
					break;
				default:
					mUser.setGender(30);
					break;
				}
				if (gender != mUser.getGender()) {
					presenter.updateGender(mUser);
				}
			}
		});
		dialog.show();
	}

	@OnClick(R.id.ly_birthday) void clickBirthday() {
		// Used as the dialog's starting date when the user has no birthday stored.
		String defaultDate = "1990-01-01";
		if(!TextUtils.isEmpty(Application.getCurrentUser().getBirthday())){
			defaultDate = Application.getCurrentUser().getBirthday();
		}
		SelectBirthdayDialog dialog = new SelectBirthdayDialog(this, defaultDate);
		dialog.setListener(new SelectBirthdayDialog.BirthdaySelectListener() {
			@Override public void onBirthdaySelected(Calendar calendar) {
				// Converts Calendar to milliseconds and then to yyyy-MM-dd text, so picking May 12
				// 1990 sends "1990-05-12". executeOnUpdateBirthday then runs updateUI to show it.
				presenter.updateBirthday(DateUtils.formatDate(calendar.getTime().getTime(),"yyyy-MM-dd"));
			}
		});
		dialog.show();
	}

	@OnClick(R.id.ly_avatar) void clickAvatar() {
		// Without storage permission, this tap only asks for it, because the chooser opens only in
		// the else branch. The user has to tap again once permission is granted.
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[]{
					Manifest.permission.WRITE_EXTERNAL_STORAGE
			}, REQUEST_PERMISSION);
		} else {
			ChooseImageFromDialog dialog = new ChooseImageFromDialog(this, new ChooseImageFromDialog.ImageSourceListener() {
				@Override public void onSourceSelected(int index) {
					// Index 0 is the camera and 1 is the gallery. Any other index does nothing.
					switch (index) {
					case 0:
						handlePickCamera();
						break;
					case 1:
						pickImage();
						break;
					}
				}
			});
			dialog.show();
		}
	}

	private void handlePickCamera() {
		// The camera permission request goes through Permissions4M, and its result reaches this code only
		// because onRequestPermissionsResult forwards it.
		Permissions4M.get(this).requestPermissions(Manifest.permission.CAMERA).requestCodes(1).requestPageType(1).requestListener(
				new Wrapper.PermissionRequestListener() {

					@Override public void permissionGranted() {
						pickFromCamera();
					}

					@Override public void permissionDenied() {
						Application.showToastShort(R.string.tip_camera_permission_error);
					}

					@Override public void permissionRationale() {

					}
				}).request();
	}

	private void pickImage() {
		// The picked image returns as REQUEST_CODE_IMAGE, with its content Uri in data.getData().
		Intent pickImageIntent = new Intent(Intent.ACTION_PICK);
		pickImageIntent.setType("image/*");
		startActivityForResult(pickImageIntent, REQUEST_CODE_IMAGE);
	}

	private void pickFromCamera() {
		try {
			// The file is named by timestamp in the cache directory. mkdirs creates the folder so
			// the camera app has somewhere to write.
			mCameraFile = new File(AppConstants.CACHE_DIR, System.currentTimeMillis() + ".jpg");
			mCameraFile.getParentFile().mkdirs();
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// If no camera app can handle the intent, nothing happens and no message is shown.
			if (intent.resolveActivity(getPackageManager()) != null) {
				if (mCameraFile != null) {
					// The authority is the package name plus ".provider", which must match a
					// FileProvider declared for this app.
					Uri uri = FileProvider.getUriForFile(this,
							getApplicationContext().getPackageName() + ".provider", mCameraFile);
					List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
					// Grants write access on the content Uri to every app that can take the
					// capture intent, so whichever camera runs can save into mCameraFile.
					for (ResolveInfo resolveInfo : resInfoList) {
						String packageName = resolveInfo.activityInfo.packageName;
						grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
					}
					intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
					startActivityForResult(intent, REQUEST_CODE_CAMERA);
				}
			}
		} catch (Exception e) {
			// Catches any failure while building the capture, such as FileProvider rejecting a
			// path it is not set up to share, and shows a toast.
			Application.showToastShort(getString(R.string.tip_take_photo_error));
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
			@NonNull int[] grantResults) {
		// Hands the result to Permissions4M first so the callbacks set up in handlePickCamera are called.
		Permissions4M.onRequestPermissionsResult(this, requestCode, grantResults);
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override public void executeOnUpdateBirthday() {
		updateUI();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored, and mCameraFile keeps its last value.
		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_CODE_IMAGE) {
				// Copies the picked content into a randomly named cache file, because the crop
				// screen takes a file path rather than a content Uri. A copy failure is only
				// logged, and no crop follows.
				File momoAvatarFile = new File(AppConstants.CACHE_DIR, UUID.randomUUID().toString());
				momoAvatarFile.getParentFile().mkdirs();
				if (data.getData() != null) {
					try {
						FileUtils.writeStream(momoAvatarFile, getContentResolver().openInputStream(data.getData()));
						cropImage(momoAvatarFile);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} else if(requestCode == REQUEST_CODE_CROP) {
				// The crop screen returns the cropped file's path under "key_path".
				String path = data.getStringExtra("key_path");
				if(!TextUtils.isEmpty(path)){
					File file = new File(path);
					if(file.exists()) {
						// The flag is set before onResume runs, so updateUI does not replace this
						// local preview or hide the progress bar started below.
						mSkipNextResumeRefresh = true;
						mIvAvatar.setImageURI(Uri.fromFile(file));
						requestUploadImage(file);
						return;
					}
				}
				// Reached when the path is empty or the file no longer exists.
				Application.showToastShort("没有找到裁剪文件~");
			} else if (requestCode == REQUEST_CODE_CAMERA) {
				if (mCameraFile != null && mCameraFile.exists()) {
					// For example, a degree of 90 sends the shot through RotateImageTask before
					// cropping, while 0 crops it directly.
					final int degree = ImageUtils.readPictureDegree(mCameraFile.getAbsolutePath());
					if (degree != 0) {
						new RotateImageTask(degree).execute();
					} else {
						cropImage(mCameraFile);
					}
				}
			}
		}
	}

	private void requestUploadImage(final File file) {
		// Stays visible until the next updateUI hides it.
		mProgressBar.setVisibility(View.VISIBLE);
		presenter.uploadAvatar(file);
	}

	private void cropImage(File file) {
		// A null or deleted file shows a toast instead of opening the crop screen.
		if (file != null && file.exists()) {
			AppNavigator.goPhotoCrop(this, file.getAbsolutePath(), 1.0F, 250, REQUEST_CODE_CROP);
		} else {
			Application.showToastShort("没有找到图片~");
		}
	}

	// Rotates the camera photo by its recorded degree before cropping
	private class RotateImageTask extends AsyncTask<Void, Void, Void> {

		private int degree;

		public RotateImageTask(int degree) {
			this.degree = degree;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The wait dialog covers the decode, rotate and save work. onPostExecute hides it
			// before cropping.
			showWaitDialog();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Decodes the shot with the 250 by 250 arguments, rotates it by degree and writes it
			// back over the same file at quality 100. A save failure is only logged, and cropping
			// goes ahead with whatever the file holds.
			Bitmap bitmap = ImageUtils.rotateBitmap(
					ImageUtils.decodeBitmap(mCameraFile, 250, 250),
					degree);
			try {
				ImageUtils.saveBitmap(mCameraFile.getAbsolutePath(), bitmap, 100);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);
			hideWaitDialog();
			// Checked again because the file may have gone missing while the task ran.
			if (mCameraFile != null && mCameraFile.exists()) {
				cropImage(mCameraFile);
			}
		}
	}
}
