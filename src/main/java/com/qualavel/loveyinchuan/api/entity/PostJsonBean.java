/*
 * Carries a flat set of profile and session values as strings and ints, filled and read through
 * bean-style accessors with no logic between them. Several pairs of fields differ only in letter
 * case and are fully independent, so writing one never changes the other. Two fields can be
 * written but have no getter here, and the three int fields read 0 until set.
 */
package com.qualavel.loveyinchuan.api.entity;

public class PostJsonBean {

    /**
     * pAuthenticationTime (read by getpAuthenticationTime) and pauthenticationTime (read by
     * getPauthenticationTime) are separate fields, so code that sets one and reads the other sees
     * null; the same holds for pCreateTime and pcreateTime.
     */
    private String pAuthenticationTime;
    private String pCreateTime;
    private String paddress;
    private String pauthenticationTime;
    private String pcall;
    private String pcertificatesno;
    private String pcertificationLevel;
    private String pcorpname;
    private String pcreateTime;
    private String pemail;
    private String pico;
    private String pid;
    /**
     * plogintype, pprohibit and preal are primitives, so an unset value cannot be told apart from
     * an explicit 0; the other fields are Strings that stay null until set.
     */
    private int plogintype;
    private String plogo;
    private String pname;
    private String poccupation;
    /**
     * pparentId is just a string; no code here links it to pid or to another instance.
     */
    private String pparentId;
    private String ppersonality;
    private String pphone;
    private String pphoneType;
    private int pprohibit;
    private int preal;
    private String premark;
    private String premark1;
    private String ptitle;
    private String ptitles;
    private String purl;
    private String puserid;
    /**
     * smscode and jPushId have setters but no getters in this class, so a stored value can't be
     * read back through an accessor.
     */
    private String smscode;
    private String jPushId;
    private String nxToken;
    private String myId;
    private String platformName;
    private String version;

    /**
     * The lowercase j after set follows the field name, so the method is setjPushId, not
     * setJPushId.
     */
    public void setjPushId(String jPushId) {
        this.jPushId = jPushId;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }

    /**
     * myId has both accessors, unlike smscode and jPushId declared just above it.
     */
    public String getMyId() {
        return myId;
    }

    public void setMyId(String myId) {
        this.myId = myId;
    }

    /**
     * The accessor name keeps the field's lowercase p after get; getPauthenticationTime further
     * down reads the other, all-lowercase field.
     */
    public String getpAuthenticationTime() {
        return pAuthenticationTime;
    }

    public void setpAuthenticationTime(String pAuthenticationTime) {
        this.pAuthenticationTime = pAuthenticationTime;
    }

    /**
     * Reads pCreateTime, not pcreateTime; the latter is returned by getPcreateTime.
     */
    public String getpCreateTime() {
        return pCreateTime;
    }

    public void setpCreateTime(String pCreateTime) {
        this.pCreateTime = pCreateTime;
    }


    public String getPaddress() {
        return paddress;
    }

    public void setPaddress(String paddress) {
        this.paddress = paddress;
    }


    public String getPauthenticationTime() {
        return pauthenticationTime;
    }

    public void setPauthenticationTime(String pauthenticationTime) {
        this.pauthenticationTime = pauthenticationTime;
    }

    public String getPcall() {
        return pcall;
    }

    public void setPcall(String pcall) {
        this.pcall = pcall;
    }

    public String getPcertificatesno() {
        return pcertificatesno;
    }

    public void setPcertificatesno(String pcertificatesno) {
        this.pcertificatesno = pcertificatesno;
    }

    public String getPcertificationLevel() {
        return pcertificationLevel;
    }

    public void setPcertificationLevel(String pcertificationLevel) {
        this.pcertificationLevel = pcertificationLevel;
    }

    public String getPcorpname() {
        return pcorpname;
    }

    public void setPcorpname(String pcorpname) {
        this.pcorpname = pcorpname;
    }

    /**
     * Returns pcreateTime, which is independent of the value stored through setpCreateTime.
     */
    public String getPcreateTime() {
        return pcreateTime;
    }

    public void setPcreateTime(String pcreateTime) {
        this.pcreateTime = pcreateTime;
    }

    public String getPemail() {
        return pemail;
    }

    public void setPemail(String pemail) {
        this.pemail = pemail;
    }

    public String getPico() {
        return pico;
    }

    public void setPico(String pico) {
        this.pico = pico;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getPlogintype() {
        return plogintype;
    }

    public void setPlogintype(int plogintype) {
        this.plogintype = plogintype;
    }

    public String getPlogo() {
        return plogo;
    }

    public void setPlogo(String plogo) {
        this.plogo = plogo;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getPoccupation() {
        return poccupation;
    }

    public void setPoccupation(String poccupation) {
        this.poccupation = poccupation;
    }

    public String getPparentId() {
        return pparentId;
    }

    public void setPparentId(String pparentId) {
        this.pparentId = pparentId;
    }

    public String getPpersonality() {
        return ppersonality;
    }

    public void setPpersonality(String ppersonality) {
        this.ppersonality = ppersonality;
    }

    public String getPphone() {
        return pphone;
    }

    public void setPphone(String pphone) {
        this.pphone = pphone;
    }

    public String getPphoneType() {
        return pphoneType;
    }

    public void setPphoneType(String pphoneType) {
        this.pphoneType = pphoneType;
    }

    public int getPprohibit() {
        return pprohibit;
    }

    public void setPprohibit(int pprohibit) {
        this.pprohibit = pprohibit;
    }

    public int getPreal() {
        return preal;
    }

    public void setPreal(int preal) {
        this.preal = preal;
    }

    public String getPremark() {
        return premark;
    }

    public void setPremark(String premark) {
        this.premark = premark;
    }

    public String getPremark1() {
        return premark1;
    }

    public void setPremark1(String premark1) {
        this.premark1 = premark1;
    }

    public String getPtitle() {
        return ptitle;
    }

    public void setPtitle(String ptitle) {
        this.ptitle = ptitle;
    }

    public String getPtitles() {
        return ptitles;
    }

    public void setPtitles(String ptitles) {
        this.ptitles = ptitles;
    }

    public String getPurl() {
        return purl;
    }

    public void setPurl(String purl) {
        this.purl = purl;
    }

    public String getPuserid() {
        return puserid;
    }

    public void setPuserid(String puserid) {
        this.puserid = puserid;
    }

    /**
     * nxToken, platformName and version are plain strings with no format check; whatever the
     * setter receives, including null or empty, is returned unchanged.
     */
    public String getNxToken() {
        return nxToken;
    }

    public void setNxToken(String nxToken) {
        this.nxToken = nxToken;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
