/*
 * Plays short sound effects through a SoundPool that the constructor fills with six raw resources
 * under keys 0 to 5, and putSound can add more by key. Playback scales the volume by the current
 * level of the chosen stream. Effects are muted by a stored preference, but background sounds are
 * not. stopPlay also releases the pool, which ends all use of the instance.
 */
package com.alnedex.module_answer.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.obvadex.utilslibrary.utils.SPUtils;
import com.alnedex.module_answer.R;

import java.util.HashMap;

/**
 * @功能:播放音乐以及声音
 */
public class SoundUtils {

    /**
     * 单次播放音频
     */
    public static final int SINGLE_PLAY = 0;
    /**
     * 无穷次播放音频
     */
    public static final int INFINITE_PLAY = -1;

    /**
     * 铃声
     */
    public static final int RING_SOUND = AudioManager.STREAM_RING;

    /**
     * 媒体音量
     */
    public static final int MEDIA_SOUND = AudioManager.STREAM_MUSIC;

    private SoundPool soundPool;
    /**
     * Maps caller keys to the sample IDs returned by SoundPool.load. Loading is asynchronous, so a
     * sound played right after construction may not be ready yet.
     */
    private HashMap<Integer, Integer> soundPoolMap;
    /**
     * Used only to compute the playback volume; the pool itself is always created on the music
     * stream.
     */
    private int soundVolType = AudioManager.STREAM_MUSIC;
    private Context context;

    /**
     * 音频构造函数
     *
     * @param context      上下文
     * @param soundVolType 音量控制器类型
     */
    public SoundUtils(Context context, int soundVolType) {
        this.context = context;
        this.soundVolType = soundVolType;
        // Up to six sounds can play at the same time.
        soundPool = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);
        soundPoolMap = new HashMap<Integer, Integer>();
        //0.click_music 点击音效
        //1.answer_corrent_music 答对回答声音
        //2.count_down_music 倒计时示意音效
        //3.cheer_music 欢呼声音效
        //4.首页背景音乐
        //5.开奖背景音乐
        soundPoolMap.put(0, soundPool.load(context, R.raw.click_music, 1));
        soundPoolMap.put(1, soundPool.load(context, R.raw.answer_corrent_music, 1));
        soundPoolMap.put(2, soundPool.load(context, R.raw.count_down_music, 1));
        soundPoolMap.put(3, soundPool.load(context, R.raw.cheer_music, 1));
        soundPoolMap.put(4, soundPool.load(context, R.raw.game_bg_music, 1));
        soundPoolMap.put(5, soundPool.load(context, R.raw.open_packet_music, 1));
    }

    /**
     * 初始化音频
     *
     * @param key      对应的key rawResId对应key
     * @param rawResId 音频资源文件
     */
    public void putSound(int key, int rawResId) {
        // Reusing a key replaces its mapping, but the earlier sample stays loaded in the pool.
        soundPoolMap.put(key, soundPool.load(context, rawResId, 1));
    }

    /**
     * 播放声效
     *
     * @param soundId 音效
     * @param num     次数
     */
    public void playSound(int soundId, int num) {
        // The soundeffect preference defaults to 1; only the value 2 silences effects.
        if (SPUtils.getInformain("soundeffect", 1) == 2) {
            return;
        }

        AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        float streamVolumeMax = mgr.getStreamMaxVolume(soundVolType);
        float streamVolumeCurrent = mgr.getStreamVolume(soundVolType);
        // Example: a current level of 5 out of a maximum of 15 gives 0.33 for both the left and
        // right channels.
        float volume = streamVolumeCurrent / streamVolumeMax;
        // num is the SoundPool loop count: 0 plays once, -1 repeats until stopped, and n plays n+1
        // times. A key that was never registered makes get return null, and unboxing it throws
        // NullPointerException.
        soundPool.play(soundPoolMap.get(soundId), volume, volume, 1, num, 1f);
    }


    /**
     * 播放背景
     *
     * @param key 音效
     * @param num 次数
     */
    public void playBgSound(int key, int num) {
        // Uses the same volume computation as playSound but skips the soundeffect check, so it
        // plays even when effects are turned off.
        AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        float streamVolumeMax = mgr.getStreamMaxVolume(soundVolType);
        float streamVolumeCurrent = mgr.getStreamVolume(soundVolType);
        float volume = streamVolumeCurrent / streamVolumeMax;
        soundPool.play(soundPoolMap.get(key), volume, volume, 1, num, 1f);
    }

    /**
     * 设置音频类型
     *
     * @param soundVolType 音频类型
     */
    public void setSoundVolType(int soundVolType) {
        this.soundVolType = soundVolType;
    }

    /**
     * 停止播放
     *
     * @param streamID 播放标签
     */
    public void stopPlay(int streamID) {
        if (soundPool != null) {
            soundPool.stop(streamID);
            // Releasing frees every loaded sample, so after any stopPlay call this instance can't
            // play again, whichever stream ID was passed.
            soundPool.release();
        }
    }

}
