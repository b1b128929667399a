/*
 * Started service that drives one looping MediaPlayer from the "PlayMusic" extra: 0 plays, 1
 * pauses, anything else stops. A null intent, as in a sticky restart, counts as stop. isStop
 * records whether the player must be rebuilt before the next play, and onDestroy releases it.
 */
package com.solnevia.wifiplanet.ui;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.solnevia.wifiplanet.R;

public class MusicService extends Service {
    private MediaPlayer mediaPlayer;
    /**
     * 音乐的停止、播放状态
     */
    private boolean isStop = true;


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // PlayMusic：0 播放，1 暂停，其他 停止
        int playMusic;
        if (intent != null) {
            playMusic = intent.getIntExtra("PlayMusic", 2);
        } else {
            playMusic = 2;
        }
        switch (playMusic) {
            case 0:
                // A stopped player cannot be started again directly, so it is released and
                // rebuilt. A paused player keeps isStop false and simply resumes from where it
                // paused.
                if (mediaPlayer == null || isStop) {
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    String music_type = intent.getStringExtra("music_type");
                    if ("guess".equals(music_type)){
                        mediaPlayer = MediaPlayer.create(this, R.raw.guess);
                    }
                    mediaPlayer.setLooping(true);
                }
                mediaPlayer.start();
                isStop = false;
                break;
            case 1:
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    isStop = false;
                }
                break;
            default:
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    isStop = true;
                }
                break;
        }
        // START_STICKY makes the system restart the service with a null intent, which goes to the
        // stop branch above.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        super.onDestroy();
    }
}
