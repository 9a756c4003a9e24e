// Stand-in for the citizens hall's enterprise profile server (editEntInfo): keeps the delivery details sent for an
// enterprise on its record in the enterprises store. The profile screen reads the enterprise's address back as its
// delivery address (getBindEnt's companyAddress), so the delivery address saved becomes that address.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.util.Map;

final class YcEntHandler implements Api.Handler {
    private static final String[] DELIVERY = {"email", "receiver", "deliveryAddress", "postcode", "receiverTel"};

    @Override
    public JsonObject answer(JsonObject route, JsonObject params, Headers headers, Map<String, JsonElement> store) {
        for (JsonElement e : store.get("enterprises").getAsJsonArray()) {
            JsonObject ent = e.getAsJsonObject();
            if (params.has("entID") && ent.get("entId").getAsString().equals(params.get("entID").getAsString())) {
                for (String key : DELIVERY) {
                    if (params.has(key)) {
                        ent.add(key, params.get(key));
                    }
                }
                if (params.has("deliveryAddress")) {
                    ent.add("companyAddress", params.get("deliveryAddress"));
                }
                return Api.envelope(0, "保存成功", JsonNull.INSTANCE, "data");
            }
        }
        return Api.envelope(-1, "企业不存在", JsonNull.INSTANCE, "data");
    }
}
