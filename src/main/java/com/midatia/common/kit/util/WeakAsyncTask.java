/*
 * Adapts AsyncTask so that it holds its target only through a WeakReference. Each final lifecycle
 * override fetches the target, skips the step when the target has been collected, and otherwise
 * forwards to an overload that receives the target as its first argument. Subclasses must
 * implement doInBackground(target, params) and may override the other target-taking hooks.
 */
package com.midatia.common.kit.util;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * 只弱引用目标（通常是 Activity）的 AsyncTask：目标被回收后回调不再执行。
 *
 * @param <Params>     参数类型
 * @param <Progress>   进度类型
 * @param <Result>     结果类型
 * @param <WeakTarget> 弱引用的目标类型
 */
public abstract class WeakAsyncTask<Params, Progress, Result, WeakTarget> extends AsyncTask<Params, Progress, Result> {

    /**
     * Each stage re-reads this reference, so the target can be present in one stage and gone in
     * the next.
     */
    protected WeakReference<WeakTarget> mTarget;

    public WeakAsyncTask(WeakTarget target) {
        mTarget = new WeakReference<>(target);
    }

    @Override
    protected final void onPreExecute() {
        final WeakTarget target = mTarget.get();
        if (target != null) {
            this.onPreExecute(target);
        }
    }

    @Override
    protected final Result doInBackground(Params... params) {
        final WeakTarget target = mTarget.get();
        if (target != null) {
            return this.doInBackground(target, params);
        }
        // A collected target yields a null result; a cleared WeakReference stays cleared, so
        // onPostExecute then delivers nothing either.
        return null;
    }

    @Override
    protected final void onProgressUpdate(Progress... values) {
        final WeakTarget target = mTarget.get();
        if (target != null) {
            this.onProgressUpdate(target, values);
        }
    }

    @Override
    protected final void onPostExecute(Result result) {
        final WeakTarget target = mTarget.get();
        if (target != null) {
            this.onPostExecute(target, result);
        }
    }

    protected void onPreExecute(WeakTarget target) {
    }

    protected abstract Result doInBackground(WeakTarget target, Params... params);

    protected void onProgressUpdate(WeakTarget target, Progress... values) {
    }

    protected void onPostExecute(WeakTarget target, Result result) {
    }
}
