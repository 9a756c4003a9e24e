/*
 * Holds one sub-category entry of a module catalog as plain mutable values. These include
 * identifiers and a parent link, titles, release flags, a target address, client type, logos,
 * ordering, an action value, module tags, creation and update fields, a layout type and a flag.
 * The 29-argument constructor sets every field at once in declaration order, while the no-argument
 * constructor leaves each field at its default for setters to fill. No method validates or
 * converts a value, so each getter returns exactly what was last stored.
 */
package com.qualavel.loveyinchuan.api.entity;

/**
 * Describe： 子分类（详情最多三级）
 */

public class ChildThree {
    /*
     * ism_id : 1
     * iv_id : 1
     * ism_parent_id : 0
     * ism_title : 综合类
     * ism_top : 侧边栏，上局展示
     * ism_titles : 综合类
     * ism_release : 前台是否发布
     * ism_url : (V2)模块接口路径（如果直接传网址，需写全）
     * ism_type_client : 1（i'OS），2（Android）
     * ism_logo : 模块图标
     * ism_more_logo : 查看更多时 图标
     * ism_short : 广告语
     * ism_sort : 排序
     * ism_action : 模块标识
     * ism_msg : 消息
     * ism_models : 模块标签
     * ism_model_es : 模块负责人
     * ism_model_ico : 模块图标
     * ism_model_release : 模块是否发布
     * ism_create_by : 创建人
     * ism_create_time : 创建时间
     * ism_module_need_param : ism_module_need_param
     * ism_module_alipay_url : ism_module_alipay_url
     * ism_update_by : 更新人
     * ism_module_applet_id : ism_module_applet_id
     * ism_update_time : 更新时间
     * ism_remark : 备注
     * layout_type : 栏目板式


     */
    private String ismId;
    private String ivId;
    /**
     * Kept as a String, so matching a child to its parent means comparing it with the parent's
     * ismId using equals, not ==. In the sample above, a top-level entry has 0 here.
     */
    private String ismParentId;
    private String ismTitle;
    private String ismTop;
    private String ismTitles;
    private String ismRelease;
    private String ismUrl;
    /**
     * A String, so the client values 1 and 2 from the note above must be compared as "1" and "2".
     */
    private String ismTypeClient;
    private String ismLogo;
    private String ismMoreLogo;
    private String ismShort;
    /**
     * Primitive int, so an entry whose sort value was never set reads 0 and orders ahead of every
     * positive value.
     */
    private int ismSort;
    /**
     * Boxed Integer, unlike ismSort, so it is null when unset. Assigning getIsmAction() to an int,
     * or switching on it, then throws NullPointerException.
     */
    private Integer ismAction;
    private String ismMsg;
    private String ismModels;
    /**
     * ismModelismEs, ismModelismIco and ismModelismRelease sit where ism_model_es, ism_model_ico
     * and ism_model_release appear in the key list above, and their getters and setters keep these
     * names.
     */
    private String ismModelismEs;
    private String ismModelismIco;
    private String ismModelismRelease;
    private String ismCreateBy;
    private String ismCreateTime;
    /**
     * Primitive int that reads 0 when unset, so an absent value and an explicit 0 look the same.
     */
    private int ismModuleNeedParam;
    /**
     * ismModuleAlipayUrl and ismModuleAppletId are plain Strings with no format check and are
     * returned exactly as stored.
     */
    private String ismModuleAlipayUrl;
    private String ismUpdateBy;
    private String ismModuleAppletId;
    private String ismUpdateTime;
    private String ismRemark;
    /**
     * Stored as given with no default, so it stays null when the no-argument constructor is used
     * and no setter runs.
     */
    private String layoutType;
    // ismFlag0判断是文章类型的（纯文字加logo）、1文字加图文（比如生活办事，反映求助等）
    private String ismFlag;

    /**
     * Every argument is positional, and 26 of the 29 are Strings. Swapping two String arguments
     * still compiles and silently stores values in the wrong fields, so keep every call site
     * aligned with this parameter list.
     */
    public ChildThree(String ismId, String ivId, String ismParentId, String ismTitle, String ismTop, String ismTitles, String ismRelease, String ismUrl, String ismTypeClient, String ismLogo, String ismMoreLogo, String ismShort, int ismSort, Integer ismAction, String ismMsg, String ismModels, String ismModelismEs, String ismModelismIco, String ismModelismRelease, String ismCreateBy, String ismCreateTime, int ismModuleNeedParam, String ismModuleAlipayUrl, String ismUpdateBy, String ismModuleAppletId, String ismUpdateTime, String ismRemark, String layoutType,  String ismFlag) {
        this.ismId = ismId;
        this.ivId = ivId;
        this.ismParentId = ismParentId;
        this.ismTitle = ismTitle;
        this.ismTop = ismTop;
        this.ismTitles = ismTitles;
        this.ismRelease = ismRelease;
        this.ismUrl = ismUrl;
        this.ismTypeClient = ismTypeClient;
        this.ismLogo = ismLogo;
        this.ismMoreLogo = ismMoreLogo;
        this.ismShort = ismShort;
        this.ismSort = ismSort;
        this.ismAction = ismAction;
        this.ismMsg = ismMsg;
        this.ismModels = ismModels;
        this.ismModelismEs = ismModelismEs;
        this.ismModelismIco = ismModelismIco;
        this.ismModelismRelease = ismModelismRelease;
        this.ismCreateBy = ismCreateBy;
        this.ismCreateTime = ismCreateTime;
        this.ismModuleNeedParam = ismModuleNeedParam;
        this.ismModuleAlipayUrl = ismModuleAlipayUrl;
        this.ismUpdateBy = ismUpdateBy;
        this.ismModuleAppletId = ismModuleAppletId;
        this.ismUpdateTime = ismUpdateTime;
        this.ismRemark = ismRemark;
        this.layoutType = layoutType;
        this.ismFlag = ismFlag;
    }

