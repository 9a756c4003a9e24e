// Stand-in for the home area's servers: the paths that need more than a generic kind (route field "op"): move-car
// codes applied for (with the text code sent to the phone) and checked against the stored codes, the owner contacted
// through a virtual number or a message within a daily allowance per user, and parking lots near a point within a
// radius, with their distance in metres.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.time.LocalDate;
import java.util.Map;

final class HomeBHandler implements Api.Handler {
    /** Calls and messages a user may make per day to reach car owners. */
    private static final int PHONE_PER_DAY = 3;
    private static final int MSG_PER_DAY = 5;
    /** Minutes a virtual number stays bound to the owner's phone. */
    private static final int BIND_MINUTES = 5;

    @Override
    public JsonObject answer(JsonObject route, JsonObject params, Headers headers, Map<String, JsonElement> store) {
        switch (route.get("op").getAsString()) {
            case "checkCode":
                return findCode(store, str(params, "userId"), str(params, "plateNumber")) != null
                        ? Api.envelope(0, "success", JsonNull.INSTANCE, "data")
                        : Api.envelope(-1, "该挪车码不存在或已被删除", JsonNull.INSTANCE, "data");
            case "saveCode": {
                // a move-car code applied for with the text code sent to the phone (funcType 4)
                if (!LoginHandler.takeCode(array(store, "msgCodes"), str(params, "phone"), "4", str(params, "code"))) {
                    return Api.envelope(-1, "验证码错误", JsonNull.INSTANCE, "data");
                }
                JsonObject code = findCode(store, str(params, "userId"), str(params, "plateNumber"));
                if (code == null) {
                    code = new JsonObject();
                    code.addProperty("id", array(store, "homeBMoveCarCodes").size() + 1);
                    array(store, "homeBMoveCarCodes").add(code);
                }
                for (String key : new String[]{"userId", "plateNumber", "phone", "qrCodeStr"}) {
                    code.addProperty(key, str(params, key));
                }
                return Api.envelope(0, "success", JsonNull.INSTANCE, "data");
            }
            case "residual":
                return Api.envelope(0, "success", residual(store, str(params, "currentUserId")), "data");
            case "virtualNumber": {
                JsonObject code = findCode(store, str(params, "userId"), str(params, "plateNumber"));
                if (code == null) {
                    return Api.envelope(1002, "未查询到车主号码", JsonNull.INSTANCE, "data");
                }
                JsonObject left = residual(store, str(params, "currentUserId"));
                if (left.get("phoneResidualTimes").getAsInt() <= 0) {
                    return Api.envelope(-1, "今日打电话次数已用完", JsonNull.INSTANCE, "data");
                }
                use(store, str(params, "currentUserId"), "phone");
                JsonObject data = new JsonObject();
                // a number of the virtual range bound to the owner's phone: its last digits stay the owner's
                String phone = code.has("phone") ? code.get("phone").getAsString() : "";
                data.addProperty("virtualMobile", "170" + (phone.length() >= 8 ? phone.substring(phone.length() - 8) : "00000000"));
                data.addProperty("bindTime", BIND_MINUTES);
                return Api.envelope(0, "success", data, "data");
            }
            case "sendMsg": {
                if (findCode(store, str(params, "userId"), str(params, "plateNumber")) == null) {
                    return Api.envelope(1002, "未查询到车主，挪车码可能已经被删除", JsonNull.INSTANCE, "data");
                }
                if (residual(store, str(params, "currentUserId")).get("msgResidualTimes").getAsInt() <= 0) {
                    return Api.envelope(1001, "今日发送次数已用完", JsonNull.INSTANCE, "data");
                }
                use(store, str(params, "currentUserId"), "msg");
                JsonObject msg = params.deepCopy();
                msg.addProperty("date", LocalDate.now().toString());
                array(store, "homeBMoveCarMsgs").add(msg);
                return Api.envelope(0, "success", JsonNull.INSTANCE, "data");
            }
            case "nearbyParking": {
                double lat = Double.parseDouble(str(params, "latitude"));
                double lon = Double.parseDouble(str(params, "longitude"));
                double radius = Double.parseDouble(str(params, "radius"));
                JsonArray found = new JsonArray();
                for (JsonElement e : array(store, "homeBParkingLots")) {
                    JsonObject lot = e.getAsJsonObject();
                    double d = metres(lat, lon, lot.get("latitude").getAsDouble(), lot.get("longitude").getAsDouble());
                    if (d <= radius) {
                        JsonObject out = lot.deepCopy();
                        out.addProperty("distance", String.valueOf(Math.round(d)));
                        found.add(out);
                    }
                }
                return Api.envelope(0, "success", found, "data");
            }
            default:
                throw new IllegalArgumentException("unknown op");
        }
    }

    private static JsonObject findCode(Map<String, JsonElement> store, String userId, String plateNumber) {
        for (JsonElement e : array(store, "homeBMoveCarCodes")) {
            JsonObject code = e.getAsJsonObject();
            if (String.valueOf(userId).equals(str(code, "userId")) && String.valueOf(plateNumber).equals(str(code, "plateNumber"))) {
                return code;
            }
        }
        return null;
    }

    /** What is left of today's allowance of the user: calls and messages. */
    private static JsonObject residual(Map<String, JsonElement> store, String userId) {
        int phone = 0;
        int msg = 0;
        String today = LocalDate.now().toString();
        for (JsonElement e : array(store, "homeBMoveCarUses")) {
            JsonObject use = e.getAsJsonObject();
            if (String.valueOf(userId).equals(str(use, "userId")) && today.equals(str(use, "date"))) {
                if ("phone".equals(str(use, "kind"))) phone++;
                else msg++;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("phoneResidualTimes", Math.max(0, PHONE_PER_DAY - phone));
        out.addProperty("msgResidualTimes", Math.max(0, MSG_PER_DAY - msg));
        return out;
    }

    private static void use(Map<String, JsonElement> store, String userId, String kind) {
        JsonObject use = new JsonObject();
        use.addProperty("userId", userId);
        use.addProperty("kind", kind);
        use.addProperty("date", LocalDate.now().toString());
        array(store, "homeBMoveCarUses").add(use);
    }

    private static JsonArray array(Map<String, JsonElement> store, String name) {
        return store.computeIfAbsent(name, k -> new JsonArray()).getAsJsonArray();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** Great-circle distance in metres. */
    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
