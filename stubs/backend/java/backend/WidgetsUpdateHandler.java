// Backend stand-in for the update checks: the newest of the stored releases, by version number, as the v3 shell reads it
// (iyc-api/app/getUpdateMsg), or set against the version the legacy shell sends (loveyc-web/app/checkUpdate).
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
        if (!op.equals("latestVersion") && !op.equals("checkUpdate")) {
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
        if (op.equals("checkUpdate")) {
            return offer(newest, params.has("version") ? params.get("version").getAsString() : "");
        }
        if (newest == null) {
            return Api.envelope(-1, "暂无版本信息", JsonNull.INSTANCE, "data");
        }
        return Api.envelope(ok, "success", newest, "data");
    }

    /** The update library's answer: update "Yes" when the newest release's version (ivTitle) is above the one sent. */
    private static JsonObject offer(JsonObject newest, String installed) {
        JsonObject out = new JsonObject();
        boolean newer = newest != null && compare(newest.get("ivTitle").getAsString(), installed) > 0;
        out.addProperty("update", newer ? "Yes" : "No");
        if (newer) {
            out.addProperty("new_version", newest.get("ivTitle").getAsString());
            out.addProperty("apk_file_url", newest.get("ivUpaddress").getAsString());
            // the release notes as plain lines: the stored text is HTML with "@" between items
            out.addProperty("update_log", newest.get("ivContent").getAsString().replaceAll("<[^>]*>", "").replace('@', '\n'));
            out.addProperty("constraint", "1".equals(newest.get("ivForceupdate").getAsString()));
        }
        return out;
    }

    /** Dotted versions part by part ("3.0.6" against "3.0.5"); a part that is not a number counts as 0. */
    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long version(JsonObject release) {
        try {
            return Long.parseLong(release.get("ivVersonNumber").getAsString().trim());
        } catch (RuntimeException e) {
            return Long.MIN_VALUE;
        }
    }
}
