package com.tencent.gaya.foundation.api.comps.models.info;

public interface InfoDevice {
}
