package com.lanvitia.airimos.thread;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * 对讲放音线程：从对讲连接读取设备端的 PCM 声音（8 kHz、16 位、单声道）并播放，
 * 直到被中断或连接关闭；结束时关闭连接。
 */
public class TalkbackPlayThread extends Thread {

    public static final int SAMPLE_RATE = 8000;

    private final Socket mSocket;

    public TalkbackPlayThread(Socket socket) {
        super("TalkbackPlay");
        mSocket = socket;
    }

    @Override
    public void run() {
        // Never below 640 bytes, which at 8 kHz, 16-bit mono is 40 ms of sound (8000 × 2 × 0.04 =
        // 640).
        int bufferSize = Math.max(AudioTrack.getMinBufferSize(SAMPLE_RATE,
                AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT), 640);
        AudioTrack track = null;
        try {
            track = new AudioTrack(AudioManager.STREAM_VOICE_CALL, SAMPLE_RATE,
                    AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT,
                    bufferSize, AudioTrack.MODE_STREAM);
            track.play();
            InputStream in = mSocket.getInputStream();
            byte[] buffer = new byte[bufferSize];
            while (!isInterrupted()) {
                int len;
                try {
                    len = in.read(buffer);
                } catch (SocketTimeoutException e) {
                    continue;
                }
                // -1 means the device closed the connection.
                if (len < 0) {
                    break;
                }
                track.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (track != null) {
                track.stop();
                track.release();
            }
            // Closing the shared socket also makes a recorder thread on it fail its next write and
            // stop.
            TalkbackRecordThread.closeQuietly(mSocket);
        }
    }
}
