// Stand-in for the app's servers, daily sign-in (loveyc-web/app/insertUserSign): marks the stored user signed in for the
// day (userSignFlag, one more userSignDays, that many points and their detail), which the user info read after it shows;
// a second sign-in is refused.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

public final class UserSignHandler implements Api.Handler {

    @Override
    public JsonObject answer(JsonObject route, JsonObject params, Headers headers, Map<String, JsonElement> store) {
        String userId = params.has("userID") ? params.get("userID").getAsString() : "";
        JsonElement users = store.get(route.get("store").getAsString());
        for (JsonElement e : users.getAsJsonArray()) {
            JsonObject user = e.getAsJsonObject();
            if (!user.has("userId") || !userId.equals(user.get("userId").getAsString())) {
                continue;
            }
            if (user.has("userSignFlag") && user.get("userSignFlag").getAsBoolean()) {
                return Api.envelope(-1, "今日已签到", JsonNull.INSTANCE, "data");
            }
            int days = (user.has("userSignDays") ? user.get("userSignDays").getAsInt() : 0) + 1;
            user.addProperty("userSignFlag", true);
            user.addProperty("userSignDays", days);
            // the day's sign-in earns as many points as days in a row (the points page shows "+days"), listed in the details
            user.addProperty("points", (user.has("points") ? user.get("points").getAsInt() : 0) + days);
            JsonArray details = store.computeIfAbsent("pointsDetails", k -> new JsonArray()).getAsJsonArray();
            JsonObject detail = new JsonObject();
            detail.addProperty("detailID", details.size() + 1);
            detail.addProperty("userId", user.get("userId").getAsInt());
            detail.addProperty("userID", user.get("userId").getAsInt());
            detail.addProperty("pointsTypeName", "每日签到");
            detail.addProperty("points", days);
            detail.addProperty("balanceType", 1);
            detail.addProperty("createTimeLabel", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            details.add(detail);
            return Api.envelope(0, "签到成功", JsonNull.INSTANCE, "data");
        }
        return Api.envelope(-1, "用户不存在", JsonNull.INSTANCE, "data");
    }
}
