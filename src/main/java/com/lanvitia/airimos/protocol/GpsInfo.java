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
 * A position in degrees.
 */
public class GpsInfo implements org.apache.thrift.TBase<GpsInfo, GpsInfo._Fields>, java.io.Serializable, Cloneable {
  /**
   * Field ids 1 and 2 are the identity on the wire; peers match fields by id, so renaming a field
   * is harmless but renumbering breaks exchange with anything already written or running.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("GpsInfo");

  private static final org.apache.thrift.protocol.TField D_LONGITUDE_FIELD_DESC = new org.apache.thrift.protocol.TField("dLongitude", org.apache.thrift.protocol.TType.DOUBLE, (short)1);
  private static final org.apache.thrift.protocol.TField D_LATITUDE_FIELD_DESC = new org.apache.thrift.protocol.TField("dLatitude", org.apache.thrift.protocol.TType.DOUBLE, (short)2);

  /**
   * Only the standard and tuple schemes are registered; read and write look up the protocol's
   * scheme here and fail with a NullPointerException for any other scheme class.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GpsInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GpsInfoTupleSchemeFactory());
  }

  /**
   * Both fields are plain doubles that default to 0.0, so an unset field still reads as 0.0; the
   * isset bits are the only way to tell "absent" from "zero".
   */
  public double dLongitude; // required
  public double dLatitude; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    D_LONGITUDE((short)1, "dLongitude"),
    D_LATITUDE((short)2, "dLatitude");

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
      // Unknown ids give null rather than an exception, which lets readers skip fields they do not
      // know.
      switch(fieldId) {
        case 1: // D_LONGITUDE
          return D_LONGITUDE;
        case 2: // D_LATITUDE
          return D_LATITUDE;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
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
  private static final int __DLONGITUDE_ISSET_ID = 0;
  /**
   * Bit 0 of the byte tracks longitude and bit 1 tracks latitude; the tuple scheme uses the same
   * order in its BitSet.
   */
  private static final int __DLATITUDE_ISSET_ID = 1;
  private byte __isset_bitfield = 0;
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.D_LONGITUDE, new org.apache.thrift.meta_data.FieldMetaData("dLongitude", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.DOUBLE)));
    tmpMap.put(_Fields.D_LATITUDE, new org.apache.thrift.meta_data.FieldMetaData("dLatitude", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.DOUBLE)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(GpsInfo.class, metaDataMap);
  }

  public GpsInfo() {
  }

  public GpsInfo(
    double dLongitude,
    double dLatitude)
  {
    // The values are marked set so that the tuple scheme writes them; without the bits it would
    // send an empty BitSet and drop both values.
    this();
    this.dLongitude = dLongitude;
    setDLongitudeIsSet(true);
    this.dLatitude = dLatitude;
    setDLatitudeIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public GpsInfo(GpsInfo other) {
    // Copying the bitfield keeps "set" versus "unset" on the copy, not just the values.
    __isset_bitfield = other.__isset_bitfield;
    this.dLongitude = other.dLongitude;
    this.dLatitude = other.dLatitude;
  }

  public GpsInfo deepCopy() {
    return new GpsInfo(this);
  }

  @Override
  public void clear() {
    // The value is reset as well as unset, so a cleared struct reads 0.0 and writes 0.0 through
    // the standard scheme.
    setDLongitudeIsSet(false);
    this.dLongitude = 0;
    setDLatitudeIsSet(false);
    this.dLatitude = 0;
  }

  public double getDLongitude() {
    return this.dLongitude;
  }

  public GpsInfo setDLongitude(double dLongitude) {
    this.dLongitude = dLongitude;
    setDLongitudeIsSet(true);
    return this;
  }

  public void unsetDLongitude() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __DLONGITUDE_ISSET_ID);
  }

  /** Returns true if field dLongitude is set (has been assigned a value) and false otherwise */
  public boolean isSetDLongitude() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __DLONGITUDE_ISSET_ID);
  }

  public void setDLongitudeIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __DLONGITUDE_ISSET_ID, value);
  }

  public double getDLatitude() {
    return this.dLatitude;
  }

  public GpsInfo setDLatitude(double dLatitude) {
    this.dLatitude = dLatitude;
    setDLatitudeIsSet(true);
    return this;
  }

  public void unsetDLatitude() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __DLATITUDE_ISSET_ID);
  }

  /** Returns true if field dLatitude is set (has been assigned a value) and false otherwise */
  public boolean isSetDLatitude() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __DLATITUDE_ISSET_ID);
  }

  public void setDLatitudeIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __DLATITUDE_ISSET_ID, value);
  }

  /**
   * A null value clears only the isset bit and leaves the old number in place; any non-Double
   * value throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case D_LONGITUDE:
      if (value == null) {
        unsetDLongitude();
      } else {
        setDLongitude((Double)value);
      }
      break;

    case D_LATITUDE:
      if (value == null) {
        unsetDLatitude();
      } else {
        setDLatitude((Double)value);
      }
      break;

    }
  }

  /**
   * Returns the stored number even when the field is unset, which is 0.0 after construction or
   * clear.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case D_LONGITUDE:
      return Double.valueOf(getDLongitude());

    case D_LATITUDE:
      return Double.valueOf(getDLatitude());

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case D_LONGITUDE:
      return isSetDLongitude();
    case D_LATITUDE:
      return isSetDLatitude();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GpsInfo)
      return this.equals((GpsInfo)that);
    return false;
  }

  /**
   * Compares values only and ignores the isset bits, so an unset field equals a set field holding
   * 0.0. With !=, a NaN field makes a struct unequal to itself, and 0.0 equals -0.0.
   */
  public boolean equals(GpsInfo that) {
    if (that == null)
      return false;

    boolean this_present_dLongitude = true;
    boolean that_present_dLongitude = true;
    if (this_present_dLongitude || that_present_dLongitude) {
      if (!(this_present_dLongitude && that_present_dLongitude))
        return false;
      if (this.dLongitude != that.dLongitude)
        return false;
    }

    boolean this_present_dLatitude = true;
    boolean that_present_dLatitude = true;
    if (this_present_dLatitude || that_present_dLatitude) {
      if (!(this_present_dLatitude && that_present_dLatitude))
        return false;
      if (this.dLatitude != that.dLatitude)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Every instance hashes to 0, which agrees with equals for all values, including those that
    // equals compares as 0.0 versus -0.0.
    return 0;
  }

  /**
   * A null other throws NullPointerException. An unset field sorts before a set one because false
   * orders before true, and longitude is compared before latitude.
   */
  public int compareTo(GpsInfo other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    GpsInfo typedOther = (GpsInfo)other;

    lastComparison = Boolean.valueOf(isSetDLongitude()).compareTo(typedOther.isSetDLongitude());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDLongitude()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.dLongitude, typedOther.dLongitude);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDLatitude()).compareTo(typedOther.isSetDLatitude());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDLatitude()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.dLatitude, typedOther.dLatitude);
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
    // The struct is filled in place, so fields missing from the input keep their current values
    // and isset bits.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("GpsInfo(");
    boolean first = true;

    sb.append("dLongitude:");
    sb.append(this.dLongitude);
    first = false;
    if (!first) sb.append(", ");
    sb.append("dLatitude:");
    sb.append(this.dLatitude);
    first = false;
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws org.apache.thrift.TException {
    // check for required fields
    // check for sub-struct validity
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // TCompactProtocol here must match the protocol in readObject, or the bytes cannot be read
      // back.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class GpsInfoStandardSchemeFactory implements SchemeFactory {
    public GpsInfoStandardScheme getScheme() {
      return new GpsInfoStandardScheme();
    }
  }

  private static class GpsInfoStandardScheme extends StandardScheme<GpsInfo> {

    public void read(org.apache.thrift.protocol.TProtocol iprot, GpsInfo struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        // A known id with an unexpected type is skipped rather than rejected, and so is an unknown
        // id. Either way the field keeps its prior value.
        switch (schemeField.id) {
          case 1: // D_LONGITUDE
            if (schemeField.type == org.apache.thrift.protocol.TType.DOUBLE) {
              struct.dLongitude = iprot.readDouble();
              struct.setDLongitudeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // D_LATITUDE
            if (schemeField.type == org.apache.thrift.protocol.TType.DOUBLE) {
              struct.dLatitude = iprot.readDouble();
              struct.setDLatitudeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    /**
     * Both fields are always written, whether set or not, so an unset field reaches the peer as
     * 0.0 and is marked set there.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, GpsInfo struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(D_LONGITUDE_FIELD_DESC);
      oprot.writeDouble(struct.dLongitude);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(D_LATITUDE_FIELD_DESC);
      oprot.writeDouble(struct.dLatitude);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class GpsInfoTupleSchemeFactory implements SchemeFactory {
    public GpsInfoTupleScheme getScheme() {
      return new GpsInfoTupleScheme();
    }
  }

  private static class GpsInfoTupleScheme extends TupleScheme<GpsInfo> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, GpsInfo struct) throws org.apache.thrift.TException {
      // The cast fails with ClassCastException unless the protocol is a TTupleProtocol.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetDLongitude()) {
        optionals.set(0);
      }
      if (struct.isSetDLatitude()) {
        optionals.set(1);
      }
      // The width of 2 and the bit order must match the read side; only the set fields follow,
      // longitude first.
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetDLongitude()) {
        oprot.writeDouble(struct.dLongitude);
      }
      if (struct.isSetDLatitude()) {
        oprot.writeDouble(struct.dLatitude);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, GpsInfo struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The bit positions decide which doubles follow and in what order, so this must mirror write
      // exactly. A missing bit leaves that field's value and isset bit as they were.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.dLongitude = iprot.readDouble();
        struct.setDLongitudeIsSet(true);
      }
      if (incoming.get(1)) {
        struct.dLatitude = iprot.readDouble();
        struct.setDLatitudeIsSet(true);
      }
    }
  }

}
