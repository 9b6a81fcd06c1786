/*
 * Plays one video full screen. start puts a path into the intent under the VIDEO key. onCreate
 * asks PictureManager for an asset file descriptor for that path and hands it to an auto-playing
 * EasyVideoPlayer. The activity finishes when the lookup returns null or throws, when playback
 * completes, or when the close image is tapped.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.easyvideoplayer.EasyVideoCallback;
import com.afollestad.easyvideoplayer.EasyVideoPlayer;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.PictureManager;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;

public class MyPlayerActivity extends BaseActivity implements EasyVideoCallback {

    public static void start(Context context, String video) {
        Intent intent = new Intent(context, MyPlayerActivity.class);
        intent.putExtra(VIDEO, video);
        context.startActivity(intent);
    }

    /**
     * The extra key shared by start, which writes the path, and onCreate, which reads it.
     */
    private static String VIDEO = "VIDEO";
    private EasyVideoPlayer player;

    @OnClick(R.id.imgClose)
    public void close(View view){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_player);
        ButterKnife.bind(this);

        // The player is found by hand, not through ButterKnife; setCallback makes this activity
        // receive its events.
        player = (EasyVideoPlayer) findViewById(R.id.player);
        player.setCallback(this);
        player.setAutoPlay(true);

        // Null when the activity is started without the extra.
        String path = getIntent().getStringExtra(VIDEO);

        PictureManager pm = PictureManager.instance(this);

        // A null descriptor or any exception from the lookup ends the screen instead of leaving an
        // empty player.
        try {
            AssetFileDescriptor fd = pm.fd(path);
            if (fd != null)
                player.setSource(fd);
            else
                finish();
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    public void onPaused(EasyVideoPlayer player) {
        super.onPause();
        player.pause();
    }

    @Override
    public void onStarted(EasyVideoPlayer player) {

    }

    @Override
    public void onPreparing(EasyVideoPlayer player) {

    }

    @Override
    public void onPrepared(EasyVideoPlayer player) {
        // Starts playback as soon as the source is ready.
        player.start();
    }

    @Override
    public void onBuffering(int percent) {

    }

    @Override
    public void onError(EasyVideoPlayer player, Exception e) {

    }

    @Override
    public void onCompletion(EasyVideoPlayer player) {
        // When the video ends, the screen closes and returns to the caller.
        finish();
    }

    @Override
    public void onRetry(EasyVideoPlayer player, Uri source) {

    }

    @Override
    public void onSubmit(EasyVideoPlayer player, Uri source) {

    }
}
