// Photo reports (随手拍) and complaints (投诉咨询) of the backend stand-in: lists with the user's like state and counts,
// uploads that become records, likes, comments checked against a word list, complaints filtered by time range.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class PhotosComplainHandler implements Api.Handler {
    private static final String DATE = "yyyy-MM-dd HH:mm:ss";

    @Override
    public JsonObject answer(JsonObject route, JsonObject params, Headers headers, Map<String, JsonElement> store) {
        switch (route.get("op").getAsString()) {
            case "pictureList":
                return pictureList(params, store, false);
            case "myPictures":
                return pictureList(params, store, true);
            case "report":
                return report(params, headers, store, false);
            case "reportVideo":
                return report(params, headers, store, true);
            case "like":
                return like(params, store);
            case "commentList":
                return commentList(params, store);
            case "comment":
                return comment(params, store);
            case "complainAdd":
                return complainAdd(params, headers, store);
            case "complainList":
                return complainList(params, store);
            default:
                throw new IllegalArgumentException("unknown op " + route.get("op"));
        }
    }

    private static JsonArray array(Map<String, JsonElement> store, String name) {
        return store.computeIfAbsent(name, k -> new JsonArray()).getAsJsonArray();
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int number(JsonObject o, String key, int def) {
        try {
            String s = text(o, key);
            return s.isEmpty() ? def : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The file names of a multipart field: one name, or several under the same field. */
    private static List<String> files(JsonObject params, String key) {
        List<String> names = new ArrayList<>();
        JsonElement e = params.get(key);
        if (e == null || e.isJsonNull()) {
            return names;
        }
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(n -> names.add(n.getAsString()));
        } else if (!e.getAsString().isEmpty()) {
            names.add(e.getAsString());
        }
        return names;
    }

    private static String uploadUrl(Headers headers, String name) {
        String host = headers.getFirst("Host");
        return "https://" + (host == null ? "server.example:5000" : host) + "/loveyc-web/upload/" + name;
    }

    private static boolean knownUser(Map<String, JsonElement> store, int userId) {
        return user(store, userId) != null;
    }

    private static JsonObject user(Map<String, JsonElement> store, int userId) {
        for (JsonElement u : array(store, "users")) {
            if (number(u.getAsJsonObject(), "userId", -1) == userId) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject find(JsonArray all, String id, int value) {
        for (JsonElement e : all) {
            if (number(e.getAsJsonObject(), id, -1) == value) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int nextId(JsonArray all, String id) {
        int max = 0;
        for (JsonElement e : all) {
            max = Math.max(max, number(e.getAsJsonObject(), id, 0));
        }
        return max + 1;
    }

    /** Newest first by the time field, then one page (pageNum from 1, pageSize). */
    private static JsonArray page(List<JsonObject> found, String timeField, JsonObject params) {
        found.sort((a, b) -> text(b, timeField).compareTo(text(a, timeField)));
        int size = number(params, "pageSize", 10);
        int page = Math.max(1, number(params, "pageNum", 1)) - 1;
        JsonArray rows = new JsonArray();
        for (int i = page * size; i < Math.min(found.size(), (page + 1) * size); i++) {
            rows.add(found.get(i));
        }
        return rows;
    }

    /** A picture as the app reads it: its like count, whether this user likes it, its comment count. */
    private static JsonObject view(JsonObject pic, int userId, Map<String, JsonElement> store) {
        JsonObject out = pic.deepCopy();
        JsonArray likes = pic.has("likeUserIds") ? pic.getAsJsonArray("likeUserIds") : new JsonArray();
        out.remove("likeUserIds");
        out.addProperty("likeCount", likes.size());
        out.addProperty("isLike", likes.contains(new JsonPrimitive(userId)) ? 1 : 0);
        int comments = 0;
        for (JsonElement c : array(store, "pictureComments")) {
            if (number(c.getAsJsonObject(), "takeAPictureId", -1) == number(pic, "takeAPictureId", -2)) {
                comments++;
            }
        }
        out.addProperty("commentCount", comments);
        return out;
    }

    /** The public list (approved pictures of one type) or the user's own pictures in every state. */
    private JsonObject pictureList(JsonObject params, Map<String, JsonElement> store, boolean mine) {
        int userId = number(params, "userId", 0);
        String type = text(params, "pictureType");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : array(store, "pictures")) {
            JsonObject pic = e.getAsJsonObject();
            boolean match = mine ? number(pic, "userId", -1) == userId
                    : number(pic, "approveState", 0) == 1 && (type.isEmpty() || type.equals(text(pic, "pictureType")));
            if (match) {
                found.add(view(pic, userId, store));
            }
        }
        return Api.envelope(0, "success", page(found, "createTime", params), "data");
    }

    /** A new picture waiting for review, with the uploaded images (mediaFiles) or thumbnail and video (photoFile, movieFile). */
    private JsonObject report(JsonObject params, Headers headers, Map<String, JsonElement> store, boolean video) {
        int userId = number(params, "userId", 0);
        if (!knownUser(store, userId)) {
            return Api.envelope(-1, "请先登录", JsonNull.INSTANCE, "data");
        }
        if (text(params, "content").isEmpty()) {
            return Api.envelope(-1, "内容不能为空", JsonNull.INSTANCE, "data");
        }
        JsonArray pictures = array(store, "pictures");
        int id = nextId(pictures, "takeAPictureId");
        String now = new SimpleDateFormat(DATE).format(new Date());
        JsonArray media = new JsonArray();
        List<String[]> uploads = new ArrayList<>();
        if (video) {
            files(params, "photoFile").forEach(n -> uploads.add(new String[]{"image", n}));
            files(params, "movieFile").forEach(n -> uploads.add(new String[]{"video", n}));
        } else {
            files(params, "mediaFiles").forEach(n -> uploads.add(new String[]{"image", n}));
        }
        if (uploads.isEmpty()) {
            return Api.envelope(-1, "请上传图片或视频", JsonNull.INSTANCE, "data");
        }
        int mediaId = 1;
        for (JsonElement p : pictures) {
            for (JsonElement m : p.getAsJsonObject().getAsJsonArray("mediaList")) {
                mediaId = Math.max(mediaId, number(m.getAsJsonObject(), "mediaId", 0) + 1);
            }
        }
        for (String[] u : uploads) {
            JsonObject m = new JsonObject();
            m.addProperty("mediaId", mediaId++);
            m.addProperty("takeAPictureId", id);
            m.addProperty("mediaType", u[0]);
            m.addProperty("mediaName", u[1]);
            m.addProperty("mediaUrl", uploadUrl(headers, u[1]));
            m.addProperty("createTime", now);
            media.add(m);
        }
        JsonObject pic = new JsonObject();
        pic.addProperty("takeAPictureId", id);
        pic.addProperty("userId", userId);
        pic.addProperty("content", text(params, "content"));
        // the photo tab sends the index of its tab (TakePictureFragment): 0 最美银川 (beauty), 1 文明银川 (warning)
        String type = text(params, "pictureType");
        pic.addProperty("pictureType", "0".equals(type) ? "beauty" : "1".equals(type) ? "warning" : type);
        pic.addProperty("address", text(params, "address"));
        pic.addProperty("coordX", text(params, "coordX"));
        pic.addProperty("coordY", text(params, "coordY"));
        pic.addProperty("createTime", now);
        pic.addProperty("approveState", 0);
        pic.add("likeUserIds", new JsonArray());
        pic.add("mediaList", media);
        pictures.add(pic);
        return Api.envelope(0, "上传成功", video ? JsonNull.INSTANCE : new JsonPrimitive(String.valueOf(id)), "data");
    }

    /** Likes the picture, or takes the like back when the user liked it already. */
    private JsonObject like(JsonObject params, Map<String, JsonElement> store) {
        int userId = number(params, "userId", 0);
        if (!knownUser(store, userId)) {
            return Api.envelope(-1, "请先登录", JsonNull.INSTANCE, "data");
        }
        JsonObject pic = find(array(store, "pictures"), "takeAPictureId", number(params, "takeAPictureId", -1));
        if (pic == null) {
            return Api.envelope(-1, "记录不存在", JsonNull.INSTANCE, "data");
        }
        if (!pic.has("likeUserIds")) {
            pic.add("likeUserIds", new JsonArray());
        }
        JsonArray likes = pic.getAsJsonArray("likeUserIds");
        if (!likes.remove(new JsonPrimitive(userId))) {
            likes.add(userId);
        }
        return Api.envelope(0, "success", JsonNull.INSTANCE, "data");
    }

    private JsonObject commentList(JsonObject params, Map<String, JsonElement> store) {
        int picId = number(params, "takeAPictureId", -1);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : array(store, "pictureComments")) {
            if (number(e.getAsJsonObject(), "takeAPictureId", -2) == picId) {
                found.add(e.getAsJsonObject());
            }
        }
        return Api.envelope(0, "success", page(found, "commentTime", params), "data");
    }

    /** A comment (Base64 text); text holding a word of the sensitive-word list is refused with code 902. */
    private JsonObject comment(JsonObject params, Map<String, JsonElement> store) {
        int userId = number(params, "userId", 0);
        JsonObject user = user(store, userId);
        if (user == null) {
            return Api.envelope(-1, "请先登录", JsonNull.INSTANCE, "data");
        }
        int picId = number(params, "takeAPictureId", -1);
        if (find(array(store, "pictures"), "takeAPictureId", picId) == null) {
            return Api.envelope(-1, "记录不存在", JsonNull.INSTANCE, "data");
        }
        String encoded = text(params, "commentContent");
        String plain;
        try {
            plain = new String(Base64.getMimeDecoder().decode(encoded), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            plain = encoded;
        }
        if (plain.trim().isEmpty()) {
            return Api.envelope(-1, "评论不能为空", JsonNull.INSTANCE, "data");
        }
        for (JsonElement word : array(store, "sensitiveWords")) {
            if (plain.contains(word.getAsString())) {
                return Api.envelope(902, "包含敏感词", JsonNull.INSTANCE, "data");
            }
        }
        JsonArray comments = array(store, "pictureComments");
        JsonObject c = new JsonObject();
        c.addProperty("commentId", nextId(comments, "commentId"));
        c.addProperty("takeAPictureId", picId);
        c.addProperty("userId", userId);
        c.addProperty("name", text(user, "nickName"));
        if (user.has("userAvatar")) {
            c.add("userAvatar", user.get("userAvatar"));
        }
        c.addProperty("commentContent", encoded);
        c.addProperty("commentTime", new SimpleDateFormat(DATE).format(new Date()));
        comments.add(c);
        return Api.envelope(0, "success", c, "data");
    }

    /** A complaint or consultation from the app (sourceId): waiting to be handled, with its pictures (ImageList). */
    private JsonObject complainAdd(JsonObject params, Headers headers, Map<String, JsonElement> store) {
        int userId = number(params, "userId", 0);
        JsonObject user = user(store, userId);
        if (user == null) {
            return Api.envelope(-1, "请先登录", JsonNull.INSTANCE, "data");
        }
        if (text(params, "Title").isEmpty() || text(params, "Content").isEmpty()) {
            return Api.envelope(-1, "标题和内容不能为空", JsonNull.INSTANCE, "data");
        }
        JsonArray all = array(store, "complaints");
        int id = nextId(all, "DataID");
        JsonArray images = new JsonArray();
        files(params, "ImageList").forEach(n -> images.add(uploadUrl(headers, n)));
        JsonObject r = new JsonObject();
        r.addProperty("DataID", String.valueOf(id));
        r.addProperty("userId", userId);
        r.addProperty("sourceId", text(params, "sourceId"));
        r.addProperty("Title", text(params, "Title"));
        r.addProperty("Content", text(params, "Content"));
        r.addProperty("Name", text(user, "nickName"));
        r.addProperty("Telephone", text(user, "phone"));
        r.addProperty("Source", "移动客户端");
        r.addProperty("TypeIndex", "0");
        r.addProperty("StateName", "处理中");
        r.addProperty("AddTime", new SimpleDateFormat(DATE).format(new Date()));
        r.addProperty("Result", "");
        r.add("ImageList", images);
        r.add("dolist", new JsonArray());
        all.add(r);
        return Api.envelope(0, "提交成功，我们会尽快处理", new JsonPrimitive(String.valueOf(id)), "data");
    }

    /** The user's records of this source added between BeginTime and EndTime; a non-empty DataID/TypeIndex must equal, Title/Content must be contained. */
    private JsonObject complainList(JsonObject params, Map<String, JsonElement> store) {
        int userId = number(params, "userId", 0);
        String begin = text(params, "BeginTime");
        String end = text(params, "EndTime");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : array(store, "complaints")) {
            JsonObject r = e.getAsJsonObject();
            String time = text(r, "AddTime");
            boolean match = number(r, "userId", -1) == userId
                    && (text(params, "sourceId").isEmpty() || text(params, "sourceId").equals(text(r, "sourceId")))
                    && (begin.isEmpty() || time.compareTo(begin) >= 0)
                    && (end.isEmpty() || time.compareTo(end) <= 0)
                    && (text(params, "DataID").isEmpty() || text(params, "DataID").equals(text(r, "DataID")))
                    && (text(params, "TypeIndex").isEmpty() || text(params, "TypeIndex").equals(text(r, "TypeIndex")))
                    && text(r, "Title").contains(text(params, "Title"))
                    && text(r, "Content").contains(text(params, "Content"));
            if (match) {
                JsonObject out = r.deepCopy();
                out.remove("userId");
                out.remove("sourceId");
                found.add(out);
            }
        }
        found.sort((a, b) -> text(b, "AddTime").compareTo(text(a, "AddTime")));
        JsonArray rows = new JsonArray();
        found.forEach(rows::add);
        return Api.envelope(0, "success", rows, "data");
    }
}
