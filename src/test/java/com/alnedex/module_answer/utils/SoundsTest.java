/*
 * Checks that SoundUtils and VoiceUtil play the raw sounds their ids and resources select. The
 * test reads the SoundPool through reflection and asks Robolectric's shadow which resources it
 * played. It then watches the MediaPlayers that VoiceUtil creates, to check how a second
 * getIntance call affects the first player.
 */
package com.alnedex.module_answer.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.SoundPool;

import com.alnedex.module_answer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** SoundUtils and VoiceUtil play the raw sounds they name. */
@RunWith(RobolectricTestRunner.class)
public class SoundsTest {

    @Test
    public void soundUtilsAndVoiceUtilPlayTheirRawSounds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SoundUtils sounds = new SoundUtils(context, SoundUtils.MEDIA_SOUND);
        // soundPool is private, so reflection is the only way to reach the pool that Robolectric's
        // shadow records playbacks on.
        Field field = SoundUtils.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        SoundPool pool = (SoundPool) field.get(sounds);
        // The asserts below tie the ids to sounds: id 1 plays answer_corrent_music, and id 4 plays
        // game_bg_music with loop -1 under INFINITE_PLAY. Nothing was asked of click_music, so it
        // must stay unplayed.
        sounds.playSound(1, SoundUtils.SINGLE_PLAY);
        sounds.playBgSound(4, SoundUtils.INFINITE_PLAY);
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.answer_corrent_music));
        assertEquals(-1, shadowOf(pool).getResourcePlaybacks(R.raw.game_bg_music).get(0).loop);
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.click_music));

        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Gives every data source a 1000 ms duration so the shadow players can prepare and start
        // instead of failing on unknown media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Shadows are collected in creation order, so players.get(0) is the cheer_music player and
        // players.get(1) is the next one.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        VoiceUtil voice = VoiceUtil.getIntance(context, R.raw.cheer_music);
        voice.play();
        assertTrue(voice.isPlaying());
        assertEquals(R.raw.cheer_music, players.get(0).getSourceResId());
        // A second resource makes a second player and ends the first, yet the first handle still
        // reports playing afterwards.
        VoiceUtil.getIntance(context, R.raw.click_music).play();
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState()); // the first player is released
        assertEquals(R.raw.click_music, players.get(1).getSourceResId());
        assertTrue(voice.isPlaying());
        voice.release();
        assertFalse(voice.isPlaying());
    }
}
