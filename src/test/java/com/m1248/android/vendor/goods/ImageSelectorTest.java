/*
 * Exercises the picture picker used when publishing goods. Gallery is registered under the
 * MediaStore authority, so the picker's gallery query returns three test pictures. The test ticks
 * one picture in the grid and opens another in the preview, where it is picked as well. Because
 * Robolectric does not deliver activity results by itself, the test passes each result back by
 * hand: first from preview to picker, then from picker to the publish screen. That screen then
 * asks to crop the first selected picture.
 */
package com.m1248.android.vendor.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.GoodsPublishActivity;
import com.m1248.android.vendor.activity.PhotoCropActivityV2;
import com.m1248.android.vendor.activity.imageselector.ImageSelectorActivity;
import com.m1248.android.vendor.activity.imageselector.ShowImagesActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.Arrays;

/** N100 pick pictures for a goods item: tick one in the grid, preview another and pick it there too. */
public class ImageSelectorTest extends GoodsTestCase {

    /** The gallery as MediaStore answers it: path, name, date added. */
    static class Gallery extends ContentProvider {
        /**
         * The picture paths in the order given, and so in the order rows are returned.
         */
        private final String[] paths;

        Gallery(String... paths) {
            this.paths = paths;
        }

        /**
         * Builds a cursor with the caller's projection columns and one row per path. Each row
         * holds the path, the name "p<i>.png" and the date 1000 - i, filled into the columns by
         * position. The projection must therefore have exactly three columns in that order, or
         * MatrixCursor.addRow throws. Dates fall with the index (a 1000, b 999, c 998), so the
         * paths keep their given order when sorted by newest first.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < paths.length; i++) {
                cursor.addRow(new Object[]{paths[i], "p" + i + ".png", 1000 - i});
            }
            return cursor;
        }

        /**
         * Reports a successful start; the provider needs no setup.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Writes and type lookups are not supported: these methods return null or 0 rows.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void picturesArePickedInTheGridAndInThePreview() throws Exception {
        signInAs(server.store().createUser("13800000002", "secret2").id);
        String a = GoodsPublishActivityTest.png("pic_a"), b = GoodsPublishActivityTest.png("pic_b"), c = GoodsPublishActivityTest.png("pic_c");
        // Registers the provider for the MediaStore authority, so the picker's gallery queries
        // reach Gallery instead of an empty media store.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Gallery(a, b, c));
        final GoodsPublishActivity publish = start(GoodsPublishActivity.class, new Intent());
        final ViewGroup pictures = (ViewGroup) publish.findViewById(R.id.fl_image_container);
        waitUntil(() -> pictures.getChildCount() == 2);
        pictures.getChildAt(0).performClick();
        // peek leaves the request in place for next() and keeps its intent, which receiveResult
        // needs at the end to deliver the picker's result.
        Intent pickRequest = shadowOf(publish).peekNextStartedActivityForResult().intent;
        ImageSelectorActivity picker = next(publish, ImageSelectorActivity.class);

        GridView grid = (GridView) picker.findViewById(R.id.grid_view);
        // The adapter has one more cell than the three gallery rows. Cell 0 is not a picture, so
        // cells 1 to 3 are a, b and c.
        assertEquals(4, grid.getAdapter().getCount());
        // Ticks cell 2, which is b according to the final result. The confirm button then shows a
        // count of one.
        grid.getChildAt(2).findViewById(R.id.checkmark).performClick();
        assertEquals("确定(1/11)", ((TextView) picker.findViewById(R.id.tv_right)).getText().toString());

        // Opening cell 3, which is c, in the preview shows it as the third of three pictures.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        Intent previewRequest = shadowOf(picker).peekNextStartedActivityForResult().intent;
        ShowImagesActivity preview = next(picker, ShowImagesActivity.class);
        assertEquals("3/3", ((TextView) preview.findViewById(R.id.tv_title)).getText().toString());
        // tv_save in the preview adds the shown picture, c, to the selection, and tv_right
        // finishes the preview with its result.
        click(preview, R.id.tv_save);
        click(preview, R.id.tv_right);
        // The preview's result intent is handed to the picker with the request it answered.
        shadowOf(picker).receiveResult(previewRequest, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        // The selection keeps pick order: b from the grid first, then c from the preview.
        assertEquals(Arrays.asList(b, c), shadowOf(picker).getResultIntent().getStringArrayListExtra("select_result"));

        shadowOf(publish).receiveResult(pickRequest, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The publish screen opens the crop screen with the first selected path, b.
        assertEquals(b, assertNext(publish, PhotoCropActivityV2.class).getStringExtra("key_path"));
    }
}
