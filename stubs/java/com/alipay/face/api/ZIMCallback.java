// Stand-in for the ZOLOZ face-verification engine's result callback (see ZIMFacade).
package com.alipay.face.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
