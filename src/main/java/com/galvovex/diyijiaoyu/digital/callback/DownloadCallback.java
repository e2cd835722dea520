package com.galvovex.diyijiaoyu.digital.callback;

/**
 * The result of a request made through DownloadManager, delivered on the main thread.
 * A failure hands on a String that tells what went wrong; onComplete follows either.
 */
public abstract class DownloadCallback<T> {
    public void onStart() {
    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(T data);

    /** After onSuccess or onFailure. */
    public void onComplete() {
    }
}
