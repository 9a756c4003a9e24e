package com.tencent.map.voice;

/**
 * Speech backend for TtsPlayer. speak runs on the player's worker thread, and listeners get each
 * prompt's start and stop.
 */
public interface TtsEngine {
    // 初始化时调用
    void init();
    // 结束时调用
    void destroy();
    // 播报
    int speak(String text);
    // 停止播报
    void stop();
    // 是否正在播放
    boolean isPlaying();
    // 设置音量
    void setVolume(float volume);
    // 添加播报结果监听
    void addListener(TtsPlayListener listener);
}