    /**
     * Leaves every String field and ismAction null, and ismSort and ismModuleNeedParam at 0, until
     * their setters are called.
     */
    public ChildThree() {
    }

    public String getIsmId() {
        return ismId;
    }

    public void setIsmId(String ismId) {
        this.ismId = ismId;
    }

    public String getIvId() {
        return ivId;
    }

    public void setIvId(String ivId) {
        this.ivId = ivId;
    }

    public String getIsmParentId() {
        return ismParentId;
    }

    public void setIsmParentId(String ismParentId) {
        this.ismParentId = ismParentId;
    }

    public String getIsmTitle() {
        return ismTitle;
    }

    public void setIsmTitle(String ismTitle) {
        this.ismTitle = ismTitle;
    }

    public String getIsmTop() {
        return ismTop;
    }

    public void setIsmTop(String ismTop) {
        this.ismTop = ismTop;
    }

    public String getIsmTitles() {
        return ismTitles;
    }

    public void setIsmTitles(String ismTitles) {
        this.ismTitles = ismTitles;
    }

    public String getIsmRelease() {
        return ismRelease;
    }

    public void setIsmRelease(String ismRelease) {
        this.ismRelease = ismRelease;
    }

    public String getIsmUrl() {
        return ismUrl;
    }

    public void setIsmUrl(String ismUrl) {
        this.ismUrl = ismUrl;
    }

    public String getIsmTypeClient() {
        return ismTypeClient;
    }

    public void setIsmTypeClient(String ismTypeClient) {
        this.ismTypeClient = ismTypeClient;
    }

    public String getIsmLogo() {
        return ismLogo;
    }

    public void setIsmLogo(String ismLogo) {
        this.ismLogo = ismLogo;
    }

    public String getIsmMoreLogo() {
        return ismMoreLogo;
    }

    public void setIsmMoreLogo(String ismMoreLogo) {
        this.ismMoreLogo = ismMoreLogo;
    }

    public String getIsmShort() {
        return ismShort;
    }

    public void setIsmShort(String ismShort) {
        this.ismShort = ismShort;
    }

    public int getIsmSort() {
        return ismSort;
    }

    /**
     * Any int is accepted, negatives included, so an entry can be placed ahead of entries whose
     * sort value was never set and reads 0.
     */
    public void setIsmSort(int ismSort) {
        this.ismSort = ismSort;
    }

    public Integer getIsmAction() {
        return ismAction;
    }

    /**
     * Accepts null, which clears the action; getIsmAction then returns null.
     */
    public void setIsmAction(Integer ismAction) {
        this.ismAction = ismAction;
    }

    public String getIsmMsg() {
        return ismMsg;
    }

    public void setIsmMsg(String ismMsg) {
        this.ismMsg = ismMsg;
    }

    public String getIsmModels() {
        return ismModels;
    }

    public void setIsmModels(String ismModels) {
        this.ismModels = ismModels;
    }

    public String getIsmModelismEs() {
        return ismModelismEs;
    }

    public void setIsmModelismEs(String ismModelismEs) {
        this.ismModelismEs = ismModelismEs;
    }

    public String getIsmModelismIco() {
        return ismModelismIco;
    }

    public void setIsmModelismIco(String ismModelismIco) {
        this.ismModelismIco = ismModelismIco;
    }

    public String getIsmModelismRelease() {
        return ismModelismRelease;
    }

    public void setIsmModelismRelease(String ismModelismRelease) {
        this.ismModelismRelease = ismModelismRelease;
    }

    public String getIsmCreateBy() {
        return ismCreateBy;
    }

    public void setIsmCreateBy(String ismCreateBy) {
        this.ismCreateBy = ismCreateBy;
    }

    public String getIsmCreateTime() {
        return ismCreateTime;
    }

    public void setIsmCreateTime(String ismCreateTime) {
        this.ismCreateTime = ismCreateTime;
    }

    public int getIsmModuleNeedParam() {
        return ismModuleNeedParam;
    }

    public void setIsmModuleNeedParam(int ismModuleNeedParam) {
        this.ismModuleNeedParam = ismModuleNeedParam;
    }

    public String getIsmModuleAlipayUrl() {
        return ismModuleAlipayUrl;
    }

    public void setIsmModuleAlipayUrl(String ismModuleAlipayUrl) {
        this.ismModuleAlipayUrl = ismModuleAlipayUrl;
    }

    public String getIsmUpdateBy() {
        return ismUpdateBy;
    }

    public void setIsmUpdateBy(String ismUpdateBy) {
        this.ismUpdateBy = ismUpdateBy;
    }

    public String getIsmModuleAppletId() {
        return ismModuleAppletId;
    }

    public void setIsmModuleAppletId(String ismModuleAppletId) {
        this.ismModuleAppletId = ismModuleAppletId;
    }

    public String getIsmUpdateTime() {
        return ismUpdateTime;
    }

    public void setIsmUpdateTime(String ismUpdateTime) {
        this.ismUpdateTime = ismUpdateTime;
    }

    public String getIsmRemark() {
        return ismRemark;
    }

    public void setIsmRemark(String ismRemark) {
        this.ismRemark = ismRemark;
    }

    public String getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }

    /**
     * Returns the flag as text. Compare it with "0".equals(...) or "1".equals(...) rather than
     * parsing it, since Integer.parseInt throws on null.
     */
    public String getIsmFlag() {
        return ismFlag;
    }

    public void setIsmFlag(String ismFlag) {
        this.ismFlag = ismFlag;
    }
}
