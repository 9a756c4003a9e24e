// Stand-in for the app's servers, daily sign-in (loveyc-web/app/insertUserSign): marks the stored user signed in for the
// day (userSignFlag, one more userSignDays), which the user info read after it shows; a second sign-in is refused.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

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
            user.addProperty("userSignFlag", true);
            user.addProperty("userSignDays", (user.has("userSignDays") ? user.get("userSignDays").getAsInt() : 0) + 1);
            return Api.envelope(0, "签到成功", JsonNull.INSTANCE, "data");
        }
        return Api.envelope(-1, "用户不存在", JsonNull.INSTANCE, "data");
    }
}
