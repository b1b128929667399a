/*
 * Plays the bubble sound through a SoundPool kept in static fields. The first call builds the
 * pool, loads the raw resource, and plays it from the load-complete listener. Later calls play the
 * stored sample id straight away.
 */
package com.solnevia.wifiplanet.utils;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.solnevia.wifiplanet.R;
import com.solnevia.wifiplanet.init.MyApplication;

public class SoundPoolUtils {

    //泡泡音效的SoundPool只建一次，之后重复使用
    private static SoundPool paopaoPool;
    private static int paopaoId;

    /**
     * 获得SoundPool实例
     **/
    private static SoundPool GetSoundPool() {
        SoundPool soundPool;
        // Both branches allow 3 simultaneous streams on the ring stream, so the ring volume
        // controls loudness.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final AudioAttributes attributes = new AudioAttributes.Builder()
                    .setLegacyStreamType(AudioManager.STREAM_RING)//铃声音量
                    .build();
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(3)// 同时可播放的数量
                    .setAudioAttributes(attributes)// 设置播放属性
                    .build();
        } else {
            soundPool = new SoundPool(3, AudioManager.STREAM_RING, 0);
        }
        return soundPool;
    }

    /**
     * 播放泡泡音乐
     **/
    public static void playPaopaoMusic() {
        if (paopaoPool != null) {
            // Arguments are full left and right volume, priority 1, no loop and normal playback
            // rate.
            paopaoPool.play(paopaoId, 1, 1, 1, 0, 1);
            return;
        }
        SoundPool soundPool = GetSoundPool();
        paopaoPool = soundPool;
        paopaoId = soundPool.load(MyApplication.getInstance(), R.raw.paopao, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                soundPool.play(paopaoId, 1, 1, 1, 0, 1);
            }
        });
    }

}
