/*
 * Holds a flat record of seven values and moves it to and from Apache Thrift protocols: a name, a
 * gender code, country, province, city, birthday text and an age. Presence is tracked in two ways.
 * The five String fields count as set when they are non-null, while the two int fields each keep
 * one bit in a shared byte, and the setters, unset calls, copy constructor and both readers keep
 * these in step. read and write choose a serializer from the schemes map by the protocol's scheme
 * class. The standard scheme emits tagged fields ended by a STOP marker, and the tuple scheme
 * emits a seven-bit presence mask followed by only the values present. Java serialization goes
 * through the same write and read, using the compact protocol.
 */
package com.lanvitia.airimos.protocol;

import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class IahrRsltFaceBasicInfo implements org.apache.thrift.TBase<IahrRsltFaceBasicInfo, IahrRsltFaceBasicInfo._Fields>, java.io.Serializable, Cloneable {
  /**
   * The struct and field descriptors carry the name, wire type and id (1 to 7) that the standard
   * writer tags each field with. These ids must stay equal to the _Fields ids and to the case
   * labels in the standard reader's switch.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("IahrRsltFaceBasicInfo");

  private static final org.apache.thrift.protocol.TField STR_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("strName", org.apache.thrift.protocol.TType.STRING, (short)1);
  private static final org.apache.thrift.protocol.TField I_GENDER_FIELD_DESC = new org.apache.thrift.protocol.TField("iGender", org.apache.thrift.protocol.TType.I32, (short)2);
  private static final org.apache.thrift.protocol.TField STR_COUNTRY_FIELD_DESC = new org.apache.thrift.protocol.TField("strCountry", org.apache.thrift.protocol.TType.STRING, (short)3);
  private static final org.apache.thrift.protocol.TField STR_PROVINCE_FIELD_DESC = new org.apache.thrift.protocol.TField("strProvince", org.apache.thrift.protocol.TType.STRING, (short)4);
  private static final org.apache.thrift.protocol.TField STR_CITY_FIELD_DESC = new org.apache.thrift.protocol.TField("strCity", org.apache.thrift.protocol.TType.STRING, (short)5);
  private static final org.apache.thrift.protocol.TField STR_BIRTHDAY_FIELD_DESC = new org.apache.thrift.protocol.TField("strBirthday", org.apache.thrift.protocol.TType.STRING, (short)6);
  private static final org.apache.thrift.protocol.TField I_AGE_FIELD_DESC = new org.apache.thrift.protocol.TField("iAge", org.apache.thrift.protocol.TType.I32, (short)7);

  /**
   * Keyed by scheme class so that read and write can find the matching factory from a protocol's
   * getScheme(). Only the standard and tuple schemes are registered, so a protocol reporting any
   * other scheme class gets null here, and read or write then throws NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new IahrRsltFaceBasicInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new IahrRsltFaceBasicInfoTupleSchemeFactory());
  }

  /**
   * The fields are public and can be assigned directly. Assigning iGender or iAge that way skips
   * their isset bits, so isSetIGender, isSetIAge, compareTo and the tuple writer miss the change
   * unless setIGenderIsSet or setIAgeIsSet is also called. For the String fields, null means
   * unset.
   */
  public String strName;
  public int iGender;
  public String strCountry;
  public String strProvince;
  public String strCity;
  public String strBirthday;
  public int iAge;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * The declaration order follows id order 1 to 7, and EnumSet and EnumMap iterate in that
     * order, so byName and metaDataMap are filled in wire order.
     */
    STR_NAME((short)1, "strName"),
    I_GENDER((short)2, "iGender"),
    STR_COUNTRY((short)3, "strCountry"),
    STR_PROVINCE((short)4, "strProvince"),
    STR_CITY((short)5, "strCity"),
    STR_BIRTHDAY((short)6, "strBirthday"),
    I_AGE((short)7, "iAge");

    /**
     * Filled once by the static block from every constant's field name, so findByName is a single
     * hash lookup. Names are case-sensitive, and an unknown or null name gives null.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // The ids are the wire tags used in the field descriptors. Any id outside 1 to 7, including
      // 0 or a negative number, falls to default and yields null, which fieldForId passes through
      // unchanged.
      switch(fieldId) {
        case 1: // STR_NAME
          return STR_NAME;
        case 2: // I_GENDER
          return I_GENDER;
        case 3: // STR_COUNTRY
          return STR_COUNTRY;
        case 4: // STR_PROVINCE
          return STR_PROVINCE;
        case 5: // STR_CITY
          return STR_CITY;
        case 6: // STR_BIRTHDAY
          return STR_BIRTHDAY;
        case 7: // I_AGE
          return I_AGE;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Does the same lookup as findByThriftId but turns a null result into an
      // IllegalArgumentException that names the id; for example, 9 gives "Field 9 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __IGENDER_ISSET_ID = 0;
  private static final int __IAGE_ISSET_ID = 1;
  /**
   * Holds one presence bit for each int field, at positions 0 (iGender) and 1 (iAge). With both
   * fields set the byte equals 3, and with only iAge set it equals 2.
   */
  private byte __isset_bitfield = 0;
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // Records each field's name, its wire type and the DEFAULT requirement, so no field is marked
    // required. The map is wrapped unmodifiable and registered under this class with FieldMetaData
    // so that Thrift helpers can look up the field layout by class.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.STR_NAME, new org.apache.thrift.meta_data.FieldMetaData("strName", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.I_GENDER, new org.apache.thrift.meta_data.FieldMetaData("iGender", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.STR_COUNTRY, new org.apache.thrift.meta_data.FieldMetaData("strCountry", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.STR_PROVINCE, new org.apache.thrift.meta_data.FieldMetaData("strProvince", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.STR_CITY, new org.apache.thrift.meta_data.FieldMetaData("strCity", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.STR_BIRTHDAY, new org.apache.thrift.meta_data.FieldMetaData("strBirthday", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.I_AGE, new org.apache.thrift.meta_data.FieldMetaData("iAge", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(IahrRsltFaceBasicInfo.class, metaDataMap);
  }

  public IahrRsltFaceBasicInfo() {
  }

  /**
   * Copies the isset byte first and then the values. String references are shared rather than
   * cloned, which is enough because String is immutable. The ints are copied whether or not they
   * are set, so an unset int carries its stored value along with its cleared bit. A null other
   * throws NullPointerException.
   */
  @SuppressWarnings("unchecked") public IahrRsltFaceBasicInfo(IahrRsltFaceBasicInfo other) {
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetStrName()) {
      this.strName = other.strName;
    }
    this.iGender = other.iGender;
    if (other.isSetStrCountry()) {
      this.strCountry = other.strCountry;
    }
    if (other.isSetStrProvince()) {
      this.strProvince = other.strProvince;
    }
    if (other.isSetStrCity()) {
      this.strCity = other.strCity;
    }
    if (other.isSetStrBirthday()) {
      this.strBirthday = other.strBirthday;
    }
    this.iAge = other.iAge;
  }

  /**
   * Marks both int fields as set whatever values are passed. For example, (null, 0, null, null,
   * null, null, 0) gives an instance with iGender and iAge set and all five strings unset.
   */
  public IahrRsltFaceBasicInfo(
    String strName,
    int iGender,
    String strCountry,
    String strProvince,
    String strCity,
    String strBirthday,
    int iAge)
  {
    this();
    this.strName = strName;
    this.iGender = iGender;
    setIGenderIsSet(true);
    this.strCountry = strCountry;
    this.strProvince = strProvince;
    this.strCity = strCity;
    this.strBirthday = strBirthday;
    this.iAge = iAge;
    setIAgeIsSet(true);
  }

  /**
   * Delegates to the copy constructor. Since the struct holds only Strings and ints, the copy
   * shares no mutable state with this instance.
   */
  public IahrRsltFaceBasicInfo deepCopy() {
    return new IahrRsltFaceBasicInfo(this);
  }

  @Override
  public void clear() {
    this.strName = null;
    setIGenderIsSet(false);
    this.iGender = 0;
    this.strCountry = null;
    this.strProvince = null;
    this.strCity = null;
    this.strBirthday = null;
    setIAgeIsSet(false);
    this.iAge = 0;
  }

  public String getStrName() {
    return this.strName;
  }

  /**
   * Passing null has the same effect as unsetStrName. The method returns this so calls can be
   * chained, as in setStrName("a").setIAge(3).
   */
  public IahrRsltFaceBasicInfo setStrName(String strName) {
    this.strName = strName;
    return this;
  }

  public void unsetStrName() {
    this.strName = null;
  }

  /** Returns true if field strName is set (has been assigned a value) and false otherwise */
  public boolean isSetStrName() {
    return this.strName != null;
  }

  /**
   * Calling this with true does nothing, because a String field's presence is its non-null value;
   * only false has an effect, and it clears the field. The other four String fields behave the
   * same way.
   */
  public void setStrNameIsSet(boolean value) {
    if (!value) {
      this.strName = null;
    }
  }

  public int getIGender() {
    return this.iGender;
  }

  /**
   * Stores the value and sets bit 0, so isSetIGender becomes true even when the value is 0.
   */
  public IahrRsltFaceBasicInfo setIGender(int iGender) {
    this.iGender = iGender;
    setIGenderIsSet(true);
    return this;
  }

  public void unsetIGender() {
    // Clears only the bit and leaves the stored value in place, so getIGender, equals, toString
    // and the standard writer still see the old number.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __IGENDER_ISSET_ID);
  }

  /** Returns true if field iGender is set (has been assigned a value) and false otherwise */
  public boolean isSetIGender() {
    return EncodingUtils.testBit(__isset_bitfield, __IGENDER_ISSET_ID);
  }

  public void setIGenderIsSet(boolean value) {
    // Passing false clears bit 0, which is the same as unsetIGender; passing true marks the
    // current value as present without changing it.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __IGENDER_ISSET_ID, value);
  }

  public String getStrCountry() {
    return this.strCountry;
  }

  public IahrRsltFaceBasicInfo setStrCountry(String strCountry) {
    this.strCountry = strCountry;
    return this;
  }

  public void unsetStrCountry() {
    this.strCountry = null;
  }

  /** Returns true if field strCountry is set (has been assigned a value) and false otherwise */
  public boolean isSetStrCountry() {
    return this.strCountry != null;
  }

  public void setStrCountryIsSet(boolean value) {
    if (!value) {
      this.strCountry = null;
    }
  }

  public String getStrProvince() {
    return this.strProvince;
  }

  public IahrRsltFaceBasicInfo setStrProvince(String strProvince) {
    this.strProvince = strProvince;
    return this;
  }

  public void unsetStrProvince() {
    this.strProvince = null;
  }

  /** Returns true if field strProvince is set (has been assigned a value) and false otherwise */
  public boolean isSetStrProvince() {
    return this.strProvince != null;
  }

  public void setStrProvinceIsSet(boolean value) {
    if (!value) {
      this.strProvince = null;
    }
  }

  public String getStrCity() {
    return this.strCity;
  }

  public IahrRsltFaceBasicInfo setStrCity(String strCity) {
    this.strCity = strCity;
    return this;
  }

  public void unsetStrCity() {
    this.strCity = null;
  }

  /** Returns true if field strCity is set (has been assigned a value) and false otherwise */
  public boolean isSetStrCity() {
    return this.strCity != null;
  }

  public void setStrCityIsSet(boolean value) {
    if (!value) {
      this.strCity = null;
    }
  }

  public String getStrBirthday() {
    return this.strBirthday;
  }

  public IahrRsltFaceBasicInfo setStrBirthday(String strBirthday) {
    this.strBirthday = strBirthday;
    return this;
  }

  public void unsetStrBirthday() {
    this.strBirthday = null;
  }

  /** Returns true if field strBirthday is set (has been assigned a value) and false otherwise */
  public boolean isSetStrBirthday() {
    return this.strBirthday != null;
  }

  public void setStrBirthdayIsSet(boolean value) {
    if (!value) {
      this.strBirthday = null;
    }
  }

  public int getIAge() {
    return this.iAge;
  }

  /**
   * Stores the value and sets bit 1; on a fresh instance the isset byte goes from 0 to 2.
   */
  public IahrRsltFaceBasicInfo setIAge(int iAge) {
    this.iAge = iAge;
    setIAgeIsSet(true);
    return this;
  }

  public void unsetIAge() {
    // As with unsetIGender, clearing bit 1 leaves the stored age readable through getIAge.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __IAGE_ISSET_ID);
  }

  /** Returns true if field iAge is set (has been assigned a value) and false otherwise */
  public boolean isSetIAge() {
    return EncodingUtils.testBit(__isset_bitfield, __IAGE_ISSET_ID);
  }

  public void setIAgeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __IAGE_ISSET_ID, value);
  }

  /**
   * A generic setter keyed by _Fields. A null value unsets the field; any other value is cast to
   * the field's type, so a value of the wrong type (for example a Long for I_AGE) throws
   * ClassCastException. Integer values go through setIGender or setIAge, which also set the isset
   * bit. A null field throws NullPointerException at the switch.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case STR_NAME:
      if (value == null) {
        unsetStrName();
      } else {
        setStrName((String)value);
      }
      break;

    case I_GENDER:
      if (value == null) {
        unsetIGender();
      } else {
        setIGender((Integer)value);
      }
      break;

    case STR_COUNTRY:
      if (value == null) {
        unsetStrCountry();
      } else {
        setStrCountry((String)value);
      }
      break;

    case STR_PROVINCE:
      if (value == null) {
        unsetStrProvince();
      } else {
        setStrProvince((String)value);
      }
      break;

    case STR_CITY:
      if (value == null) {
        unsetStrCity();
      } else {
        setStrCity((String)value);
      }
      break;

    case STR_BIRTHDAY:
      if (value == null) {
        unsetStrBirthday();
      } else {
        setStrBirthday((String)value);
      }
      break;

    case I_AGE:
      if (value == null) {
        unsetIAge();
      } else {
        setIAge((Integer)value);
      }
      break;

    }
  }

  /**
   * The int fields come back boxed as Integer whether or not they are set, so an unset int reads
   * as its stored value, which is 0 on a fresh instance. Every current constant returns inside the
   * switch; the throw after it is still needed because Java does not treat a switch over an enum
   * as exhaustive.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case STR_NAME:
      return getStrName();

    case I_GENDER:
      return getIGender();

    case STR_COUNTRY:
      return getStrCountry();

    case STR_PROVINCE:
      return getStrProvince();

    case STR_CITY:
      return getStrCity();

    case STR_BIRTHDAY:
      return getStrBirthday();

    case I_AGE:
      return getIAge();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected here with IllegalArgumentException, before the switch could throw
    // NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case STR_NAME:
      return isSetStrName();
    case I_GENDER:
      return isSetIGender();
    case STR_COUNTRY:
      return isSetStrCountry();
    case STR_PROVINCE:
      return isSetStrProvince();
    case STR_CITY:
      return isSetStrCity();
    case STR_BIRTHDAY:
      return isSetStrBirthday();
    case I_AGE:
      return isSetIAge();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Because the check uses instanceof, subclass instances are accepted and compared through the
    // typed overload; any other type, and null, is unequal.
    if (that instanceof IahrRsltFaceBasicInfo)
      return this.equals((IahrRsltFaceBasicInfo)that);
    return false;
  }

  public boolean equals(IahrRsltFaceBasicInfo that) {
    if (that == null)
      return false;

    // A String field matches when both sides are null, or when both are non-null and equal by
    // String.equals. If one side is set and the other is not, the result is false; for example,
    // strCity "A" against null.
    boolean this_present_strName = true && this.isSetStrName();
    boolean that_present_strName = true && that.isSetStrName();
    if (this_present_strName || that_present_strName) {
      if (!(this_present_strName && that_present_strName))
        return false;
      if (!this.strName.equals(that.strName))
        return false;
    }

    // The presence flags for the int fields are fixed at true, so iGender and iAge are always
    // compared by value and their isset bits are ignored. Two instances holding iAge 0, one set
    // and one unset, are equal here.
    boolean this_present_iGender = true;
    boolean that_present_iGender = true;
    if (this_present_iGender || that_present_iGender) {
      if (!(this_present_iGender && that_present_iGender))
        return false;
      if (this.iGender != that.iGender)
        return false;
    }

    boolean this_present_strCountry = true && this.isSetStrCountry();
    boolean that_present_strCountry = true && that.isSetStrCountry();
    if (this_present_strCountry || that_present_strCountry) {
      if (!(this_present_strCountry && that_present_strCountry))
        return false;
      if (!this.strCountry.equals(that.strCountry))
        return false;
    }

    boolean this_present_strProvince = true && this.isSetStrProvince();
    boolean that_present_strProvince = true && that.isSetStrProvince();
    if (this_present_strProvince || that_present_strProvince) {
      if (!(this_present_strProvince && that_present_strProvince))
        return false;
      if (!this.strProvince.equals(that.strProvince))
        return false;
    }

    boolean this_present_strCity = true && this.isSetStrCity();
    boolean that_present_strCity = true && that.isSetStrCity();
    if (this_present_strCity || that_present_strCity) {
      if (!(this_present_strCity && that_present_strCity))
        return false;
      if (!this.strCity.equals(that.strCity))
        return false;
    }

    boolean this_present_strBirthday = true && this.isSetStrBirthday();
    boolean that_present_strBirthday = true && that.isSetStrBirthday();
    if (this_present_strBirthday || that_present_strBirthday) {
      if (!(this_present_strBirthday && that_present_strBirthday))
        return false;
      if (!this.strBirthday.equals(that.strBirthday))
        return false;
    }

    boolean this_present_iAge = true;
    boolean that_present_iAge = true;
    if (this_present_iAge || that_present_iAge) {
      if (!(this_present_iAge && that_present_iAge))
        return false;
      if (this.iAge != that.iAge)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Returns 0 for every instance, which keeps hashCode consistent with equals whatever the field
    // values are.
    return 0;
  }

  /**
   * Compares the class names first, then each field in id order. For each field, presence is
   * compared first, using Boolean ordering where false sorts before true, so an unset field sorts
   * first. The values are compared only when both are set, and the first nonzero result decides.
   * Unlike equals, the int values are ignored when both are unset. A null other throws
   * NullPointerException.
   */
  public int compareTo(IahrRsltFaceBasicInfo other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Example: if this instance has strName "b" and the other has null, true is compared against
    // false and gives a positive result, so this instance sorts after the other.
    lastComparison = Boolean.valueOf(isSetStrName()).compareTo(other.isSetStrName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStrName()) {
      // Both values are non-null at this point, because the presence check above returned early
      // unless both sides are set; they are then ordered by their natural ordering.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.strName, other.strName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIGender()).compareTo(other.isSetIGender());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIGender()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.iGender, other.iGender);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStrCountry()).compareTo(other.isSetStrCountry());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStrCountry()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.strCountry, other.strCountry);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStrProvince()).compareTo(other.isSetStrProvince());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStrProvince()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.strProvince, other.strProvince);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStrCity()).compareTo(other.isSetStrCity());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStrCity()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.strCity, other.strCity);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStrBirthday()).compareTo(other.isSetStrBirthday());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStrBirthday()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.strBirthday, other.strBirthday);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIAge()).compareTo(other.isSetIAge());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIAge()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.iAge, other.iAge);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Fields absent from the input keep whatever values this instance already held, because neither
   * scheme clears the struct before reading.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints all seven fields in id order regardless of the isset bits. Null strings print as
    // "null" and ints print their stored value even when unset. A fresh instance prints as
    // IahrRsltFaceBasicInfo(strName:null, iGender:0, strCountry:null, strProvince:null,
    // strCity:null, strBirthday:null, iAge:0).
    StringBuilder sb = new StringBuilder("IahrRsltFaceBasicInfo(");
    boolean first = true;

    sb.append("strName:");
    if (this.strName == null) {
      sb.append("null");
    } else {
      sb.append(this.strName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("iGender:");
    sb.append(this.iGender);
    first = false;
    if (!first) sb.append(", ");
    sb.append("strCountry:");
    if (this.strCountry == null) {
      sb.append("null");
    } else {
      sb.append(this.strCountry);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("strProvince:");
    if (this.strProvince == null) {
      sb.append("null");
    } else {
      sb.append(this.strProvince);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("strCity:");
    if (this.strCity == null) {
      sb.append("null");
    } else {
      sb.append(this.strCity);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("strBirthday:");
    if (this.strBirthday == null) {
      sb.append("null");
    } else {
      sb.append(this.strBirthday);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("iAge:");
    sb.append(this.iAge);
    sb.append(")");
    return sb.toString();
  }

  /**
   * Performs no checks, since every field has the DEFAULT requirement. The standard reader calls
   * it after reading and the standard writer before writing, so any check added here would run on
   * both paths.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  /**
   * Replaces Java's default field serialization: the struct is written to the stream in Thrift
   * compact encoding, and any TException is wrapped in an IOException. The compact protocol
   * selects the standard scheme, so both ints are always written.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Must decode the same compact encoding that writeObject produced. Fields missing from the
   * stream stay at their JVM defaults, null or 0.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Returns a new scheme object on every call; the scheme classes have no fields, so a fresh
   * instance per read or write costs nothing in shared state.
   */
  private static class IahrRsltFaceBasicInfoStandardSchemeFactory implements SchemeFactory {
    public IahrRsltFaceBasicInfoStandardScheme getScheme() {
      return new IahrRsltFaceBasicInfoStandardScheme();
    }
  }

  private static class IahrRsltFaceBasicInfoStandardScheme extends StandardScheme<IahrRsltFaceBasicInfo> {

    /**
     * Reads field headers until a STOP. A known id is accepted only if its wire type matches the
     * expected type; otherwise its value is skipped, as are unknown ids. This way, extra or
     * retyped fields from a peer are consumed and ignored, and the matching fields here are left
     * untouched.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, IahrRsltFaceBasicInfo struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // STR_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              // The setStrNameIsSet(true) call after this assignment has no effect, since the
              // non-null string already marks the field as present.
              struct.strName = iprot.readString();
              struct.setStrNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // I_GENDER
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // Setting the bit separates an int that was received from one that never was. For
              // example, input carrying only field 7 with the value 30 leaves the isset byte at 2.
              struct.iGender = iprot.readI32();
              struct.setIGenderIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // STR_COUNTRY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.strCountry = iprot.readString();
              struct.setStrCountryIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // STR_PROVINCE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.strProvince = iprot.readString();
              struct.setStrProvinceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // STR_CITY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.strCity = iprot.readString();
              struct.setStrCityIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // STR_BIRTHDAY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.strBirthday = iprot.readString();
              struct.setStrBirthdayIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // I_AGE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.iAge = iprot.readI32();
              struct.setIAgeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids are skipped by their wire type, so the next readFieldBegin starts at the
          // following field header.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs after readStructEnd, so any check added to validate sees the fully read struct.
      struct.validate();
    }

    /**
     * Writes the String fields only when they are non-null, but always writes iGender and iAge
     * with their stored values, whatever their isset bits say. A standard-scheme reader therefore
     * sees both ints as set. Fields go out in id order and end with a STOP marker.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, IahrRsltFaceBasicInfo struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.strName != null) {
        oprot.writeFieldBegin(STR_NAME_FIELD_DESC);
        oprot.writeString(struct.strName);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(I_GENDER_FIELD_DESC);
      oprot.writeI32(struct.iGender);
      oprot.writeFieldEnd();
      if (struct.strCountry != null) {
        oprot.writeFieldBegin(STR_COUNTRY_FIELD_DESC);
        oprot.writeString(struct.strCountry);
        oprot.writeFieldEnd();
      }
      if (struct.strProvince != null) {
        oprot.writeFieldBegin(STR_PROVINCE_FIELD_DESC);
        oprot.writeString(struct.strProvince);
        oprot.writeFieldEnd();
      }
      if (struct.strCity != null) {
        oprot.writeFieldBegin(STR_CITY_FIELD_DESC);
        oprot.writeString(struct.strCity);
        oprot.writeFieldEnd();
      }
      if (struct.strBirthday != null) {
        oprot.writeFieldBegin(STR_BIRTHDAY_FIELD_DESC);
        oprot.writeString(struct.strBirthday);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(I_AGE_FIELD_DESC);
      oprot.writeI32(struct.iAge);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class IahrRsltFaceBasicInfoTupleSchemeFactory implements SchemeFactory {
    public IahrRsltFaceBasicInfoTupleScheme getScheme() {
      return new IahrRsltFaceBasicInfoTupleScheme();
    }
  }

  private static class IahrRsltFaceBasicInfoTupleScheme extends TupleScheme<IahrRsltFaceBasicInfo> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, IahrRsltFaceBasicInfo struct) throws org.apache.thrift.TException {
      // This scheme is chosen only when the protocol reports TupleScheme, so the cast expects a
      // TTupleProtocol. Bit i of the mask stands for the field with id i+1. For example, with only
      // strName and iAge set, bits 0 and 6 are written, followed by one string and one i32. Unlike
      // the standard writer, an int that is not set is left out.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetStrName()) {
        optionals.set(0);
      }
      if (struct.isSetIGender()) {
        optionals.set(1);
      }
      if (struct.isSetStrCountry()) {
        optionals.set(2);
      }
      if (struct.isSetStrProvince()) {
        optionals.set(3);
      }
      if (struct.isSetStrCity()) {
        optionals.set(4);
      }
      if (struct.isSetStrBirthday()) {
        optionals.set(5);
      }
      if (struct.isSetIAge()) {
        optionals.set(6);
      }
      // The width of 7 must equal readBitSet(7) on the read side; adding or removing a field means
      // changing both together, along with the order of the value writes.
      oprot.writeBitSet(optionals, 7);
      if (struct.isSetStrName()) {
        oprot.writeString(struct.strName);
      }
      if (struct.isSetIGender()) {
        oprot.writeI32(struct.iGender);
      }
      if (struct.isSetStrCountry()) {
        oprot.writeString(struct.strCountry);
      }
      if (struct.isSetStrProvince()) {
        oprot.writeString(struct.strProvince);
      }
      if (struct.isSetStrCity()) {
        oprot.writeString(struct.strCity);
      }
      if (struct.isSetStrBirthday()) {
        oprot.writeString(struct.strBirthday);
      }
      if (struct.isSetIAge()) {
        oprot.writeI32(struct.iAge);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, IahrRsltFaceBasicInfo struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the mask and then the values in exactly the order the writer used; a change in order
      // or count on either side misreads every later value. Fields whose bit is clear keep their
      // current values.
      BitSet incoming = iprot.readBitSet(7);
      if (incoming.get(0)) {
        struct.strName = iprot.readString();
        struct.setStrNameIsSet(true);
      }
      if (incoming.get(1)) {
        // The bit is set here because the tuple encoding sent this int only when the writer had it
        // marked as set, which preserves the presence of the int across the round trip.
        struct.iGender = iprot.readI32();
        struct.setIGenderIsSet(true);
      }
      if (incoming.get(2)) {
        struct.strCountry = iprot.readString();
        struct.setStrCountryIsSet(true);
      }
      if (incoming.get(3)) {
        struct.strProvince = iprot.readString();
        struct.setStrProvinceIsSet(true);
      }
      if (incoming.get(4)) {
        struct.strCity = iprot.readString();
        struct.setStrCityIsSet(true);
      }
      if (incoming.get(5)) {
        struct.strBirthday = iprot.readString();
        struct.setStrBirthdayIsSet(true);
      }
      if (incoming.get(6)) {
        struct.iAge = iprot.readI32();
        struct.setIAgeIsSet(true);
      }
    }
  }

}
