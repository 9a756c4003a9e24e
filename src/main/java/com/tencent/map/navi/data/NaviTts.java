package com.tencent.map.navi.data;

/**
 * 导航语音播报内容。
 */
public class NaviTts {
    private String text;
    private String assetPath;
    private int priority;
    private int voiceType;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getAssetPath() {
        return assetPath;
    }

    public void setAssetPath(String assetPath) {
        this.assetPath = assetPath;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setVoiceType(int voiceType) {
        this.voiceType = voiceType;
    }
}
