// Stand-in for the servers behind the community, yard and work-engine web tabs (community-api, yard-api, wdnx-api):
// each logs in an app user (or a region account) by its token and hands out its own token, then answers that token
// with its routers, tasks, machines' QR checks and roles ("communityRouters", "communityTasks", "yardRouters",
// "yardMachines", "engineRoles").
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.util.Map;
import java.util.UUID;

/** Answers {code, msg, data}; code 200 is success, 401 a token that is not (or no longer) valid. */
public final class WebTabsHandler implements Api.Handler {

    @Override
    public JsonObject answer(JsonObject route, JsonObject params, Headers headers, Map<String, JsonElement> store) {
        JsonArray users = array(store, "users");
        JsonArray nxUsers = array(store, "nxUsers");
        // the app's token (iycToken), the community's (W12TOKEN), the yard's (YinchuanYard)
        JsonObject appUser = LoginHandler.find(users, "token", headers.getFirst("iycToken"));
        JsonObject communityUser = LoginHandler.find(users, "communityToken", headers.getFirst("W12TOKEN"));
        JsonObject yardUser = LoginHandler.find(users, "yardToken", headers.getFirst("YinchuanYard"));
        switch (route.get("action").getAsString()) {
            case "communityLogin":
                return login(appUser, "communityToken");
            case "communityTokenInfo":
                if (communityUser == null) {
                    return refuse();
                }
                return Api.envelope(200, "success", token(communityUser, "communityToken"), "data");
            case "communityRouters":
                return communityUser == null ? refuse() : Api.envelope(200, "success", array(store, "communityRouters"), "data");
            case "dotNum": {
                // the user's open tasks
                if (communityUser == null) {
                    return refuse();
                }
                JsonArray tasks = new JsonArray();
                for (JsonElement e : array(store, "communityTasks")) {
                    if (text(communityUser, "phone").equals(text(e.getAsJsonObject(), "phone"))) {
                        tasks.add(e);
                    }
                }
                return Api.envelope(200, "success", tasks, "data");
            }
            case "yardLogin":
                return login(appUser, "yardToken");
            case "yardRouters":
                return yardUser == null ? refuse() : Api.envelope(200, "success", array(store, "yardRouters"), "data");
            case "qrCode": {
                // a machine's QR code: a face check of the app user for the yard's application
                if (yardUser == null || appUser == null) {
                    return refuse();
                }
                JsonObject machine = LoginHandler.find(array(store, "yardMachines"), "key", text(params, "machineKey"));
                if (machine == null) {
                    return Api.envelope(500, "设备不存在", JsonNull.INSTANCE, "data");
                }
                JsonObject check = new JsonObject();
                check.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
                check.addProperty("eventType", text(machine, "eventType"));
                check.addProperty("applyId", text(params, "applyId"));
                check.add("userId", appUser.get("userId"));
                array(store, "yardChecks").add(check);
                return Api.envelope(200, "success", check, "data");
            }
            case "authLogin": {
                // the work engine: a region account (its login module token) gets the engine's token
                JsonObject nx = LoginHandler.find(nxUsers, "token", headers.getFirst("wdnx_authorization"));
                JsonObject data = new JsonObject();
                data.addProperty("success", nx != null);
                if (nx == null) {
                    return Api.envelope(401, "登录信息已失效", data, "data");
                }
                nx.addProperty("engineToken", "eng-" + UUID.randomUUID());
                data.add("token", nx.get("engineToken"));
                return Api.envelope(200, "success", data, "data");
            }
            case "currentUserInfo": {
                JsonObject nx = LoginHandler.find(nxUsers, "engineToken", headers.getFirst("Authorization"));
                if (nx == null) {
                    return refuse();
                }
                JsonObject out = Api.envelope(200, "success", JsonNull.INSTANCE, "data");
                JsonObject roles = LoginHandler.find(array(store, "engineRoles"), "phoneNo", text(nx, "phoneNo"));
                out.add("permissions", roles == null ? new JsonArray() : roles.get("permissions"));
                out.add("roles", roles == null ? new JsonArray() : roles.get("roles"));
                return out;
            }
            default:
                throw new IllegalArgumentException("unknown action " + route.get("action"));
        }
    }

    /** A new token of this service for the app user: {token}. */
    private static JsonObject login(JsonObject appUser, String field) {
        if (appUser == null) {
            return refuse();
        }
        appUser.addProperty(field, UUID.randomUUID().toString().replace("-", ""));
        return Api.envelope(200, "success", token(appUser, field), "data");
    }

    private static JsonObject token(JsonObject user, String field) {
        JsonObject data = new JsonObject();
        data.add("token", user.get(field));
        return data;
    }

    private static JsonObject refuse() {
        return Api.envelope(401, "登录已失效，请重新登录", JsonNull.INSTANCE, "data");
    }

    private static JsonArray array(Map<String, JsonElement> store, String name) {
        return store.computeIfAbsent(name, k -> new JsonArray()).getAsJsonArray();
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
