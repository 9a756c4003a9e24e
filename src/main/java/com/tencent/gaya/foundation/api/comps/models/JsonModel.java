/*
 * Abstract base for JSON models that adds nothing to BaseJsonModel.
 */
package com.tencent.gaya.foundation.api.comps.models;

import com.tencent.gaya.foundation.internal.BaseJsonModel;

public abstract class JsonModel extends BaseJsonModel {


}
