/*
 * Does the same dispatch as BaseCallback for ResultClient bodies. If isOk is set, the body goes to
 * onSuccess; otherwise its code and message go to onError, and code 2999 signs the user out first.
 * It never reads the error body, so a response without a parsed body ends as onError(500, "").
 */
package com.m1248.android.vendor.api;

import android.text.TextUtils;

import com.m1248.android.vendor.Application;
import com.midatia.common.kit.util.InputUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallbackClient<T extends ResultClient> implements Callback<T> {


    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T result = response.body();
        if (result != null) {
            if (result.isOk()) {
                try {
                    onSuccess(result);
                }catch (Exception e){
                    e.printStackTrace();
                    onError(500,"出了点问题,请稍后再试~");
                }
            }
            else {
                // Here 2999 plays the sign-out role that 401 plays in BaseCallback; onError still
                // runs afterwards.
                if (result.getCode() == 2999) {
                    Application.instance().signOut(true);
                }
                onError (result.getCode(),
                        TextUtils.isEmpty(result.getMessage())?"出了点问题,请稍后再试~":result.getMessage());
            }
        }
        else {
            // Retrofit leaves the body null for non-2xx replies, and this class does not parse the
            // error body, so the server's message is lost.
            onError(500,"");
        }

    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (t!=null) {
            t.printStackTrace();
            if (t.getCause() instanceof ConnectException) {
                onError(500, "无法连接服务器~");
                return;
            } else if (t.getCause() instanceof SocketTimeoutException) {
                onError(500, "无法连接服务器~");
                return;
            } else if (!InputUtils.isNetworkConnected()) {
                onError(500, "没有可用的网络连接!");
                return;
            }
        }
        onError(500,(t!=null)?"无法连接服务器~":"Unknown error");
    }

    public abstract void onError(int errorCode,String error);
    /**
     * Declares no checked exceptions, but onResponse still catches runtime exceptions and reports
     * them as 500.
     */
    public abstract void onSuccess(T result);
}
