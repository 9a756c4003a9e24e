// Stand-in for the login platform of the bundled login module (com.nx.nxapp.libLogin, /nxlogin/app/*): salts,
// codes, login by password or code, registration, user info, real-name and legal-entity verification, kept in "nxUsers".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Answers {"retCode", "retMsg", "result"}. Encoded requests carry {uuid, encStr}: encStr is DES/CBC
 * (key the salt's first 8 characters, IV the next 8, Base64) with the salt handed out for the uuid.
 * The session is the Authorization header (a token a login handed out).
 */
public final class NxLoginHandler implements Api.Handler {
    private static final long CODE_LIFE_MS = 5 * 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Salts handed out, by uuid. */
    private static final Map<String, String> SALTS = new ConcurrentHashMap<>();
    /** Codes sent: "purpose:phone" -> {code, time}. */
    private static final Map<String, String[]> CODES = new ConcurrentHashMap<>();
    /** The phones' text messages: the last one sent to each number (there is no SMS gateway). */
    private static final Map<String, String> INBOX = new ConcurrentHashMap<>();

    /** The last text message sent to this phone number, or null. */
    public static String inbox(String phone) {
        return INBOX.get(phone);
    }

    @Override
    public JsonObject answer(JsonObject route, JsonObject params, Headers headers, Map<String, JsonElement> store) {
        JsonArray users = store.computeIfAbsent("nxUsers", k -> new JsonArray()).getAsJsonArray();
        String action = route.get("action").getAsString();
        String salt = null;
        if (params.has("uuid")) {
            salt = SALTS.get(text(params, "uuid"));
            if (salt == null) {
                return fail("21001", "加密参数已失效，请重试");
            }
            String enc = text(params, "encStr");
            if (enc != null && !enc.isEmpty()) {
                try {
                    JsonObject decoded = JsonParser.parseString(des(Cipher.DECRYPT_MODE, enc, salt)).getAsJsonObject();
                    decoded.entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
                } catch (Exception e) {
                    return fail("21002", "参数解密失败");
                }
            }
        }
        String phone = text(params, "mobileNo");
        JsonObject session = find(users, "token", headers.getFirst("Authorization"));
        switch (action) {
            case "getSalt": {
                byte[] bytes = new byte[8];
                RANDOM.nextBytes(bytes);
                StringBuilder hex = new StringBuilder();
                for (byte b : bytes) {
                    hex.append(String.format("%02x", b & 0xff));
                }
                String uuid = UUID.randomUUID().toString();
                SALTS.put(uuid, hex.toString());
                JsonObject result = new JsonObject();
                result.addProperty("salt", hex.toString());
                result.addProperty("uuid", uuid);
                return ok(result);
            }
            case "checkStatus": {
                if (phone == null || !phone.matches("^1\\d{10}$")) {
                    return fail("12000", "手机号格式不正确");
                }
                JsonObject user = find(users, "phoneNo", phone);
                JsonObject result = new JsonObject();
                result.addProperty("personIdenStatus", user == null ? "-1" : text(user, "personIdenStatus"));
                result.addProperty("legalIdenStatus", user == null ? "-1" : text(user, "legalIdenStatus"));
                result.addProperty("personIdenLevel", user == null ? "" : text(user, "idenLevel"));
                return ok(result);
            }
            case "loginVerifyCode":
            case "registerVerifyCode": {
                boolean register = action.equals("registerVerifyCode");
                if (phone == null || !phone.matches("^1\\d{10}$")) {
                    return fail("12000", "手机号格式不正确");
                }
                JsonObject user = find(users, "phoneNo", phone);
                if (register && user != null) {
                    return fail("12002", "该手机号已注册");
                }
                if (!register && user == null) {
                    return fail("12001", "该用户不存在");
                }
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                CODES.put((register ? "register:" : "login:") + phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
                INBOX.put(phone, "【统一登录】您的验证码为" + code + "，5分钟内有效。");
                return ok(new JsonPrimitive("验证码已发送"));
            }
            case "login": {
                JsonObject user = find(users, "phoneNo", phone);
                if (user == null) {
                    return fail("12001", "该用户不存在");
                }
                String userCode = text(params, "userCode");
                boolean right = "0".equals(text(params, "loginType"))
                        ? userCode != null && !text(user, "password").isEmpty() && userCode.equals(text(user, "password"))
                        : "1".equals(text(params, "loginType")) && takeCode("login:" + phone, userCode);
                if (!right) {
                    return fail("12003", "0".equals(text(params, "loginType")) ? "用户名或密码错误" : "验证码错误或已失效");
                }
                return ok(session(user));
            }
            case "faceLogin":
                // no face comparison engine: a face is never matched
                return fail("12005", "人脸比对失败，请使用其他方式登录");
            case "thirdLogin": {
                JsonObject user = find(users, "thirdId", text(params, "thirdId"));
                if (user == null) {
                    return fail("12004", "该第三方账号未绑定手机号");
                }
                JsonObject result = session(user);
                result.addProperty("mobileNo", text(user, "phoneNo"));
                return ok(result);
            }
            case "getUserInfo": {
                if (session == null) {
                    return fail("40001", "登录已失效，请重新登录");
                }
                try {
                    return ok(new JsonPrimitive(des(Cipher.ENCRYPT_MODE, userInfo(session).toString(), salt)));
                } catch (Exception e) {
                    return fail("21002", "加密失败");
                }
            }
            case "logOut":
                if (session == null) {
                    return fail("40002", "登录已失效");
                }
                session.remove("token");
                return ok(new JsonPrimitive("退出登录成功"));
            case "register": {
                if (phone == null || !phone.matches("^1\\d{10}$")) {
                    return fail("12000", "手机号格式不正确");
                }
                if (find(users, "phoneNo", phone) != null) {
                    return fail("12002", "该手机号已注册");
                }
                if (!takeCode("register:" + phone, text(params, "verifyCode"))) {
                    return fail("12006", "验证码错误或已失效");
                }
                JsonObject user = new JsonObject();
                int id = 0;
                for (JsonElement e : users) {
                    id = Math.max(id, Integer.parseInt(text(e.getAsJsonObject(), "userId")));
                }
                user.addProperty("userId", String.valueOf(id + 1));
                user.addProperty("phoneNo", phone);
                user.addProperty("password", "");
                user.addProperty("custName", params.has("custName") ? text(params, "custName") : "");
                user.addProperty("idNo", "");
                user.addProperty("idenLevel", "L1");
                user.addProperty("personIdenStatus", "0");
                user.addProperty("legalIdenStatus", "0");
                user.add("legalPersons", new JsonArray());
                if (params.has("thirdId")) {
                    user.addProperty("thirdId", text(params, "thirdId"));
                }
                users.add(user);
                JsonObject result = session(user);
                result.addProperty("mobileNo", phone);
                return ok(result);
            }
            case "personAuth": {
                if (session == null) {
                    return fail("40001", "登录已失效，请重新登录");
                }
                String name = text(params, "custName");
                String idNo = text(params, "idNo");
                if (name == null || name.isEmpty() || !idNoValid(idNo)) {
                    return fail("13001", "姓名或身份证号码校验失败");
                }
                session.addProperty("custName", name);
                session.addProperty("idNo", idNo);
                session.addProperty("idenLevel", "L3");
                session.addProperty("personIdenStatus", "1");
                return ok(userInfo(session));
            }
            case "legalAuth": {
                if (session == null) {
                    return fail("40001", "登录已失效，请重新登录");
                }
                if (!"1".equals(text(session, "personIdenStatus"))) {
                    return fail("13002", "请先进行个人实名认证");
                }
                String corpName = text(params, "corpName");
                String sno = text(params, "certificateSno");
                if (corpName == null || corpName.isEmpty() || !creditCodeValid(sno)) {
                    return fail("13003", "企业名称或统一社会信用代码校验失败");
                }
                JsonObject legal = new JsonObject();
                legal.addProperty("corpName", corpName);
                legal.addProperty("certificateSno", sno);
                if (!session.has("legalPersons")) {
                    session.add("legalPersons", new JsonArray());
                }
                session.getAsJsonArray("legalPersons").add(legal);
                session.addProperty("legalIdenStatus", "1");
                return ok(legal);
            }
            case "setPassword": {
                JsonObject user = session;
                if (params.has("verifyCode")) {
                    user = find(users, "phoneNo", phone);
                    if (user == null || !takeCode("login:" + phone, text(params, "verifyCode"))) {
                        return fail("12006", "验证码错误或已失效");
                    }
                }
                if (user == null) {
                    return fail("40001", "登录已失效，请重新登录");
                }
                user.addProperty("password", text(params, "password"));
                return ok(new JsonPrimitive("密码设置成功"));
            }
            default:
                return fail("404", "no such action " + action);
        }
    }

    /** A new token for the user, and the legal entities they may act for. */
    private static JsonObject session(JsonObject user) {
        String token = "nx-" + UUID.randomUUID();
        user.addProperty("token", token);
        JsonObject result = new JsonObject();
        result.addProperty("authorization", token);
        result.add("legalPersonInfoList", user.has("legalPersons") ? user.get("legalPersons").deepCopy() : new JsonArray());
        return result;
    }

    private static JsonObject userInfo(JsonObject user) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"userId", "phoneNo", "custName", "idNo", "idenLevel", "personIdenStatus", "legalIdenStatus"}) {
            info.addProperty(key, text(user, key));
        }
        return info;
    }

    /** A code sent for this purpose and number, still fresh: used up by the check. */
    private static boolean takeCode(String key, String code) {
        String[] sent = CODES.get(key);
        if (sent == null || code == null || !sent[0].equals(code)
                || System.currentTimeMillis() - Long.parseLong(sent[1]) > CODE_LIFE_MS) {
            return false;
        }
        CODES.remove(key);
        return true;
    }

    /** GB 11643: 17 digits and the check character of their weighted sum. */
    static boolean idNoValid(String idNo) {
        if (idNo == null || !idNo.matches("^\\d{17}[\\dX]$")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNo.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == idNo.charAt(17);
    }

    /** GB 32100: 17 characters and the check character of their weighted sum (mod 31). */
    static boolean creditCodeValid(String code) {
        String chars = "0123456789ABCDEFGHJKLMNPQRTUWXY";
        if (code == null || code.length() != 18) {
            return false;
        }
        int[] weights = {1, 3, 9, 27, 19, 26, 16, 17, 20, 29, 25, 13, 8, 24, 10, 30, 28};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            int v = chars.indexOf(code.charAt(i));
            if (v < 0) {
                return false;
            }
            sum += v * weights[i];
        }
        return chars.charAt((31 - sum % 31) % 31) == code.charAt(17);
    }

    private static String des(int mode, String text, String salt) throws Exception {
        byte[] bytes = salt.getBytes(StandardCharsets.UTF_8);
        byte[] key = new byte[8];
        byte[] iv = new byte[8];
        System.arraycopy(bytes, 0, key, 0, 8);
        System.arraycopy(bytes, 8, iv, 0, 8);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)), new IvParameterSpec(iv));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
        return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private static JsonObject ok(JsonElement result) {
        JsonObject out = new JsonObject();
        out.addProperty("retCode", "200");
        out.addProperty("retMsg", "成功");
        out.add("result", result);
        return out;
    }

    /** A refusal; the message is the result too, as the module reports a refusal without one as "result返回为空". */
    private static JsonObject fail(String code, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("retCode", code);
        out.addProperty("retMsg", msg);
        out.addProperty("result", msg);
        return out;
    }

    private static JsonObject find(JsonArray all, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && value.equals(o.get(field).getAsString())) {
                return o;
            }
        }
        return null;
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
