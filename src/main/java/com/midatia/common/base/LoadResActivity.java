/*
 * Shows a loading layout while MultiDex is installed on a background task, then calls the
 * application's onMultiDexInstalled, finishes and ends the process. Back presses are ignored so
 * the screen cannot be left before the task ends.
 */
package com.midatia.common.base;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.midatia.common.R;

public class LoadResActivity extends Activity {

    @Override
    public void onBackPressed() {
        // DO NOTHING
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passing the same animation for both enter and exit removes the visible transition when
        // this screen opens.
        this.overridePendingTransition(R.anim.null_anim, R.anim.null_anim);
        this.setContentView(R.layout.activity_layout_load);
        Log.e(LOG_TAG, "LoadResCreate ....");

        // Runs on an AsyncTask so the install does not block the UI thread while the loading
        // layout is shown.
        new MultiDexInstallTask().execute();
    }

    private static final String LOG_TAG = "TopAppLoadRes";

    class MultiDexInstallTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            try {

                Log.e(LOG_TAG, "MultiDex.install begin");
                MultiDex.install(LoadResActivity.this.getApplication());
                Log.e(LOG_TAG, "install finish");
                ((TopApplication) LoadResActivity.this.getApplication()).onMultiDexInstalled(LoadResActivity.this.getApplication());
                Log.e(LOG_TAG, "MultiDex.install finish");
            } catch (Exception e) {
                Log.e(LOG_TAG, e.getLocalizedMessage());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object result) {

            Log.e(LOG_TAG, "get install finish");
            LoadResActivity.this.finish();
            // Ends the whole process right after finishing, so nothing else in this process runs
            // after the install.
            System.exit(0);
        }
    }
}
