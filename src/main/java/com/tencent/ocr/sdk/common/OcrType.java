package com.tencent.ocr.sdk.common;

/**
 * 识别类型：对应的检测类型（ocrType）、卡面（0正面 1背面）和识别服务的接口名（Action）
 */
public enum OcrType {
    /**
     * cardType 0 is front and 1 is back. Each front/back pair shares ocrType and action.
     */
    IDCardOCR_FRONT("id_card", 0, "IDCardOCR"),
    IDCardOCR_BACK("id_card", 1, "IDCardOCR"),
    BankCardOCR("bank_card", 0, "BankCardOCR"),
    BusinessCardOCR("business_card", 0, "BusinessCardOCR"),
    MLIdCardOCR("ML_id_card", 0, "MLIDCardOCR"),
    LicensePlateOCR("car_card", 0, "LicensePlateOCR"),
    VinOCR("vin", 0, "VinOCR"),
    /**
     * The same string serves as both the detection type and the action.
     */
    GeneralAccurateOCR("GeneralAccurateOCR", 0, "GeneralAccurateOCR"),
    DriverLicenseOCR_FRONT("driver_license", 0, "DriverLicenseOCR"),
    DriverLicenseOCR_BACK("driver_license", 1, "DriverLicenseOCR"),
    VehicleLicenseOCR_FRONT("vehicle_license", 0, "VehicleLicenseOCR"),
    VehicleLicenseOCR_BACK("vehicle_license", 1, "VehicleLicenseOCR");

    public final String ocrType;
    public final int cardType;
    public final String action;

    OcrType(String ocrType, int cardType, String action) {
        this.ocrType = ocrType;
        this.cardType = cardType;
        this.action = action;
    }
}
