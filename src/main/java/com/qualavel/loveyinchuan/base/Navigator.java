/*
 * Routes to app screens through ARouter from one place. Each method builds a postcard for one
 * route path, attaches its arguments as extras under fixed key strings, and calls navigation().
 * The target screen must read exactly the same keys, including spellings such as jump_posotion and
 * jumpPosotion, so changing a key here breaks the receiving screen. Most methods fire and forget.
 * A few take an Activity and a request code so the result returns to that Activity.
 * navigateWithFragmentResult resolves a route by hand so that a Fragment receives the result.
 */
package com.qualavel.loveyinchuan.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualavel.loveyinchuan.complain.model.ComplainConsultRecordBean;
import com.qualavel.loveyinchuan.enterprise.model.ExpressInfo;
import com.qualavel.loveyinchuan.exam_results.model.ExamDetailsInfo;
import com.qualavel.loveyinchuan.home.model.BreakCreditListInfo;
import com.qualavel.loveyinchuan.home.model.BreakSearchInfo;
import com.qualavel.loveyinchuan.home.model.DailyForecastBean;
import com.qualavel.loveyinchuan.home.model.HourlyForecastBean;
import com.qualavel.loveyinchuan.home.model.LifestyleBean;
import com.qualavel.loveyinchuan.home.model.MedicalInfo;
import com.qualavel.loveyinchuan.home.model.NowBean;
import com.qualavel.loveyinchuan.home.model.PropertyImg;
import com.qualavel.loveyinchuan.home.model.RecordInfo;
import com.qualavel.loveyinchuan.home.model.WeatherInfo;
import com.qualavel.loveyinchuan.message.model.Message;
import com.qualavel.loveyinchuan.message.model.MessageSession;
import com.qualavel.loveyinchuan.take_picture.model.Pic;
import com.qualavel.loveyinchuan.widget.image_previewer.Image;
import com.qualavel.loveyinchuan.ycgov.my.model.PapersInfo;

import java.util.ArrayList;

/**
 * {@link android.app.Activity}路由导航器.
 */
public class Navigator {
    /**
     * A single eagerly created instance, and the private constructor prevents any others. The
     * class holds no fields, so callers share no state through it.
     */
    private static final Navigator ourInstance = new Navigator();

    public static Navigator instance() {
        return ourInstance;
    }

    private Navigator() {
    }

    public final void intoLogin() {
        ARouter.getInstance().build("/user/login").navigation();
    }

    public final void intoEntLogin() {
        ARouter.getInstance().build("/ent/login").navigation();
    }

    public final void intoModifyPwd() {
        ARouter.getInstance().build("/app/modify_pwd").navigation();
    }

    public final void intoEntModifyPwd() {
        ARouter.getInstance().build("/ent/modify_pwd").navigation();
    }

    /**
     * Both values are passed as strings exactly as given; nothing is checked here.
     */
    public final void intoNewPwd(String phone, String code) {
        ARouter.getInstance().build("/app/new_pwd")
                .withString("phone", phone)
                .withString("code", code)
                .navigation();
    }

    /**
     * Delegates to intoAuthentication, so both methods open /my/authentication.
     */
    public final void intoV2Auth() {
        intoAuthentication();
    }

    /**
     * Opens the main screen with jump value 0.
     */
    public final void intoHome() {
        intoHome(0);
    }

    /**
     * The key is spelled "jump_posotion", and the main screen has to read that exact spelling to
     * get the value.
     */
    public final void intoHome(int jump) {
        ARouter.getInstance().build("/main/main")
                .withInt("jump_posotion", jump)
                .navigation();
    }

    public void intoGuide() {
        ARouter.getInstance().build("/base/guide").navigation();
    }

    /**
     * Passes null options, so no transition animation is attached.
     */
    public final void intoTakePicDetail(@NonNull String title, @NonNull Pic pic) {
        intoTakePicDetail(title, pic, null);
    }

    public final void intoTakePicDetail(@NonNull String title, @NonNull Pic pic, ActivityOptionsCompat options) {
        // The route depends on pic.isProblem(): true opens /take_pic/problem_detail and false
        // opens /take_pic/detail. The Pic travels as a Parcelable under "pic".
        ARouter.getInstance().build("/take_pic/" + (pic.isProblem() ? "problem_detail" : "detail"))
                .withString("title", title)
                .withParcelable("pic", pic)
                .withOptionsCompat(options)
                .navigation();
    }

