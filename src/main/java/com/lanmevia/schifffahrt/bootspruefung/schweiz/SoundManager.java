/*
 * Plays a card's sound from assets/sounds/ through a single shared instance and one MediaPlayer.
 * play does nothing while a sound is running. Otherwise it opens the file, prepares it
 * synchronously and starts it, then shows an indefinite snackbar when the context is an Activity.
 * stop runs on completion, on any failure and when called from outside. It releases the player,
 * dismisses the snackbar and clears playingSound, so the next play can start.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;

import java.io.IOException;

/**
 * Plays the sound of a card from the app's assets. While a sound plays, a snackbar says so.
 */
public class SoundManager {

    private static final String SOUNDS = "sounds/";

    /**
     * Made on the first call to instance() with that caller's context; later calls get the same
     * object whatever context they pass.
     */
    public static SoundManager soundManager;

    /**
     * True while a sound plays; play() starts nothing new until it is reset.
     */
    public boolean playingSound = false;
    public Snackbar snackbar;

    private final Context context;
    private MediaPlayer player;

    public SoundManager(Context context) {
        this.context = context;
    }

    public static SoundManager instance(Context context) {
        if (soundManager == null) {
            soundManager = new SoundManager(context);
        }
        return soundManager;
    }

    /**
     * Checks that the file exists by opening and at once closing it; an empty name returns false
     * without touching the assets.
     */
    public boolean isSoundAvailable(String name) {
        if (TextUtils.isEmpty(name)) return false;
        try {
            context.getAssets().open(SOUNDS + name).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void play(String name) {
        // A second tap during playback is dropped rather than restarting the sound.
        if (playingSound) return;
        // Releases any player still held before a new one is made.
        stop();
        try {
            AssetFileDescriptor fd = context.getAssets().openFd(SOUNDS + name);
            player = new MediaPlayer();
            try {
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            } finally {
                // Once setDataSource has returned, the player no longer needs the descriptor, so
                // it is closed here whether or not the call succeeded.
                fd.close();
            }
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stop();
                }
            });
            // prepare blocks until the file is ready, so start follows immediately.
            player.prepare();
            player.start();
            // Set only after start succeeded; any exception before this goes to stop, which leaves
            // the flag false.
            playingSound = true;
            // With an application context there is no content view to attach to, so no snackbar is
            // shown.
            if (context instanceof Activity) {
                snackbar = Snackbar.make(((Activity) context).findViewById(android.R.id.content),
                        "Ton wird abgespielt", Snackbar.LENGTH_INDEFINITE);
                snackbar.show();
            }
        } catch (Exception e) {
            // A missing file, unreadable data or a player error all end here, so the player and
            // flag are reset and the next play can try again.
            stop();
        }
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (snackbar != null) snackbar.dismiss();
        playingSound = false;
    }
}
