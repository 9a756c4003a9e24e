/* Replacement of the native navicore library (libnavicore.so) behind
 * com.tencent.map.navi.search.core.RouteSerializerApi: each native method calls the static Java
 * method of the same name and signature in NavicoreLib (stubs/java), which does the work. */
#include <jni.h>

#define LIB "com/tencent/map/navi/search/core/NavicoreLib"
#define FORWARD(name, sig, ...) \
    jclass c = (*env)->FindClass(env, LIB); \
    jmethodID m = c ? (*env)->GetStaticMethodID(env, c, name, sig) : NULL; \
    return m ? (*env)->CallStaticObjectMethod(env, c, m, __VA_ARGS__) : NULL;
#define API(name) Java_com_tencent_map_navi_search_core_RouteSerializerApi_##name
#define EXTRA "Lcom/tencent/map/navi/search/bean/ReqExtraParam;"

JNIEXPORT jobject JNICALL API(routeReqSerializer)(JNIEnv *env, jobject self, jobject param, jobject extra) {
    FORWARD("routeReqSerializer", "(Lcom/tencent/map/search/car/CarRouteReqParam;" EXTRA ")[B", param, extra)
}

JNIEXPORT jobject JNICALL API(routeRspDeserializer)(JNIEnv *env, jobject self, jbyteArray bytes) {
    FORWARD("routeRspDeserializer", "([B)Lcom/tencent/map/search/car/RouteSearchResult;", bytes)
}

JNIEXPORT jobject JNICALL API(trafficReqSerializer)(JNIEnv *env, jobject self, jobject param, jobject extra) {
    FORWARD("trafficReqSerializer", "(Lcom/tencent/map/traffic/TrafficReqParam;" EXTRA ")[B", param, extra)
}

JNIEXPORT jobject JNICALL API(packLocationReportReq)(JNIEnv *env, jobject self, jobject req, jobject extra) {
    FORWARD("packLocationReportReq", "(Lcom/tencent/map/location/LocationReportReq;" EXTRA ")[B", req, extra)
}

JNIEXPORT jobject JNICALL API(packNaviActionReq)(JNIEnv *env, jobject self, jstring json, jstring carId, jstring userId) {
    FORWARD("packNaviActionReq", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)[B", json, carId, userId)
}
