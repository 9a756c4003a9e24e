// Backend stand-in, browser-ui part: payment orders (a new order for a goods id, unpaid until a payment
// service pays it) and face-authentication tokens for a stored user.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;

import java.util.Map;
import java.util.UUID;

public class BrowserUiHandler implements Api.Handler {

    @Override
    public JsonObject answer(JsonObject route, JsonObject params, Headers headers, Map<String, JsonElement> store) {
        JsonArray users = store.computeIfAbsent("users", k -> new JsonArray()).getAsJsonArray();
        switch (route.get("action").getAsString()) {
            case "order": {
                // pay/addGoodsPayment {"goodsId": ...} with the user's token in Authorization: the order number (tn)
                JsonObject user = find(users, "token", headers.getFirst("Authorization"));
                if (user == null) {
                    return Api.envelope(401, "请先登录", JsonNull.INSTANCE, "data");
                }
                if (!params.has("goodsId")) {
                    return Api.envelope(500, "缺少商品", JsonNull.INSTANCE, "data");
                }
                JsonArray orders = store.computeIfAbsent("payOrders", k -> new JsonArray()).getAsJsonArray();
                JsonObject order = new JsonObject();
                order.addProperty("tn", String.format("%d%06d", System.currentTimeMillis(), orders.size() + 1));
                order.add("goodsId", params.get("goodsId"));
                order.add("userId", user.get("userId"));
                order.addProperty("state", "unpaid");
                orders.add(order);
                return Api.envelope(200, "success", order.get("tn"), "data");
            }
            case "faceToken": {
                // getFaceToken?userId=…: a new token for that stored user, kept on the user record
                JsonObject user = params.has("userId") ? find(users, "userId", params.get("userId").getAsString()) : null;
                if (user == null) {
                    return Api.envelope(-1, "用户不存在", JsonNull.INSTANCE, "data");
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                user.addProperty("faceToken", token);
                return Api.envelope(0, "success", new JsonPrimitive(token), "data");
            }
            default:
                throw new IllegalArgumentException("unknown action " + route.get("action"));
        }
    }

    private static JsonObject find(JsonArray records, String field, String value) {
        for (JsonElement e : records) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (value != null && v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
