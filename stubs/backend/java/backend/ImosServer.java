// Stand-in for the airimos video platform: Thrift login and video services (imosLogin, imos) and the talkback media port on 127.0.0.1.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.CameraInfo;
import com.lanvitia.airimos.protocol.PresetInfo;
import com.lanvitia.airimos.protocol.PushMessageInfo;
import com.lanvitia.airimos.protocol.QueryPageInfo;
import com.lanvitia.airimos.protocol.SessionInfo;
import com.lanvitia.airimos.protocol.VideoRecordInfo;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.protocol.imosLogin;

import org.apache.thrift.TProcessor;
import org.apache.thrift.server.TServer;
import org.apache.thrift.server.TThreadPoolServer;
import org.apache.thrift.transport.TServerSocket;
import org.apache.thrift.transport.TTransportException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The video platform the airimos client talks to. Three ports on 127.0.0.1: the login service
 * ({@code imosLogin}), the video service ({@code imos}, whose port the login answers as the
 * session's service port) and the talkback media port (the session's media port). Its records
 * (users, organisations, cameras, presets, recordings, replay and talkback sessions, alarms waiting
 * for users) are seeded from {@code data/imos/records.json}; calls read and change them. The
 * ports are published as the system properties {@code imos.server}, {@code imos.loginPort},
 * {@code imos.servicePort} and {@code imos.mediaPort}: a caller puts them into its
 * {@code LoginParam} / {@code TalkbackInfo}.
 */
public final class ImosServer implements imosLogin.Iface, imos.Iface {

    public static final long ERR_LOGIN = 10001;
    public static final long ERR_SESSION = 10002;
    public static final long ERR_CAMERA = 20001;
    public static final long ERR_PRESET = 20002;
    public static final long ERR_PTZ_LOCKED = 20003;
    public static final long ERR_PTZ_COMMAND = 20004;
    public static final long ERR_OFFLINE = 20005;
    public static final long ERR_REPLAY = 30001;
    public static final long ERR_TIME = 30002;
    public static final long ERR_VOICE = 40001;

    /** PTZ command codes the cameras understand, and which of them stop a motion. */
    private static final int[] MOVES = {1026, 1028, 1284, 1282, 770, 772, 1794, 1796, 2050, 2052};
    private static final int ALL_STOP = 2305;

    /** How long a session lives without a call or keepalive (ms). */
    private static final long SESSION_TTL = Long.getLong("imos.sessionTtlMs", 5 * 60 * 1000L);

    private static ImosServer instance;

    private final JsonArray users;
    private final JsonArray orgs;
    private final JsonArray cameras;
    private final JsonArray presets;
    private final JsonArray records;
    private final Map<String, JsonObject> replays = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> voices = new ConcurrentHashMap<>();
    private final Map<String, Socket> voiceSockets = new ConcurrentHashMap<>();
    private final Map<String, AtomicLong> voiceBytes = new ConcurrentHashMap<>();
    /** user session → user name */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, Long> lastSeen = new ConcurrentHashMap<>();
    /** user name → alarms not yet fetched */
    private final Map<String, LinkedList<PushMessageInfo>> alarmQueues = new HashMap<>();
    /** camera code → user name holding its PTZ lock */
    private final Map<String, String> ptzLocks = new ConcurrentHashMap<>();
    /** camera code → the PTZ motion it performs ("" when still), and its current preset */
    private final Map<String, String> motions = new ConcurrentHashMap<>();
    private final Map<String, Integer> currentPresets = new ConcurrentHashMap<>();
    private final AtomicLong eventNo = new AtomicLong();

    private int loginPort;
    private int servicePort;
    private int mediaPort;

