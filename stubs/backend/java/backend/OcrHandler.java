// Backend stand-in for the OCR recognition server (ocr.tencentcloudapi.com, POST /, TC3-HMAC-SHA256 signed) and the OCR SDK's error-report server.
package backend;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.zip.InflaterInputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Route "action":
 * <ul>
 * <li>"recognize" (path "/"): checks the request's TC3-HMAC-SHA256 signature against the secret key that
 * store "ocrSecrets" holds for the Credential's SecretId (and that X-TC-Timestamp is within 5 minutes), then
 * reads the fields from the picture in ImageBase64. <b>The picture carries its fields as PNG text chunks</b>:
 * each tEXt (Latin-1), zTXt or iTXt (UTF-8) chunk's keyword is a field name (e.g. Name, IdNum, Address) and
 * its text the value. The answer is {"Response": {fields..., "RequestId"}}; a picture that is no PNG/JPEG
 * gives Error FailedOperation.ImageDecodeFailed, one without fields FailedOperation.OcrFailed.</li>
 * <li>"errorReport": appends the posted report (action, stack, token, deviceInfo, business, version, origin)
 * with an id to the route's store.</li>
 * </ul>
 */
public final class OcrHandler implements Api.Handler {
    private static final String[] ACTIONS = {"IDCardOCR", "BankCardOCR", "BusinessCardOCR", "MLIDCardOCR",
            "LicensePlateOCR", "VinOCR", "GeneralAccurateOCR", "DriverLicenseOCR", "VehicleLicenseOCR"};
    private static volatile Map<String, JsonElement> lastStore;

    /** The error reports received so far (tests). */
    public static JsonArray reports() {
        Map<String, JsonElement> store = lastStore;
        JsonElement reports = store == null ? null : store.get("ocrErrorReports");
        return reports == null ? new JsonArray() : reports.getAsJsonArray().deepCopy();
    }

    @Override
    public JsonObject answer(JsonObject route, JsonObject params, Headers headers, Map<String, JsonElement> store) {
        lastStore = store;
        String action = route.get("action").getAsString();
        if (action.equals("errorReport")) {
            return report(route, params, store);
        }
        if (!action.equals("recognize")) {
            throw new IllegalArgumentException("unknown action " + action);
        }
        String requestId = UUID.randomUUID().toString();
        String error = checkSignature(params, headers, store);
        if (error != null) {
            return error(error, "签名校验失败", requestId);
        }
        String api = headers.getFirst("X-TC-Action");
        if (!java.util.Arrays.asList(ACTIONS).contains(api)) {
            return error("InvalidAction", "接口不存在: " + api, requestId);
        }
        byte[] picture;
        try {
            // Only ImageBase64 is read, so a request carrying ImageUrl alone, which the real
            // service accepts, decodes an empty picture and gets ImageDecodeFailed.
            picture = Base64.getDecoder().decode(params.has("ImageBase64") ? params.get("ImageBase64").getAsString() : "");
        } catch (IllegalArgumentException e) {
            return error("FailedOperation.ImageDecodeFailed", "图片解码失败", requestId);
        }
        boolean png = picture.length > 8 && (picture[0] & 0xff) == 0x89 && picture[1] == 'P' && picture[2] == 'N' && picture[3] == 'G';
        boolean jpeg = picture.length > 3 && (picture[0] & 0xff) == 0xff && (picture[1] & 0xff) == 0xd8;
        if (!png && !jpeg) {
            return error("FailedOperation.ImageDecodeFailed", "图片解码失败", requestId);
        }
        // Fields come from PNG text chunks rather than from reading the image as the real service
        // does, so a JPEG always gets OcrFailed.
        JsonObject response = png ? fields(picture) : new JsonObject();
        if (response.size() == 0) {
            return error("FailedOperation.OcrFailed", "OCR识别失败", requestId);
        }
        response.addProperty("RequestId", requestId);
        JsonObject answer = new JsonObject();
        answer.add("Response", response);
        return answer;
    }

    private static JsonObject report(JsonObject route, JsonObject params, Map<String, JsonElement> store) {
        String name = route.get("store").getAsString();
        JsonElement reports = store.get(name);
        JsonArray rows = reports == null ? new JsonArray() : reports.getAsJsonArray();
        JsonObject row = params.deepCopy();
        row.addProperty("id", rows.size() + 1);
        rows.add(row);
        store.put(name, rows);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", "ok");
        return answer;
    }

