package com.lanmevia.schifffahrt.bootspruefung.schweiz;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the pictures and films that the database names; they lie in the app's assets.
 */
public class PictureManager {

    private static final String PICTURES = "pictures/";
    private static final String FILMS = "films/";

    private static PictureManager pictureManager;

    private final Context context;

    private PictureManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PictureManager instance(Context context) {
        if (pictureManager == null) {
            pictureManager = new PictureManager(context);
        }
        return pictureManager;
    }

    /**
     * The picture's stream, or null when the name is empty or no such picture is shipped.
     */
    public InputStream getAppPic(String name) {
        if (TextUtils.isEmpty(name)) return null;
        try {
            return context.getAssets().open(PICTURES + name);
        } catch (IOException e) {
            return null;
        }
    }

    public InputStream getPhoneCategoryPictureAvailable(String name) {
        return getAppPic(name);
    }

    public InputStream getTabletCategoryPictureAvailable(String name) {
        return getAppPic(name);
    }

    public InputStream getLessonPictureAvailable(String name) {
        return getAppPic(name);
    }

    public InputStream getTabletLessonPictureAvailable(String name) {
        return getAppPic(name);
    }

    /**
     * The film's descriptor for the player; throws when no such film is shipped.
     */
    public AssetFileDescriptor fd(String name) throws IOException {
        return context.getAssets().openFd(FILMS + name);
    }
}
