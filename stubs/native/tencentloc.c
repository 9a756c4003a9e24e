/* Replacement of the location SDK's native library (libtencentloc.so) behind
 * com.tencent.tencentmap.lbssdk.service.LocSdkJni: each native method calls the static Java method
 * of the same name and signature in LocSdkLib (stubs/java), which does the work. */
#include <jni.h>

#define LIB "com/tencent/tencentmap/lbssdk/service/LocSdkLib"
#define FORWARD(name, sig, ...) \
    jclass c = (*env)->FindClass(env, LIB); \
    jmethodID m = c ? (*env)->GetStaticMethodID(env, c, name, sig) : NULL; \
    if (m) (*env)->CallStaticVoidMethod(env, c, m, ##__VA_ARGS__);
#define API(name) Java_com_tencent_tencentmap_lbssdk_service_LocSdkJni_##name

JNIEXPORT void JNICALL API(startupLocation)(JNIEnv *env, jclass cls) {
    FORWARD("startupLocation", "()V")
}

JNIEXPORT void JNICALL API(shutdownLocation)(JNIEnv *env, jclass cls) {
    FORWARD("shutdownLocation", "()V")
}

JNIEXPORT void JNICALL API(setLocationOption)(JNIEnv *env, jclass cls, jstring key, jstring value) {
    FORWARD("setLocationOption", "(Ljava/lang/String;Ljava/lang/String;)V", key, value)
}
