package com.qualavel.loveyinchuan.utils;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.util.encoders.Hex;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

/**
 * 国密 SM2：后台返回的用户信息为 SM2 密文（C1C3C2，十六进制），用私钥解出 JSON
 */
public class SM2Utils {
    // 私钥占位（与后台替身共用的占位值）：正式值不在代码中
    private static final String PRIVATE_KEY = "1111111111111111111111111111111111111111111111111111111111111111";

    public static String encryptDataToJson(String data) {
        try {
            // The curve sm2p256v1 and mode C1C3C2 must match the encrypting side, or decryption
            // fails.
            X9ECParameters x9 = GMNamedCurves.getByName("sm2p256v1");
            ECDomainParameters domain = new ECDomainParameters(x9.getCurve(), x9.getG(), x9.getN());
            SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
            // Passing false with a private key sets the engine to decrypt.
            engine.init(false, new ECPrivateKeyParameters(new BigInteger(PRIVATE_KEY, 16), domain));
            // C1 is an uncompressed point, which starts with 04. Input without that prefix gets it
            // added.
            byte[] in = Hex.decode(data.startsWith("04") ? data : "04" + data);
            return new String(engine.processBlock(in, 0, in.length), StandardCharsets.UTF_8);
        } catch (Exception e) {
            android.util.Log.e("SM2", "解密失败：" + e);
            return null;
        }
    }
}
