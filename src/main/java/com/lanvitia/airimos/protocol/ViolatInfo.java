/*
 * Holds five required fields and converts them to and from Thrift protocols: four strings
 * (strTime, strPos, strType, strPolice) and a nested GpsInfo struct. Field ids 1 to 5 tie together
 * the wire descriptors, the _Fields enum, the metadata map and the read switch. read and write
 * pick a serializer by asking the protocol for its scheme class. The standard scheme sends tagged
 * fields and calls validate on both reading and writing. The tuple scheme sends bare values in a
 * fixed order. Java serialization goes through the compact protocol.
 */
package com.lanvitia.airimos.protocol;

public class ViolatInfo implements org.apache.thrift.TBase<ViolatInfo, ViolatInfo._Fields>, java.io.Serializable, Cloneable {
  /**
   * Struct name passed to writeStructBegin by the standard scheme's write.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("ViolatInfo");

  /**
   * The short ids here are the field identities on the wire; they must match the _Fields ids and
   * the case labels in the standard read switch, or data written under one numbering is skipped or
   * misread under another.
   */
  private static final org.apache.thrift.protocol.TField STR_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("strTime", org.apache.thrift.protocol.TType.STRING, (short)1);
  private static final org.apache.thrift.protocol.TField STR_POS_FIELD_DESC = new org.apache.thrift.protocol.TField("strPos", org.apache.thrift.protocol.TType.STRING, (short)2);
  private static final org.apache.thrift.protocol.TField STR_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("strType", org.apache.thrift.protocol.TType.STRING, (short)3);
  private static final org.apache.thrift.protocol.TField STR_POLICE_FIELD_DESC = new org.apache.thrift.protocol.TField("strPolice", org.apache.thrift.protocol.TType.STRING, (short)4);
  private static final org.apache.thrift.protocol.TField O_GPS_FIELD_DESC = new org.apache.thrift.protocol.TField("oGps", org.apache.thrift.protocol.TType.STRUCT, (short)5);

