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
 * A preset position stored for a camera.
 */
public class PresetInfo implements org.apache.thrift.TBase<PresetInfo, PresetInfo._Fields>, java.io.Serializable, Cloneable {
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("PresetInfo");

  /**
   * Field ids 1 and 2 are the wire identity of presetValue and presetDesc. They must stay in step
   * with the _Fields constants, the read switch and every peer, or values land in the wrong field
   * or get skipped.
   */
  private static final org.apache.thrift.protocol.TField PRESET_VALUE_FIELD_DESC = new org.apache.thrift.protocol.TField("presetValue", org.apache.thrift.protocol.TType.I32, (short)1);
  private static final org.apache.thrift.protocol.TField PRESET_DESC_FIELD_DESC = new org.apache.thrift.protocol.TField("presetDesc", org.apache.thrift.protocol.TType.STRING, (short)2);

  /**
   * read and write choose their codec by the protocol's scheme class. Only protocols reporting
   * StandardScheme or TupleScheme find an entry here; any other gets null from this map.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new PresetInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new PresetInfoTupleSchemeFactory());
  }

  public int presetValue; // required
  public String presetDesc; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    PRESET_VALUE((short)1, "presetValue"),
    PRESET_DESC((short)2, "presetDesc");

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
      switch(fieldId) {
        case 1: // PRESET_VALUE
          return PRESET_VALUE;
        case 2: // PRESET_DESC
          return PRESET_DESC;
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
  private static final int __PRESETVALUE_ISSET_ID = 0;
  /**
   * presetValue is a primitive and cannot be null, so bit 0 records whether it was assigned.
   * presetDesc needs no bit because null means unset.
   */
  private byte __isset_bitfield = 0;
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.PRESET_VALUE, new org.apache.thrift.meta_data.FieldMetaData("presetValue", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.PRESET_DESC, new org.apache.thrift.meta_data.FieldMetaData("presetDesc", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the field metadata under this class so library code can look it up by class.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(PresetInfo.class, metaDataMap);
  }

  public PresetInfo() {
  }

  /**
   * presetValue is marked set even when it is 0. presetDesc counts as set only if the argument is
   * non-null.
   */
  public PresetInfo(
    int presetValue,
    String presetDesc)
  {
    this();
    this.presetValue = presetValue;
    setPresetValueIsSet(true);
    this.presetDesc = presetDesc;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public PresetInfo(PresetInfo other) {
    // The set bit is copied along with the value, so an unset presetValue stays unset in the copy.
    // The String is shared, which is enough because strings are immutable.
    __isset_bitfield = other.__isset_bitfield;
    this.presetValue = other.presetValue;
    if (other.isSetPresetDesc()) {
      this.presetDesc = other.presetDesc;
    }
  }

  public PresetInfo deepCopy() {
    return new PresetInfo(this);
  }

  @Override
  public void clear() {
    // Both the bit and the value are reset, so a cleared struct matches a freshly constructed one.
    setPresetValueIsSet(false);
    this.presetValue = 0;
    this.presetDesc = null;
  }

  public int getPresetValue() {
    return this.presetValue;
  }

  public PresetInfo setPresetValue(int presetValue) {
    this.presetValue = presetValue;
    setPresetValueIsSet(true);
    return this;
  }

  public void unsetPresetValue() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __PRESETVALUE_ISSET_ID);
  }

