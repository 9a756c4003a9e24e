package com.lanvitia.airimos.obj;

/**
 * 对讲信息：媒体服务器地址、端口和对讲会话。
 */
public class TalkbackInfo {

    private String mServer;

    /**
     * Stays 0 until set, and the port is not range-checked.
     */
    private int mPort;

    private String mSession;

    /**
     * Leaves server and session null and the port 0.
     */
    public TalkbackInfo() {
    }

    public TalkbackInfo(String server, int port, String session) {
        this.mServer = server;
        this.mPort = port;
        this.mSession = session;
    }

    public String getServer() {
        return mServer;
    }

    public void setServer(String server) {
        this.mServer = server;
    }

    public int getPort() {
        return mPort;
    }

    public void setPort(int port) {
        this.mPort = port;
    }

    public String getSession() {
        return mSession;
    }

    public void setSession(String session) {
        this.mSession = session;
    }
}
