// Stand-in for the loveyc-web enterprise, matters and exam paths: verification codes (sendVerCode), the DES key
// (getMD5), enterprise register/bind/unbind/password (stores "enterprises", "entBindings"), the enterprise's
// authentication photos (uploadImage), the matters forms (doSave*: one store per form) and the exam look-up.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class EntMattersHandler implements Api.Handler {
    /** How long a sent code stays valid. */
    private static final long CODE_LIFE_MS = 5 * 60 * 1000;
    /** usage of sendVerCode: 2 register an enterprise, 3 find its password. */
    private static final String REGISTER = "2";
    private static final String FORGET = "3";
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The phones' text messages: the last one the stand-in sent to each number (there is no SMS gateway). */
    private static final Map<String, String> INBOX = new ConcurrentHashMap<>();

    /** The last text message sent to this phone number, or null. */
    public static String inbox(String phone) {
        return INBOX.get(phone);
    }

    @Override
    public JsonObject answer(JsonObject route, JsonObject params, Headers headers, Map<String, JsonElement> store) {
        JsonArray ents = array(store, "enterprises");
        JsonArray bindings = array(store, "entBindings");
        try {
            switch (route.get("op").getAsString()) {
                case "sendVerCode": {
                    String phone = text(params, "phone");
                    if (phone == null || !phone.matches("^1[3-9]\\d{9}$")) {
                        return fail("手机号格式不正确");
                    }
                    String usage = text(params, "usage");
                    String code = String.format("%06d", RANDOM.nextInt(1000000));
                    JsonArray codes = array(store, "entVerCodes");
                    JsonObject record = find(codes, "phone", phone, "usage", usage);
                    if (record == null) {
                        record = new JsonObject();
                        record.addProperty("phone", phone);
                        record.addProperty("usage", usage);
                        codes.add(record);
                    }
                    record.addProperty("code", code);
                    record.addProperty("time", System.currentTimeMillis());
                    INBOX.put(phone, "【政务服务】您的验证码为" + code + "，5分钟内有效。");
                    return ok(JsonNull.INSTANCE);
                }
                case "getMD5": {
                    // the key the app DES-encrypts the enterprise password with
                    String plain = text(params, "plainText");
                    if (plain == null || plain.isEmpty()) {
                        return fail("参数为空");
                    }
                    return ok(new com.google.gson.JsonPrimitive(md5(plain)));
                }
                case "entRegister": {
                    String unique = text(params, "uniqueCode");
                    if (!takeCode(array(store, "entVerCodes"), text(params, "phone"), REGISTER, text(params, "verCode"))) {
                        return fail("验证码错误或已失效");
                    }
                    if (find(ents, "uniqueCode", unique) != null) {
                        return fail("该企业已注册");
                    }
                    JsonObject ent = new JsonObject();
                    ent.addProperty("entId", "E" + (ents.size() + 1));
                    for (String key : new String[]{"entName", "uniqueCode", "legalName", "legalIDCard", "legalPhone", "email", "phone", "companyAddress"}) {
                        ent.addProperty(key, text(params, key));
                    }
                    ent.addProperty("password", decrypt(text(params, "entPwd"), unique));
                    ent.addProperty("authState", "0");
                    ents.add(ent);
                    bind(bindings, text(params, "userId"), ent);
                    return ok(JsonNull.INSTANCE);
                }
                case "bindEnt": {
                    String unique = text(params, "uniqueCode");
                    JsonObject ent = find(ents, "uniqueCode", unique);
                    if (ent == null || !ent.get("password").getAsString().equals(decrypt(text(params, "entPwd"), unique))) {
                        return fail("统一社会信用代码或密码错误");
                    }
                    bind(bindings, text(params, "userId"), ent);
                    return ok(JsonNull.INSTANCE);
                }
                case "forgetEntPwd": {
                    String unique = text(params, "uniqueCode");
                    String phone = text(params, "phone");
                    JsonObject ent = find(ents, "uniqueCode", unique);
                    if (ent == null || !(phone.equals(text(ent, "phone")) || phone.equals(text(ent, "legalPhone")))) {
                        return fail("企业信息与手机号不匹配");
                    }
                    if (!takeCode(array(store, "entVerCodes"), phone, FORGET, text(params, "verCode"))) {
                        return fail("验证码错误或已失效");
                    }
                    ent.addProperty("password", decrypt(text(params, "newPwd"), unique));
                    return ok(JsonNull.INSTANCE);
                }
                case "getBindEnt": {
                    // base.model.EntInfo
                    JsonObject ent = boundEnt(ents, bindings, text(params, "userId"));
                    if (ent == null) {
                        return fail("未绑定企业");
                    }
                    JsonObject out = new JsonObject();
                    out.addProperty("entId", text(ent, "entId"));
                    out.addProperty("bindEntId", find(bindings, "userId", text(params, "userId")).get("bindEntId").getAsInt());
                    for (String key : new String[]{"entName", "uniqueCode", "legalName", "legalPhone", "companyAddress"}) {
                        out.addProperty(key, text(ent, key));
                    }
                    out.addProperty("legalNumber", text(ent, "legalIDCard"));
                    out.addProperty("authFlag", "2".equals(text(ent, "authState")));
                    return ok(out);
                }
                case "getBindEntAuthInfo": {
                    // matters.model.AuthenticationEnt
                    JsonObject ent = boundEnt(ents, bindings, text(params, "userId"));
                    if (ent == null) {
                        return fail("未绑定企业");
                    }
                    JsonObject out = new JsonObject();
                    for (String key : new String[]{"entName", "uniqueCode", "legalName", "legalIDCard", "legalPhone", "authState", "authReply"}) {
                        out.addProperty(key, text(ent, key));
                    }
                    out.addProperty("address", text(ent, "companyAddress"));
                    out.addProperty("bindPhone", text(ent, "phone"));
                    out.addProperty("authFlag", String.valueOf("2".equals(text(ent, "authState"))));
                    return ok(out);
                }
                case "uploadImage": {
                    // the enterprise's authentication photos: the request goes to review (authState 1)
                    JsonObject ent = find(ents, "entId", text(params, "entID"));
                    if (ent == null) {
                        return fail("未绑定企业");
                    }
                    for (String key : new String[]{"frontFile", "reverseFile", "handFile", "licenseFile"}) {
                        if (text(params, key) == null) {
                            return fail("请上传全部照片");
                        }
                        ent.addProperty(key, text(params, key));
                    }
                    ent.addProperty("authState", "1");
                    ent.remove("authReply");
                    ent.addProperty("authUserId", text(params, "iycUserId"));
                    return ok(JsonNull.INSTANCE);
                }
                case "saveForm": {
                    // insert or update by id; the answer is the record's id (matters.model.MenuId)
                    JsonArray forms = array(store, route.get("store").getAsString());
                    String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    JsonObject form = find(forms, "id", text(params, "id"));
                    if (form == null) {
                        form = new JsonObject();
                        form.addProperty("id", String.valueOf(forms.size() + 1));
                        form.addProperty("createDate", now);
                        forms.add(form);
                    }
                    for (Map.Entry<String, JsonElement> e : params.entrySet()) {
                        if (!e.getKey().equals("id")) {
                            form.add(e.getKey(), e.getValue());
                        }
                    }
                    form.addProperty("updateDate", now);
                    JsonObject out = new JsonObject();
                    out.addProperty("id", text(form, "id"));
                    return ok(out);
                }
                case "examQuery": {
                    // the subject's label row, then the candidate's row with the same fields
                    JsonArray scores = array(store, "examScores");
                    JsonObject labels = find(scores, "tbName", text(params, "tbName"), "sbjectid", text(params, "sbJectid"), "dataid", "0");
                    JsonObject person = find(scores, "tbName", text(params, "tbName"), "sbjectid", text(params, "sbJectid"),
                            "name", text(params, "name"), "identify", text(params, "idEntify"));
                    if (labels == null || person == null) {
                        return fail("未查询到该考生的成绩");
                    }
                    JsonArray out = new JsonArray();
                    out.add(labels);
                    out.add(person);
                    return ok(out);
                }
                default:
                    throw new IllegalArgumentException(route.get("op").getAsString());
            }
        } catch (IllegalArgumentException e) {
            throw e;
        } catch (Exception e) {
            return fail("请求参数错误");
        }
    }

    private static void bind(JsonArray bindings, String userId, JsonObject ent) {
        JsonObject binding = find(bindings, "userId", userId);
        if (binding == null) {
            int id = 0;
            for (JsonElement e : bindings) {
                id = Math.max(id, e.getAsJsonObject().get("bindEntId").getAsInt());
            }
            binding = new JsonObject();
            binding.addProperty("bindEntId", id + 1);
            binding.addProperty("userId", userId);
            bindings.add(binding);
        }
        binding.addProperty("entId", text(ent, "entId"));
    }

    private static JsonObject boundEnt(JsonArray ents, JsonArray bindings, String userId) {
        JsonObject binding = find(bindings, "userId", userId);
        return binding == null ? null : find(ents, "entId", text(binding, "entId"));
    }

    /** A code sent to this phone for this usage, still valid; a matching code is used up. */
    private static boolean takeCode(JsonArray codes, String phone, String usage, String code) {
        JsonObject record = find(codes, "phone", phone, "usage", usage);
        if (record == null || code == null || !code.equals(text(record, "code"))
                || System.currentTimeMillis() - record.get("time").getAsLong() > CODE_LIFE_MS) {
            return false;
        }
        codes.remove(record);
        return true;
    }

    static String md5(String text) throws Exception {
        byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, md5));
    }

    /** The app's DesUtils.encrypt(data, key): DES/ECB over the key getMD5 gave for this plain text. */
    private static String decrypt(String base64, String plain) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(md5(plain).getBytes(StandardCharsets.UTF_8))));
        return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    private static JsonArray array(Map<String, JsonElement> store, String name) {
        return store.computeIfAbsent(name, k -> new JsonArray()).getAsJsonArray();
    }

    private static JsonObject find(JsonArray all, String... pairs) {
        for (JsonElement e : all) {
            boolean match = true;
            for (int i = 0; i < pairs.length; i += 2) {
                match &= pairs[i + 1] != null && pairs[i + 1].equals(text(e.getAsJsonObject(), pairs[i]));
            }
            if (match) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static JsonObject ok(JsonElement data) {
        return Api.envelope(0, "success", data, "data");
    }

    private static JsonObject fail(String msg) {
        return Api.envelope(-1, msg, JsonNull.INSTANCE, "data");
    }
}
