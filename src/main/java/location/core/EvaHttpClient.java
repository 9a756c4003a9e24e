/*
 * Sends a byte body by POST through HttpClient and returns the response bytes, or null when no
 * response was stored or any exception was thrown.
 */
package location.core;

import java.io.IOException;
import java.net.UnknownHostException;

public class EvaHttpClient {
    public static byte[] request(String url, byte[] requestContent) throws UnknownHostException,IOException{
        try {
            // This is a one-element array so the anonymous callback can store the response into a
            // final local.
            final byte[][] responses = new byte[][] {null};
            HttpClient.post(url, requestContent, new HttpClient.ResponseCallback() {
                @Override
                public void onResponse(byte[] response) {
                    responses[0] = response;
                }

                @Override
                public void onError(String errorString) {

                }
            });

            // This is read as soon as post returns, so it holds bytes only if onResponse ran
            // before post returned; onError leaves it null.
            return responses[0];
        }
        catch (Exception e){
            return null;
        }
    }
}
