// Backend stand-in for the home screens of part home-a: name lists (rosterListByType), the credit look-ups
// (/app/credit by "key"), credit reports by name, weather by city, the search of app functions and the user's common functions.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.util.Map;

/** Answers from the stores named below; route field "op" picks the job. */
public class HomeAHandler implements Api.Handler {

    @Override
    public JsonObject answer(JsonObject route, JsonObject params, Headers headers, Map<String, JsonElement> store) {
        switch (route.get("op").getAsString()) {
            case "roster":
                return roster(params, array(store, "nameLists"));
            case "credit":
                return credit(params, store);
            case "creditReport":
                return creditReport(str(params, "name"), array(store, "creditReports"));
            case "weather":
                return weather(str(params, "city"), array(store, "weather"));
            case "searchFun":
                return searchFunctions(str(params, "name"), array(store, "appFunctions"));
            case "plateOwner":
                return plateOwner(str(params, "plateNumber"), array(store, "homeBMoveCarCodes"));
            case "saveSettings":
                return saveSettings(params, array(store, "functionSettings"));
            case "getSettings":
                return getSettings(str(params, "userId"), array(store, "functionSettings"));
            default:
                throw new IllegalArgumentException("unknown op");
        }
    }

    /** A page of one name list: {rows, total}; pageNum counts from 0. */
    private static JsonObject roster(JsonObject params, JsonArray all) {
        String type = str(params, "type");
        int size = Integer.parseInt(def(str(params, "pageSize"), "10"));
        int page = Integer.parseInt(def(str(params, "pageNum"), "0"));
        JsonArray found = new JsonArray();
        for (JsonElement e : all) {
            if (type == null || type.equals(str(e.getAsJsonObject(), "type"))) {
                found.add(e);
            }
        }
        JsonArray rows = new JsonArray();
        for (int i = page * size; i >= 0 && i < Math.min(found.size(), (page + 1) * size); i++) {
            rows.add(found.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        data.addProperty("total", found.size());
        return Api.envelope(0, "success", data, "data");
    }

    /** /app/credit: companies by part of the name, one company by id with its counts, and its records by kind. */
    private static JsonObject credit(JsonObject params, Map<String, JsonElement> store) {
        JsonArray companies = array(store, "creditCompanies");
        JsonArray records = array(store, "creditRecords");
        String key = def(str(params, "key"), "");
        JsonArray out = new JsonArray();
        switch (key) {
            case "qyInfo": {
                String name = def(str(params, "qyname"), "");
                for (JsonElement e : companies) {
                    JsonObject c = e.getAsJsonObject();
                    if (def(str(c, "qymc"), "").contains(name)) {
                        JsonObject row = new JsonObject();
                        row.addProperty("qymc", str(c, "qymc"));
                        row.addProperty("xydm", str(c, "xydm"));
                        row.addProperty("frdbxm", str(c, "frdbxm"));
                        row.addProperty("enterprise_id", str(c, "id"));
                        out.add(row);
                    }
                }
                return Api.envelope(0, "success", out, "data");
            }
            case "qyInfoById": {
                for (JsonElement e : companies) {
                    JsonObject c = e.getAsJsonObject();
                    if (str(c, "id") != null && str(c, "id").equals(str(params, "id"))) {
                        JsonObject row = c.deepCopy();
                        row.remove("id");
                        String name = str(c, "qymc");
                        row.addProperty("xkcount", String.valueOf(count(records, name, "xk", null)));
                        row.addProperty("cfcount", String.valueOf(count(records, name, "cf", null)));
                        row.addProperty("redcount", String.valueOf(count(records, name, "md", "2")));
                        row.addProperty("blackcount", String.valueOf(count(records, name, "md", "1")));
                        out.add(row);
                    }
                }
                return out.size() == 0 ? Api.envelope(-1, "企业不存在", JsonNull.INSTANCE, "data")
                        : Api.envelope(0, "success", out, "data");
            }
            case "xkInfoByName":
            case "cfInfoByName":
            case "redAndBlackMdByName": {
                String kind = key.startsWith("xk") ? "xk" : key.startsWith("cf") ? "cf" : "md";
                String type = kind.equals("md") ? str(params, "type") : null;
                for (JsonElement e : records) {
                    if (matches(e.getAsJsonObject(), str(params, "name"), kind, type)) {
                        JsonObject row = e.getAsJsonObject().deepCopy();
                        row.remove("company");
                        row.remove("kind");
                        row.remove("mdType");
                        out.add(row);
                    }
                }
                return Api.envelope(0, "success", out, "data");
            }
            default:
                return Api.envelope(-1, "未知的查询", JsonNull.INSTANCE, "data");
        }
    }

    private static boolean matches(JsonObject r, String company, String kind, String type) {
        return company != null && company.equals(str(r, "company")) && kind.equals(str(r, "kind"))
                && (type == null || type.equals(str(r, "mdType")));
    }

    private static int count(JsonArray records, String company, String kind, String type) {
        int n = 0;
        for (JsonElement e : records) {
            if (matches(e.getAsJsonObject(), company, kind, type)) {
                n++;
            }
        }
        return n;
    }

    /** Credit reports in which some field's value contains the name. */
    private static JsonObject creditReport(String name, JsonArray all) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            boolean hit = false;
            for (JsonElement row : e.getAsJsonObject().getAsJsonArray("content")) {
                for (Map.Entry<String, JsonElement> f : row.getAsJsonObject().entrySet()) {
                    hit |= name != null && !name.isEmpty() && f.getValue().getAsString().contains(name);
                }
            }
            if (hit) {
                out.add(e);
            }
        }
        return Api.envelope(0, "success", out, "data");
    }

