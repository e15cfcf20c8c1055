/*
 * Exercises cropping the main picture of a new goods item. The picker launch is consumed without
 * running the picker, and a fake picker result carrying one picture path is delivered instead. The
 * publish screen then requests the crop screen. The test waits for the image to load, taps done,
 * reads the cropped file path from the crop result and passes that result back, after which slot 0
 * shows its delete button.
 */
package com.m1248.android.vendor.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.isseiaoki.simplecropview.CropImageView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.GoodsPublishActivity;
import com.m1248.android.vendor.activity.PhotoCropActivityV2;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** N99 crop the main picture of a goods item to a square; the cropped file becomes the main picture. */
public class PhotoCropTest extends GoodsTestCase {

    @Test
    public void mainPictureIsCroppedToASquare() throws Exception {
        signInAs(server.store().createUser("13800000002", "secret2").id);
        String photo = GoodsPublishActivityTest.png("photo");
        final GoodsPublishActivity publish = start(GoodsPublishActivity.class, new Intent());
        final ViewGroup pictures = (ViewGroup) publish.findViewById(R.id.fl_image_container);
        waitUntil(() -> pictures.getChildCount() == 2);
        pictures.getChildAt(0).performClick();
        // Keeps the picker request's intent so the fake result can be matched to it.
        Intent pick = shadowOf(publish).peekNextStartedActivityForResult().intent;
        // Removes the picker launch from the started-activity queue without running it, so the
        // next peek finds the crop request.
        shadowOf(publish).getNextStartedActivity();
        // The fake result uses the same select_result list extra that the real picker returns.
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo))));

        Intent request = shadowOf(publish).peekNextStartedActivityForResult().intent;
        final PhotoCropActivityV2 crop = next(publish, PhotoCropActivityV2.class);
        final CropImageView view = (CropImageView) crop.findViewById(R.id.cropImageView);
        // Waits until the bitmap has loaded; tapping done before that would leave no image to
        // crop.
        waitUntil(() -> view.getImageBitmap() != null);
        click(crop, R.id.btn_done);
        // The result intent is read only after the crop screen is finishing, because it is set
        // before finish.
        waitUntil(crop::isFinishing);
        Intent result = shadowOf(crop).getResultIntent();
        // The first entry of key_images is the path of the cropped file written by the crop
        // screen.
        String cropped = result.getStringArrayListExtra("key_images").get(0);
        assertTrue(new File(cropped).exists());

        shadowOf(publish).receiveResult(request, Activity.RESULT_OK, result);
        // The delete button on slot 0 becomes visible once that slot holds a picture.
        assertEquals(View.VISIBLE, pictures.getChildAt(0).findViewById(R.id.ib_del).getVisibility());
    }
}
