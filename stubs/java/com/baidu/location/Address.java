// Stand-in for the Baidu location SDK (a device service with native code): the address of a location result.
package com.baidu.location;

public class Address {
    public String country;
    public String countryCode;
    public String province;
    public String city;
    public String cityCode;
    public String district;
    public String street;
    public String streetNumber;
    public String address;
    public String adcode;
}