    /** App functions whose name contains the keyword. */
    private static JsonObject searchFunctions(String name, JsonArray all) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            if (name != null && !name.isEmpty() && def(str(e.getAsJsonObject(), "name"), "").contains(name)) {
                out.add(e);
            }
        }
        return Api.envelope(0, "success", out, "data");
    }

    /** The owner of a plate among the move-car codes (home-b's store): {userId, plateNumber}. */
    private static JsonObject plateOwner(String plateNumber, JsonArray codes) {
        for (JsonElement e : codes) {
            JsonObject code = e.getAsJsonObject();
            if (plateNumber != null && plateNumber.equals(str(code, "plateNumber"))) {
                JsonObject data = new JsonObject();
                data.addProperty("userId", str(code, "userId"));
                data.addProperty("plateNumber", plateNumber);
                return Api.envelope(0, "success", data, "data");
            }
        }
        return Api.envelope(-1, "未查询到该车牌的车主", JsonNull.INSTANCE, "data");
    }

    private static JsonObject weather(String city, JsonArray all) {
        for (JsonElement e : all) {
            if (city != null && city.equals(str(e.getAsJsonObject(), "location"))) {
                return Api.envelope(0, "success", e, "data");
            }
        }
        return Api.envelope(-1, "暂无该城市天气", JsonNull.INSTANCE, "data");
    }

    /** The user's common functions: the JSON list the app sends as "settings", kept as functionSetting. */
    private static JsonObject saveSettings(JsonObject params, JsonArray all) {
        String userId = str(params, "userId");
        if (userId == null || "0".equals(userId)) {
            return Api.envelope(-1, "请先登录", JsonNull.INSTANCE, "data");
        }
        JsonObject record = find(all, userId);
        if (record == null) {
            record = new JsonObject();
            record.addProperty("userId", userId);
            all.add(record);
        }
        record.addProperty("functionSetting", str(params, "settings"));
        return Api.envelope(0, "success", JsonNull.INSTANCE, "data");
    }

    /** The user's saved set; a user who saved none has an empty set. */
    private static JsonObject getSettings(String userId, JsonArray all) {
        JsonObject record = find(all, userId);
        if (record == null) {
            record = new JsonObject();
            record.addProperty("userId", userId);
            record.addProperty("functionSetting", "[]");
        }
        return Api.envelope(0, "success", record, "data");
    }

    private static JsonObject find(JsonArray all, String userId) {
        for (JsonElement e : all) {
            if (userId != null && userId.equals(str(e.getAsJsonObject(), "userId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray array(Map<String, JsonElement> store, String name) {
        return store.computeIfAbsent(name, k -> new JsonArray()).getAsJsonArray();
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String def(String s, String d) {
        return s == null ? d : s;
    }
}
