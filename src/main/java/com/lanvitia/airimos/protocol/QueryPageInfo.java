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
 * The page of a query: offset, row limit and whether lower organisations are included.
 */
public class QueryPageInfo implements org.apache.thrift.TBase<QueryPageInfo, QueryPageInfo._Fields>, java.io.Serializable, Cloneable {
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("QueryPageInfo");

  /**
   * Ids 1 to 3 are the wire identity of offset, limit and isSub. They must match the _Fields
   * constants, the read switch and every peer.
   */
  private static final org.apache.thrift.protocol.TField OFFSET_FIELD_DESC = new org.apache.thrift.protocol.TField("offset", org.apache.thrift.protocol.TType.I32, (short)1);
  private static final org.apache.thrift.protocol.TField LIMIT_FIELD_DESC = new org.apache.thrift.protocol.TField("limit", org.apache.thrift.protocol.TType.I32, (short)2);
  private static final org.apache.thrift.protocol.TField IS_SUB_FIELD_DESC = new org.apache.thrift.protocol.TField("isSub", org.apache.thrift.protocol.TType.BOOL, (short)3);

  /**
   * read and write choose their codec by the protocol's scheme class. Only StandardScheme and
   * TupleScheme have entries; any other scheme gets null here.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new QueryPageInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new QueryPageInfoTupleSchemeFactory());
  }

  public int offset; // required
  public int limit; // required
  public boolean isSub; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    OFFSET((short)1, "offset"),
    LIMIT((short)2, "limit"),
    IS_SUB((short)3, "isSub");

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
        case 1: // OFFSET
          return OFFSET;
        case 2: // LIMIT
          return LIMIT;
        case 3: // IS_SUB
          return IS_SUB;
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
  private static final int __OFFSET_ISSET_ID = 0;
  private static final int __LIMIT_ISSET_ID = 1;
  private static final int __ISSUB_ISSET_ID = 2;
  /**
   * All three fields are primitives, so bits 0, 1 and 2 record which were assigned. The byte has
   * room for eight such bits.
   */
  private byte __isset_bitfield = 0;
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.OFFSET, new org.apache.thrift.meta_data.FieldMetaData("offset", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.LIMIT, new org.apache.thrift.meta_data.FieldMetaData("limit", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.IS_SUB, new org.apache.thrift.meta_data.FieldMetaData("isSub", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the field metadata under this class so library code can look it up by class.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(QueryPageInfo.class, metaDataMap);
  }

  public QueryPageInfo() {
  }

  /**
   * Every field is marked set, including an offset of 0, a limit of 0 and an isSub of false.
   */
  public QueryPageInfo(
    int offset,
    int limit,
    boolean isSub)
  {
    this();
    this.offset = offset;
    setOffsetIsSet(true);
    this.limit = limit;
    setLimitIsSet(true);
    this.isSub = isSub;
    setIsSubIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public QueryPageInfo(QueryPageInfo other) {
    // Copying the bits keeps unset fields unset in the copy. All values are primitives, so nothing
    // is shared.
    __isset_bitfield = other.__isset_bitfield;
    this.offset = other.offset;
    this.limit = other.limit;
    this.isSub = other.isSub;
  }

  public QueryPageInfo deepCopy() {
    return new QueryPageInfo(this);
  }

  @Override
  public void clear() {
    // Each bit is cleared together with its value, so a cleared struct matches a freshly
    // constructed one.
    setOffsetIsSet(false);
    this.offset = 0;
    setLimitIsSet(false);
    this.limit = 0;
    setIsSubIsSet(false);
    this.isSub = false;
  }

  public int getOffset() {
    return this.offset;
  }

  public QueryPageInfo setOffset(int offset) {
    this.offset = offset;
    setOffsetIsSet(true);
    return this;
  }

  public void unsetOffset() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __OFFSET_ISSET_ID);
  }

  /** Returns true if field offset is set (has been assigned a value) and false otherwise */
  public boolean isSetOffset() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __OFFSET_ISSET_ID);
  }

  public void setOffsetIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __OFFSET_ISSET_ID, value);
  }

  public int getLimit() {
    return this.limit;
  }

  public QueryPageInfo setLimit(int limit) {
    this.limit = limit;
    setLimitIsSet(true);
    return this;
  }

  public void unsetLimit() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __LIMIT_ISSET_ID);
  }

  /** Returns true if field limit is set (has been assigned a value) and false otherwise */
  public boolean isSetLimit() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __LIMIT_ISSET_ID);
  }

  public void setLimitIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __LIMIT_ISSET_ID, value);
  }

  public boolean isIsSub() {
    return this.isSub;
  }

  public QueryPageInfo setIsSub(boolean isSub) {
    this.isSub = isSub;
    setIsSubIsSet(true);
    return this;
  }

  public void unsetIsSub() {
    __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __ISSUB_ISSET_ID);
  }

  /** Returns true if field isSub is set (has been assigned a value) and false otherwise */
  public boolean isSetIsSub() {
    return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __ISSUB_ISSET_ID);
  }

  public void setIsSubIsSet(boolean value) {
    __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __ISSUB_ISSET_ID, value);
  }

  /**
   * A null value unsets the field. Otherwise the value must be an Integer for OFFSET and LIMIT or
   * a Boolean for IS_SUB, or the cast throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case OFFSET:
      if (value == null) {
        unsetOffset();
      } else {
        setOffset((Integer)value);
      }
      break;

    case LIMIT:
      if (value == null) {
        unsetLimit();
      } else {
        setLimit((Integer)value);
      }
      break;

    case IS_SUB:
      if (value == null) {
        unsetIsSub();
      } else {
        setIsSub((Boolean)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case OFFSET:
      return Integer.valueOf(getOffset());

    case LIMIT:
      return Integer.valueOf(getLimit());

    case IS_SUB:
      return Boolean.valueOf(isIsSub());

    }
    // Reached only for a constant that has no case in the switch above.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case OFFSET:
      return isSetOffset();
    case LIMIT:
      return isSetLimit();
    case IS_SUB:
      return isSetIsSub();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof QueryPageInfo)
      return this.equals((QueryPageInfo)that);
    return false;
  }

  public boolean equals(QueryPageInfo that) {
    if (that == null)
      return false;

    // All three fields are compared whether set or not, so an unset field equals a set field
    // holding 0 or false.
    boolean this_present_offset = true;
    boolean that_present_offset = true;
    if (this_present_offset || that_present_offset) {
      if (!(this_present_offset && that_present_offset))
        return false;
      if (this.offset != that.offset)
        return false;
    }

    boolean this_present_limit = true;
    boolean that_present_limit = true;
    if (this_present_limit || that_present_limit) {
      if (!(this_present_limit && that_present_limit))
        return false;
      if (this.limit != that.limit)
        return false;
    }

    boolean this_present_isSub = true;
    boolean that_present_isSub = true;
    if (this_present_isSub || that_present_isSub) {
      if (!(this_present_isSub && that_present_isSub))
        return false;
      if (this.isSub != that.isSub)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public int compareTo(QueryPageInfo other) {
    // Different classes are ordered by class name, so the cast below only runs on a QueryPageInfo.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    QueryPageInfo typedOther = (QueryPageInfo)other;

    // Fields are compared in id order, with set-ness first. An unset field sorts before a set one,
    // and values decide only when both are set. For example, an instance with offset set to 5
    // sorts after one with offset unset, whatever the limits are.
    lastComparison = Boolean.valueOf(isSetOffset()).compareTo(typedOther.isSetOffset());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOffset()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.offset, typedOther.offset);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLimit()).compareTo(typedOther.isSetLimit());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLimit()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.limit, typedOther.limit);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIsSub()).compareTo(typedOther.isSetIsSub());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsSub()) {
      // For isSub, false sorts before true.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.isSub, typedOther.isSub);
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
    StringBuilder sb = new StringBuilder("QueryPageInfo(");
    boolean first = true;

    // Values are printed even when unset, showing 0 or false.
    sb.append("offset:");
    sb.append(this.offset);
    first = false;
    if (!first) sb.append(", ");
    sb.append("limit:");
    sb.append(this.limit);
    first = false;
    if (!first) sb.append(", ");
    sb.append("isSub:");
    sb.append(this.isSub);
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

  private static class QueryPageInfoStandardSchemeFactory implements SchemeFactory {
    public QueryPageInfoStandardScheme getScheme() {
      return new QueryPageInfoStandardScheme();
    }
  }

  private static class QueryPageInfoStandardScheme extends StandardScheme<QueryPageInfo> {

    public void read(org.apache.thrift.protocol.TProtocol iprot, QueryPageInfo struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      // Fields are read until STOP, in any order. A field that is absent keeps its current value
      // and set bit, so a reused instance can keep old data.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // OFFSET
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.offset = iprot.readI32();
              struct.setOffsetIsSet(true);
            } else { 
              // A known id with an unexpected type is skipped; the field keeps its previous value
              // and set state.
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // LIMIT
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.limit = iprot.readI32();
              struct.setLimitIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // IS_SUB
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.isSub = iprot.readBool();
              struct.setIsSubIsSet(true);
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

    public void write(org.apache.thrift.protocol.TProtocol oprot, QueryPageInfo struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // The standard scheme writes all three fields every time, so a reader marks them all set
      // even if they were unset here.
      oprot.writeFieldBegin(OFFSET_FIELD_DESC);
      oprot.writeI32(struct.offset);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(LIMIT_FIELD_DESC);
      oprot.writeI32(struct.limit);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(IS_SUB_FIELD_DESC);
      oprot.writeBool(struct.isSub);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class QueryPageInfoTupleSchemeFactory implements SchemeFactory {
    public QueryPageInfoTupleScheme getScheme() {
      return new QueryPageInfoTupleScheme();
    }
  }

  private static class QueryPageInfoTupleScheme extends TupleScheme<QueryPageInfo> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, QueryPageInfo struct) throws org.apache.thrift.TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bits 0, 1 and 2 stand for offset, limit and isSub, and unset fields are not written. For
      // example, with offset and limit set and isSub unset, the bits are {0,1}, followed by two
      // i32 values and no bool.
      BitSet optionals = new BitSet();
      if (struct.isSetOffset()) {
        optionals.set(0);
      }
      if (struct.isSetLimit()) {
        optionals.set(1);
      }
      if (struct.isSetIsSub()) {
        optionals.set(2);
      }
      // The width of 3 must equal the width passed to readBitSet on the reading side.
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetOffset()) {
        oprot.writeI32(struct.offset);
      }
      if (struct.isSetLimit()) {
        oprot.writeI32(struct.limit);
      }
      if (struct.isSetIsSub()) {
        oprot.writeBool(struct.isSub);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, QueryPageInfo struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Values must be read in the writer's order: offset, limit, then isSub. A field whose bit is
      // clear keeps its current value.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.offset = iprot.readI32();
        struct.setOffsetIsSet(true);
      }
      if (incoming.get(1)) {
        struct.limit = iprot.readI32();
        struct.setLimitIsSet(true);
      }
      if (incoming.get(2)) {
        struct.isSub = iprot.readBool();
        struct.setIsSubIsSet(true);
      }
    }
  }

}
