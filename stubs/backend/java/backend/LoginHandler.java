// Stand-in for the loveyc-web account paths (sendMsgCode, register, resetPassword, getUserSource,
// loginByMsgCode, getUserInfoById): verification codes kept in the "msgCodes" store, users in "users".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class LoginHandler implements Api.Handler {
    /** How long a sent code stays valid. */
    private static final long CODE_LIFE_MS = 5 * 60 * 1000;
    /** funcType of sendMsgCode: 1 register, 2 find the password, 5 login by code (others: binding, forms). */
    private static final String REGISTER = "1";
    private static final String RESET = "2";
    private static final String LOGIN = "5";
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The phones' text messages: the last one the stand-in sent to each number (there is no SMS gateway). */
    private static final Map<String, String> INBOX = new ConcurrentHashMap<>();

    /** The last text message sent to this phone number, or null. */
    public static String inbox(String phone) {
        return INBOX.get(phone);
    }

    @Override
    public JsonObject answer(JsonObject route, JsonObject params, Headers headers, Map<String, JsonElement> store) {
        JsonArray users = store.computeIfAbsent("users", k -> new JsonArray()).getAsJsonArray();
        JsonArray codes = store.computeIfAbsent("msgCodes", k -> new JsonArray()).getAsJsonArray();
        String phone = text(params, "phone");
        JsonObject user = find(users, "phone", phone);
        switch (route.get("action").getAsString()) {
            case "sendMsgCode": {
                String funcType = text(params, "funcType");
                if (phone == null || !phone.matches("^1[3-9]\\d{9}$")) {
                    return Api.envelope(-1, "手机号格式不正确", JsonNull.INSTANCE, "data");
                }
                if (REGISTER.equals(funcType) && user != null) {
                    return Api.envelope(110, "该账号已注册", JsonNull.INSTANCE, "data");
                }
                if ((RESET.equals(funcType) || LOGIN.equals(funcType)) && user == null) {
                    return Api.envelope(111, "该用户不存在", JsonNull.INSTANCE, "data");
                }
                sendCode(codes, phone, funcType);
                return Api.envelope(0, "发送成功", JsonNull.INSTANCE, "data");
            }
            case "register": {
                if (user != null) {
                    return Api.envelope(110, "该账号已注册", JsonNull.INSTANCE, "data");
                }
                if (!takeCode(codes, phone, REGISTER, text(params, "code"))) {
                    return Api.envelope(9, "验证码错误或已失效", JsonNull.INSTANCE, "data");
                }
                int id = 0;
                for (JsonElement e : users) {
                    id = Math.max(id, e.getAsJsonObject().get("userid").getAsInt());
                }
                JsonObject added = new JsonObject();
                added.addProperty("userid", id + 1);
                added.addProperty("userId", id + 1);
                added.addProperty("phone", phone);
                added.addProperty("password", text(params, "userPwd"));
                added.addProperty("nickName", phone.substring(0, 3) + "****" + phone.substring(7));
                added.addProperty("userSrc", 4);
                users.add(added);
                return Api.envelope(0, "注册成功", JsonNull.INSTANCE, "data");
            }
            case "resetPassword": {
                if (user == null) {
                    return Api.envelope(111, "该用户不存在", JsonNull.INSTANCE, "data");
                }
                if (!takeCode(codes, phone, RESET, text(params, "code"))) {
                    return Api.envelope(9, "验证码错误或已失效", JsonNull.INSTANCE, "data");
                }
                user.addProperty("password", text(params, "newPassword"));
                user.addProperty("changePwdFlag", true);
                return Api.envelope(0, "密码修改成功", JsonNull.INSTANCE, "data");
            }
            case "getUserSource": {
                if (user == null) {
                    return Api.envelope(7, "该账号未注册", JsonNull.INSTANCE, "data");
                }
                JsonObject source = new JsonObject();
                source.addProperty("userSrc", user.has("userSrc") ? user.get("userSrc").getAsInt() : 4);
                source.addProperty("changePwdFlag", user.has("changePwdFlag") && user.get("changePwdFlag").getAsBoolean());
                source.addProperty("authState", user.has("authorized") && user.get("authorized").getAsBoolean());
                if (user.has("identification")) {
                    source.add("identification", user.get("identification"));
                }
                return Api.envelope(0, "success", source, "data");
            }
            case "loginByMsgCode": {
                if (user == null) {
                    return Api.envelope(7, "该账号未注册", JsonNull.INSTANCE, "data");
                }
                if (!takeCode(codes, phone, text(params, "funcType"), text(params, "msgCode"))) {
                    return Api.envelope(9, "验证码错误或已失效", JsonNull.INSTANCE, "data");
                }
                user.addProperty("token", UUID.randomUUID().toString());
                return Api.envelope(0, "success", open(user), "data");
            }
            case "getUserInfoById": {
                JsonObject found = find(users, "userId", text(params, "userId"));
                if (found == null) {
                    return Api.envelope(-1, "用户不存在", JsonNull.INSTANCE, "data");
                }
                JsonObject out = open(found);
                out.remove("token");
                return Api.envelope(0, "success", out, "data");
            }
            default:
                throw new IllegalArgumentException("unknown action " + route.get("action"));
        }
    }

    /** A new code for this phone and purpose (replacing an earlier one), to the phone's inbox. */
    static void sendCode(JsonArray codes, String phone, String funcType) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        JsonObject record = find(codes, "phone", phone, "funcType", funcType);
        if (record == null) {
            record = new JsonObject();
            record.addProperty("phone", phone);
            record.addProperty("funcType", funcType);
            codes.add(record);
        }
        record.addProperty("code", code);
        record.addProperty("time", System.currentTimeMillis());
        INBOX.put(phone, "【政务服务】您的验证码为" + code + "，5分钟内有效。");
    }

    /** The code sent to this phone for this purpose, still valid: used up when it matches. */
    static boolean takeCode(JsonArray codes, String phone, String funcType, String code) {
        JsonObject record = find(codes, "phone", phone, "funcType", funcType);
        if (record == null || code == null || !code.equals(record.get("code").getAsString())
                || System.currentTimeMillis() - record.get("time").getAsLong() > CODE_LIFE_MS) {
            return false;
        }
        codes.remove(record);
        return true;
    }

    /** A user as the app may see it: without the password. */
    private static JsonObject open(JsonObject user) {
        JsonObject out = user.deepCopy();
        out.remove("password");
        return out;
    }

    private static String text(JsonObject params, String name) {
        JsonElement e = params.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The first record whose fields equal the given name/value pairs. */
    static JsonObject find(JsonArray all, String... pairs) {
        for (JsonElement e : all) {
            boolean match = true;
            for (int i = 0; i < pairs.length; i += 2) {
                JsonElement field = e.getAsJsonObject().get(pairs[i]);
                match &= pairs[i + 1] != null && field != null && !field.isJsonNull()
                        && pairs[i + 1].equals(field.getAsString());
            }
            if (match) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
