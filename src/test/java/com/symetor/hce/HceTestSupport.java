package com.symetor.hce;

import android.Manifest;
import android.app.Application;

import com.qualavel.loveyinchuan.ui.SplashActivityTest;
import com.symetor.hce.PBOCHCE.YunpayHBApp;
import com.symetor.hce.PBOCHCE.db.UserP6IdHelper;
import com.symetor.hce.PBOCHCE.download.CardApplyImpl;
import com.symetor.hce.card.MobileCard;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Set-up the HCE tests share: the backend stand-in (the issuer's TSM), the SDK's context, a signed-up user, the phone's SMS inbox. */
public final class HceTestSupport {
    /** Seeded bank accounts (stubs/backend/data/store/hceAccounts.json) */
    public static final String CREDIT_FPAN = "6259650012345678";
    /**
     * Phone on file for the credit account; smsCode looks codes up by this number.
     */
    public static final String CREDIT_PHONE = "13900000022";
    public static final String DEBIT_FPAN = "6217000010012345";
    public static final String DEBIT_ID = "640104199001011234";
    public static final String DEBIT_PHONE = "13900000011";

    private HceTestSupport() {
    }

    public static Application setUp() throws Exception {
        backend.BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // JHDBManager derives the database password from the device id
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        YunpayHBApp.init(app);
        return app;
    }

    /** Runs the main looper while the TSM requests go on, until the condition holds. */
    public static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // Up to 400 rounds; on timeout it returns without throwing, so callers must assert
        // afterwards.
        for (int i = 0; i < 400 && !done.call(); i++) {
            SplashActivityTest.idleReal();
        }
    }

    /** The latest SMS code the stand-in sent to a phone. */
    public static String smsCode(String phone) throws Exception {
        // The phone goes into the query unencoded, so it must be digits only. The reply has the
        // shape {"data":{"code":...}}.
        HttpURLConnection c = (HttpURLConnection) new URL("http://hce.ccb.com/CCBHCE/sms?phone=" + phone).openConnection();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] b = new byte[1024];
            int n;
            // read returns -1 at end of stream; with a non-empty buffer it never returns 0.
            while ((n = in.read(b)) > 0) {
                out.write(b, 0, n);
            }
        }
        return new JSONObject(out.toString("UTF-8")).getJSONObject("data").getString("code");
    }

    /** Applies for an HCE credit card as the SDK's caller does: SMS code, then the application; returns the stored card. */
    public static MobileCard applyCreditCard(String userP6Id) throws Exception {
        // Set before the SMS request; the stored card records this id as UserP6Id.
        UserP6IdHelper.getInstance().setUserP6Id(userP6Id);
        final AtomicReference<String> sms = new AtomicReference<>();
        CardApplyImpl.getCreditSMSVerifyCode(CREDIT_FPAN, "1128", "123", CREDIT_PHONE, "HCE", new CallbackAggregation.SMSVerifyCallBack() {
            @Override
            public void onSuccess() {
                sms.set("sent");
            }

            @Override
            public void onFailure(int code, String msg) {
                sms.set("failed: " + msg);
            }
        });
        waitFor(() -> sms.get() != null);
        // Stops with the failure message instead of applying with no code sent.
        if (!"sent".equals(sms.get())) {
            throw new AssertionError(sms.get());
        }
        final AtomicReference<Object> result = new AtomicReference<>();
        CardApplyImpl.applyCreditCard(smsCode(CREDIT_PHONE), new Applied(result));
        waitFor(() -> result.get() != null);
        // A failure arrives as a String ("code msg"), never as a card.
        if (!(result.get() instanceof MobileCard)) {
            throw new AssertionError(String.valueOf(result.get()));
        }
        MobileCard card = (MobileCard) result.get();
        assertNotNull(card);
        return card;
    }

    /** Keeps the card, or the failure's message. */
    public static final class Applied implements CallbackAggregation.ApplyCardCallBack {
        private final AtomicReference<Object> result;

        public Applied(AtomicReference<Object> result) {
            this.result = result;
        }

        @Override
        public void onSuccess(MobileCard card) {
            result.set(card);
        }

        @Override
        public void onFailure(int code, String msg) {
            result.set(code + " " + msg);
        }

        @Override
        public void onProgress(int progress) {
        }
    }
}