    private ImosServer(JsonObject data) {
        users = data.getAsJsonArray("users");
        orgs = data.getAsJsonArray("orgs");
        cameras = data.getAsJsonArray("cameras");
        presets = data.getAsJsonArray("presets");
        records = data.getAsJsonArray("records");
        for (JsonElement e : data.getAsJsonArray("replays")) {
            replays.put(str(e, "playSession"), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("voices")) {
            voices.put(str(e, "voiceSession"), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("alarms")) {
            queue(str(e, "userName")).add(alarm(e.getAsJsonObject()));
        }
    }

    /** Starts the platform once per JVM and publishes its ports; returns the server. */
    public static synchronized ImosServer start() throws IOException {
        if (instance == null) {
            Path file = Paths.get(System.getProperty("backend.data", "stubs/backend/data"), "imos", "records.json");
            JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            ImosServer s = new ImosServer(data);
            try {
                s.servicePort = serve(new imos.Processor<imos.Iface>(s), "imos");
                s.loginPort = serve(new imosLogin.Processor<imosLogin.Iface>(s), "imosLogin");
            } catch (TTransportException e) {
                throw new IOException(e);
            }
            s.mediaPort = s.media();
            System.setProperty("imos.server", "127.0.0.1");
            System.setProperty("imos.loginPort", String.valueOf(s.loginPort));
            System.setProperty("imos.servicePort", String.valueOf(s.servicePort));
            System.setProperty("imos.mediaPort", String.valueOf(s.mediaPort));
            instance = s;
        }
        return instance;
    }

    private static int serve(TProcessor processor, String name) throws IOException, TTransportException {
        ServerSocket socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        final TServer server = new TThreadPoolServer(new TThreadPoolServer.Args(new TServerSocket(socket))
                .processor(processor).minWorkerThreads(2).maxWorkerThreads(32));
        Thread t = new Thread(server::serve, "imos-" + name);
        t.setDaemon(true);
        t.start();
        return socket.getLocalPort();
    }

    public int getLoginPort() {
        return loginPort;
    }

    public int getMediaPort() {
        return mediaPort;
    }

    /** Bytes of voice the device has received in a talkback session. */
    public long voiceBytes(String voiceSession) {
        AtomicLong n = voiceBytes.get(voiceSession);
        return n == null ? 0 : n.get();
    }

    public boolean hasVoice(String voiceSession) {
        return voices.containsKey(voiceSession);
    }

    public boolean hasReplay(String playSession) {
        return replays.containsKey(playSession);
    }

    public String replayTime(String playSession) {
        JsonObject r = replays.get(playSession);
        return r == null ? null : str(r, "playTime");
    }

    public boolean hasPreset(String cameraCode, int value) {
        return preset(cameraCode, value) != null;
    }

    public Integer currentPreset(String cameraCode) {
        return currentPresets.get(cameraCode);
    }

    public String motion(String cameraCode) {
        return motions.getOrDefault(cameraCode, "");
    }

    public String ptzLockHolder(String cameraCode) {
        return ptzLocks.get(cameraCode);
    }

    // ---- imosLogin ----

    @Override
    public SessionInfo login(String userName, String password, long clientType) throws AirException {
        for (JsonElement u : users) {
            if (str(u, "userName").equals(userName) && str(u, "password").equalsIgnoreCase(password)) {
                String session = UUID.randomUUID().toString();
                sessions.put(session, userName);
                lastSeen.put(session, System.currentTimeMillis());
                return new SessionInfo("127.0.0.1", session, servicePort, mediaPort);
            }
        }
        throw new AirException(ERR_LOGIN, "用户名或密码错误");
    }

    // ---- imos ----

    @Override
    public void logout(String session) throws AirException {
        user(session);
        sessions.remove(session);
        lastSeen.remove(session);
    }

    @Override
    public void userKeepAlive(String session) throws AirException {
        user(session);
        lastSeen.put(session, System.currentTimeMillis());
    }

    @Override
    public List<CameraInfo> queryCameras(String session, String orgCode, String matchString, QueryPageInfo page)
            throws AirException {
        user(session);
        List<String> orgCodes = new ArrayList<>();
        orgCodes.add(orgCode);
        if (page.isIsSub()) {
            // every organisation below orgCode, level by level
            for (int i = 0; i < orgCodes.size(); i++) {
                for (JsonElement o : orgs) {
                    if (str(o, "parentCode").equals(orgCodes.get(i))) {
                        orgCodes.add(str(o, "orgCode"));
                    }
                }
            }
        }
        String match = matchString == null ? "" : matchString;
        List<CameraInfo> found = new ArrayList<>();
        for (JsonElement c : cameras) {
            if (orgCodes.contains(str(c, "orgCode"))
                    && (str(c, "cameraName").contains(match) || str(c, "cameraCode").contains(match))) {
                JsonObject o = c.getAsJsonObject();
                found.add(new CameraInfo(str(o, "cameraCode"), str(o, "cameraName"), o.get("cameraType").getAsInt(),
                        o.get("resType").getAsInt(), o.get("isOnline").getAsBoolean(),
                        o.get("isBeShare").getAsBoolean(), str(o, "orgCode")));
            }
        }
        return page(found, page);
    }

    @Override
    public List<PresetInfo> queryPresetList(String session, String cameraCode, QueryPageInfo page)
            throws AirException {
        user(session);
        camera(cameraCode);
        List<PresetInfo> found = new ArrayList<>();
        synchronized (presets) {
            for (JsonElement p : presets) {
                if (str(p, "cameraCode").equals(cameraCode)) {
                    found.add(new PresetInfo(p.getAsJsonObject().get("presetValue").getAsInt(), str(p, "presetDesc")));
                }
            }
        }
        found.sort((a, b) -> Integer.compare(a.presetValue, b.presetValue));
        return page(found, page);
    }

    @Override
    public void usePreset(String session, String cameraCode, int presetValue) throws AirException {
        String user = user(session);
        JsonObject camera = camera(cameraCode);
        online(camera);
        unlockedFor(user, cameraCode);
        if (preset(cameraCode, presetValue) == null) {
            throw new AirException(ERR_PRESET, "预置位不存在");
        }
        currentPresets.put(cameraCode, presetValue);
        motions.put(cameraCode, "");
    }

    @Override
    public void delPreset(String session, String cameraCode, int presetValue) throws AirException {
        user(session);
        camera(cameraCode);
        JsonElement p = preset(cameraCode, presetValue);
        if (p == null) {
            throw new AirException(ERR_PRESET, "预置位不存在");
        }
        synchronized (presets) {
            presets.remove(p);
        }
        currentPresets.remove(cameraCode, presetValue);
    }

    @Override
    public List<VideoRecordInfo> queryReplay(String session, String cameraCode, String beginTime, String endTime,
            QueryPageInfo page) throws AirException {
        user(session);
        camera(cameraCode);
        Date begin = time(beginTime);
        Date end = time(endTime);
        if (end.before(begin)) {
            throw new AirException(ERR_TIME, "结束时间早于开始时间");
        }
        List<VideoRecordInfo> found = new ArrayList<>();
        for (JsonElement r : records) {
            if (str(r, "cameraCode").equals(cameraCode)
                    && !time(str(r, "endDatetime")).before(begin) && !time(str(r, "beginDatetime")).after(end)) {
                found.add(new VideoRecordInfo(str(r, "filename"), str(r, "beginDatetime"), str(r, "endDatetime")));
            }
        }
        found.sort((a, b) -> a.beginDatetime.compareTo(b.beginDatetime));
        return page(found, page);
    }

    @Override
    public void dragReplay(String session, String playSession, String playTime) throws AirException {
        String user = user(session);
        JsonObject replay = replay(user, playSession);
        Date t = time(playTime);
        JsonObject record = null;
        for (JsonElement r : records) {
            if (str(r, "filename").equals(str(replay, "filename"))) {
                record = r.getAsJsonObject();
            }
        }
        if (record == null || t.before(time(str(record, "beginDatetime"))) || t.after(time(str(record, "endDatetime")))) {
            throw new AirException(ERR_TIME, "时间不在录像范围内");
        }
        replay.addProperty("playTime", playTime);
    }

    @Override
    public void stopReplay(String session, String playSession) throws AirException {
        String user = user(session);
        replay(user, playSession);
        replays.remove(playSession);
    }

    @Override
    public void ptzCommand(String session, String cameraCode, int cmd, int speed1, int speed2) throws AirException {
        String user = user(session);
        JsonObject camera = camera(cameraCode);
        online(camera);
        unlockedFor(user, cameraCode);
        if (cmd == ALL_STOP) {
            motions.put(cameraCode, "");
            return;
        }
        for (int move : MOVES) {
            if (cmd == move) {
                motions.put(cameraCode, cmd + "@" + speed1 + "," + speed2);
                currentPresets.remove(cameraCode);
                return;
            }
            if (cmd == move - 1) {
                // each move's stop command is its code minus one
                motions.computeIfPresent(cameraCode, (k, v) -> v.startsWith(move + "@") ? "" : v);
                return;
            }
        }
        throw new AirException(ERR_PTZ_COMMAND, "不支持的云台命令: " + cmd);
    }

    @Override
    public void lockPtz(String session, String cameraCode) throws AirException {
        String user = user(session);
        camera(cameraCode);
        unlockedFor(user, cameraCode);
        ptzLocks.put(cameraCode, user);
    }

    @Override
    public void unLockPtz(String session, String cameraCode) throws AirException {
        String user = user(session);
        camera(cameraCode);
        unlockedFor(user, cameraCode);
        ptzLocks.remove(cameraCode);
    }

    @Override
    public List<PushMessageInfo> getPushMessages(String session, int timeout) throws AirException {
        String user = user(session);
        LinkedList<PushMessageInfo> q = queue(user);
        long until = System.currentTimeMillis() + timeout * 1000L;
        synchronized (alarmQueues) {
            while (q.isEmpty() && System.currentTimeMillis() < until) {
                try {
                    alarmQueues.wait(Math.max(1, until - System.currentTimeMillis()));
                } catch (InterruptedException e) {
                    break;
                }
            }
            List<PushMessageInfo> out = new ArrayList<>(q);
            q.clear();
            return out;
        }
    }

    @Override
    public void sendImperativeEvent(String session, String cameraCode, int alarmType, String alarmDesc)
            throws AirException {
        String user = user(session);
        JsonObject camera = camera(cameraCode);
        PushMessageInfo m = new PushMessageInfo();
        m.setType(1);
        m.setAlarmEventCode("evt-" + System.currentTimeMillis() + "-" + eventNo.incrementAndGet());
        m.setAlarmSrcCode(cameraCode);
        m.setAlarmSrcName(str(camera, "cameraName"));
        m.setActiveName(user);
        m.setAlarmType(alarmType);
        m.setAlarmLevel(alarmType >= 100 ? 1 : 2);
        m.setAlarmTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        m.setAlarmDescription(alarmDesc == null ? "" : alarmDesc);
        m.setPlayCameraCode(cameraCode);
        synchronized (alarmQueues) {
            // every user of the platform is told
            for (JsonElement u : users) {
                queue(str(u, "userName")).add(new PushMessageInfo(m));
            }
            alarmQueues.notifyAll();
        }
    }

    @Override
    public void stopVoiceToDevice(String session, String voiceSession) throws AirException {
        String user = user(session);
        JsonObject voice = voices.get(voiceSession);
        if (voice == null || !str(voice, "userName").equals(user)) {
            throw new AirException(ERR_VOICE, "对讲会话不存在");
        }
        voices.remove(voiceSession);
        Socket s = voiceSockets.remove(voiceSession);
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
                // already closed by the client
            }
        }
    }

