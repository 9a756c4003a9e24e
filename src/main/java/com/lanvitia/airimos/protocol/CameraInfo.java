/*
 * Not compiler output: written in the shape of the Thrift 0.9.0 compiler's Java output (like SessionInfo and
 * PushMessageInfo beside it); the definition is worked out from the callers in manager/.
 */
package com.lanvitia.airimos.protocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;

import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.protocol.TTupleProtocol;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.util.HashMap;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Collections;
import java.util.BitSet;

/**
 * A camera of an organisation as the platform lists it.
 */
public class CameraInfo implements org.apache.thrift.TBase<CameraInfo, CameraInfo._Fields>, java.io.Serializable, Cloneable {
  /**
   * Seven fields. The four primitives track presence in __isset_bitfield; the three strings count
   * as present when non-null.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("CameraInfo");

  /**
   * Ids 1 to 7 must match _Fields, the standard-scheme case labels and the tuple bit positions 0
   * to 6.
   */
  private static final org.apache.thrift.protocol.TField CAMERA_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("cameraCode", org.apache.thrift.protocol.TType.STRING, (short)1);
  private static final org.apache.thrift.protocol.TField CAMERA_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("cameraName", org.apache.thrift.protocol.TType.STRING, (short)2);
  private static final org.apache.thrift.protocol.TField CAMERA_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("cameraType", org.apache.thrift.protocol.TType.I32, (short)3);
  private static final org.apache.thrift.protocol.TField RES_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("resType", org.apache.thrift.protocol.TType.I32, (short)4);
  private static final org.apache.thrift.protocol.TField IS_ONLINE_FIELD_DESC = new org.apache.thrift.protocol.TField("isOnline", org.apache.thrift.protocol.TType.BOOL, (short)5);
  private static final org.apache.thrift.protocol.TField IS_BE_SHARE_FIELD_DESC = new org.apache.thrift.protocol.TField("isBeShare", org.apache.thrift.protocol.TType.BOOL, (short)6);
  private static final org.apache.thrift.protocol.TField ORG_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("orgCode", org.apache.thrift.protocol.TType.STRING, (short)7);

  /**
   * Keyed by scheme class. read and write fail with a NullPointerException for a protocol whose
   * scheme class is not listed.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new CameraInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new CameraInfoTupleSchemeFactory());
  }

  /**
   * Public fields can be assigned directly, but then the isset bits of the primitives are not
   * updated.
   */
  public String cameraCode; // required
  public String cameraName; // required
  public int cameraType; // required
  public int resType; // required
  public boolean isOnline; // required
  public boolean isBeShare; // required
  public String orgCode; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * The names here are the exact keys findByName accepts.
     */
    CAMERA_CODE((short)1, "cameraCode"),
    CAMERA_NAME((short)2, "cameraName"),
    CAMERA_TYPE((short)3, "cameraType"),
    RES_TYPE((short)4, "resType"),
    IS_ONLINE((short)5, "isOnline"),
    IS_BE_SHARE((short)6, "isBeShare"),
    ORG_CODE((short)7, "orgCode");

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
      // Unknown ids return null, and the standard reader skips those fields.
      switch(fieldId) {
        case 1: // CAMERA_CODE
          return CAMERA_CODE;
        case 2: // CAMERA_NAME
          return CAMERA_NAME;
        case 3: // CAMERA_TYPE
          return CAMERA_TYPE;
        case 4: // RES_TYPE
          return RES_TYPE;
        case 5: // IS_ONLINE
          return IS_ONLINE;
        case 6: // IS_BE_SHARE
          return IS_BE_SHARE;
        case 7: // ORG_CODE
          return ORG_CODE;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // The same lookup, but a missing id becomes an IllegalArgumentException.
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
  private static final int __CAMERATYPE_ISSET_ID = 0;
  /**
   * Bits 0 to 3 cover cameraType, resType, isOnline and isBeShare, which fits in one byte.
   */
  private static final int __RESTYPE_ISSET_ID = 1;
  private static final int __ISONLINE_ISSET_ID = 2;
  private static final int __ISBESHARE_ISSET_ID = 3;
  private byte __isset_bitfield = 0;
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // All seven fields are DEFAULT, so validate has nothing to enforce.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.CAMERA_CODE, new org.apache.thrift.meta_data.FieldMetaData("cameraCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.CAMERA_NAME, new org.apache.thrift.meta_data.FieldMetaData("cameraName", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.CAMERA_TYPE, new org.apache.thrift.meta_data.FieldMetaData("cameraType", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.RES_TYPE, new org.apache.thrift.meta_data.FieldMetaData("resType", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.IS_ONLINE, new org.apache.thrift.meta_data.FieldMetaData("isOnline", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.IS_BE_SHARE, new org.apache.thrift.meta_data.FieldMetaData("isBeShare", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.ORG_CODE, new org.apache.thrift.meta_data.FieldMetaData("orgCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(CameraInfo.class, metaDataMap);
  }

