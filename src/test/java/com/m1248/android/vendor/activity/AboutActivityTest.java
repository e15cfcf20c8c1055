package com.m1248.android.vendor.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;

import org.junit.Test;

/** A plain screen through MBaseActivity: its toolbar title and its content. */
public class AboutActivityTest extends AppTestCase {

    @Test
    public void showsTitleAndVersion() {
        AboutActivity screen = start(AboutActivity.class, new Intent());
        assertEquals("关于我们", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("版本 1.0", ((TextView) screen.findViewById(R.id.tv_version)).getText().toString());
    }
}
