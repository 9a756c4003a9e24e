package com.tencent.gaya.foundation.internal;

/**
 * JSON 模型的基类：字段以 @Json 注解给出 JSON 里的名字。
 */
public abstract class BaseJsonModel {
}