  public CameraInfo() {
  }

  /**
   * All four primitives are marked set. Each string counts as present only when the argument is
   * non-null.
   */
  public CameraInfo(
    String cameraCode,
    String cameraName,
    int cameraType,
    int resType,
    boolean isOnline,
    boolean isBeShare,
    String orgCode)
  {
    this();
    this.cameraCode = cameraCode;
    this.cameraName = cameraName;
    this.cameraType = cameraType;
    setCameraTypeIsSet(true);
    this.resType = resType;
    setResTypeIsSet(true);
    this.isOnline = isOnline;
    setIsOnlineIsSet(true);
    this.isBeShare = isBeShare;
    setIsBeShareIsSet(true);
    this.orgCode = orgCode;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public CameraInfo(CameraInfo other) {
    // The isset bits are copied whole. Strings are shared, which is enough because they are
    // immutable.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetCameraCode()) {
      this.cameraCode = other.cameraCode;
    }
    if (other.isSetCameraName()) {
      this.cameraName = other.cameraName;
    }
    this.cameraType = other.cameraType;
    this.resType = other.resType;
    this.isOnline = other.isOnline;
    this.isBeShare = other.isBeShare;
    if (other.isSetOrgCode()) {
      this.orgCode = other.orgCode;
    }
  }

  public CameraInfo deepCopy() {
    return new CameraInfo(this);
  }

  @Override
  public void clear() {
    // Nulls the strings, and zeroes and unsets the primitives, so every isSet check turns false.
    this.cameraCode = null;
    this.cameraName = null;
    setCameraTypeIsSet(false);
    this.cameraType = 0;
    setResTypeIsSet(false);
    this.resType = 0;
    setIsOnlineIsSet(false);
    this.isOnline = false;
    setIsBeShareIsSet(false);
    this.isBeShare = false;
    this.orgCode = null;
  }

  public String getCameraCode() {
    return this.cameraCode;
  }

  public CameraInfo setCameraCode(String cameraCode) {
    this.cameraCode = cameraCode;
    return this;
  }

  public void unsetCameraCode() {
    this.cameraCode = null;
  }

  /** Returns true if field cameraCode is set (has been assigned a value) and false otherwise */
  public boolean isSetCameraCode() {
    return this.cameraCode != null;
  }

  /**
   * Passing true has no effect, because presence depends only on cameraCode being non-null.
   */
  public void setCameraCodeIsSet(boolean value) {
    if (!value) {
      this.cameraCode = null;
    }
  }

  public String getCameraName() {
    return this.cameraName;
  }

  public CameraInfo setCameraName(String cameraName) {
    this.cameraName = cameraName;
    return this;
  }

  public void unsetCameraName() {
    this.cameraName = null;
  }

  /** Returns true if field cameraName is set (has been assigned a value) and false otherwise */
  public boolean isSetCameraName() {
    return this.cameraName != null;
  }

