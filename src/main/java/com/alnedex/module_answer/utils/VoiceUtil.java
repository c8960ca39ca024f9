/*
 * Keeps one process-wide MediaPlayer in a static field for playing a raw audio resource.
 * getIntance must come first: it rebuilds the player for the given resource, and the other methods
 * act on whichever player it created last. release sets the player to null, after which play does
 * nothing and isPlaying returns false until getIntance is called again.
 */
package com.alnedex.module_answer.utils;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;

public class VoiceUtil {

    /**
     * Because it is static, every caller shares the same player, whichever context created it.
     */
    private static MediaPlayer mediaPlayer;
    private static VoiceUtil instance;

    private VoiceUtil() {
    }

    /**
     * Every call stops and releases the shared static player, then replaces it with a new one for
     * resId. MediaPlayer.create returns null on failure, which play and isPlaying tolerate.
     */
    public static VoiceUtil getIntance(Context context, int resId) {
        if (instance == null) {
            instance = new VoiceUtil();
        }
        instance.release();
        mediaPlayer = MediaPlayer.create(context, resId);
        return instance;
    }

    public void play() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * The loop flag is read each time playback ends; when it is true, playback restarts from the
     * beginning, and errors during the restart are printed. The player is used directly here, so a
     * successful getIntance must come before this call.
     */
    public void setOnPlayCompleteListener(Boolean loop) {
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                try {
                    if (loop) {
                        mp.seekTo(0);
                        mp.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public boolean isPlaying() {
        if (mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        }
        return false;
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * After MediaPlayer.stop the player can't start again until it is prepared, so prepare and
     * seekTo(0) bring it back to the start and let a later play work.
     */
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            try {
                mediaPlayer.prepare();
                mediaPlayer.seekTo(0);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