    /** null when the signature holds, else the error code. */
    private static String checkSignature(JsonObject params, Headers headers, Map<String, JsonElement> store) {
        String authorization = headers.getFirst("Authorization");
        String timestamp = headers.getFirst("X-TC-Timestamp");
        if (authorization == null || timestamp == null || !authorization.startsWith("TC3-HMAC-SHA256 Credential=")) {
            return "AuthFailure.SignatureFailure";
        }
        String credential = authorization.substring("TC3-HMAC-SHA256 Credential=".length(), authorization.indexOf(','));
        String[] scope = credential.split("/");
        if (scope.length != 4) {
            return "AuthFailure.SignatureFailure";
        }
        String secretKey = null;
        JsonElement secrets = store.get("ocrSecrets");
        if (secrets != null) {
            for (JsonElement e : secrets.getAsJsonArray()) {
                if (e.getAsJsonObject().get("secretId").getAsString().equals(scope[0])) {
                    secretKey = e.getAsJsonObject().get("secretKey").getAsString();
                }
            }
        }
        if (secretKey == null) {
            return "AuthFailure.SecretIdNotFound";
        }
        long seconds = Long.parseLong(timestamp);
        if (Math.abs(System.currentTimeMillis() / 1000 - seconds) > 300) {
            return "AuthFailure.SignatureExpire";
        }
        try {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            day.setTimeZone(TimeZone.getTimeZone("UTC"));
            String date = day.format(new Date(seconds * 1000));
            // The body hash covers Gson's re-serialization of the parsed params, not the bytes
            // sent as the real service hashes them, so a payload with other spacing or key order
            // fails here.
            String body = new GsonBuilder().disableHtmlEscaping().create().toJson(params);
            // Only content-type and host are signed, whatever SignedHeaders lists in
            // Authorization, whereas the real service builds the canonical headers from that list.
            String canonical = "POST\n/\n\ncontent-type:" + headers.getFirst("Content-Type") + "\nhost:"
                    + headers.getFirst("Host") + "\n\ncontent-type;host\n" + sha256(body);
            String toSign = "TC3-HMAC-SHA256\n" + timestamp + "\n" + date + "/ocr/tc3_request\n" + sha256(canonical);
            byte[] key = hmac(("TC3" + secretKey).getBytes(StandardCharsets.UTF_8), date);
            key = hmac(hmac(key, "ocr"), "tc3_request");
            String signature = hex(hmac(key, toSign));
            return authorization.endsWith("Signature=" + signature) && scope[1].equals(date) ? null : "AuthFailure.SignatureFailure";
        } catch (Exception e) {
            return "AuthFailure.SignatureFailure";
        }
    }

    /** The PNG's text chunks: keyword -> text. */
    private static JsonObject fields(byte[] png) {
        JsonObject fields = new JsonObject();
        ByteBuffer buf = ByteBuffer.wrap(png);
        buf.position(8);
        while (buf.remaining() >= 12) {
            int length = buf.getInt();
            byte[] type = new byte[4];
            buf.get(type);
            if (length < 0 || length > buf.remaining() - 4) {
                break;
            }
            byte[] data = new byte[length];
            buf.get(data);
            buf.getInt(); // crc
            String kind = new String(type, StandardCharsets.US_ASCII);
            try {
                int zero = indexOf(data, 0);
                if (zero <= 0) {
                    continue;
                }
                String keyword = new String(data, 0, zero, StandardCharsets.ISO_8859_1);
                if (kind.equals("tEXt")) {
                    fields.addProperty(keyword, new String(data, zero + 1, data.length - zero - 1, StandardCharsets.ISO_8859_1));
                } else if (kind.equals("zTXt")) {
                    fields.addProperty(keyword, new String(inflate(data, zero + 2), StandardCharsets.ISO_8859_1));
                } else if (kind.equals("iTXt")) {
                    boolean compressed = data[zero + 1] == 1;
                    int lang = indexOf(data, zero + 3);
                    int translated = indexOf(data, lang + 1);
                    byte[] text = compressed ? inflate(data, translated + 1)
                            : java.util.Arrays.copyOfRange(data, translated + 1, data.length);
                    fields.addProperty(keyword, new String(text, StandardCharsets.UTF_8));
                }
            } catch (Exception e) {
                // a broken chunk carries no field
            }
            if (kind.equals("IEND")) {
                break;
            }
        }
        return fields;
    }

    private static int indexOf(byte[] data, int from) {
        for (int i = from; i < data.length; i++) {
            if (data[i] == 0) {
                return i;
            }
        }
        return -1;
    }

    private static byte[] inflate(byte[] data, int from) throws java.io.IOException {
        try (InflaterInputStream in = new InflaterInputStream(new java.io.ByteArrayInputStream(data, from, data.length - from))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    private static JsonObject error(String code, String message, String requestId) {
        JsonObject error = new JsonObject();
        error.addProperty("Code", code);
        error.addProperty("Message", message);
        JsonObject response = new JsonObject();
        response.add("Error", error);
        response.addProperty("RequestId", requestId);
        JsonObject answer = new JsonObject();
        answer.add("Response", response);
        return answer;
    }

    private static String sha256(String text) throws Exception {
        return hex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static byte[] hmac(byte[] key, String msg) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(msg.getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
