package com.tencent.gaya.framework;

public interface LifecycleComponent extends Component {
}