    /**
     * Picks the same route as intoTakePicDetail, but the result is delivered to the given
     * Fragment's onActivityResult with requestCode.
     */
    public final void intoTakePicDetailWithResult(@NonNull String title, @NonNull Pic pic, Fragment fragment, int requestCode, ActivityOptionsCompat options) {
        navigateWithFragmentResult(ARouter.getInstance().build("/take_pic/" + (pic.isProblem() ? "problem_detail" : "detail"))
                .withString("title", title)
                .withParcelable("pic", pic), fragment, requestCode, options);
    }

    public final void intoTakePicReport(String pictureType) {
        ARouter.getInstance().build("/take_pic/report")
                .withString("pictureType", pictureType)
                .navigation();
    }

    public final void intoTakePicMyList() {
        ARouter.getInstance().build("/take_pic/my")
                .navigation();
    }

    /**
     * A null title is replaced with "", so the previewer always receives a non-null string. pos is
     * the starting index into images and is not range-checked here.
     */
    public final void intoImagePreviewer(String title, ArrayList<Image> images, int pos) {
        ARouter.getInstance().build("/image/previewer")
                .withString("title", title == null ? "" : title)
                .withParcelableArrayList("images", images)
                .withInt("pos", pos)
                .navigation();
    }

    public final void intoMessageSession(MessageSession session) {
        ARouter.getInstance().build("/message/session")
                .withParcelable("session", session)
                .navigation();
    }

    /**
     * Opens the message in the plain browser screen, using its title and page path.
     */
    public final void intoMessageDetial(Message message) {
        intoBrowser(message.getTitle(), message.getPagePath());
    }

    /**
     * No "isFinish" extra is set, so the browser falls back to its own default. Use the
     * three-argument overload to set it.
     */
    public final void intoBrowser(String title, @NonNull String url) {
        ARouter.getInstance().build("/app/browser")
                .withString("title", title)
                .withString("url", url)
                .navigation();
    }

    public final void intoBrowser(String title, @NonNull String url, boolean isFinish) {
        ARouter.getInstance().build("/app/browser")
                .withString("title", title)
                .withString("url", url)
                .withBoolean("isFinish", isFinish)
                .navigation();
    }

    public final void intoBrowserMatter(String title, String url) {
        ARouter.getInstance().build("/app/browser_matter")
                .withString("title", title)
                .withString("url", url)
                .navigation();
    }

    public final void intoBrowserBus(String title, @NonNull String url) {
        ARouter.getInstance().build("/app/browser_bus")
                .withString("title", title)
                .withString("url", url)
                .navigation();
    }

    /**
     * The int is passed under the key "img".
     */
    public final void intoBrowserNoBar(String title, @NonNull String url, int image) {
        ARouter.getInstance().build("/app/browser_no_bar")
                .withString("title", title)
                .withString("url", url)
                .withInt("img", image)
                .navigation();
    }

    public final void intoBrowserGov(String title, @NonNull String url) {
        ARouter.getInstance().build("/app/browser_gov")
                .withString("title", title)
                .withString("url", url)
                .navigation();
    }

