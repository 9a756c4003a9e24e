package com.tencent.gaya.foundation.api.comps.service.net.processor;

public interface HttpProcessor {
}
