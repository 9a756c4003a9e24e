package com.tencent.gaya.foundation.api.comps.tools.files;

public interface FileSharePrefer {
}
