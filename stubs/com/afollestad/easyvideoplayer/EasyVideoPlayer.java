/*
 * Stand-in for EasyVideoPlayer: a FrameLayout with a TextureView that plays an asset file
 * descriptor through Android's MediaPlayer, with no on-screen controls. Written for this app; only
 * the members the app calls. The video is letterboxed to keep its aspect ratio, is held while the
 * window is hidden and resumed when it shows again, and the MediaPlayer is released when the view
 * leaves its window.
 */
package com.afollestad.easyvideoplayer;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import java.io.IOException;

public class EasyVideoPlayer extends FrameLayout {

    private final TextureView mTextureView;
    private Surface mSurface;
    private MediaPlayer mPlayer;
    private EasyVideoCallback mCallback;
    private boolean mAutoPlay;
    private boolean mPrepared;
    private boolean mResumeWhenVisible;

    public EasyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(mSurfaceListener);
        addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
    }

    public void setCallback(EasyVideoCallback callback) {
        mCallback = callback;
    }

    /**
     * Whether playback starts by itself once the video is prepared.
     */
    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    /**
     * Starts preparing the given video. The descriptor is closed once the MediaPlayer has read it;
     * a source that cannot be opened is reported through onError.
     */
    public void setSource(AssetFileDescriptor source) {
        releasePlayer();
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(mPlayerListener);
        mPlayer.setOnCompletionListener(mPlayerListener);
        mPlayer.setOnErrorListener(mPlayerListener);
        mPlayer.setOnBufferingUpdateListener(mPlayerListener);
        mPlayer.setOnVideoSizeChangedListener(mPlayerListener);
        try {
            mPlayer.setDataSource(source.getFileDescriptor(), source.getStartOffset(), source.getLength());
            if (mSurface != null) {
                mPlayer.setSurface(mSurface);
            }
            if (mCallback != null) {
                mCallback.onPreparing(this);
            }
            mPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            releasePlayer();
            if (mCallback != null) {
                mCallback.onError(this, e);
            }
        } finally {
            try {
                source.close();
            } catch (IOException e) {
                // already read by the MediaPlayer, or unusable anyway
            }
        }
    }

    /**
     * Starts or resumes playback; does nothing before the video is prepared or while it plays.
     */
    public void start() {
        if (mPlayer != null && mPrepared && !mPlayer.isPlaying()) {
            mPlayer.start();
            if (mCallback != null) {
                mCallback.onStarted(this);
            }
        }
    }

    /**
     * Pauses playback and reports onPaused; does nothing unless the video is playing.
     */
    public void pause() {
        if (mPlayer != null && mPrepared && mPlayer.isPlaying()) {
            mPlayer.pause();
            if (mCallback != null) {
                mCallback.onPaused(this);
            }
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (mPlayer == null || !mPrepared) {
            return;
        }
        // Held without a callback: this is not a pause the app asked for.
        if (visibility != VISIBLE && mPlayer.isPlaying()) {
            mPlayer.pause();
            mResumeWhenVisible = true;
        } else if (visibility == VISIBLE && mResumeWhenVisible) {
            mResumeWhenVisible = false;
            mPlayer.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        releasePlayer();
        super.onDetachedFromWindow();
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPrepared = false;
        mResumeWhenVisible = false;
    }

    /**
     * Sizes the TextureView to the largest rectangle with the video's aspect ratio that fits.
     */
    private void fitVideo(int videoWidth, int videoHeight) {
        if (videoWidth <= 0 || videoHeight <= 0 || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / videoWidth, (float) getHeight() / videoHeight);
        LayoutParams params = (LayoutParams) mTextureView.getLayoutParams();
        params.width = Math.round(videoWidth * scale);
        params.height = Math.round(videoHeight * scale);
        mTextureView.setLayoutParams(params);
    }

    private final TextureView.SurfaceTextureListener mSurfaceListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
            mSurface = new Surface(texture);
            if (mPlayer != null) {
                mPlayer.setSurface(mSurface);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            if (mPlayer != null) {
                mPlayer.setSurface(null);
            }
            mSurface.release();
            mSurface = null;
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        }
    };

    private final PlayerListener mPlayerListener = new PlayerListener();

    private class PlayerListener implements MediaPlayer.OnPreparedListener,
            MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
            MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnVideoSizeChangedListener {

        @Override
        public void onPrepared(MediaPlayer mp) {
            mPrepared = true;
            if (mCallback != null) {
                mCallback.onPrepared(EasyVideoPlayer.this);
            }
            if (mAutoPlay) {
                start();
            }
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            if (mCallback != null) {
                mCallback.onCompletion(EasyVideoPlayer.this);
            }
        }

        /**
         * Reported to the callback and handled here, so no onCompletion follows.
         */
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            if (mCallback != null) {
                mCallback.onError(EasyVideoPlayer.this,
                        new Exception("MediaPlayer error " + what + " (" + extra + ")"));
            }
            return true;
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            if (mCallback != null) {
                mCallback.onBuffering(percent);
            }
        }

        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            fitVideo(width, height);
        }
    }
}
