/*
 * Reads a text file under the external storage root on a computation thread and hands its content
 * to a caller-supplied Parser, emitting the parsed object as a single-item Observable.
 */
package com.m1248.android.vendor.format;

import android.os.Environment;

import com.midatia.common.kit.util.FileUtils;

import java.io.File;
import java.io.IOException;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FileLoader<RESP> {
    public interface Parser<T> {
        T parse(String json);
    }

    /**
     * The Observable is cold, so nothing is read until it is subscribed, and the just("") value
     * only triggers the map. An IOException while reading emits null instead of an error, while an
     * exception thrown by the parser ends the stream through onError.
     */
    public Observable<RESP> loadFile(final String path, final Parser<RESP> parser) {
        return Observable
                .just("")
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .map(new Func1<String, RESP>() {
                    @Override
                    public RESP call(String s) {
                        String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                        String filepath = sdcardPath + "/" + path;
                        try {
                            String content = FileUtils.readString(new File(filepath));
                            return parser.parse(content);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                });
    }
}