  /**
   * Keyed by scheme class, because read and write look up the factory with the protocol's
   * getScheme() result; the static block fills it once, with one entry each for the standard and
   * tuple schemes.
   */
  private static final java.util.Map<java.lang.Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new java.util.HashMap<java.lang.Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new ViolatInfoStandardSchemeFactory());
    schemes.put(org.apache.thrift.scheme.TupleScheme.class, new ViolatInfoTupleSchemeFactory());
  }

  /**
   * Presence of every field is tracked only by non-null; there are no separate isset bits, so
   * assigning null is the same as unsetting.
   */
  public String strTime; // required
  public String strPos; // required
  public String strType; // required
  public String strPolice; // required
  public GpsInfo oGps; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    STR_TIME((short)1, "strTime"),
    STR_POS((short)2, "strPos"),
    STR_TYPE((short)3, "strType"),
    STR_POLICE((short)4, "strPolice"),
    O_GPS((short)5, "oGps");

    /**
     * Filled once from every constant by the static block below; findByName returns null for any
     * name not listed.
     */
    private static final java.util.Map<java.lang.String, _Fields> byName = new java.util.HashMap<java.lang.String, _Fields>();

    static {
      for (_Fields field : java.util.EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // fieldForId uses this lookup, and unknown ids return null rather than throwing.
      switch(fieldId) {
        case 1: // STR_TIME
          return STR_TIME;
        case 2: // STR_POS
          return STR_POS;
        case 3: // STR_TYPE
          return STR_TYPE;
        case 4: // STR_POLICE
          return STR_POLICE;
        case 5: // O_GPS
          return O_GPS;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup as findByThriftId, but an unknown id such as 9 throws with the message "Field
      // 9 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new java.lang.IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(java.lang.String name) {
      return byName.get(name);
    }

    private final short _thriftId;
    private final java.lang.String _fieldName;

    _Fields(short thriftId, java.lang.String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public java.lang.String getFieldName() {
      return _fieldName;
    }
  }

  /**
   * Every entry is marked REQUIRED. The map is registered with FieldMetaData under
   * ViolatInfo.class so that generic Thrift code can find it by class, and wrapping it as
   * unmodifiable stops callers from editing it.
   */
  public static final java.util.Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    java.util.Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new java.util.EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.STR_TIME, new org.apache.thrift.meta_data.FieldMetaData("strTime", org.apache.thrift.TFieldRequirementType.REQUIRED,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.STR_POS, new org.apache.thrift.meta_data.FieldMetaData("strPos", org.apache.thrift.TFieldRequirementType.REQUIRED,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.STR_TYPE, new org.apache.thrift.meta_data.FieldMetaData("strType", org.apache.thrift.TFieldRequirementType.REQUIRED,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.STR_POLICE, new org.apache.thrift.meta_data.FieldMetaData("strPolice", org.apache.thrift.TFieldRequirementType.REQUIRED,
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.O_GPS, new org.apache.thrift.meta_data.FieldMetaData("oGps", org.apache.thrift.TFieldRequirementType.REQUIRED,
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, GpsInfo.class)));
    metaDataMap = java.util.Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(ViolatInfo.class, metaDataMap);
  }

  public ViolatInfo() {
  }

  public ViolatInfo(
    String strTime,
    String strPos,
    String strType,
    String strPolice,
    GpsInfo oGps)
  {
    this();
    this.strTime = strTime;
    this.strPos = strPos;
    this.strType = strType;
    this.strPolice = strPolice;
    this.oGps = oGps;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ViolatInfo(ViolatInfo other) {
    if (other.isSetStrTime()) {
      this.strTime = other.strTime;
    }
    if (other.isSetStrPos()) {
      this.strPos = other.strPos;
    }
    if (other.isSetStrType()) {
      this.strType = other.strType;
    }
    if (other.isSetStrPolice()) {
      this.strPolice = other.strPolice;
    }
    if (other.isSetOGps()) {
      this.oGps = new GpsInfo(other.oGps);
    }
  }

  public ViolatInfo deepCopy() {
    return new ViolatInfo(this);
  }

  @Override
  public void clear() {
    // Leaves every field unset, so validate and the standard scheme's write will throw until all
    // five are assigned again.
    this.strTime = null;
    this.strPos = null;
    this.strType = null;
    this.strPolice = null;
    this.oGps = null;
  }

  public String getStrTime() {
    return this.strTime;
  }

  public ViolatInfo setStrTime(String strTime) {
    this.strTime = strTime;
    return this;
  }

  public void unsetStrTime() {
    this.strTime = null;
  }

  /** Returns true if field strTime is set (has been assigned a value) and false otherwise */
  public boolean isSetStrTime() {
    return this.strTime != null;
  }

  /**
   * Passing true changes nothing, because presence comes from the value being non-null; only false
   * has an effect, and it clears the field.
   */
  public void setStrTimeIsSet(boolean value) {
    if (!value) {
      this.strTime = null;
    }
  }

  public String getStrPos() {
    return this.strPos;
  }

  public ViolatInfo setStrPos(String strPos) {
    this.strPos = strPos;
    return this;
  }

  public void unsetStrPos() {
    this.strPos = null;
  }

  /** Returns true if field strPos is set (has been assigned a value) and false otherwise */
  public boolean isSetStrPos() {
    return this.strPos != null;
  }

  public void setStrPosIsSet(boolean value) {
    if (!value) {
      this.strPos = null;
    }
  }

  public String getStrType() {
    return this.strType;
  }

  public ViolatInfo setStrType(String strType) {
    this.strType = strType;
    return this;
  }

  public void unsetStrType() {
    this.strType = null;
  }

  /** Returns true if field strType is set (has been assigned a value) and false otherwise */
  public boolean isSetStrType() {
    return this.strType != null;
  }

  public void setStrTypeIsSet(boolean value) {
    if (!value) {
      this.strType = null;
    }
  }

  public String getStrPolice() {
    return this.strPolice;
  }

  public ViolatInfo setStrPolice(String strPolice) {
    this.strPolice = strPolice;
    return this;
  }

  public void unsetStrPolice() {
    this.strPolice = null;
  }

  /** Returns true if field strPolice is set (has been assigned a value) and false otherwise */
  public boolean isSetStrPolice() {
    return this.strPolice != null;
  }

  public void setStrPoliceIsSet(boolean value) {
    if (!value) {
      this.strPolice = null;
    }
  }

  public GpsInfo getOGps() {
    return this.oGps;
  }

  public ViolatInfo setOGps(GpsInfo oGps) {
    this.oGps = oGps;
    return this;
  }

  public void unsetOGps() {
    this.oGps = null;
  }

  /** Returns true if field oGps is set (has been assigned a value) and false otherwise */
  public boolean isSetOGps() {
    return this.oGps != null;
  }

  public void setOGpsIsSet(boolean value) {
    if (!value) {
      this.oGps = null;
    }
  }

  /**
   * A null value unsets the field. A non-null value is cast to the field's type, so a wrong type
   * such as an Integer for STR_POS throws ClassCastException.
   */
  public void setFieldValue(_Fields field, java.lang.Object value) {
    switch (field) {
      case STR_TIME:
        if (value == null) {
          unsetStrTime();
        } else {
          setStrTime((java.lang.String)value);
        }
        break;

      case STR_POS:
        if (value == null) {
          unsetStrPos();
        } else {
          setStrPos((java.lang.String)value);
        }
        break;

      case STR_TYPE:
        if (value == null) {
          unsetStrType();
        } else {
          setStrType((java.lang.String)value);
        }
        break;

      case STR_POLICE:
        if (value == null) {
          unsetStrPolice();
        } else {
          setStrPolice((java.lang.String)value);
        }
        break;

      case O_GPS:
        if (value == null) {
          unsetOGps();
        } else {
          setOGps((GpsInfo)value);
        }
        break;

    }
  }

  /**
   * Returns the field's current value, or null when the field is unset; a null field argument
   * throws NullPointerException at the enum switch.
   */
  public java.lang.Object getFieldValue(_Fields field) {
    switch (field) {
      case STR_TIME:
        return getStrTime();

      case STR_POS:
        return getStrPos();

      case STR_TYPE:
        return getStrType();

      case STR_POLICE:
        return getStrPolice();

      case O_GPS:
        return getOGps();

    }
    // Reached only if the switch matched no case.
    throw new java.lang.IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null explicitly instead of letting the enum switch throw NullPointerException.
    if (field == null) {
      throw new java.lang.IllegalArgumentException();
    }

    switch (field) {
      case STR_TIME:
        return isSetStrTime();
      case STR_POS:
        return isSetStrPos();
      case STR_TYPE:
        return isSetStrType();
      case STR_POLICE:
        return isSetStrPolice();
      case O_GPS:
        return isSetOGps();
    }
    throw new java.lang.IllegalStateException();
  }

  @Override
  public boolean equals(java.lang.Object that) {
    if (that == null)
      return false;
    // Only another ViolatInfo can be equal; every other type returns false without comparing
    // fields.
    if (that instanceof ViolatInfo)
      return this.equals((ViolatInfo)that);
    return false;
  }

  public boolean equals(ViolatInfo that) {
    if (that == null)
      return false;

    // The leading true is a no-op. Two unset fields count as equal; a field set on one side only
    // makes the structs unequal; when both are set their values decide. For example, strTime "a"
    // against an unset strTime returns false at once.
    boolean this_present_strTime = true && this.isSetStrTime();
    boolean that_present_strTime = true && that.isSetStrTime();
    if (this_present_strTime || that_present_strTime) {
      if (!(this_present_strTime && that_present_strTime))
        return false;
      if (!this.strTime.equals(that.strTime))
        return false;
    }

    boolean this_present_strPos = true && this.isSetStrPos();
    boolean that_present_strPos = true && that.isSetStrPos();
    if (this_present_strPos || that_present_strPos) {
      if (!(this_present_strPos && that_present_strPos))
        return false;
      if (!this.strPos.equals(that.strPos))
        return false;
    }

    boolean this_present_strType = true && this.isSetStrType();
    boolean that_present_strType = true && that.isSetStrType();
    if (this_present_strType || that_present_strType) {
      if (!(this_present_strType && that_present_strType))
        return false;
      if (!this.strType.equals(that.strType))
        return false;
    }

    boolean this_present_strPolice = true && this.isSetStrPolice();
    boolean that_present_strPolice = true && that.isSetStrPolice();
    if (this_present_strPolice || that_present_strPolice) {
      if (!(this_present_strPolice && that_present_strPolice))
        return false;
      if (!this.strPolice.equals(that.strPolice))
        return false;
    }

    boolean this_present_oGps = true && this.isSetOGps();
    boolean that_present_oGps = true && that.isSetOGps();
    if (this_present_oGps || that_present_oGps) {
      if (!(this_present_oGps && that_present_oGps))
        return false;
      // The nested structs are compared with GpsInfo's own equals.
      if (!this.oGps.equals(that.oGps))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public int compareTo(ViolatInfo other) {
    // When the runtime classes differ, for example with a subclass, ordering falls back to
    // comparing the class names as strings.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an unset field sorts before a set one; with
    // this.strTime unset and other.strTime set the result is -1. Fields are checked in id order,
    // and the first difference decides.
    lastComparison = java.lang.Boolean.valueOf(isSetStrTime()).compareTo(other.isSetStrTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStrTime()) {
      // Values are compared only when both sides are set, because an unequal presence has already
      // returned above.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.strTime, other.strTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = java.lang.Boolean.valueOf(isSetStrPos()).compareTo(other.isSetStrPos());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStrPos()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.strPos, other.strPos);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = java.lang.Boolean.valueOf(isSetStrType()).compareTo(other.isSetStrType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStrType()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.strType, other.strType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = java.lang.Boolean.valueOf(isSetStrPolice()).compareTo(other.isSetStrPolice());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStrPolice()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.strPolice, other.strPolice);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = java.lang.Boolean.valueOf(isSetOGps()).compareTo(other.isSetOGps());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOGps()) {
      // The nested structs are ordered through TBaseHelper's generic compareTo.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.oGps, other.oGps);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Returns null for ids outside 1 to 5.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Thrift's TTupleProtocol reports TupleScheme and other protocols report StandardScheme by
    // default, so the protocol type picks the wire layout.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public java.lang.String toString() {
    // Produces text in the form "ViolatInfo(strTime:x, strPos:y, ...)", printing unset fields as
    // "null" and oGps through its own toString.
    StringBuilder sb = new StringBuilder("ViolatInfo(");

    sb.append("strTime:");
    if (this.strTime == null) {
      sb.append("null");
    } else {
      sb.append(this.strTime);
    }
    sb.append(", ");
    sb.append("strPos:");
    if (this.strPos == null) {
      sb.append("null");
    } else {
      sb.append(this.strPos);
    }
    sb.append(", ");
    sb.append("strType:");
    if (this.strType == null) {
      sb.append("null");
    } else {
      sb.append(this.strType);
    }
    sb.append(", ");
    sb.append("strPolice:");
    if (this.strPolice == null) {
      sb.append("null");
    } else {
      sb.append(this.strPolice);
    }
    sb.append(", ");
    sb.append("oGps:");
    if (this.oGps == null) {
      sb.append("null");
    } else {
      sb.append(this.oGps);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks run in id order, so only the first missing field is reported; the message embeds the
   * whole toString output to show what was present.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for required fields
    if (strTime == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'strTime' was not present! Struct: " + toString());
    }
    if (strPos == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'strPos' was not present! Struct: " + toString());
    }
    if (strType == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'strType' was not present! Struct: " + toString());
    }
    if (strPolice == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'strPolice' was not present! Struct: " + toString());
    }
    if (oGps == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'oGps' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if (oGps != null) {
      // Checks the nested struct's own required fields once its presence is confirmed.
      oGps.validate();
    }
  }

  /**
   * Java serialization is replaced by the compact protocol encoding. Thrift's TException is
   * wrapped in IOException to fit the ObjectOutputStream contract, and readObject must decode with
   * the same protocol.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Fills this instance through the same standard-scheme read, so a stream missing a required
   * field fails as an IOException.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class ViolatInfoStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public ViolatInfoStandardScheme getScheme() {
      return new ViolatInfoStandardScheme();
    }
  }

  private static class ViolatInfoStandardScheme extends org.apache.thrift.scheme.StandardScheme<ViolatInfo> {

    /**
     * Reads field headers until a STOP marker, then checks that all required fields arrived.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, ViolatInfo struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        // A known id sent with an unexpected type is skipped, not rejected. The field stays unset,
        // and validate at the end then throws for it.
        switch (schemeField.id) {
          case 1: // STR_TIME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.strTime = iprot.readString();
              struct.setStrTimeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // STR_POS
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.strPos = iprot.readString();
              struct.setStrPosIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // STR_TYPE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.strType = iprot.readString();
              struct.setStrTypeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // STR_POLICE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.strPolice = iprot.readString();
              struct.setStrPoliceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // O_GPS
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              // A fresh GpsInfo is created before reading, so no earlier value is reused. Its read
              // consumes the nested struct up to its own stop marker.
              struct.oGps = new GpsInfo();
              struct.oGps.read(iprot);
              struct.setOGpsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids this struct does not know are skipped, so extra fields from other writers do not
          // stop the read.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs only after the stop marker, so fields may arrive in any order before presence is
      // checked.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, ViolatInfo struct) throws org.apache.thrift.TException {
      // Validates before any bytes are written, so an incomplete struct throws instead of
      // producing a partial record. The per-field null checks that follow then always pass.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.strTime != null) {
        oprot.writeFieldBegin(STR_TIME_FIELD_DESC);
        oprot.writeString(struct.strTime);
        oprot.writeFieldEnd();
      }
      if (struct.strPos != null) {
        oprot.writeFieldBegin(STR_POS_FIELD_DESC);
        oprot.writeString(struct.strPos);
        oprot.writeFieldEnd();
      }
      if (struct.strType != null) {
        oprot.writeFieldBegin(STR_TYPE_FIELD_DESC);
        oprot.writeString(struct.strType);
        oprot.writeFieldEnd();
      }
      if (struct.strPolice != null) {
        oprot.writeFieldBegin(STR_POLICE_FIELD_DESC);
        oprot.writeString(struct.strPolice);
        oprot.writeFieldEnd();
      }
      if (struct.oGps != null) {
        oprot.writeFieldBegin(O_GPS_FIELD_DESC);
        struct.oGps.write(oprot);
        oprot.writeFieldEnd();
      }
      // The stop marker ends the field list; the standard read loop relies on it to terminate.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ViolatInfoTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public ViolatInfoTupleScheme getScheme() {
      return new ViolatInfoTupleScheme();
    }
  }

  private static class ViolatInfoTupleScheme extends org.apache.thrift.scheme.TupleScheme<ViolatInfo> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, ViolatInfo struct) throws org.apache.thrift.TException {
      // This scheme is used only with TTupleProtocol, the protocol that reports TupleScheme to
      // read and write.
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Values go out by position with no ids, type tags or presence bits, since all five fields
      // are required; read must use exactly this order.
      oprot.writeString(struct.strTime);
      oprot.writeString(struct.strPos);
      oprot.writeString(struct.strType);
      oprot.writeString(struct.strPolice);
      struct.oGps.write(oprot);
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, ViolatInfo struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Mirrors the write order field by field; reordering either side would assign values to the
      // wrong fields.
      struct.strTime = iprot.readString();
      struct.setStrTimeIsSet(true);
      struct.strPos = iprot.readString();
      struct.setStrPosIsSet(true);
      struct.strType = iprot.readString();
      struct.setStrTypeIsSet(true);
      struct.strPolice = iprot.readString();
      struct.setStrPoliceIsSet(true);
      // A new nested instance is filled from the stream, as in the standard read.
      struct.oGps = new GpsInfo();
      struct.oGps.read(iprot);
      struct.setOGpsIsSet(true);
    }
  }

}
