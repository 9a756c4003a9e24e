// Stand-in for the app's own account and face-verification server (iyc-api/app/*): a region login (the login module's
// token, "nxUsers") becomes an app user in "users" with a token; user info SM2-encrypted; a second check by text code;
// authorisations, face checks and their certifications kept in "faceAuthorizations" and "faceCertifications".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.util.encoders.Hex;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.Map;
import java.util.UUID;

/**
 * Answers {code, msg, data}; code 200 is success. The session is the app's token (the Authorization or iycToken
 * header). A face check passes only when the face service reports its certifyId passed ("faceResult"), which the
 * face engine here never does.
 */
public final class IycApiHandler implements Api.Handler {
    /** Shared with the app's SM2Utils: a placeholder private key, not a real one. */
    private static final String SM2_KEY = "1111111111111111111111111111111111111111111111111111111111111111";
    /** msgCodes purpose of the login's second check. */
    private static final String LOGIN_CHECK = "iycLogin";

    @Override
    public JsonObject answer(JsonObject route, JsonObject params, Headers headers, Map<String, JsonElement> store) {
        JsonArray users = array(store, "users");
        JsonArray nxUsers = array(store, "nxUsers");
        JsonArray auths = array(store, "faceAuthorizations");
        JsonArray certs = array(store, "faceCertifications");
        String token = headers.getFirst("Authorization") != null ? headers.getFirst("Authorization") : headers.getFirst("iycToken");
        JsonObject user = LoginHandler.find(users, "token", token);
        String action = route.get("action").getAsString();
        if (user == null && !action.equals("postUserInfo") && !action.equals("codeLoginJudge") && !action.equals("phoneCode")) {
            return Api.envelope(401, "请先登录", JsonNull.INSTANCE, "data");
        }
        switch (action) {
            case "postUserInfo": {
                // the login module's token: its user becomes (or is) the app user of the same phone
                JsonObject nx = LoginHandler.find(nxUsers, "token", text(params, "nxToken"));
                if (nx == null) {
                    return Api.envelope(401, "登录信息已失效，请重新登录", JsonNull.INSTANCE, "data");
                }
                String phone = text(nx, "phoneNo");
                JsonObject found = LoginHandler.find(users, "phone", phone);
                if (found == null) {
                    int id = 0;
                    for (JsonElement e : users) {
                        id = Math.max(id, e.getAsJsonObject().get("userid").getAsInt());
                    }
                    found = new JsonObject();
                    found.addProperty("userid", id + 1);
                    found.addProperty("userId", id + 1);
                    found.addProperty("phone", phone);
                    found.addProperty("nickName", phone.substring(0, 3) + "****" + phone.substring(7));
                    found.addProperty("userSrc", 4);
                    found.addProperty("realName", text(nx, "custName"));
                    found.addProperty("identification", text(nx, "idNo"));
                    found.addProperty("authorized", "1".equals(text(nx, "personIdenStatus")));
                    users.add(found);
                }
                found.addProperty("token", UUID.randomUUID().toString());
                return Api.envelope(200, found.get("token").getAsString(), JsonNull.INSTANCE, "data");
            }
            case "performer": {
                // the user's region account, as the login page stores it, SM2-encrypted
                JsonObject nx = LoginHandler.find(nxUsers, "phoneNo", text(user, "phone"));
                if (nx == null) {
                    return Api.envelope(500, "未关联区域账号", JsonNull.INSTANCE, "data");
                }
                JsonArray legal = nx.has("legalPersons") ? nx.getAsJsonArray("legalPersons") : new JsonArray();
                JsonObject info = new JsonObject();
                info.addProperty("myId", text(user, "userId"));
                info.addProperty("pUserid", text(nx, "userId"));
                info.addProperty("pPhone", text(nx, "phoneNo"));
                info.addProperty("pName", text(nx, "custName"));
                info.addProperty("pCall", text(nx, "idNo"));
                info.addProperty("pCertificationLevel", text(nx, "idenLevel"));
                info.addProperty("pCorpname", legal.size() > 0 ? text(legal.get(0).getAsJsonObject(), "corpName") : "");
                info.addProperty("pLogintype", "1");
                info.addProperty("pReal", "1".equals(text(nx, "personIdenStatus")) ? 1 : 0);
                info.addProperty("pProhibit", 0);
                info.addProperty("nxToken", text(nx, "token"));
                JsonObject data = new JsonObject();
                data.add("iycPhoneUser", info);
                data.addProperty("curToken", token);
                return Api.envelope(200, "success", new JsonPrimitive(sm2(data.toString())), "data");
            }
            case "codeLoginJudge": {
                // whether a login is checked again by a text code: "启用" or "停用"
                JsonObject settings = store.get("iycSettings").getAsJsonObject();
                return Api.envelope(200, settings.get("codeLoginJudge").getAsString(), JsonNull.INSTANCE, "data");
            }
            case "phoneCode": {
                String phone = text(params, "phone");
                if (phone == null || LoginHandler.find(users, "phone", phone) == null) {
                    return Api.envelope(500, "该用户不存在", JsonNull.INSTANCE, "data");
                }
                LoginHandler.sendCode(array(store, "msgCodes"), phone, LOGIN_CHECK);
                return Api.envelope(200, "发送成功", JsonNull.INSTANCE, "data");
            }
            case "addUserinfoBySms":
                if (!LoginHandler.takeCode(array(store, "msgCodes"), text(user, "phone"), LOGIN_CHECK, text(params, "smsCode"))) {
                    return Api.envelope(500, "验证码错误或已失效", JsonNull.INSTANCE, "data");
                }
                user.addProperty("smsChecked", true);
                return Api.envelope(200, "用户信息保存成功", JsonNull.INSTANCE, "data");
            case "certificationChannel": {
                String userId = text(user, "userId");
                if ("true".equals(text(params, "check"))) {
                    // is this certification still valid for the user: its id again, or no note
                    JsonObject cert = LoginHandler.find(certs, "id", text(params, "certificationId"), "userId", userId);
                    JsonObject data = new JsonObject();
                    data.addProperty("id", text(params, "certificationId"));
                    data.addProperty("note", cert != null && valid(cert) ? text(cert, "id") : "");
                    return Api.envelope(200, "success", data, "data");
                }
                // a new authorisation for the service (employee); the note names a valid face certification
                JsonObject auth = new JsonObject();
                auth.addProperty("id", "auth-" + (auths.size() + 1));
                auth.addProperty("userId", userId);
                auth.addProperty("employee", text(params, "employee"));
                auth.addProperty("channel", "ZFBAPP");
                auths.add(auth);
                String note = "";
                for (JsonElement e : certs) {
                    if (userId.equals(text(e.getAsJsonObject(), "userId")) && valid(e.getAsJsonObject())) {
                        note = text(e.getAsJsonObject(), "id");
                    }
                }
                JsonObject data = auth.deepCopy();
                data.addProperty("note", note);
                return Api.envelope(200, "success", data, "data");
            }
            case "faceStart": {
                // certificationChannelToZFB / updateCertificationToZFB: a face check for the user's authorisation
                JsonObject auth = LoginHandler.find(auths, "id", text(params, "authFields"), "userId", text(user, "userId"));
                if (auth == null) {
                    return Api.envelope(500, "授权记录不存在", JsonNull.INSTANCE, "data");
                }
                String certifyId = UUID.randomUUID().toString().replace("-", "");
                auth.addProperty("certifyId", certifyId);
                auth.addProperty("bizCode", text(params, "bizCode"));
                if (params.has("eventType")) {
                    auth.addProperty("eventType", text(params, "eventType"));
                }
                JsonObject data = new JsonObject();
                data.addProperty("certifyId", certifyId);
                data.addProperty("url", "https://iyc.yinchuan.gov.cn/face/verify?certifyId=" + certifyId);
                return Api.envelope(200, "success", data, "data");
            }
            case "signForFace": {
                JsonObject auth = LoginHandler.find(auths, "id", text(params, "authId"), "certifyId", text(params, "certifyId"),
                        "userId", text(user, "userId"));
                if (auth == null) {
                    return Api.envelope(500, "授权记录不存在", JsonNull.INSTANCE, "data");
                }
                if (!"passed".equals(text(auth, "faceResult"))) {
                    return Api.envelope(500, "人脸核验未通过", JsonNull.INSTANCE, "data");
                }
                return Api.envelope(200, "认证成功", certify(certs, user, text(params, "requestType"), null), "data");
            }
            case "forceSuccess": {
                // a worker confirms a licence authorisation in the user's place
                if (text(params, "licenseEventId") == null) {
                    return Api.envelope(500, "缺少证照事项", JsonNull.INSTANCE, "data");
                }
                return Api.envelope(200, "授权成功", certify(certs, user, text(params, "eventType"), params), "data");
            }
            default:
                throw new IllegalArgumentException("unknown action " + action);
        }
    }