    // ---- talkback media: the client sends the voice session, then PCM; the device plays it back ----

    private int media() throws IOException {
        final ServerSocket server = new ServerSocket();
        server.bind(new InetSocketAddress("127.0.0.1", 0));
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    Thread c = new Thread(() -> talk(s), "imos-talkback");
                    c.setDaemon(true);
                    c.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "imos-media");
        t.setDaemon(true);
        t.start();
        return server.getLocalPort();
    }

    private void talk(Socket s) {
        try {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            // the session comes without a length: read until it names a known talkback session
            StringBuilder sb = new StringBuilder();
            String session = null;
            while (session == null) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                sb.append((char) b);
                boolean prefix = false;
                for (String v : voices.keySet()) {
                    if (v.equals(sb.toString())) {
                        session = v;
                    } else if (v.startsWith(sb.toString())) {
                        prefix = true;
                    }
                }
                if (session == null && !prefix) {
                    return;
                }
            }
            voiceSockets.put(session, s);
            AtomicLong count = voiceBytes.computeIfAbsent(session, k -> new AtomicLong());
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) >= 0) {
                count.addAndGet(n);
                out.write(buf, 0, n);
            }
        } catch (IOException ignored) {
            // the client or stopVoiceToDevice closed the connection
        } finally {
            try {
                s.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }

    // ---- helpers ----

    private String user(String session) throws AirException {
        String user = session == null ? null : sessions.get(session);
        Long seen = session == null ? null : lastSeen.get(session);
        if (user != null && seen != null && System.currentTimeMillis() - seen > SESSION_TTL) {
            // a session not kept alive expires
            sessions.remove(session);
            lastSeen.remove(session);
            user = null;
        }
        if (user == null) {
            throw new AirException(ERR_SESSION, "会话无效，请重新登录");
        }
        lastSeen.put(session, System.currentTimeMillis());
        return user;
    }

    private JsonObject camera(String cameraCode) throws AirException {
        for (JsonElement c : cameras) {
            if (str(c, "cameraCode").equals(cameraCode)) {
                return c.getAsJsonObject();
            }
        }
        throw new AirException(ERR_CAMERA, "摄像机不存在: " + cameraCode);
    }

    private static void online(JsonObject camera) throws AirException {
        if (!camera.get("isOnline").getAsBoolean()) {
            throw new AirException(ERR_OFFLINE, "摄像机不在线");
        }
    }

    private void unlockedFor(String user, String cameraCode) throws AirException {
        String holder = ptzLocks.get(cameraCode);
        if (holder != null && !holder.equals(user)) {
            throw new AirException(ERR_PTZ_LOCKED, "云台已被 " + holder + " 锁定");
        }
    }

    private JsonElement preset(String cameraCode, int value) {
        synchronized (presets) {
            for (JsonElement p : presets) {
                if (str(p, "cameraCode").equals(cameraCode) && p.getAsJsonObject().get("presetValue").getAsInt() == value) {
                    return p;
                }
            }
        }
        return null;
    }

    private JsonObject replay(String user, String playSession) throws AirException {
        JsonObject r = playSession == null ? null : replays.get(playSession);
        if (r == null || !str(r, "userName").equals(user)) {
            throw new AirException(ERR_REPLAY, "回放会话不存在");
        }
        return r;
    }

    private static Date time(String text) throws AirException {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            f.setLenient(false);
            return f.parse(text);
        } catch (ParseException | NullPointerException e) {
            throw new AirException(ERR_TIME, "时间格式错误: " + text);
        }
    }

    private static <T> List<T> page(List<T> all, QueryPageInfo page) {
        int from = Math.min(Math.max(page.getOffset(), 0), all.size());
        int to = page.getLimit() > 0 ? Math.min(from + page.getLimit(), all.size()) : all.size();
        return new ArrayList<>(all.subList(from, to));
    }

    private LinkedList<PushMessageInfo> queue(String user) {
        synchronized (alarmQueues) {
            return alarmQueues.computeIfAbsent(user, k -> new LinkedList<>());
        }
    }

    private static PushMessageInfo alarm(JsonObject a) {
        PushMessageInfo m = new PushMessageInfo();
        m.setType(a.get("type").getAsInt());
        m.setAlarmEventCode(str(a, "alarmEventCode"));
        m.setAlarmSrcCode(str(a, "alarmSrcCode"));
        m.setAlarmSrcName(str(a, "alarmSrcName"));
        m.setActiveName(str(a, "activeName"));
        m.setAlarmType(a.get("alarmType").getAsInt());
        m.setAlarmLevel(a.get("alarmLevel").getAsInt());
        m.setAlarmTime(str(a, "alarmTime"));
        m.setAlarmDescription(str(a, "alarmDescription"));
        m.setPlayCameraCode(str(a, "playCameraCode"));
        return m;
    }

    private static String str(JsonElement o, String name) {
        JsonElement v = o.getAsJsonObject().get(name);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
