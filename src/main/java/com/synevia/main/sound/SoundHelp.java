/*
 * Lazily created singleton around one SoundPool limited to one stream and loaded with one raw
 * clip. init releases any earlier pool before building a new one; onStart plays only while a pool
 * exists, and after onRelease plays do nothing until init runs again.
 */
package com.synevia.main.sound;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.synevia.main.R;

/**
 * Plays the open-packet sound of the red envelope screen. One shared instance: init on create,
 * onStart on opening, onRelease on close.
 */
public class SoundHelp {

    private static SoundHelp instance;

    private SoundPool soundPool;
    private int soundId;

    public static SoundHelp getInstance() {
        if (instance == null) {
            instance = new SoundHelp();
        }
        return instance;
    }

    public void init(Context context) {
        onRelease();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        // load works asynchronously, so a play issued before loading finishes may be silent.
        soundId = soundPool.load(context, R.raw.open_packet_music, 1);
    }

    public void onStart() {
        if (soundPool != null) {
            // Left and right volume 1, priority 1, loop 0 plays once, and rate 1 is normal speed.
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        }
    }

    public void onRelease() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }
}
