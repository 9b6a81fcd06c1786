/*
 * Stand-in for EasyVideoPlayer's EasyVideoCallback: the events an EasyVideoPlayer reports. Written
 * for this app; declares exactly the methods the app implements. onRetry and onSubmit belong to
 * buttons the stand-in player does not have, so it never calls them.
 */
package com.afollestad.easyvideoplayer;

import android.net.Uri;

public interface EasyVideoCallback {

    void onStarted(EasyVideoPlayer player);

    void onPaused(EasyVideoPlayer player);

    void onPreparing(EasyVideoPlayer player);

    void onPrepared(EasyVideoPlayer player);

    void onBuffering(int percent);

    void onError(EasyVideoPlayer player, Exception e);

    void onCompletion(EasyVideoPlayer player);

    void onRetry(EasyVideoPlayer player, Uri source);

    void onSubmit(EasyVideoPlayer player, Uri source);
}
