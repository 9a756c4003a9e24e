// Backend stand-in for the messages and scenic-spot paths whose answers are computed: sessions with their latest
// message and unread count, a session's messages newest first, delete and read per user and session, a spot's
// details with its comment count, and posting a comment by a stored user.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class NewsTravelHandler implements Api.Handler {
    private static final int PAGE_SIZE = 10;

    @Override
    public JsonObject answer(JsonObject route, JsonObject params, Headers headers, Map<String, JsonElement> store) {
        String op = route.get("op").getAsString();
        switch (op) {
            case "sessions":
                return sessions(params, store);
            case "messages":
                return messages(params, store);
            case "deleteMessages":
                return deleteMessages(params, store);
            case "readMessages":
                return readMessages(params, store);
            case "spot":
                return spot(params, store);
            case "comment":
                return comment(params, store);
            default:
                throw new IllegalArgumentException("unknown op " + op);
        }
    }

    private static JsonArray array(Map<String, JsonElement> store, String name) {
        return store.computeIfAbsent(name, k -> new JsonArray()).getAsJsonArray();
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The messages of one user (and one session, when idCode is given), newest (highest id) first. */
    private static List<JsonObject> userMessages(Map<String, JsonElement> store, String userId, String idCode) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(store, "messages")) {
            JsonObject m = e.getAsJsonObject();
            if (text(m, "userId").equals(userId) && (idCode == null || text(m, "sessionIdCode").equals(idCode))) {
                out.add(m);
            }
        }
        out.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        return out;
    }

    /** msgSessionList: each session that holds messages of the user, with its latest message and unread count. */
    private static JsonObject sessions(JsonObject params, Map<String, JsonElement> store) {
        String userId = text(params, "userId");
        JsonArray rows = new JsonArray();
        for (JsonElement e : array(store, "msgSessions")) {
            JsonObject session = e.getAsJsonObject();
            List<JsonObject> messages = userMessages(store, userId, text(session, "idCode"));
            if (messages.isEmpty()) {
                continue;
            }
            int unread = 0;
            for (JsonObject m : messages) {
                if (!m.has("read") || !m.get("read").getAsBoolean()) {
                    unread++;
                }
            }
            JsonObject row = session.deepCopy();
            row.add("lastMsg", messages.get(0).deepCopy());
            row.addProperty("unReadCount", unread);
            rows.add(row);
        }
        return Api.envelope(0, "success", rows, "data");
    }

    /** userMessageList: one page (10) of the user's messages in a session. */
    private static JsonObject messages(JsonObject params, Map<String, JsonElement> store) {
        List<JsonObject> messages = userMessages(store, text(params, "userId"), text(params, "idCode"));
        int page = params.has("pageNum") ? params.get("pageNum").getAsInt() : 1;
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(messages.size(), page * PAGE_SIZE); i++) {
            rows.add(messages.get(i));
        }
        return Api.envelope(0, "success", rows, "data");
    }

    /** deleteMessageList: removes every message of the user in the session; nothing to remove is a failure. */
    private static JsonObject deleteMessages(JsonObject params, Map<String, JsonElement> store) {
        List<JsonObject> messages = userMessages(store, text(params, "userId"), text(params, "idCode"));
        if (messages.isEmpty()) {
            return Api.envelope(-1, "会话不存在", JsonNull.INSTANCE, "data");
        }
        JsonArray all = array(store, "messages");
        for (JsonObject m : messages) {
            all.remove(m);
        }
        return Api.envelope(0, "success", JsonNull.INSTANCE, "data");
    }

    /** readMsg: marks the user's messages in the session read. */
    private static JsonObject readMessages(JsonObject params, Map<String, JsonElement> store) {
        List<JsonObject> messages = userMessages(store, text(params, "userId"), text(params, "idCode"));
        if (messages.isEmpty()) {
            return Api.envelope(-1, "会话不存在", JsonNull.INSTANCE, "data");
        }
        for (JsonObject m : messages) {
            m.addProperty("read", true);
        }
        return Api.envelope(0, "success", JsonNull.INSTANCE, "data");
    }

    private static int commentCount(Map<String, JsonElement> store, String spotID) {
        int n = 0;
        for (JsonElement e : array(store, "scenicComments")) {
            if (text(e.getAsJsonObject(), "spotID").equals(spotID)) {
                n++;
            }
        }
        return n;
    }

    /** getScenicSpotById: the spot with the number of its stored comments. */
    private static JsonObject spot(JsonObject params, Map<String, JsonElement> store) {
        String spotID = text(params, "spotID");
        for (JsonElement e : array(store, "scenicSpots")) {
            if (text(e.getAsJsonObject(), "spotID").equals(spotID)) {
                JsonObject spot = e.getAsJsonObject().deepCopy();
                spot.addProperty("commentNum", commentCount(store, spotID));
                return Api.envelope(0, "success", spot, "data");
            }
        }
        return Api.envelope(-1, "景点不存在", JsonNull.INSTANCE, "data");
    }

    /** insertScenicSpotComment: a stored user's non-empty comment on a stored spot, put first (newest). */
    private static JsonObject comment(JsonObject params, Map<String, JsonElement> store) {
        JsonObject user = null;
        for (JsonElement e : array(store, "users")) {
            if (text(e.getAsJsonObject(), "userId").equals(text(params, "userID"))) {
                user = e.getAsJsonObject();
            }
        }
        String content = text(params, "content").trim();
        JsonObject out;
        if (user == null) {
            out = Api.envelope(-1, "用户不存在", JsonNull.INSTANCE, "data");
        } else if (content.isEmpty()) {
            out = Api.envelope(-1, "评论内容为空", JsonNull.INSTANCE, "data");
        } else if (spot(params, store).get("code").getAsInt() != 0) {
            out = Api.envelope(-1, "景点不存在", JsonNull.INSTANCE, "data");
        } else {
            JsonArray comments = array(store, "scenicComments");
            int max = 0;
            for (JsonElement e : comments) {
                max = Math.max(max, e.getAsJsonObject().get("commentID").getAsInt());
            }
            JsonObject c = new JsonObject();
            c.addProperty("commentID", max + 1);
            c.addProperty("spotID", params.get("spotID").getAsInt());
            c.addProperty("userID", params.get("userID").getAsInt());
            c.addProperty("nickName", text(user, "nickName"));
            c.addProperty("userAvatar", text(user, "userAvatar"));
            c.addProperty("content", content);
            c.addProperty("commentTimeLabel", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            JsonArray reordered = new JsonArray();
            reordered.add(c);
            reordered.addAll(comments);
            store.put("scenicComments", reordered);
            out = Api.envelope(0, "评论成功", JsonNull.INSTANCE, "data");
        }
        // BaseInfo reads "success" beside the code
        out.addProperty("success", out.get("code").getAsInt() == 0);
        return out;
    }
}
