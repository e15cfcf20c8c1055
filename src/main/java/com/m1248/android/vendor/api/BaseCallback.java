/*
 * Retrofit callback base that sends each response or failure to onSuccess or onError, the only two
 * hooks a subclass supplies. A body with is_ok set goes to onSuccess. Any other outcome ends in
 * onError with a code and a message: a body without is_ok, an error body parsed as JSON, no body
 * at all, or a transport failure. Code 401, in either the body or the parsed error body, signs the
 * user out through the Application singleton before onError runs.
 */
package com.m1248.android.vendor.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.response.ErrorResponse;
import com.midatia.common.kit.util.InputUtils;
import com.midatia.common.kit.util.AppLogger;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallback<T extends Result> implements Callback<T> {
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T result = response.body();
        ResponseBody error =response.errorBody();
        if (result != null) {
            if (result.is_ok()) {
                // An exception from onSuccess is caught and turned into onError(500, ...), so
                // subclass processing errors reach the same error path instead of propagating.
                try {
                    onSuccess(result);
                }catch (Exception e){
                    e.printStackTrace();
                    onError(500,"出了点问题,请稍后再试~");
                }
            }
            else {
                // Sign-out happens first, and onError is still called afterwards with the same 401
                // code.
                if (result.getError_code() == 401) {
                    Application.instance().signOut(true);
                }
                // A null or empty server message is replaced with the fixed fallback text.
                onError (result.getError_code(),
                        TextUtils.isEmpty(result.getError())?"出了点问题,请稍后再试~":result.getError());
            }
        }
        else if (error!=null){
            try {
                // ResponseBody.string() consumes the stream, so the text is read once and kept in
                // a local for both logging and parsing.
                String string= error.string();
                AppLogger.log("request error:" + string);
                if (!TextUtils.isEmpty(string)) {
                    // Gson can return null here, for example for a JSON literal null; that case
                    // falls to the generic 500 below.
                    ErrorResponse errorResponse=new Gson().fromJson(string,ErrorResponse.class);
                    if (errorResponse!=null) {
                        if (errorResponse.getError_code() == 401) {
                            Application.instance().signOut(true);
                        }
                        onError (errorResponse.getError_code(),errorResponse.getError());
                    }else {
                        onError(500, "出错啦，请稍后再试~");
                    }
                }else {
                    onError(500, "出错啦，请稍后再试~");
                }
            } catch (IOException e) {
                e.printStackTrace();
                onError(500, "出错啦，请稍后再试~");
            }catch (Exception e){
                e.printStackTrace();
                onError(500, "出错啦，请稍后再试~");
            }
        }
        else {
            // Neither a body nor an error body is present, so the code is 500 with an empty
            // message.
            onError(500,"");
        }

    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (t!=null) {
            t.printStackTrace();
            // Only the cause is inspected, so a ConnectException passed directly as t does not
            // match here and falls through to the network check.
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
        // Reached when t is null, or when t's cause matched neither type while a network is
        // connected; the code is 500 either way.
        onError(500,(t!=null)?"无法连接服务器~":"Unknown error");
    }

    public abstract void onError(int errorCode,String error);
    /**
     * May throw; onResponse converts any thrown exception into onError(500, ...).
     */
    public abstract void onSuccess(T result) throws Exception;
}
