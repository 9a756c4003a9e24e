package com.qualavel.loveyinchuan.my.model;

import java.io.Serializable;

/**
 * 用户名下的一辆车（queryUserVehicle 的一条）；commonUseFlag 非0为常用车辆，check 为列表里的选中标记
 */
public class QueryCarInfo implements Serializable {

    /**
     * Serializable so a vehicle can travel in an Intent extra or a Bundle. All fields go with it,
     * including check.
     */
    private int vehicleId;
    private int userId;
    private String plateNumber;
    private String vehicleBrand;
    private String vehicleColour;
    private String vehicleType;
    private String engineNumber;
    /**
     * Compare with 0, not 1: any non-zero value marks the common vehicle.
     */
    private int commonUseFlag;
    /**
     * Set on the client for list selection. It is carried along when the object is serialized.
     */
    private boolean check;

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getVehicleBrand() {
        return vehicleBrand;
    }

    public void setVehicleBrand(String vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

    public String getVehicleColour() {
        return vehicleColour;
    }

    public void setVehicleColour(String vehicleColour) {
        this.vehicleColour = vehicleColour;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public int getCommonUseFlag() {
        return commonUseFlag;
    }

    public void setCommonUseFlag(int commonUseFlag) {
        this.commonUseFlag = commonUseFlag;
    }

    public boolean ischeck() {
        return check;
    }

    public void setcheck(boolean check) {
        this.check = check;
    }
}