    /**
     * ARouter's request-code navigation needs an Activity, so this resolves the route by hand.
     * completion() fills in the postcard's destination class from the route table. An explicit
     * Intent is then built from the fragment's host activity, carrying the postcard's extras.
     */
    private final void navigateWithFragmentResult(@NonNull Postcard postcard, Fragment fragment, int requestCode, ActivityOptionsCompat options) {
        LogisticsCenter.completion(postcard);

        Intent intent = new Intent(fragment.getActivity(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());

        // Starting through the fragment routes the result to the fragment's onActivityResult. Null
        // options become a null bundle, meaning no transition.
        fragment.startActivityForResult(intent, requestCode, options == null ? null : options.toBundle());
    }

    /**
     * 移车
     */
    public void intoHomeMoveCar() {
        ARouter.getInstance().build("/home/moveCar").navigation();
    }

    /**
     * 新闻
     */
    public void intoNews() {
        ARouter.getInstance().build("/news/list").navigation();
    }


    /**
     * 我的车辆
     */
    public void intoMyCar() {
        ARouter.getInstance().build("/my/car").navigation();
    }

    /**
     * 我的车辆
     */
    public void intoMyCar(Activity activity, int jumpCode) {
        // The request code is fixed at 1, so the calling activity receives the result with
        // requestCode 1 no matter what jumpCode is. jumpCode travels only as an extra.
        ARouter.getInstance().build("/my/car").withInt("jumpCode", jumpCode).navigation(activity, 1);
    }

    /**
     * 我的数据
     */
    public void intoMyData() {
        ARouter.getInstance().build("/my/data").navigation();
    }

    /**
     * 我的政务
     */
    public void intoMyGovernment() {
        ARouter.getInstance().build("/my/government").navigation();
    }

    /**
     * 我的积分
     */
    public void intoMyIntegral() {
        ARouter.getInstance().build("/my/integral").navigation();
    }

    /**
     * 积分明细
     */
    public void intoIntegralDetail() {
        ARouter.getInstance().build("/integral/detail").navigation();
    }

    /**
     * 积分规则
     */
    public void intoIntegralRule() {
        ARouter.getInstance().build("/integral/rule").navigation();
    }

    /**
     * 用户认证
     */
    public void intoAuthentication() {
        ARouter.getInstance().build("/my/authentication").navigation();
    }

    public void intoIdentityState() {
        ARouter.getInstance().build("/my/icon_identity").navigation();
    }

    /**
     * Opens the same login route as intoLogin, adding an int under "homePage".
     */
    public final void intoLoginThenHome(int homePage) {
        ARouter.getInstance().build("/user/login")
                .withInt("homePage", homePage)
                .navigation();
    }

    /**
     * Adds the redirect string and the bundle to the login route under "redirect" and "data". The
     * face-detector overload below uses the same two keys.
     */
    public final void intoLoginThenRedirect(String redirect, Bundle data) {
        ARouter.getInstance().build("/user/login")
                .withString("redirect", redirect)
                .withBundle("data", data)
                .navigation();
    }

    public void intoApplyFor() {
        ARouter.getInstance().build("/home/applyFor").navigation();
    }

    /**
     * The base64 string goes under "qrCodeStr". intoQRDetails uses the same key for a plain code,
     * so these two receivers share the key name but not the value format.
     */
    public void intoMyQR(String qrCodeBase64, int id, String phone) {
        ARouter.getInstance().build("/home/my_qr")
                .withString("qrCodeStr", qrCodeBase64)
                .withInt("id", id)
                .withString("phone", phone)
                .navigation();
    }

    public void intoQRDetails(String code) {
        ARouter.getInstance().build("/home/qr_details")
                .withString("qrCodeStr", code)
                .navigation();
    }

    public void intoLicensePlate() {
        ARouter.getInstance().build("/moveCar/plateNumber").navigation();
    }

    /**
     * This and the next four government detail methods differ only in route. Each one passes the
     * appointment id under the key "value".
     */
    public void intoCensusDetails(int appointmentId) {
        ARouter.getInstance().build("/government/census")
                .withInt("value", appointmentId).navigation();
    }

    public void intoEntryExitDetails(int appointmentId) {
        ARouter.getInstance().build("/government/entry_exit")
                .withInt("value", appointmentId).navigation();
    }

    public void intoDetentionDetails(int appointmentId) {
        ARouter.getInstance().build("/government/detention")
                .withInt("value", appointmentId).navigation();
    }

    public void intoOpticalVerifyDetails(int appointmentId) {
        ARouter.getInstance().build("/government/optical_verify")
                .withInt("value", appointmentId).navigation();
    }

    public void intoCallPoliceDetails(int appointmentId) {
        ARouter.getInstance().build("/government/call_police")
                .withInt("value", appointmentId).navigation();
    }

    public void intoRegister() {
        ARouter.getInstance().build("/app/register").navigation();
    }

    /**
     * The result returns to the given activity's onActivityResult with the caller's requestCode.
     */
    public void intoEntRegister(Activity activity, int requestCode) {
        ARouter.getInstance().build("/ent/register").navigation(activity, requestCode);
    }

    public void intoOpinionFeedback() {
        ARouter.getInstance().build("/setting/opinion_feedback").navigation();
    }

    public void intoAbout() {
        ARouter.getInstance().build("/app/about").navigation();
    }

    public void intoWeatherDetails() {
        ARouter.getInstance().build("/weather/details").navigation();
    }

    public void intoFundDetail() {
        ARouter.getInstance().build("/home/fund_details").navigation();
    }

    public void intoTravelDetail(int spotID) {
        ARouter.getInstance().build("/travel/detail")
                .withInt("spotID", spotID)
                .navigation();
    }

    public void intoPicList(int spotID) {
        ARouter.getInstance().build("/travel/pic_list")
                .withInt("spotID", spotID)
                .navigation();
    }

    /**
     * The result returns to the given activity with the caller's requestCode.
     */
    public void intoFaceRecord(Activity activity, int requestCode) {
        ARouter.getInstance().build("/face/record").navigation(activity, requestCode);
    }

    public void intoFaceDetector() {
        ARouter.getInstance().build("/face/detector").navigation();
    }

    /**
     * Same route as intoFaceDetector, plus the redirect and data extras used by
     * intoLoginThenRedirect.
     */
    public void intoFaceDetectorThenRedirect(String redirect, Bundle data) {
        ARouter.getInstance().build("/face/detector")
                .withString("redirect", redirect)
                .withBundle("data", data)
                .navigation();
    }

    public void intoSchoolList() {
        ARouter.getInstance().build("/school/list").navigation();
    }

    public void intoSchoolDetail(int schoolId) {
        ARouter.getInstance().build("/school/detail")
                .withInt("schoolId", schoolId)
                .navigation();
    }

    public void intoHotline() {
        ARouter.getInstance().build("/home/hotline").navigation();
    }

    public void intoBrowserFace() {
        ARouter.getInstance().build("/home/browser_face").navigation();
    }

    /**
     * "jumpPosotion" is 0 and no payItemCode is sent. The overload below sends 1 together with a
     * payItemCode, so the pay screen can tell which call opened it from that flag.
     */
    public void intoBrowserPay(String title, String url) {
        ARouter.getInstance().build("/home/browser_pay")
                .withInt("jumpPosotion", 0)
                .withString("title", title)
                .withString("url", url)
                .navigation();
    }

    public void intoBrowserPay(String title, String url, String payItemCode) {
        ARouter.getInstance().build("/home/browser_pay")
                .withInt("jumpPosotion", 1)
                .withString("title", title)
                .withString("url", url)
                .withString("payItemCode", payItemCode)
                .navigation();
    }

    public void intoBeadDetail(int houseId) {
        ARouter.getInstance().build("/bead/house/detail")
                .withInt("houseId", houseId).navigation();
    }

    /**
     * The type id travels under "publicityTypeID", not under a key named after the parameter.
     */
    public void intoNewsSingle(String title, String typeId) {
        ARouter.getInstance().build("/news/single_list")
                .withString("title", title)
                .withString("publicityTypeID", typeId)
                .navigation();
    }

    public void intoSpecialRoute() {
        ARouter.getInstance().build("/special/route").navigation();
    }

    public void intoBindPhone() {
        ARouter.getInstance().build("/login/bind_phone").navigation();
    }

    public void intoHomeMore(int locateGroup) {
        ARouter.getInstance().build("/home/more").withInt("locateGroup", locateGroup).navigation();
    }

    public void intoGuidePay(String title, int type) {
        ARouter.getInstance().build("/home/guide_pay").withString("title", title).withInt("type", type).navigation();
    }

    public void intoGuidePayDetails(String title, int imageId) {
        ARouter.getInstance().build("/home/guide_pay_details").withString("title", title).withInt("imageId", imageId).navigation();
    }

    /**
     * Same route as the two-argument overload, plus a second image id under "imageId2". The
     * shorter overload leaves that extra out.
     */
    public void intoGuidePayDetails(String title, int imageId, int imageId2) {
        ARouter.getInstance().build("/home/guide_pay_details").withString("title", title).withInt("imageId", imageId).withInt("imageId2", imageId2).navigation();
    }

    public void intoGuidePayDetails2(String title) {
        ARouter.getInstance().build("/home/guide_pay_details2").withString("title", title).navigation();
    }

    public void intoHomeMore2(String title, int type) {
        ARouter.getInstance().build("/home/more2").withString("title", title).withInt("type", type).navigation();
    }

    public void intoRealName() {
        ARouter.getInstance().build("/my/real_name").navigation();
    }

    public void intoExpressList() {
        ARouter.getInstance().build("/home/express_list").navigation();
    }

    public void intoExpressDetail(ExpressInfo expressInfo) {
        ARouter.getInstance().build("/home/express_detail").withParcelable("expressInfo", expressInfo).navigation();
    }

    public void intoExamDetails(ArrayList<ExamDetailsInfo> examInfos) {
        ARouter.getInstance().build("/exam_results/details").withParcelableArrayList("examInfos", examInfos).navigation();
    }

    /**
     * Unlike most methods here, the two complaint methods have no "into" prefix. They still open
     * their routes straight away.
     */
    public void complainConsultRecordDetail(ComplainConsultRecordBean recordBean) {
        ARouter.getInstance().build("/complain/consult/record/detail").withParcelable("recordBean", recordBean).navigation();
    }

    public void complainConsultRecord() {
        ARouter.getInstance().build("/complain/consult/record").navigation();
    }

    public void intoEntData() {
        ARouter.getInstance().build("/my/ent_data").navigation();
    }

    public void intoHosipitalOrder() {
        ARouter.getInstance().build("/hosipictal/order").navigation();
    }

    public void intoBreakList() {
        ARouter.getInstance().build("/home/break/search").navigation();
    }

    public void intoBreakDetail(BreakSearchInfo breakInfo) {
        ARouter.getInstance().build("/home/break/detail").withParcelable("breakInfo", breakInfo).navigation();
    }

    /**
     * The credit user name travels under "creditUser" here. intoBreakPermit and intoBreakPunish
     * send it under "creditUsername", so each receiving screen must use its own key.
     */
    public void intoBreakCreditList(String companyName, int type, String creditUsername) {
        ARouter.getInstance().build("/home/break/credit_list").withString("companyName", companyName).withString("creditUser", creditUsername).withInt("type", type).navigation();
    }

    /**
     * Sends no credit user name, only the company, type and list item.
     */
    public void intoBreakNameDetail(String companyName, int type, BreakCreditListInfo breakListInfo) {
        ARouter.getInstance().build("/home/break/name_list").withString("companyName", companyName).withParcelable("breakListInfo", breakListInfo).withInt("type", type).navigation();
    }

    public void intoBreakPermit(String companyName, BreakCreditListInfo breakListInfo, String creditUsername) {
        ARouter.getInstance().build("/home/break/permit").withString("companyName", companyName).withString("creditUsername", creditUsername).withParcelable("breakListInfo", breakListInfo).navigation();
    }

    public void intoBreakPunish(String companyName, BreakCreditListInfo breakListInfo, String creditUsername) {
        ARouter.getInstance().build("/home/break/punish").withString("companyName", companyName).withParcelable("breakListInfo", breakListInfo).withString("creditUsername", creditUsername).navigation();
    }

    public void intoRecordDetails(RecordInfo recordInfo) {
        ARouter.getInstance().build("/home/record_query_details").withParcelable("recordInfo", recordInfo).navigation();
    }

    /**
     * Both intoProperty overloads open the same route. One sends the image list under "data" and
     * the other sends an id under "activeId", so the screen receives only one of the two.
     */
    public void intoProperty(ArrayList<PropertyImg> data) {
        ARouter.getInstance().build("/home/property_query").withParcelableArrayList("data", data).navigation();
    }

    public void intoProperty(String activeId) {
        ARouter.getInstance().build("/home/property_query").withString("activeId", activeId).navigation();
    }

    /**
     * The image URL travels under the key "bitmap", even though the value is a URL string.
     */
    public void intoImageDetails(String imgUrl) {
        ARouter.getInstance().build("/image/details").withString("bitmap", imgUrl).navigation();
    }

    public void intoImmovableOrder() {
        ARouter.getInstance().build("/immovable/order").navigation();
    }

    public void intoMyImmovableOrder() {
        ARouter.getInstance().build("/immovable/my_order").navigation();
    }

    public final void intoYcHome() {
        ARouter.getInstance().build("/home/main").navigation();
    }

    /**
     * All five arguments are marked non-null and are attached as-is: two single Parcelables and
     * three Parcelable lists.
     */
    public void intoWeatherDetails(@NonNull WeatherInfo weatherInfo, @NonNull NowBean nowBean, @NonNull ArrayList<DailyForecastBean> dailyForecastBeans, @NonNull ArrayList<HourlyForecastBean> hourlyForecastBeans, @NonNull ArrayList<LifestyleBean> lifestyleBeans) {
        ARouter.getInstance().build("/home/weather_details")
                .withParcelable("weatherInfo", weatherInfo)
                .withParcelable("nowBean", nowBean)
                .withParcelableArrayList("dailyForecastBeans", dailyForecastBeans)
                .withParcelableArrayList("hourlyForecastBeans", hourlyForecastBeans)
                .withParcelableArrayList("lifestyleBeans", lifestyleBeans)
                .navigation();
    }

    public void intoCenter() {
        ARouter.getInstance().build("/my/main").navigation();
    }

    public void intoSearch() {
        ARouter.getInstance().build("/discover/main").navigation();
    }

    /**
     * Same route as the six-argument overload, but only locateGroup is sent and no weather extras.
     */
    public void intoYcHomeMore(int locateGroup) {
        ARouter.getInstance().build("/home/yc_more").withInt("locateGroup", locateGroup).navigation();
    }

    public void intoYcHomeMore(int locateGroup, @NonNull WeatherInfo weatherInfo, @NonNull NowBean nowBean, @NonNull ArrayList<DailyForecastBean> dailyForecastBeans, @NonNull ArrayList<HourlyForecastBean> hourlyForecastBeans, @NonNull ArrayList<LifestyleBean> lifestyleBeans) {
        ARouter.getInstance().build("/home/yc_more")
                .withInt("locateGroup", locateGroup)
                .withParcelable("weatherInfo", weatherInfo)
                .withParcelable("nowBean", nowBean)
                .withParcelableArrayList("dailyForecastBeans", dailyForecastBeans)
                .withParcelableArrayList("hourlyForecastBeans", hourlyForecastBeans)
                .withParcelableArrayList("lifestyleBeans", lifestyleBeans)
                .navigation();
    }

    public void intoSearchContent(String itemName) {
        ARouter.getInstance().build("/dis/search_content").withString("itemName", itemName).navigation();
    }

    public void intoPersonData() {
        ARouter.getInstance().build("/my/person_data").navigation();
    }

    public void intoYcEntData() {
        ARouter.getInstance().build("/my/yv/ent_data").navigation();
    }

    public void intoPapers() {
        ARouter.getInstance().build("/my/papers_list").navigation();
    }

    public void intoPapersDetails(PapersInfo info) {
        ARouter.getInstance().build("/my/papers_details").withParcelable("info", info).navigation();
    }

    /**
     * This previewer route uses the key "position", while intoImagePreviewer uses "pos" on a
     * different route.
     */
    public void intoImgPreview(ArrayList<Image> images, int position) {
        ARouter.getInstance().build("/img/preview").withParcelableArrayList("images", images).withInt("position", position).navigation();
    }

    public void intoCreditList() {
        ARouter.getInstance().build("/home/yc_credit_list").navigation();
    }

    public final void intoMapBrowser(String title, @NonNull String url) {
        ARouter.getInstance().build("/app/map_browser")
                .withString("title", title)
                .withString("url", url)
                .navigation();
    }

    public void intoYcFundDetail() {
        ARouter.getInstance().build("/home/yc_fund_details").navigation();
    }

    /**
     * Resource ids go under "resultResID" and "descResID", with an uppercase ID suffix.
     */
    public void intoShowSuccess(String title, int resultResId, int descResId) {

        ARouter.getInstance().build("/app/show_success").withString("title", title).withInt("resultResID", resultResId).withInt("descResID", descResId).navigation();
    }

    public void intoHomeSearch() {
        ARouter.getInstance().build("/home/search").navigation();
    }

    /**
     * The result returns to the given activity with the caller's requestCode.
     */
    public void intoMessage(Activity activity, int requestCode) {
        ARouter.getInstance().build("/home/message").navigation(activity,requestCode);
    }

    /**
     * Sends the MedicalInfo as a Parcelable under "medicalInfo".
     */
    public void intoMedicalDetail(MedicalInfo info) {
        ARouter.getInstance().build("/home/medical/detail").withParcelable("medicalInfo",info).navigation();
    }
}