  /** Returns true if field presetValue is set (has been assigned a value) and false otherwise */
  public boolean isSetPresetValue() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __PRESETVALUE_ISSET_ID);
  }

  public void setPresetValueIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __PRESETVALUE_ISSET_ID, value);
  }

  public String getPresetDesc() {
    return this.presetDesc;
  }

  public PresetInfo setPresetDesc(String presetDesc) {
    this.presetDesc = presetDesc;
    return this;
  }

  public void unsetPresetDesc() {
    this.presetDesc = null;
  }

  /** Returns true if field presetDesc is set (has been assigned a value) and false otherwise */
  public boolean isSetPresetDesc() {
    return this.presetDesc != null;
  }

  /**
   * Passing true does nothing. presetDesc is set exactly when it is non-null, so only assigning a
   * value makes it set.
   */
  public void setPresetDescIsSet(boolean value) {
    if (!value) {
      this.presetDesc = null;
    }
  }

  /**
   * A null value unsets the field. Any other value must be an Integer for PRESET_VALUE or a String
   * for PRESET_DESC, or the cast throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case PRESET_VALUE:
      if (value == null) {
        unsetPresetValue();
      } else {
        setPresetValue((Integer)value);
      }
      break;

    case PRESET_DESC:
      if (value == null) {
        unsetPresetDesc();
      } else {
        setPresetDesc((String)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case PRESET_VALUE:
      return Integer.valueOf(getPresetValue());

    case PRESET_DESC:
      return getPresetDesc();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case PRESET_VALUE:
      return isSetPresetValue();
    case PRESET_DESC:
      return isSetPresetDesc();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof PresetInfo)
      return this.equals((PresetInfo)that);
    return false;
  }

  public boolean equals(PresetInfo that) {
    if (that == null)
      return false;

    // presetValue is compared whether set or not, so an unset value equals a set 0.
    boolean this_present_presetValue = true;
    boolean that_present_presetValue = true;
    if (this_present_presetValue || that_present_presetValue) {
      if (!(this_present_presetValue && that_present_presetValue))
        return false;
      if (this.presetValue != that.presetValue)
        return false;
    }

    // Two null descriptions are equal; one null and one non-null are not.
    boolean this_present_presetDesc = true && this.isSetPresetDesc();
    boolean that_present_presetDesc = true && that.isSetPresetDesc();
    if (this_present_presetDesc || that_present_presetDesc) {
      if (!(this_present_presetDesc && that_present_presetDesc))
        return false;
      if (!this.presetDesc.equals(that.presetDesc))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public int compareTo(PresetInfo other) {
    // Different classes are ordered by class name, so the cast below only runs on a PresetInfo.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    PresetInfo typedOther = (PresetInfo)other;

    // Set-ness is compared before the value. Since false orders before true, an instance with the
    // field unset sorts first, and values decide only when both are set.
    lastComparison = Boolean.valueOf(isSetPresetValue()).compareTo(typedOther.isSetPresetValue());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPresetValue()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.presetValue, typedOther.presetValue);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPresetDesc()).compareTo(typedOther.isSetPresetDesc());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPresetDesc()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.presetDesc, typedOther.presetDesc);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Returns null for an id this struct does not know.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("PresetInfo(");
    boolean first = true;

    // presetValue is printed even when unset, showing 0.
    sb.append("presetValue:");
    sb.append(this.presetValue);
    first = false;
    if (!first) sb.append(", ");
    sb.append("presetDesc:");
    if (this.presetDesc == null) {
      sb.append("null");
    } else {
      sb.append(this.presetDesc);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws org.apache.thrift.TException {
    // check for required fields
    // check for sub-struct validity
  }

  /**
   * Java serialization is routed through TCompactProtocol, so the serialized form is the Thrift
   * encoding rather than the default field layout.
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
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class PresetInfoStandardSchemeFactory implements SchemeFactory {
    public PresetInfoStandardScheme getScheme() {
      return new PresetInfoStandardScheme();
    }
  }

  private static class PresetInfoStandardScheme extends StandardScheme<PresetInfo> {

    public void read(org.apache.thrift.protocol.TProtocol iprot, PresetInfo struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      // Fields are read until STOP, in whatever order they arrive. A field that is not present
      // keeps its current value, so reading into a reused instance can leave old data behind.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // PRESET_VALUE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.presetValue = iprot.readI32();
              struct.setPresetValueIsSet(true);
            } else { 
              // A known id with an unexpected type is skipped rather than failing the read.
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // PRESET_DESC
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.presetDesc = iprot.readString();
              // This has no effect on set state; the non-null string read above is what marks the
              // field set.
              struct.setPresetDescIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are skipped, so a peer that sends extra fields still decodes.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, PresetInfo struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // presetValue is always written, set or not, and a standard reader then marks it set.
      oprot.writeFieldBegin(PRESET_VALUE_FIELD_DESC);
      oprot.writeI32(struct.presetValue);
      oprot.writeFieldEnd();
      // A null description is left out. The reader then keeps its own value, which is null on a
      // fresh object.
      if (struct.presetDesc != null) {
        oprot.writeFieldBegin(PRESET_DESC_FIELD_DESC);
        oprot.writeString(struct.presetDesc);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class PresetInfoTupleSchemeFactory implements SchemeFactory {
    public PresetInfoTupleScheme getScheme() {
      return new PresetInfoTupleScheme();
    }
  }

  private static class PresetInfoTupleScheme extends TupleScheme<PresetInfo> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, PresetInfo struct) throws org.apache.thrift.TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 is presetValue and bit 1 is presetDesc. Unlike the standard scheme, an unset
      // presetValue is not written. For example, with only presetDesc set the bits are {1} and a
      // single string follows.
      BitSet optionals = new BitSet();
      if (struct.isSetPresetValue()) {
        optionals.set(0);
      }
      if (struct.isSetPresetDesc()) {
        optionals.set(1);
      }
      // The width of 2 must equal the width passed to readBitSet on the reading side.
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetPresetValue()) {
        oprot.writeI32(struct.presetValue);
      }
      if (struct.isSetPresetDesc()) {
        oprot.writeString(struct.presetDesc);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, PresetInfo struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Values must be read in the order the writer emitted them: presetValue first, then
      // presetDesc. A field whose bit is clear keeps its current value.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.presetValue = iprot.readI32();
        struct.setPresetValueIsSet(true);
      }
      if (incoming.get(1)) {
        struct.presetDesc = iprot.readString();
        struct.setPresetDescIsSet(true);
      }
    }
  }

}
