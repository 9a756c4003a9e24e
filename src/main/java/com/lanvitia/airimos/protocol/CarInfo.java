/*
 * Holds one vehicle record of six text values (such as license, car type, colors and brand) plus a
 * list of picture strings, and converts it to and from the Apache Thrift wire format. Each value
 * lives in a public field where null means "unset", and every accessor, presence check, equality
 * test and serializer decides presence by that null test alone. Reading and writing go through
 * read/write, which look up the protocol's scheme class in a static map and hand the work to a
 * standard scheme (tagged fields with a stop marker) or a tuple scheme (bare values in fixed
 * order). Both standard-scheme paths call validate, so a record with any field still null can be
 * neither written nor fully read that way.
 */
package com.lanvitia.airimos.protocol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class CarInfo implements org.apache.thrift.TBase<CarInfo, CarInfo._Fields>, java.io.Serializable, Cloneable {
  /**
   * Struct header passed to writeStructBegin by the standard scheme; the tuple scheme does not use
   * it.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("CarInfo");

  /**
   * Each descriptor pairs a field name, wire type and numeric id; the ids 1 to 7 must stay equal
   * to those in _Fields, in findByThriftId and in the standard read switch, or written fields
   * would be read back into the wrong member or skipped.
   */
  private static final org.apache.thrift.protocol.TField STR_LICENSE_FIELD_DESC = new org.apache.thrift.protocol.TField("strLicense", org.apache.thrift.protocol.TType.STRING, (short)1);
  private static final org.apache.thrift.protocol.TField STR_CAR_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("strCarType", org.apache.thrift.protocol.TType.STRING, (short)2);
  private static final org.apache.thrift.protocol.TField STR_LICENSE_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("strLicenseType", org.apache.thrift.protocol.TType.STRING, (short)3);
  private static final org.apache.thrift.protocol.TField STR_CAR_COLOR_FIELD_DESC = new org.apache.thrift.protocol.TField("strCarColor", org.apache.thrift.protocol.TType.STRING, (short)4);
  private static final org.apache.thrift.protocol.TField STR_LICENSE_COLOR_FIELD_DESC = new org.apache.thrift.protocol.TField("strLicenseColor", org.apache.thrift.protocol.TType.STRING, (short)5);
  private static final org.apache.thrift.protocol.TField STR_BRAND_FIELD_DESC = new org.apache.thrift.protocol.TField("strBrand", org.apache.thrift.protocol.TType.STRING, (short)6);
  private static final org.apache.thrift.protocol.TField PIC_LIST_FIELD_DESC = new org.apache.thrift.protocol.TField("picList", org.apache.thrift.protocol.TType.LIST, (short)7);

  /**
   * Maps a scheme class, as reported by TProtocol.getScheme, to the factory that builds the
   * matching serializer; read and write look up this map on every call and it is filled once in
   * the static block below.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new CarInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new CarInfoTupleSchemeFactory());
  }

  /**
   * Each of these seven fields counts as set exactly when it is non-null; there is no separate
   * flag, so assigning null directly is the same as unsetting it, and validate rejects the record
   * until all seven are non-null.
   */
  public String strLicense; // required
  public String strCarType; // required
  public String strLicenseType; // required
  public String strCarColor; // required
  public String strLicenseColor; // required
  public String strBrand; // required
  public List<String> picList; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    STR_LICENSE((short)1, "strLicense"),
    STR_CAR_TYPE((short)2, "strCarType"),
    STR_LICENSE_TYPE((short)3, "strLicenseType"),
    STR_CAR_COLOR((short)4, "strCarColor"),
    STR_LICENSE_COLOR((short)5, "strLicenseColor"),
    STR_BRAND((short)6, "strBrand"),
    PIC_LIST((short)7, "picList");

    /**
     * Filled once from all enum constants in the static block below, so findByName answers by the
     * wire name (for example "strBrand"), not by the Java constant name.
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
      // Ids outside 1 to 7 fall to default and give null; for example findByThriftId(9) returns
      // null, which callers read as an unknown field.
      switch(fieldId) {
        case 1: // STR_LICENSE
          return STR_LICENSE;
        case 2: // STR_CAR_TYPE
          return STR_CAR_TYPE;
        case 3: // STR_LICENSE_TYPE
          return STR_LICENSE_TYPE;
        case 4: // STR_CAR_COLOR
          return STR_CAR_COLOR;
        case 5: // STR_LICENSE_COLOR
          return STR_LICENSE_COLOR;
        case 6: // STR_BRAND
          return STR_BRAND;
        case 7: // PIC_LIST
          return PIC_LIST;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup as findByThriftId, but an unknown id such as 0 becomes an
      // IllegalArgumentException naming that id instead of a null result.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Matching is exact and case-sensitive against byName; an unknown or null name simply yields
      // null from the HashMap.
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

  /**
   * Read-only per-field metadata, keyed by _Fields; every entry is marked REQUIRED, matching the
   * checks in validate, and picList is described as a list whose elements are strings.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.STR_LICENSE, new org.apache.thrift.meta_data.FieldMetaData("strLicense", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.STR_CAR_TYPE, new org.apache.thrift.meta_data.FieldMetaData("strCarType", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.STR_LICENSE_TYPE, new org.apache.thrift.meta_data.FieldMetaData("strLicenseType", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.STR_CAR_COLOR, new org.apache.thrift.meta_data.FieldMetaData("strCarColor", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.STR_LICENSE_COLOR, new org.apache.thrift.meta_data.FieldMetaData("strLicenseColor", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.STR_BRAND, new org.apache.thrift.meta_data.FieldMetaData("strBrand", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.PIC_LIST, new org.apache.thrift.meta_data.FieldMetaData("picList", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING))));
    // Wrapping in an unmodifiable view keeps callers from changing the metadata through the public
    // field.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map with the Thrift library under this class so generic code can look up the
    // field metadata by struct class.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(CarInfo.class, metaDataMap);
  }

  public CarInfo() {
  }

  /**
   * Stores each argument as given, nulls included, so passing null leaves that field unset; the
   * list reference is kept, not copied, so later changes to the caller's list show up in this
   * record.
   */
  public CarInfo(
    String strLicense,
    String strCarType,
    String strLicenseType,
    String strCarColor,
    String strLicenseColor,
    String strBrand,
    List<String> picList)
  {
    this();
    this.strLicense = strLicense;
    this.strCarType = strCarType;
    this.strLicenseType = strLicenseType;
    this.strCarColor = strCarColor;
    this.strLicenseColor = strLicenseColor;
    this.strBrand = strBrand;
    this.picList = picList;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public CarInfo(CarInfo other) {
    // Strings are shared because they are immutable; only fields set in other are copied, so an
    // unset field stays null here too.
    if (other.isSetStrLicense()) {
      this.strLicense = other.strLicense;
    }
    if (other.isSetStrCarType()) {
      this.strCarType = other.strCarType;
    }
    if (other.isSetStrLicenseType()) {
      this.strLicenseType = other.strLicenseType;
    }
    if (other.isSetStrCarColor()) {
      this.strCarColor = other.strCarColor;
    }
    if (other.isSetStrLicenseColor()) {
      this.strLicenseColor = other.strLicenseColor;
    }
    if (other.isSetStrBrand()) {
      this.strBrand = other.strBrand;
    }
    if (other.isSetPicList()) {
      // picList gets a fresh ArrayList with the same elements in the same order, so adding to or
      // removing from either list afterwards does not affect the other record.
      List<String> __this__picList = new ArrayList<String>();
      for (String other_element : other.picList) {
        __this__picList.add(other_element);
      }
      this.picList = __this__picList;
    }
  }

  /**
   * Returns a new, independent record through the copy constructor above.
   */
  public CarInfo deepCopy() {
    return new CarInfo(this);
  }

  @Override
  public void clear() {
    // Resets all seven fields to null, leaving the record in the same state as one from the
    // no-argument constructor.
    this.strLicense = null;
    this.strCarType = null;
    this.strLicenseType = null;
    this.strCarColor = null;
    this.strLicenseColor = null;
    this.strBrand = null;
    this.picList = null;
  }

  public String getStrLicense() {
    return this.strLicense;
  }

  /**
   * Returns this so calls can be chained, for example new
   * CarInfo().setStrLicense(a).setStrBrand(b); passing null has the same effect as
   * unsetStrLicense.
   */
  public CarInfo setStrLicense(String strLicense) {
    this.strLicense = strLicense;
    return this;
  }

  public void unsetStrLicense() {
    this.strLicense = null;
  }

  /** Returns true if field strLicense is set (has been assigned a value) and false otherwise */
  public boolean isSetStrLicense() {
    // Presence is only the null test, so an empty string "" still counts as set and passes
    // validate.
    return this.strLicense != null;
  }

  public void setStrLicenseIsSet(boolean value) {
    // Passing true does nothing, because there is no flag to raise; the field becomes set only
    // when a non-null value is assigned. Passing false clears the value.
    if (!value) {
      this.strLicense = null;
    }
  }

  public String getStrCarType() {
    return this.strCarType;
  }

  public CarInfo setStrCarType(String strCarType) {
    this.strCarType = strCarType;
    return this;
  }

  public void unsetStrCarType() {
    this.strCarType = null;
  }

  /** Returns true if field strCarType is set (has been assigned a value) and false otherwise */
  public boolean isSetStrCarType() {
    return this.strCarType != null;
  }

  public void setStrCarTypeIsSet(boolean value) {
    if (!value) {
      this.strCarType = null;
    }
  }

  public String getStrLicenseType() {
    return this.strLicenseType;
  }

  public CarInfo setStrLicenseType(String strLicenseType) {
    this.strLicenseType = strLicenseType;
    return this;
  }

  public void unsetStrLicenseType() {
    this.strLicenseType = null;
  }

  /** Returns true if field strLicenseType is set (has been assigned a value) and false otherwise */
  public boolean isSetStrLicenseType() {
    return this.strLicenseType != null;
  }

  public void setStrLicenseTypeIsSet(boolean value) {
    if (!value) {
      this.strLicenseType = null;
    }
  }

  public String getStrCarColor() {
    return this.strCarColor;
  }

  public CarInfo setStrCarColor(String strCarColor) {
    this.strCarColor = strCarColor;
    return this;
  }

  public void unsetStrCarColor() {
    this.strCarColor = null;
  }

  /** Returns true if field strCarColor is set (has been assigned a value) and false otherwise */
  public boolean isSetStrCarColor() {
    return this.strCarColor != null;
  }

  public void setStrCarColorIsSet(boolean value) {
    if (!value) {
      this.strCarColor = null;
    }
  }

  public String getStrLicenseColor() {
    return this.strLicenseColor;
  }

  public CarInfo setStrLicenseColor(String strLicenseColor) {
    this.strLicenseColor = strLicenseColor;
    return this;
  }

  public void unsetStrLicenseColor() {
    this.strLicenseColor = null;
  }

  /** Returns true if field strLicenseColor is set (has been assigned a value) and false otherwise */
  public boolean isSetStrLicenseColor() {
    return this.strLicenseColor != null;
  }

  public void setStrLicenseColorIsSet(boolean value) {
    if (!value) {
      this.strLicenseColor = null;
    }
  }

  public String getStrBrand() {
    return this.strBrand;
  }

  public CarInfo setStrBrand(String strBrand) {
    this.strBrand = strBrand;
    return this;
  }

  public void unsetStrBrand() {
    this.strBrand = null;
  }

  /** Returns true if field strBrand is set (has been assigned a value) and false otherwise */
  public boolean isSetStrBrand() {
    return this.strBrand != null;
  }

  public void setStrBrandIsSet(boolean value) {
    if (!value) {
      this.strBrand = null;
    }
  }

  public int getPicListSize() {
    // An unset list and an empty list both report size 0; use isSetPicList to tell them apart.
    return (this.picList == null) ? 0 : this.picList.size();
  }

  public java.util.Iterator<String> getPicListIterator() {
    // Unlike getPicListSize, this returns null rather than an empty iterator when the list is
    // unset, so callers must check before iterating.
    return (this.picList == null) ? null : this.picList.iterator();
  }

  public void addToPicList(String elem) {
    // Creates the list on first add, so adding to an unset record makes picList set with one
    // element.
    if (this.picList == null) {
      this.picList = new ArrayList<String>();
    }
    this.picList.add(elem);
  }

  public List<String> getPicList() {
    return this.picList;
  }

  public CarInfo setPicList(List<String> picList) {
    // Keeps the caller's list object itself; no copy is made.
    this.picList = picList;
    return this;
  }

  public void unsetPicList() {
    this.picList = null;
  }

  /** Returns true if field picList is set (has been assigned a value) and false otherwise */
  public boolean isSetPicList() {
    return this.picList != null;
  }

  public void setPicListIsSet(boolean value) {
    if (!value) {
      this.picList = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    // A null value always unsets the chosen field rather than storing null through the setter, so
    // this is the generic way to clear any field by its _Fields key.
    switch (field) {
    case STR_LICENSE:
      if (value == null) {
        unsetStrLicense();
      } else {
        setStrLicense((String)value);
      }
      break;

    case STR_CAR_TYPE:
      if (value == null) {
        unsetStrCarType();
      } else {
        setStrCarType((String)value);
      }
      break;

    case STR_LICENSE_TYPE:
      if (value == null) {
        unsetStrLicenseType();
      } else {
        setStrLicenseType((String)value);
      }
      break;

    case STR_CAR_COLOR:
      if (value == null) {
        unsetStrCarColor();
      } else {
        setStrCarColor((String)value);
      }
      break;

    case STR_LICENSE_COLOR:
      if (value == null) {
        unsetStrLicenseColor();
      } else {
        setStrLicenseColor((String)value);
      }
      break;

    case STR_BRAND:
      if (value == null) {
        unsetStrBrand();
      } else {
        setStrBrand((String)value);
      }
      break;

    case PIC_LIST:
      if (value == null) {
        unsetPicList();
      } else {
        // The cast is unchecked: any List passes here, and elements that are not strings only fail
        // later when read as strings, for example while writing.
        setPicList((List<String>)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case STR_LICENSE:
      return getStrLicense();

    case STR_CAR_TYPE:
      return getStrCarType();

    case STR_LICENSE_TYPE:
      return getStrLicenseType();

    case STR_CAR_COLOR:
      return getStrCarColor();

    case STR_LICENSE_COLOR:
      return getStrLicenseColor();

    case STR_BRAND:
      return getStrBrand();

    case PIC_LIST:
      return getPicList();

    }
    // Reached only if a _Fields constant had no case above; all seven constants are handled.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Null is rejected up front with IllegalArgumentException; otherwise the switch on a null enum
    // would throw NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case STR_LICENSE:
      return isSetStrLicense();
    case STR_CAR_TYPE:
      return isSetStrCarType();
    case STR_LICENSE_TYPE:
      return isSetStrLicenseType();
    case STR_CAR_COLOR:
      return isSetStrCarColor();
    case STR_LICENSE_COLOR:
      return isSetStrLicenseColor();
    case STR_BRAND:
      return isSetStrBrand();
    case PIC_LIST:
      return isSetPicList();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Delegates to the typed overload only for CarInfo instances; any other type, or null, is
    // unequal.
    if (that == null)
      return false;
    if (that instanceof CarInfo)
      return this.equals((CarInfo)that);
    return false;
  }

  public boolean equals(CarInfo that) {
    if (that == null)
      return false;

    // A field counts the same when unset on both sides; if it is set on only one side the records
    // differ, and only when set on both are the values compared.
    boolean this_present_strLicense = true && this.isSetStrLicense();
    boolean that_present_strLicense = true && that.isSetStrLicense();
    if (this_present_strLicense || that_present_strLicense) {
      if (!(this_present_strLicense && that_present_strLicense))
        return false;
      // Cannot hit a null here, since reaching this line means both sides passed the presence
      // check.
      if (!this.strLicense.equals(that.strLicense))
        return false;
    }

    boolean this_present_strCarType = true && this.isSetStrCarType();
    boolean that_present_strCarType = true && that.isSetStrCarType();
    if (this_present_strCarType || that_present_strCarType) {
      if (!(this_present_strCarType && that_present_strCarType))
        return false;
      if (!this.strCarType.equals(that.strCarType))
        return false;
    }

    boolean this_present_strLicenseType = true && this.isSetStrLicenseType();
    boolean that_present_strLicenseType = true && that.isSetStrLicenseType();
    if (this_present_strLicenseType || that_present_strLicenseType) {
      if (!(this_present_strLicenseType && that_present_strLicenseType))
        return false;
      if (!this.strLicenseType.equals(that.strLicenseType))
        return false;
    }

    boolean this_present_strCarColor = true && this.isSetStrCarColor();
    boolean that_present_strCarColor = true && that.isSetStrCarColor();
    if (this_present_strCarColor || that_present_strCarColor) {
      if (!(this_present_strCarColor && that_present_strCarColor))
        return false;
      if (!this.strCarColor.equals(that.strCarColor))
        return false;
    }

    boolean this_present_strLicenseColor = true && this.isSetStrLicenseColor();
    boolean that_present_strLicenseColor = true && that.isSetStrLicenseColor();
    if (this_present_strLicenseColor || that_present_strLicenseColor) {
      if (!(this_present_strLicenseColor && that_present_strLicenseColor))
        return false;
      if (!this.strLicenseColor.equals(that.strLicenseColor))
        return false;
    }

    boolean this_present_strBrand = true && this.isSetStrBrand();
    boolean that_present_strBrand = true && that.isSetStrBrand();
    if (this_present_strBrand || that_present_strBrand) {
      if (!(this_present_strBrand && that_present_strBrand))
        return false;
      if (!this.strBrand.equals(that.strBrand))
        return false;
    }

    boolean this_present_picList = true && this.isSetPicList();
    boolean that_present_picList = true && that.isSetPicList();
    if (this_present_picList || that_present_picList) {
      if (!(this_present_picList && that_present_picList))
        return false;
      // Uses the list's own equals, so order matters: ["a","b"] and ["b","a"] are not equal.
      if (!this.picList.equals(that.picList))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public int compareTo(CarInfo other) {
    // Comparing with a different class orders the two by class name instead of by field values.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Presence is compared before the value, and false sorts before true, so an unset field places
    // this record first: this without strLicense against other with "A" gives
    // Boolean.valueOf(false).compareTo(true), which is -1.
    lastComparison = Boolean.valueOf(isSetStrLicense()).compareTo(other.isSetStrLicense());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStrLicense()) {
      // Fields are compared in id order 1 to 7, and the first field that differs decides the
      // result; later fields are looked at only while all earlier ones tie.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.strLicense, other.strLicense);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStrCarType()).compareTo(other.isSetStrCarType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStrCarType()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.strCarType, other.strCarType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStrLicenseType()).compareTo(other.isSetStrLicenseType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStrLicenseType()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.strLicenseType, other.strLicenseType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStrCarColor()).compareTo(other.isSetStrCarColor());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStrCarColor()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.strCarColor, other.strCarColor);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStrLicenseColor()).compareTo(other.isSetStrLicenseColor());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStrLicenseColor()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.strLicenseColor, other.strLicenseColor);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStrBrand()).compareTo(other.isSetStrBrand());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStrBrand()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.strBrand, other.strBrand);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPicList()).compareTo(other.isSetPicList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPicList()) {
      // Both lists are known to be set at this point; the Thrift helper compares the two lists to
      // produce the ordering value.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.picList, other.picList);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Delegates to _Fields, so an unknown id gives null rather than an exception.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // The protocol reports which scheme it wants, and the map picks the serializer; a tuple
    // protocol uses the tuple scheme, while other protocols normally report the standard scheme.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // Mirrors read, so a record must be read with the same kind of protocol it was written with.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Shows every field in id order, with the text "null" for unset ones, for example
    // CarInfo(strLicense:A, strCarType:null, ..., picList:[p1, p2]) when picList is an ArrayList.
    StringBuilder sb = new StringBuilder("CarInfo(");

    sb.append("strLicense:");
    if (this.strLicense == null) {
      sb.append("null");
    } else {
      sb.append(this.strLicense);
    }
    sb.append(", ");
    sb.append("strCarType:");
    if (this.strCarType == null) {
      sb.append("null");
    } else {
      sb.append(this.strCarType);
    }
    sb.append(", ");
    sb.append("strLicenseType:");
    if (this.strLicenseType == null) {
      sb.append("null");
    } else {
      sb.append(this.strLicenseType);
    }
    sb.append(", ");
    sb.append("strCarColor:");
    if (this.strCarColor == null) {
      sb.append("null");
    } else {
      sb.append(this.strCarColor);
    }
    sb.append(", ");
    sb.append("strLicenseColor:");
    if (this.strLicenseColor == null) {
      sb.append("null");
    } else {
      sb.append(this.strLicenseColor);
    }
    sb.append(", ");
    sb.append("strBrand:");
    if (this.strBrand == null) {
      sb.append("null");
    } else {
      sb.append(this.strBrand);
    }
    sb.append(", ");
    sb.append("picList:");
    if (this.picList == null) {
      sb.append("null");
    } else {
      sb.append(this.picList);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks fields in id order and throws on the first null one, so a record missing both
   * strCarType and strBrand reports only strCarType; the message includes toString of the whole
   * record.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for required fields
    if (strLicense == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'strLicense' was not present! Struct: " + toString());
    }
    if (strCarType == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'strCarType' was not present! Struct: " + toString());
    }
    if (strLicenseType == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'strLicenseType' was not present! Struct: " + toString());
    }
    if (strCarColor == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'strCarColor' was not present! Struct: " + toString());
    }
    if (strLicenseColor == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'strLicenseColor' was not present! Struct: " + toString());
    }
    if (strBrand == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'strBrand' was not present! Struct: " + toString());
    }
    if (picList == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'picList' was not present! Struct: " + toString());
    }
  }

  /**
   * Java serialization is routed through Thrift's compact protocol over the object stream, so the
   * standard scheme is used and validate runs; a TException is rethrown as an IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Reads back what writeObject wrote, using the same compact protocol, and fails with an
   * IOException if any required field is missing in the stream.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Builds a fresh standard-scheme serializer on each request from the schemes map.
   */
  private static class CarInfoStandardSchemeFactory implements SchemeFactory {
    public CarInfoStandardScheme getScheme() {
      return new CarInfoStandardScheme();
    }
  }

  private static class CarInfoStandardScheme extends StandardScheme<CarInfo> {

    /**
     * Reads tagged fields in whatever order they arrive until the stop marker, assigns the known
     * ones, and checks for missing fields only at the very end.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, CarInfo struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // A STOP field marks the end of the struct, so the loop has no other exit apart from an
        // exception.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // STR_LICENSE
            // A known id arriving with the wrong wire type is skipped rather than failing at once;
            // the field stays null, so validate throws at the end, for example when id 1 arrives
            // as an integer.
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.strLicense = iprot.readString();
              // Has no effect, since the value just read already makes the field non-null.
              struct.setStrLicenseIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // STR_CAR_TYPE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.strCarType = iprot.readString();
              struct.setStrCarTypeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // STR_LICENSE_TYPE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.strLicenseType = iprot.readString();
              struct.setStrLicenseTypeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // STR_CAR_COLOR
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.strCarColor = iprot.readString();
              struct.setStrCarColorIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // STR_LICENSE_COLOR
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.strLicenseColor = iprot.readString();
              struct.setStrLicenseColorIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // STR_BRAND
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.strBrand = iprot.readString();
              struct.setStrBrandIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // PIC_LIST
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                // The list header gives the element count; exactly that many strings are then
                // read.
                org.apache.thrift.protocol.TList _list4 = iprot.readListBegin();
                // The ArrayList is sized from the declared count up front, so the elements are
                // added without any resizing.
                struct.picList = new ArrayList<String>(_list4.size);
                String _elem5;
                for (int _i6 = 0; _i6 < _list4.size; ++_i6)
                {
                  _elem5 = iprot.readString();
                  struct.picList.add(_elem5);
                }
                iprot.readListEnd();
              }
              struct.setPicListIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids, such as a field added by a newer sender, are skipped by type, so the
          // remaining fields still parse.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      // Reaching this point only means the stop marker was seen; the check that follows rejects
      // the record if any of the seven fields was absent from the input.
      iprot.readStructEnd();

      // check for required fields
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, CarInfo struct) throws org.apache.thrift.TException {
      // Validation runs before anything is written, so a record with a missing field produces no
      // partial output.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Every field passed validate above, so all seven are written in id order, each wrapped in
      // its own field header.
      if (struct.strLicense != null) {
        oprot.writeFieldBegin(STR_LICENSE_FIELD_DESC);
        oprot.writeString(struct.strLicense);
        oprot.writeFieldEnd();
      }
      if (struct.strCarType != null) {
        oprot.writeFieldBegin(STR_CAR_TYPE_FIELD_DESC);
        oprot.writeString(struct.strCarType);
        oprot.writeFieldEnd();
      }
      if (struct.strLicenseType != null) {
        oprot.writeFieldBegin(STR_LICENSE_TYPE_FIELD_DESC);
        oprot.writeString(struct.strLicenseType);
        oprot.writeFieldEnd();
      }
      if (struct.strCarColor != null) {
        oprot.writeFieldBegin(STR_CAR_COLOR_FIELD_DESC);
        oprot.writeString(struct.strCarColor);
        oprot.writeFieldEnd();
      }
      if (struct.strLicenseColor != null) {
        oprot.writeFieldBegin(STR_LICENSE_COLOR_FIELD_DESC);
        oprot.writeString(struct.strLicenseColor);
        oprot.writeFieldEnd();
      }
      if (struct.strBrand != null) {
        oprot.writeFieldBegin(STR_BRAND_FIELD_DESC);
        oprot.writeString(struct.strBrand);
        oprot.writeFieldEnd();
      }
      if (struct.picList != null) {
        oprot.writeFieldBegin(PIC_LIST_FIELD_DESC);
        {
          // The list header records the element type and the current size, so the reader knows how
          // many strings follow.
          oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRING, struct.picList.size()));
          for (String _iter7 : struct.picList)
          {
            oprot.writeString(_iter7);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      // The stop marker ends the field sequence; the standard reader loops until it sees it.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Builds a fresh tuple-scheme serializer each time one is requested.
   */
  private static class CarInfoTupleSchemeFactory implements SchemeFactory {
    public CarInfoTupleScheme getScheme() {
      return new CarInfoTupleScheme();
    }
  }

  private static class CarInfoTupleScheme extends TupleScheme<CarInfo> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, CarInfo struct) throws org.apache.thrift.TException {
      // The tuple scheme only works on a TTupleProtocol; this cast fails with a ClassCastException
      // for any other protocol.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Values are written bare in fixed order 1 to 7, with no field ids, types or presence
      // markers, so writer and reader must agree on this exact order.
      oprot.writeString(struct.strLicense);
      oprot.writeString(struct.strCarType);
      oprot.writeString(struct.strLicenseType);
      oprot.writeString(struct.strCarColor);
      oprot.writeString(struct.strLicenseColor);
      oprot.writeString(struct.strBrand);
      {
        // The list is written as an integer count followed by that many strings, with no element
        // type in the stream.
        oprot.writeI32(struct.picList.size());
        for (String _iter8 : struct.picList)
        {
          oprot.writeString(_iter8);
        }
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, CarInfo struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads in exactly the order write produced them; every field is taken as present, so the
      // stream itself carries no way to leave one out.
      struct.strLicense = iprot.readString();
      struct.setStrLicenseIsSet(true);
      struct.strCarType = iprot.readString();
      struct.setStrCarTypeIsSet(true);
      struct.strLicenseType = iprot.readString();
      struct.setStrLicenseTypeIsSet(true);
      struct.strCarColor = iprot.readString();
      struct.setStrCarColorIsSet(true);
      struct.strLicenseColor = iprot.readString();
      struct.setStrLicenseColorIsSet(true);
      struct.strBrand = iprot.readString();
      struct.setStrBrandIsSet(true);
      {
        // The element type is filled in locally as STRING, because only the count was read from
        // the stream.
        org.apache.thrift.protocol.TList _list9 = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRING, iprot.readI32());
        struct.picList = new ArrayList<String>(_list9.size);
        String _elem10;
        for (int _i11 = 0; _i11 < _list9.size; ++_i11)
        {
          _elem10 = iprot.readString();
          struct.picList.add(_elem10);
        }
      }
      // Marks the list as set, though it is already non-null here; unlike the standard scheme,
      // this path calls no validate.
      struct.setPicListIsSet(true);
    }
  }

}
