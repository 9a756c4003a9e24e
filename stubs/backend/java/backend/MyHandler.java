// Stand-in for the app's servers, "my" area: the paths that need more than the generic kinds (a new car gets the
// next id, one common car per user, the points ranking, the invite task, face verification of a real-name user).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MyHandler implements Api.Handler {

    @Override
    public JsonObject answer(JsonObject route, JsonObject params, Headers headers, Map<String, JsonElement> store) {
        JsonArray all = store.computeIfAbsent(route.get("store").getAsString(), k -> new JsonArray()).getAsJsonArray();
        switch (route.get("op").getAsString()) {
            case "addVehicle":
                return addVehicle(all, params);
            case "setCommonVehicle":
                return setCommonVehicle(all, params);
            case "topTen":
                return topTen(all, params);
            case "checkUserTask":
                return checkUserTask(all, params);
            case "faceIdAuth":
                return faceIdAuth(all, params);
            default:
                throw new IllegalArgumentException("unknown op " + route.get("op"));
        }
    }

    /** A new car of the user, with the next free vehicleId; the first car is the common one. */
    private static JsonObject addVehicle(JsonArray cars, JsonObject params) {
        String userId = text(params, "userId");
        String plate = text(params, "plateNumber");
        if (userId == null || plate == null || plate.isEmpty()) {
            return Api.envelope(-1, "车辆信息不完整", JsonNull.INSTANCE, "data");
        }
        int next = 1;
        boolean hasCar = false;
        for (JsonElement e : cars) {
            JsonObject car = e.getAsJsonObject();
            next = Math.max(next, car.get("vehicleId").getAsInt() + 1);
            if (userId.equals(text(car, "userId"))) {
                hasCar = true;
                if (plate.equals(text(car, "plateNumber"))) {
                    return Api.envelope(-1, "该车辆已添加", JsonNull.INSTANCE, "data");
                }
            }
        }
        JsonObject car = params.deepCopy();
        car.addProperty("vehicleId", next);
        car.addProperty("userId", Integer.parseInt(userId));
        car.addProperty("commonUseFlag", hasCar ? 0 : 1);
        cars.add(car);
        return Api.envelope(0, "success", JsonNull.INSTANCE, "data");
    }

    /** Marks one car of the user as common and clears the mark on the user's other cars. */
    private static JsonObject setCommonVehicle(JsonArray cars, JsonObject params) {
        String userId = text(params, "userId");
        String vehicleId = text(params, "vehicleId");
        JsonObject chosen = null;
        for (JsonElement e : cars) {
            JsonObject car = e.getAsJsonObject();
            if (String.valueOf(vehicleId).equals(text(car, "vehicleId")) && String.valueOf(userId).equals(text(car, "userId"))) {
                chosen = car;
            }
        }
        if (chosen == null) {
            return Api.envelope(-1, "车辆不存在", JsonNull.INSTANCE, "data");
        }
        for (JsonElement e : cars) {
            JsonObject car = e.getAsJsonObject();
            if (userId.equals(text(car, "userId"))) {
                car.addProperty("commonUseFlag", car == chosen ? 1 : 0);
            }
        }
        return Api.envelope(0, "success", JsonNull.INSTANCE, "data");
    }

    /** The ten users with the most points, ranked, and the asking user's points and level. */
    private static JsonObject topTen(JsonArray users, JsonObject params) {
        JsonObject me = user(users, text(params, "userID"));
        if (me == null) {
            return Api.envelope(-1, "用户不存在", JsonNull.INSTANCE, "data");
        }
        List<JsonObject> ranked = new ArrayList<>();
        users.forEach(e -> ranked.add(e.getAsJsonObject()));
        ranked.sort((a, b) -> Integer.compare(points(b), points(a)));
        JsonArray top = new JsonArray();
        for (int i = 0; i < Math.min(10, ranked.size()); i++) {
            JsonObject u = ranked.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("ranking", i + 1);
            row.addProperty("userID", u.get("userId").getAsInt());
            row.add("nickName", u.get("nickName"));
            row.addProperty("points", points(u));
            row.addProperty("obtainPoints", points(u));
            top.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("point", points(me));
        data.add("userLevel", me.has("userLevel") ? me.get("userLevel") : me.get("roleIDCode"));
        data.add("topTenList", top);
        return Api.envelope(0, "success", data, "data");
    }

    /** The invite task is done once some user registered with this user's phone as the inviter. */
    private static JsonObject checkUserTask(JsonArray users, JsonObject params) {
        JsonObject me = user(users, text(params, "userID"));
        if (me == null) {
            return Api.envelope(-1, "用户不存在", JsonNull.INSTANCE, "data");
        }
        boolean invited = false;
        for (JsonElement e : users) {
            invited |= text(me, "phone") != null && text(me, "phone").equals(text(e.getAsJsonObject(), "inviterPhone"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("inviteRegist", invited);
        return Api.envelope(0, "success", data, "data");
    }

    /** Face verification raises a real-name user to LV3 and keeps the feature; others are refused. */
    private static JsonObject faceIdAuth(JsonArray users, JsonObject params) {
        JsonObject me = user(users, text(params, "userId"));
        if (me == null || !me.has("authorized") || !me.get("authorized").getAsBoolean()
                || text(params, "faceFeature") == null || text(params, "faceFeature").isEmpty()) {
            return Api.envelope(-1, "认证失败", JsonNull.INSTANCE, "data");
        }
        me.addProperty("roleIDCode", "LV3");
        me.addProperty("faceAuthorized", true);
        me.add("faceFeature", params.get("faceFeature"));
        return Api.envelope(0, "success", JsonNull.INSTANCE, "data");
    }

    private static JsonObject user(JsonArray users, String userId) {
        for (JsonElement e : users) {
            if (userId != null && userId.equals(text(e.getAsJsonObject(), "userId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int points(JsonObject user) {
        return user.has("points") ? user.get("points").getAsInt() : 0;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
