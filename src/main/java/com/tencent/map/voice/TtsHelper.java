/*
 * Process-wide entry point for voice prompts, holding an enable flag and a lazily created
 * TtsPlayer. Text, or one of nine preset prompts, is wrapped in a priority-0 NaviTts and handed to
 * the player's queue; volume, listeners, stop and release all go through the same player. Most
 * calls return early while TTS is disabled. Release drops the player, so the next call that needs
 * one builds a fresh one.
 */
package com.tencent.map.voice;

import android.content.Context;

import com.tencent.map.navi.TencentNavi;
import com.tencent.map.navi.data.NaviTts;
import com.tencent.map.util.CpuAbi;

public class TtsHelper {

    private static TtsHelper instance = null;

    private boolean ttsEnabled = false;

    public static TtsHelper getInstance() {
        if (null == instance) {
            instance = new TtsHelper();
        }
        return instance;
    }

    private TtsHelper() {
        // default enable.
        setTtsEnabled(true);
    }

    /**
     * Only on ARM CPUs can the flag change; elsewhere it keeps its false default and the call
     * returns false, so speech stays off.
     */
    public boolean setTtsEnabled(boolean enabled) {
        if (!CpuAbi.isArmCpu()) {
            return false;
        }
        return ttsEnabled = enabled;
    }

    public boolean getTtsEnable() {
        return this.ttsEnabled;
    }

    private TtsPlayer player = null;

    /**
     * The player is created even while TTS is disabled, but a prompt is queued only while enabled.
     */
    void playTts(NaviTts tts, Context context, boolean interrupt) {
        if (player == null) {
            player = new TtsPlayer(context);
        }
        if (ttsEnabled) {
            player.enqueue(tts, interrupt);
        }
    }

    public boolean isPlaying() {
        if (player == null) {
            return false;
        }
        return ttsEnabled && player.isPlaying();
    }

    @Deprecated
    public void readSpeechText(int type, Context context) {
        if (!ttsEnabled) return;
        if (context == null || type < 1 || type > 9) return;

        NaviTts tts = new NaviTts();
        tts.setPriority(0);
        // type 1–9 selects prompts[type-1], so type 3 reads prompts[2]; this variant always asks
        // the player to interrupt.
        tts.setText(prompts[type - 1]);
        playTts(tts, context, true);
    }

    /**
     * @param type      1-9 stands for different prompts
     * @param interrupt when false, a prompt that is playing is stopped and the queue is cleared
     * @param context   Context
     */
    public void readSpeechText(int type, boolean interrupt, Context context) {
        if (!ttsEnabled) return;
        if (context == null || type < 1 || type > 9) return;

        NaviTts tts = new NaviTts();
        tts.setPriority(0);
        tts.setText(prompts[type - 1]);
        // The player's interrupt flag is the inverse of this parameter.
        playTts(tts, context, !interrupt);
    }

    /**
     * Use TTS to read a text
     *
     * @param text
     * @param interrupt
     * @param context
     */
    public void readSpeechText(String text, boolean interrupt, Context context) {
        if (!ttsEnabled) return;
        if (context == null) return;
        if (text == null || text.isEmpty()) return;

        NaviTts tts = new NaviTts();
        tts.setPriority(0);
        tts.setText(text);
        playTts(tts, context, !interrupt);
    }

    // 0.0-1.0
    public void setVolume(float volume) {
        if (!ttsEnabled)
            return;
        // Without a player, one is built from the application context if that is set, so volume
        // can be applied before any prompt.
        if (player == null) {
            if (TencentNavi.applicationContext != null) {
                player = new TtsPlayer(TencentNavi.applicationContext);
            }
        }
        if (player == null) {
            return;
        }
        // Out-of-range values are clamped: 1.5 becomes 1 and -0.2 becomes 0.
        if (volume < 0) {
            volume = 0;
        } else if (volume > 1) {
            volume = 1;
        }
        player.setVolume(volume);
    }

    public void addTtsPlayListener(TtsPlayListener listener) {
        if (!ttsEnabled)
            return;
        if(player == null){
            if(TencentNavi.applicationContext != null){
                player = new TtsPlayer(TencentNavi.applicationContext);
            }
        }
        if(player == null){
            return;
        }
        player.addTtsPlayListener(listener);
    }

    /**
     * Unlike adding a listener, removal works even while TTS is disabled.
     */
    public void removeTtsPlayListener(TtsPlayListener listener) {
        if (player == null)
            return;
        player.removeTtsPlayListener(listener);
    }

    public void stop() {
        if (!ttsEnabled) return;
        if (player != null) {
            player.stopAndClear();
        }
    }

    public void release() {
        if( player != null)
            player.release();
        player = null;
    }

    //预设语音播报文本
    private static final String[] prompts = new String[]{
            "开始接单了",//1
            "停止接单了",//2
            "您有新的订单，请及时查看",//3
            "现在去接乘客上车",//4
            "已接到乘客",//5
            "行程开始，请您提醒乘客系好安全带",//6
            "夜间行驶，请您注意行车安全，平台将实时保护司乘安全",//7
            "已到达目的地，乘客开门时提醒注意后方来车",//8
            "请提醒乘客完成支付再下车"//9
    };

}
