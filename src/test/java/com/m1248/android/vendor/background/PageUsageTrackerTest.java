/*
 * Follows page-time records through two screens. PageUsageTracker is set back to a new session
 * through its private firstRun flag. SignInActivity is shown and paused, then ForgetPwdActivity is
 * opened from it and paused. The tracker does its session check and saving on a private executor,
 * so the test drains that executor after each step before looking. The last two page records must
 * name the two screens in order, and the test server must have received the session report.
 */
package com.m1248.android.vendor.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.ForgetPwdActivity;
import com.m1248.android.vendor.activity.SignInActivity;
import com.m1248.android.vendor.server.PageUsageRoutes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import cn.jiguang.pageusage.PageUsageTracker;

/** O104 page usage: MBaseActivity's resume and pause record each screen's page time; a new session is reported to the stand-in. */
public class PageUsageTrackerTest extends AppTestCase {

    @Test
    public void pageTimesAreRecordedAcrossTwoScreens() throws Exception {
        PageUsageTracker tracker = PageUsageTracker.getInstance();
        // a new session starts, as on the app's first screen
        Field firstRun = PageUsageTracker.class.getDeclaredField("firstRun");
        firstRun.setAccessible(true);
        firstRun.set(tracker, true);
        // setup() runs the activity through create, start and resume, which records the sign-in
        // page.
        ActivityController<SignInActivity> signIn = Robolectric.buildActivity(SignInActivity.class, new Intent()).setup();
        drain(tracker);
        click(signIn.get(), R.id.tv_forget_pwd);
        // Pausing closes the sign-in page's timing before the next screen starts.
        signIn.pause();
        ActivityController<ForgetPwdActivity> forgot =
                Robolectric.buildActivity(ForgetPwdActivity.class, assertNext(signIn.get(), ForgetPwdActivity.class)).setup();
        drain(tracker);
        forgot.pause();
        drain(tracker);

        List<String> pages = pages(tracker);
        // Only the last two records are checked, so any earlier ones do not matter.
        assertEquals(SignInActivity.class.getName(), pages.get(pages.size() - 2));
        assertEquals(ForgetPwdActivity.class.getName(), pages.get(pages.size() - 1));
        // the new session's report reached the stand-in
        assertFalse(PageUsageRoutes.received(server.store()).isEmpty());
    }

    /** Waits for the tracker's background tasks (session check, saving the records). */
    private static void drain(PageUsageTracker tracker) throws Exception {
        ((ExecutorService) field(tracker, "executor")).submit(() -> { }).get();
    }

    /**
     * Reads the private name field of each entry in the tracker's pageRecords list, keeping list
     * order.
     */
    private static List<String> pages(PageUsageTracker tracker) throws Exception {
        List<String> names = new ArrayList<>();
        for (Object record : (List<?>) field(tracker, "pageRecords")) {
            names.add((String) field(record, "name"));
        }
        return names;
    }

    /**
     * getDeclaredField looks only at the object's own class, so a field declared in a superclass
     * throws NoSuchFieldException.
     */
    private static Object field(Object target, String name) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }
}
