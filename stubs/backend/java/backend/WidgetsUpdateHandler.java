// Backend stand-in for the update check (iyc-api/app/getUpdateMsg): the newest of the stored releases, by version number.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.util.Map;

public final class WidgetsUpdateHandler implements Api.Handler {

    @Override
    public JsonObject answer(JsonObject route, JsonObject params, Headers headers, Map<String, JsonElement> store) {
        String op = route.get("op").getAsString();
        if (!op.equals("latestVersion")) {
            throw new IllegalArgumentException("unknown op " + op);
        }
        int ok = route.has("code") ? route.get("code").getAsInt() : 0;
        JsonElement releases = store.get(route.get("store").getAsString());
        JsonObject newest = null;
        if (releases != null && releases.isJsonArray()) {
            for (JsonElement e : releases.getAsJsonArray()) {
                JsonObject r = e.getAsJsonObject();
                if (newest == null || version(r) > version(newest)) {
                    newest = r;
                }
            }
        }
        if (newest == null) {
            return Api.envelope(-1, "暂无版本信息", JsonNull.INSTANCE, "data");
        }
        return Api.envelope(ok, "success", newest, "data");
    }

    private static long version(JsonObject release) {
        try {
            return Long.parseLong(release.get("ivVersonNumber").getAsString().trim());
        } catch (RuntimeException e) {
            return Long.MIN_VALUE;
        }
    }
}
