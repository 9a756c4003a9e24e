package com.lanvitia.airimos.thread;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

/**
 * 对讲录音线程：从麦克风录取 PCM 声音（8 kHz、16 位、单声道）并写入对讲连接，
 * 直到被中断或连接断开；结束时关闭连接。
 */
public class TalkbackRecordThread extends Thread {

    private final Socket mSocket;

    public TalkbackRecordThread(Socket socket) {
        super("TalkbackRecord");
        mSocket = socket;
    }

    @Override
    public void run() {
        // Same 8 kHz rate as playback, and the same 640-byte floor.
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(TalkbackPlayThread.SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 640);
        AudioRecord record = null;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, TalkbackPlayThread.SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            record.startRecording();
            OutputStream out = mSocket.getOutputStream();
            byte[] buffer = new byte[bufferSize];
            while (!isInterrupted()) {
                // A negative result is an AudioRecord error code, and nothing is sent for it or
                // for 0.
                int len = record.read(buffer, 0, buffer.length);
                if (len > 0) {
                    out.write(buffer, 0, len);
                    out.flush();
                }
            }
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
        } finally {
            if (record != null) {
                // stop() throws if recording never started, as after a failed initialisation.
                if (record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    record.stop();
                }
                record.release();
            }
            closeQuietly(mSocket);
        }
    }

    /**
     * Both talkback threads call this on the same socket, so the second call finds it closed and
     * does nothing.
     */
    static void closeQuietly(Socket socket) {
        try {
            if (!socket.isClosed()) {
                socket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