  public void setCameraNameIsSet(boolean value) {
    if (!value) {
      this.cameraName = null;
    }
  }

  public int getCameraType() {
    return this.cameraType;
  }

  /**
   * Setting a primitive through its setter also marks it as set.
   */
  public CameraInfo setCameraType(int cameraType) {
    this.cameraType = cameraType;
    setCameraTypeIsSet(true);
    return this;
  }

  /**
   * Clears only the bit and keeps the value. The standard scheme still writes that value, while
   * the tuple scheme leaves it out.
   */
  public void unsetCameraType() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __CAMERATYPE_ISSET_ID);
  }

  /** Returns true if field cameraType is set (has been assigned a value) and false otherwise */
  public boolean isSetCameraType() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __CAMERATYPE_ISSET_ID);
  }

  public void setCameraTypeIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __CAMERATYPE_ISSET_ID, value);
  }

  public int getResType() {
    return this.resType;
  }

  public CameraInfo setResType(int resType) {
    this.resType = resType;
    setResTypeIsSet(true);
    return this;
  }

  public void unsetResType() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __RESTYPE_ISSET_ID);
  }

  /** Returns true if field resType is set (has been assigned a value) and false otherwise */
  public boolean isSetResType() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __RESTYPE_ISSET_ID);
  }

  public void setResTypeIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __RESTYPE_ISSET_ID, value);
  }

  public boolean isIsOnline() {
    return this.isOnline;
  }

  public CameraInfo setIsOnline(boolean isOnline) {
    this.isOnline = isOnline;
    setIsOnlineIsSet(true);
    return this;
  }

  public void unsetIsOnline() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __ISONLINE_ISSET_ID);
  }

  /** Returns true if field isOnline is set (has been assigned a value) and false otherwise */
  public boolean isSetIsOnline() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __ISONLINE_ISSET_ID);
  }

  public void setIsOnlineIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __ISONLINE_ISSET_ID, value);
  }

  public boolean isIsBeShare() {
    return this.isBeShare;
  }

  public CameraInfo setIsBeShare(boolean isBeShare) {
    this.isBeShare = isBeShare;
    setIsBeShareIsSet(true);
    return this;
  }

  public void unsetIsBeShare() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __ISBESHARE_ISSET_ID);
  }

  /** Returns true if field isBeShare is set (has been assigned a value) and false otherwise */
  public boolean isSetIsBeShare() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __ISBESHARE_ISSET_ID);
  }

  public void setIsBeShareIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __ISBESHARE_ISSET_ID, value);
  }

  public String getOrgCode() {
    return this.orgCode;
  }

  public CameraInfo setOrgCode(String orgCode) {
    this.orgCode = orgCode;
    return this;
  }

  public void unsetOrgCode() {
    this.orgCode = null;
  }

  /** Returns true if field orgCode is set (has been assigned a value) and false otherwise */
  public boolean isSetOrgCode() {
    return this.orgCode != null;
  }

  public void setOrgCodeIsSet(boolean value) {
    if (!value) {
      this.orgCode = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case CAMERA_CODE:
      if (value == null) {
        unsetCameraCode();
      } else {
        setCameraCode((String)value);
      }
      break;

    case CAMERA_NAME:
      if (value == null) {
        unsetCameraName();
      } else {
        setCameraName((String)value);
      }
      break;

    case CAMERA_TYPE:
      if (value == null) {
        unsetCameraType();
      } else {
        // The value must be an Integer; any other type fails with a ClassCastException.
        setCameraType((Integer)value);
      }
      break;

    case RES_TYPE:
      if (value == null) {
        unsetResType();
      } else {
        setResType((Integer)value);
      }
      break;

    case IS_ONLINE:
      if (value == null) {
        unsetIsOnline();
      } else {
        // The value must be a Boolean; any other type fails with a ClassCastException.
        setIsOnline((Boolean)value);
      }
      break;

    case IS_BE_SHARE:
      if (value == null) {
        unsetIsBeShare();
      } else {
        setIsBeShare((Boolean)value);
      }
      break;

    case ORG_CODE:
      if (value == null) {
        unsetOrgCode();
      } else {
        setOrgCode((String)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case CAMERA_CODE:
      return getCameraCode();

    case CAMERA_NAME:
      return getCameraName();

    case CAMERA_TYPE:
      // Returns a boxed value even when cameraType is unset.
      return Integer.valueOf(getCameraType());

    case RES_TYPE:
      return Integer.valueOf(getResType());

    case IS_ONLINE:
      return Boolean.valueOf(isIsOnline());

    case IS_BE_SHARE:
      return Boolean.valueOf(isIsBeShare());

    case ORG_CODE:
      return getOrgCode();

    }
    // Reached only by a _Fields constant that the switch does not handle.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected here with IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case CAMERA_CODE:
      return isSetCameraCode();
    case CAMERA_NAME:
      return isSetCameraName();
    case CAMERA_TYPE:
      return isSetCameraType();
    case RES_TYPE:
      return isSetResType();
    case IS_ONLINE:
      return isSetIsOnline();
    case IS_BE_SHARE:
      return isSetIsBeShare();
    case ORG_CODE:
      return isSetOrgCode();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof CameraInfo)
      return this.equals((CameraInfo)that);
    return false;
  }

  public boolean equals(CameraInfo that) {
    if (that == null)
      return false;

    // Each string must be null on both sides, or non-null and equal on both sides.
    boolean this_present_cameraCode = true && this.isSetCameraCode();
    boolean that_present_cameraCode = true && that.isSetCameraCode();
    if (this_present_cameraCode || that_present_cameraCode) {
      if (!(this_present_cameraCode && that_present_cameraCode))
        return false;
      if (!this.cameraCode.equals(that.cameraCode))
        return false;
    }

    boolean this_present_cameraName = true && this.isSetCameraName();
    boolean that_present_cameraName = true && that.isSetCameraName();
    if (this_present_cameraName || that_present_cameraName) {
      if (!(this_present_cameraName && that_present_cameraName))
        return false;
      if (!this.cameraName.equals(that.cameraName))
        return false;
    }

    // The four primitives are always compared and their isset bits are ignored. compareTo does
    // look at those bits.
    boolean this_present_cameraType = true;
    boolean that_present_cameraType = true;
    if (this_present_cameraType || that_present_cameraType) {
      if (!(this_present_cameraType && that_present_cameraType))
        return false;
      if (this.cameraType != that.cameraType)
        return false;
    }

    boolean this_present_resType = true;
    boolean that_present_resType = true;
    if (this_present_resType || that_present_resType) {
      if (!(this_present_resType && that_present_resType))
        return false;
      if (this.resType != that.resType)
        return false;
    }

    boolean this_present_isOnline = true;
    boolean that_present_isOnline = true;
    if (this_present_isOnline || that_present_isOnline) {
      if (!(this_present_isOnline && that_present_isOnline))
        return false;
      if (this.isOnline != that.isOnline)
        return false;
    }

    boolean this_present_isBeShare = true;
    boolean that_present_isBeShare = true;
    if (this_present_isBeShare || that_present_isBeShare) {
      if (!(this_present_isBeShare && that_present_isBeShare))
        return false;
      if (this.isBeShare != that.isBeShare)
        return false;
    }

    boolean this_present_orgCode = true && this.isSetOrgCode();
    boolean that_present_orgCode = true && that.isSetOrgCode();
    if (this_present_orgCode || that_present_orgCode) {
      if (!(this_present_orgCode && that_present_orgCode))
        return false;
      if (!this.orgCode.equals(that.orgCode))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // A constant 0 still agrees with equals, but every instance hashes to the same bucket.
    return 0;
  }

  public int compareTo(CameraInfo other) {
    // Objects of different classes are ordered by class name first.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    CameraInfo typedOther = (CameraInfo)other;

    // Fields are compared in id order, from cameraCode to orgCode. Within a field, unset sorts
    // before set, and the first difference decides.
    lastComparison = Boolean.valueOf(isSetCameraCode()).compareTo(typedOther.isSetCameraCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCameraCode()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cameraCode, typedOther.cameraCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCameraName()).compareTo(typedOther.isSetCameraName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCameraName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cameraName, typedOther.cameraName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCameraType()).compareTo(typedOther.isSetCameraType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCameraType()) {
      // TBaseHelper compares the primitive values once both sides have them set.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cameraType, typedOther.cameraType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetResType()).compareTo(typedOther.isSetResType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetResType()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.resType, typedOther.resType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsOnline()).compareTo(typedOther.isSetIsOnline());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsOnline()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.isOnline, typedOther.isOnline);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsBeShare()).compareTo(typedOther.isSetIsBeShare());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsBeShare()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.isBeShare, typedOther.isBeShare);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOrgCode()).compareTo(typedOther.isSetOrgCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrgCode()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.orgCode, typedOther.orgCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Picks the standard or tuple scheme according to the protocol's scheme class.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Primitives are printed even when unset, and null strings print as "null".
    StringBuilder sb = new StringBuilder("CameraInfo(");
    boolean first = true;

    sb.append("cameraCode:");
    if (this.cameraCode == null) {
      sb.append("null");
    } else {
      sb.append(this.cameraCode);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("cameraName:");
    if (this.cameraName == null) {
      sb.append("null");
    } else {
      sb.append(this.cameraName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("cameraType:");
    sb.append(this.cameraType);
    first = false;
    if (!first) sb.append(", ");
    sb.append("resType:");
    sb.append(this.resType);
    first = false;
    if (!first) sb.append(", ");
    sb.append("isOnline:");
    sb.append(this.isOnline);
    first = false;
    if (!first) sb.append(", ");
    sb.append("isBeShare:");
    sb.append(this.isBeShare);
    first = false;
    if (!first) sb.append(", ");
    sb.append("orgCode:");
    if (this.orgCode == null) {
      sb.append("null");
    } else {
      sb.append(this.orgCode);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Empty, so reads and writes never reject missing fields.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for required fields
    // check for sub-struct validity
  }

  /**
   * Java serialization stores the TCompactProtocol encoding. A TException is rethrown as an
   * IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bitfield = 0;
      // Reads back the TCompactProtocol encoding that writeObject produced.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class CameraInfoStandardSchemeFactory implements SchemeFactory {
    public CameraInfoStandardScheme getScheme() {
      return new CameraInfoStandardScheme();
    }
  }

  private static class CameraInfoStandardScheme extends StandardScheme<CameraInfo> {

    public void read(org.apache.thrift.protocol.TProtocol iprot, CameraInfo struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Fields may arrive in any order, and reading stops at the STOP marker.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // CAMERA_CODE
            // A field with the right id but the wrong type is skipped, and the field keeps its
            // previous value.
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.cameraCode = iprot.readString();
              struct.setCameraCodeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // CAMERA_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.cameraName = iprot.readString();
              struct.setCameraNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // CAMERA_TYPE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.cameraType = iprot.readI32();
              struct.setCameraTypeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // RES_TYPE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.resType = iprot.readI32();
              struct.setResTypeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // IS_ONLINE
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.isOnline = iprot.readBool();
              struct.setIsOnlineIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // IS_BE_SHARE
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.isBeShare = iprot.readBool();
              struct.setIsBeShareIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // ORG_CODE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.orgCode = iprot.readString();
              struct.setOrgCodeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids are skipped, so senders with extra fields can still be read.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, CameraInfo struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Null strings are left out of the output.
      if (struct.cameraCode != null) {
        oprot.writeFieldBegin(CAMERA_CODE_FIELD_DESC);
        oprot.writeString(struct.cameraCode);
        oprot.writeFieldEnd();
      }
      if (struct.cameraName != null) {
        oprot.writeFieldBegin(CAMERA_NAME_FIELD_DESC);
        oprot.writeString(struct.cameraName);
        oprot.writeFieldEnd();
      }
      // The four primitives are always written, whatever their isset bits say.
      oprot.writeFieldBegin(CAMERA_TYPE_FIELD_DESC);
      oprot.writeI32(struct.cameraType);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(RES_TYPE_FIELD_DESC);
      oprot.writeI32(struct.resType);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(IS_ONLINE_FIELD_DESC);
      oprot.writeBool(struct.isOnline);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(IS_BE_SHARE_FIELD_DESC);
      oprot.writeBool(struct.isBeShare);
      oprot.writeFieldEnd();
      if (struct.orgCode != null) {
        oprot.writeFieldBegin(ORG_CODE_FIELD_DESC);
        oprot.writeString(struct.orgCode);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class CameraInfoTupleSchemeFactory implements SchemeFactory {
    public CameraInfoTupleScheme getScheme() {
      return new CameraInfoTupleScheme();
    }
  }

  private static class CameraInfoTupleScheme extends TupleScheme<CameraInfo> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, CameraInfo struct) throws org.apache.thrift.TException {
      // The protocol must be a TTupleProtocol, or this cast throws.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetCameraCode()) {
        optionals.set(0);
      }
      if (struct.isSetCameraName()) {
        optionals.set(1);
      }
      if (struct.isSetCameraType()) {
        optionals.set(2);
      }
      if (struct.isSetResType()) {
        optionals.set(3);
      }
      if (struct.isSetIsOnline()) {
        optionals.set(4);
      }
      if (struct.isSetIsBeShare()) {
        optionals.set(5);
      }
      if (struct.isSetOrgCode()) {
        optionals.set(6);
      }
      // There is one bit per field, ids 1 to 7 as bits 0 to 6, and the present values follow in
      // that order. For example, if only cameraCode and isOnline are set, bits 0 and 4 are sent,
      // then one string, then one boolean.
      oprot.writeBitSet(optionals, 7);
      if (struct.isSetCameraCode()) {
        oprot.writeString(struct.cameraCode);
      }
      if (struct.isSetCameraName()) {
        oprot.writeString(struct.cameraName);
      }
      if (struct.isSetCameraType()) {
        oprot.writeI32(struct.cameraType);
      }
      if (struct.isSetResType()) {
        oprot.writeI32(struct.resType);
      }
      if (struct.isSetIsOnline()) {
        oprot.writeBool(struct.isOnline);
      }
      if (struct.isSetIsBeShare()) {
        oprot.writeBool(struct.isBeShare);
      }
      if (struct.isSetOrgCode()) {
        oprot.writeString(struct.orgCode);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, CameraInfo struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must read seven bits, in the same order that write used, because the tuple format has no
      // field ids.
      BitSet incoming = iprot.readBitSet(7);
      if (incoming.get(0)) {
        struct.cameraCode = iprot.readString();
        struct.setCameraCodeIsSet(true);
      }
      if (incoming.get(1)) {
        struct.cameraName = iprot.readString();
        struct.setCameraNameIsSet(true);
      }
      if (incoming.get(2)) {
        struct.cameraType = iprot.readI32();
        struct.setCameraTypeIsSet(true);
      }
      if (incoming.get(3)) {
        struct.resType = iprot.readI32();
        struct.setResTypeIsSet(true);
      }
      if (incoming.get(4)) {
        struct.isOnline = iprot.readBool();
        struct.setIsOnlineIsSet(true);
      }
      if (incoming.get(5)) {
        struct.isBeShare = iprot.readBool();
        struct.setIsBeShareIsSet(true);
      }
      if (incoming.get(6)) {
        struct.orgCode = iprot.readString();
        struct.setOrgCodeIsSet(true);
      }
    }
  }

}
