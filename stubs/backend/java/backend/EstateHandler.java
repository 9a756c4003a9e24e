// Stand-in for the real-estate hall's appointment server: books a slot (its names looked up from the stored business
// types, time slots and halls) and cancels a booking; data/routes/estate-ycgov.json routes the paths here
// with their action (book, cancel).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.util.Map;
import java.util.UUID;

final class EstateHandler implements Api.Handler {
    /** Status of a booking: 1 booked, 3 cancelled (as the app labels them). */
    private static final int BOOKED = 1;
    private static final int CANCELLED = 3;

    @Override
    public JsonObject answer(JsonObject route, JsonObject params, Headers headers, Map<String, JsonElement> store) {
        if (route.get("action").getAsString().equals("cancel")) {
            for (JsonElement e : store.get("appointments").getAsJsonArray()) {
                JsonObject booking = e.getAsJsonObject();
                if (params.has("activeId") && booking.get("activeid").getAsString().equals(params.get("activeId").getAsString())) {
                    if (booking.get("status").getAsInt() != BOOKED) {
                        return Api.envelope(-1, "该预约不能取消", JsonNull.INSTANCE, "data");
                    }
                    booking.addProperty("status", CANCELLED);
                    return Api.envelope(0, "success", JsonNull.INSTANCE, "data");
                }
            }
            return Api.envelope(-1, "预约不存在", JsonNull.INSTANCE, "data");
        }
        JsonObject type = find(store, "bizTypes", "bizTypeId", params.get("bizTypeId"));
        JsonObject time = find(store, "startTimes", "timeId", params.get("timeId"));
        JsonObject day = find(store, "appointDates", "day", params.get("appointDate"));
        if (type == null || time == null || day == null) {
            return Api.envelope(-1, "预约信息有误", JsonNull.INSTANCE, "data");
        }
        for (JsonElement e : store.get("appointments").getAsJsonArray()) {
            JsonObject booking = e.getAsJsonObject();
            if (booking.get("userId").getAsString().equals(params.get("userId").getAsString()) && booking.get("status").getAsInt() == BOOKED
                    && booking.get("appointDate").getAsString().equals(day.get("day").getAsString())
                    && booking.get("timeperiod").getAsString().equals(time.get("timePeriod").getAsString())) {
                return Api.envelope(-1, "该时段已有预约", JsonNull.INSTANCE, "data");
            }
        }
        JsonObject booking = new JsonObject();
        booking.addProperty("userId", params.get("userId").getAsString());
        booking.addProperty("activeid", UUID.randomUUID().toString());
        booking.add("hall", type.get("hall"));
        booking.add("bizType", type.get("bizType"));
        booking.add("appointDate", day.get("day"));
        booking.add("timeperiod", time.get("timePeriod"));
        booking.addProperty("status", BOOKED);
        store.get("appointments").getAsJsonArray().add(booking);
        return Api.envelope(0, "success", JsonNull.INSTANCE, "data");
    }

    private static JsonObject find(Map<String, JsonElement> store, String name, String field, JsonElement value) {
        for (JsonElement e : store.get(name).getAsJsonArray()) {
            if (value != null && e.getAsJsonObject().get(field).getAsString().equals(value.getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