    /** A new certification of the user, valid for a year: {id, endResult}. */
    private static JsonObject certify(JsonArray certs, JsonObject user, String type, JsonObject extra) {
        JsonObject cert = extra == null ? new JsonObject() : extra.deepCopy();
        cert.addProperty("id", "fc-" + (certs.size() + 1));
        cert.addProperty("userId", text(user, "userId"));
        cert.addProperty("requestType", type);
        cert.addProperty("expires", LocalDate.now().plusYears(1).toString());
        certs.add(cert);
        JsonObject data = new JsonObject();
        data.addProperty("id", text(cert, "id"));
        data.addProperty("endResult", "1");
        return data;
    }

    private static boolean valid(JsonObject cert) {
        return cert.has("expires") && !LocalDate.parse(text(cert, "expires")).isBefore(LocalDate.now());
    }

    /** SM2 (C1C3C2, hex) with the public key of the shared placeholder key. */
    private static String sm2(String text) {
        X9ECParameters x9 = GMNamedCurves.getByName("sm2p256v1");
        ECDomainParameters domain = new ECDomainParameters(x9.getCurve(), x9.getG(), x9.getN());
        SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
        engine.init(true, new ParametersWithRandom(
                new ECPublicKeyParameters(x9.getG().multiply(new BigInteger(SM2_KEY, 16)).normalize(), domain), new SecureRandom()));
        byte[] in = text.getBytes(StandardCharsets.UTF_8);
        try {
            return Hex.toHexString(engine.processBlock(in, 0, in.length));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonArray array(Map<String, JsonElement> store, String name) {
        return store.computeIfAbsent(name, k -> new JsonArray()).getAsJsonArray();
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
