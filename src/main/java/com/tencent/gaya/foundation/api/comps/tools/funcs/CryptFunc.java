package com.tencent.gaya.foundation.api.comps.tools.funcs;

public interface CryptFunc {
}
