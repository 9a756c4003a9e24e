/*
 * NodeInfo holds three 32-bit port numbers (admin, service and media) and moves them to and from
 * Thrift encodings. Each port has one bit in a shared isset byte that records whether it has been
 * assigned. The constructors, setters, clear and both read schemes keep that byte in step with the
 * values. read and write choose a scheme from a static map keyed by the protocol's scheme class.
 * The standard scheme writes tagged fields and, after reading, throws if any port's bit is still
 * clear; the tuple scheme writes the three values in fixed order with no tags. Java serialization
 * goes through the same write and read using the compact protocol.
 */
package com.lanvitia.airimos.protocol;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class NodeInfo implements TBase<NodeInfo, com.lanvitia.airimos.protocol.NodeInfo._Fields>, Serializable, Cloneable {
  /**
   * Name handed to writeStructBegin by the standard scheme's write.
   */
  private static final TStruct STRUCT_DESC = new TStruct("NodeInfo");

  /**
   * Each descriptor pairs a port with wire id 1, 2 or 3 and type I32; these ids must match the
   * _Fields constants and the case labels in the standard reader.
   */
  private static final TField ADMIN_PORT_FIELD_DESC = new TField("adminPort", TType.I32, (short)1);
  private static final TField SERVICE_PORT_FIELD_DESC = new TField("servicePort", TType.I32, (short)2);
  private static final TField MEDIA_PORT_FIELD_DESC = new TField("mediaPort", TType.I32, (short)3);

  /**
   * Keyed by scheme class; read and write look up the protocol's getScheme() here, so a scheme
   * class other than these two finds no entry.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new NodeInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new NodeInfoTupleSchemeFactory());
  }

  /**
   * Public fields: assigning one directly changes the value but not its isset bit, unlike the
   * setters.
   */
  public int adminPort; // required
  public int servicePort; // required
  public int mediaPort; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    ADMIN_PORT((short)1, "adminPort"),
    SERVICE_PORT((short)2, "servicePort"),
    MEDIA_PORT((short)3, "mediaPort");

    /**
     * Filled once in the static block below from each constant's field name; findByName reads it.
     */
    private static final Map<String, com.lanvitia.airimos.protocol.NodeInfo._Fields> byName = new HashMap<String, com.lanvitia.airimos.protocol.NodeInfo._Fields>();

    static {
      for (com.lanvitia.airimos.protocol.NodeInfo._Fields field : EnumSet.allOf(com.lanvitia.airimos.protocol.NodeInfo._Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static com.lanvitia.airimos.protocol.NodeInfo._Fields findByThriftId(int fieldId) {
      // Any id other than 1, 2 or 3 yields null.
      switch(fieldId) {
        case 1: // ADMIN_PORT
          return ADMIN_PORT;
        case 2: // SERVICE_PORT
          return SERVICE_PORT;
        case 3: // MEDIA_PORT
          return MEDIA_PORT;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static com.lanvitia.airimos.protocol.NodeInfo._Fields findByThriftIdOrThrow(int fieldId) {
      com.lanvitia.airimos.protocol.NodeInfo._Fields fields = findByThriftId(fieldId);
      // For example, id 4 finds no constant and throws with the message "Field 4 doesn't exist!".
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static com.lanvitia.airimos.protocol.NodeInfo._Fields findByName(String name) {
      // Exact, case-sensitive lookup, so "adminport" returns null.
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
  private static final int __ADMINPORT_ISSET_ID = 0;
  /**
   * Bit positions in __isset_bitfield: admin is bit 0, service bit 1, media bit 2.
   */
  private static final int __SERVICEPORT_ISSET_ID = 1;
  private static final int __MEDIAPORT_ISSET_ID = 2;
  /**
   * With admin and media set and service unset the byte is binary 101, decimal 5.
   */
  private byte __isset_bitfield = 0;
  public static final Map<com.lanvitia.airimos.protocol.NodeInfo._Fields, FieldMetaData> metaDataMap;
  static {
    // Marks every port REQUIRED and I32; the map is wrapped unmodifiable and registered for this
    // class in FieldMetaData's global registry.
    Map<com.lanvitia.airimos.protocol.NodeInfo._Fields, FieldMetaData> tmpMap = new EnumMap<com.lanvitia.airimos.protocol.NodeInfo._Fields, FieldMetaData>(com.lanvitia.airimos.protocol.NodeInfo._Fields.class);
    tmpMap.put(com.lanvitia.airimos.protocol.NodeInfo._Fields.ADMIN_PORT, new FieldMetaData("adminPort", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(com.lanvitia.airimos.protocol.NodeInfo._Fields.SERVICE_PORT, new FieldMetaData("servicePort", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(com.lanvitia.airimos.protocol.NodeInfo._Fields.MEDIA_PORT, new FieldMetaData("mediaPort", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(com.lanvitia.airimos.protocol.NodeInfo.class, metaDataMap);
  }

  /**
   * Leaves every port 0 with every isset bit clear; write still emits the three zeros, since
   * validate checks nothing.
   */
  public NodeInfo() {
  }

  public NodeInfo(
    int adminPort,
    int servicePort,
    int mediaPort)
  {
    // Unlike the no-arg constructor, this one marks all three ports as set.
    this();
    this.adminPort = adminPort;
    setAdminPortIsSet(true);
    this.servicePort = servicePort;
    setServicePortIsSet(true);
    this.mediaPort = mediaPort;
    setMediaPortIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public NodeInfo(NodeInfo other) {
    // The isset byte is copied as well, so a copy reports the same set and unset ports as its
    // source.
    __isset_bitfield = other.__isset_bitfield;
    this.adminPort = other.adminPort;
    this.servicePort = other.servicePort;
    this.mediaPort = other.mediaPort;
  }

  public com.lanvitia.airimos.protocol.NodeInfo deepCopy() {
    return new com.lanvitia.airimos.protocol.NodeInfo(this);
  }

  @Override
  public void clear() {
    // Resets both each bit and each value, so a cleared instance matches a fresh no-arg one.
    setAdminPortIsSet(false);
    this.adminPort = 0;
    setServicePortIsSet(false);
    this.servicePort = 0;
    setMediaPortIsSet(false);
    this.mediaPort = 0;
  }

  public int getAdminPort() {
    return this.adminPort;
  }

  /**
   * Returns this so setters can be chained; the same holds for the other two setters.
   */
  public com.lanvitia.airimos.protocol.NodeInfo setAdminPort(int adminPort) {
    this.adminPort = adminPort;
    setAdminPortIsSet(true);
    return this;
  }

  public void unsetAdminPort() {
    // Clears only the bit; the value stays, so after setAdminPort(8080) and unsetAdminPort()
    // getAdminPort() still returns 8080.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ADMINPORT_ISSET_ID);
  }

  /** Returns true if field adminPort is set (has been assigned a value) and false otherwise */
  public boolean isSetAdminPort() {
    return EncodingUtils.testBit(__isset_bitfield, __ADMINPORT_ISSET_ID);
  }

  /**
   * Passing false clears the bit, matching unsetAdminPort.
   */
  public void setAdminPortIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ADMINPORT_ISSET_ID, value);
  }

  public int getServicePort() {
    return this.servicePort;
  }

  public com.lanvitia.airimos.protocol.NodeInfo setServicePort(int servicePort) {
    this.servicePort = servicePort;
    setServicePortIsSet(true);
    return this;
  }

  public void unsetServicePort() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SERVICEPORT_ISSET_ID);
  }

  /** Returns true if field servicePort is set (has been assigned a value) and false otherwise */
  public boolean isSetServicePort() {
    return EncodingUtils.testBit(__isset_bitfield, __SERVICEPORT_ISSET_ID);
  }

  public void setServicePortIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SERVICEPORT_ISSET_ID, value);
  }

  public int getMediaPort() {
    return this.mediaPort;
  }

  public com.lanvitia.airimos.protocol.NodeInfo setMediaPort(int mediaPort) {
    this.mediaPort = mediaPort;
    setMediaPortIsSet(true);
    return this;
  }

  public void unsetMediaPort() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __MEDIAPORT_ISSET_ID);
  }

  /** Returns true if field mediaPort is set (has been assigned a value) and false otherwise */
  public boolean isSetMediaPort() {
    return EncodingUtils.testBit(__isset_bitfield, __MEDIAPORT_ISSET_ID);
  }

  public void setMediaPortIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __MEDIAPORT_ISSET_ID, value);
  }

  /**
   * A null value unsets the port; any non-null value is cast to Integer and unboxed, so another
   * type throws ClassCastException.
   */
  public void setFieldValue(com.lanvitia.airimos.protocol.NodeInfo._Fields field, Object value) {
    switch (field) {
    case ADMIN_PORT:
      if (value == null) {
        unsetAdminPort();
      } else {
        setAdminPort((Integer)value);
      }
      break;

    case SERVICE_PORT:
      if (value == null) {
        unsetServicePort();
      } else {
        setServicePort((Integer)value);
      }
      break;

    case MEDIA_PORT:
      if (value == null) {
        unsetMediaPort();
      } else {
        setMediaPort((Integer)value);
      }
      break;

    }
  }

  /**
   * Returns the boxed current value even when the port is unset, for example 0 on a fresh
   * instance.
   */
  public Object getFieldValue(com.lanvitia.airimos.protocol.NodeInfo._Fields field) {
    switch (field) {
    case ADMIN_PORT:
      return Integer.valueOf(getAdminPort());

    case SERVICE_PORT:
      return Integer.valueOf(getServicePort());

    case MEDIA_PORT:
      return Integer.valueOf(getMediaPort());

    }
    // Reached only if a _Fields constant has no case above.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(com.lanvitia.airimos.protocol.NodeInfo._Fields field) {
    // Null is rejected here so the caller gets IllegalArgumentException instead of a failing
    // switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case ADMIN_PORT:
      return isSetAdminPort();
    case SERVICE_PORT:
      return isSetServicePort();
    case MEDIA_PORT:
      return isSetMediaPort();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Non-null objects of this type are passed to the typed overload below; all others compare
    // unequal.
    if (that == null)
      return false;
    if (that instanceof com.lanvitia.airimos.protocol.NodeInfo)
      return this.equals((com.lanvitia.airimos.protocol.NodeInfo)that);
    return false;
  }

  public boolean equals(com.lanvitia.airimos.protocol.NodeInfo that) {
    if (that == null)
      return false;

    // Presence is fixed at true because the ports are required primitives, so each block reduces
    // to comparing values; isset bits do not affect equality.
    boolean this_present_adminPort = true;
    boolean that_present_adminPort = true;
    if (this_present_adminPort || that_present_adminPort) {
      if (!(this_present_adminPort && that_present_adminPort))
        return false;
      if (this.adminPort != that.adminPort)
        return false;
    }

    boolean this_present_servicePort = true;
    boolean that_present_servicePort = true;
    if (this_present_servicePort || that_present_servicePort) {
      if (!(this_present_servicePort && that_present_servicePort))
        return false;
      if (this.servicePort != that.servicePort)
        return false;
    }

    boolean this_present_mediaPort = true;
    boolean that_present_mediaPort = true;
    if (this_present_mediaPort || that_present_mediaPort) {
      if (!(this_present_mediaPort && that_present_mediaPort))
        return false;
      if (this.mediaPort != that.mediaPort)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Every instance gets the same hash, so any two instances that equals accepts share a hash.
    return 0;
  }

  public int compareTo(com.lanvitia.airimos.protocol.NodeInfo other) {
    // Instances of different classes are ordered by class name alone.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // false sorts before true, so an instance with adminPort unset comes before one where it is
    // set, and the values are not looked at.
    lastComparison = Boolean.valueOf(isSetAdminPort()).compareTo(other.isSetAdminPort());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Values are compared only when both sides have the port set, because the flags are known to
    // match at this point.
    if (isSetAdminPort()) {
      lastComparison = TBaseHelper.compareTo(this.adminPort, other.adminPort);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetServicePort()).compareTo(other.isSetServicePort());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetServicePort()) {
      lastComparison = TBaseHelper.compareTo(this.servicePort, other.servicePort);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMediaPort()).compareTo(other.isSetMediaPort());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMediaPort()) {
      lastComparison = TBaseHelper.compareTo(this.mediaPort, other.mediaPort);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public com.lanvitia.airimos.protocol.NodeInfo._Fields fieldForId(int fieldId) {
    return com.lanvitia.airimos.protocol.NodeInfo._Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // Picks a standard or tuple scheme by the protocol's scheme class and reads into this
    // instance.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    // Same lookup as read, writing this instance.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints the raw values whatever the isset bits say, for example "NodeInfo(adminPort:1,
    // servicePort:2, mediaPort:3)".
    StringBuilder sb = new StringBuilder("NodeInfo(");
    boolean first = true;

    sb.append("adminPort:");
    sb.append(this.adminPort);
    first = false;
    if (!first) sb.append(", ");
    sb.append("servicePort:");
    sb.append(this.servicePort);
    first = false;
    if (!first) sb.append(", ");
    sb.append("mediaPort:");
    sb.append(this.mediaPort);
    first = false;
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // required fields are primitives; they are checked while reading in the standard scheme
  }

  /**
   * Serializes through the compact protocol on the object stream; a TException is wrapped in
   * IOException to fit Java serialization's signature.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // java serialization doesn't call the default constructor, so reset the isset flags here
      __isset_bitfield = 0;
      // Decodes with the compact protocol, so data from writeObject returns to the same three
      // values and all three bits set.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Each call builds a new scheme object; the scheme holds no state between calls.
   */
  private static class NodeInfoStandardSchemeFactory implements SchemeFactory {
    public NodeInfoStandardScheme getScheme() {
      return new NodeInfoStandardScheme();
    }
  }

  private static class NodeInfoStandardScheme extends StandardScheme<com.lanvitia.airimos.protocol.NodeInfo> {

    /**
     * Reads field headers until STOP; field order in the input does not matter, and a repeated id
     * simply overwrites the earlier value.
     */
    public void read(TProtocol iprot, com.lanvitia.airimos.protocol.NodeInfo struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // ADMIN_PORT
            // A field with the right id but a type other than I32 is skipped, leaving its bit as
            // it was, so the check after the loop can fail.
            if (schemeField.type == TType.I32) {
              struct.adminPort = iprot.readI32();
              struct.setAdminPortIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // SERVICE_PORT
            if (schemeField.type == TType.I32) {
              struct.servicePort = iprot.readI32();
              struct.setServicePortIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // MEDIA_PORT
            if (schemeField.type == TType.I32) {
              struct.mediaPort = iprot.readI32();
              struct.setMediaPortIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are skipped whatever their type, so input with extra fields still
            // decodes.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      if (!struct.isSetAdminPort()) {
        // Bits are never reset at the start of read, so a port left set by earlier use passes this
        // check even when absent from the input.
        throw new TProtocolException("Required field 'adminPort' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetServicePort()) {
        throw new TProtocolException("Required field 'servicePort' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetMediaPort()) {
        throw new TProtocolException("Required field 'mediaPort' was not found in serialized data! Struct: " + toString());
      }
      // Runs after the presence checks; it currently does nothing.
      struct.validate();
    }

    public void write(TProtocol oprot, com.lanvitia.airimos.protocol.NodeInfo struct) throws TException {
      // No presence check comes before writing; all three ports are written as they stand, set or
      // not.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(ADMIN_PORT_FIELD_DESC);
      oprot.writeI32(struct.adminPort);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(SERVICE_PORT_FIELD_DESC);
      oprot.writeI32(struct.servicePort);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(MEDIA_PORT_FIELD_DESC);
      oprot.writeI32(struct.mediaPort);
      oprot.writeFieldEnd();
      // The STOP marker ends the struct; the standard reader's loop exits on it.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class NodeInfoTupleSchemeFactory implements SchemeFactory {
    public NodeInfoTupleScheme getScheme() {
      return new NodeInfoTupleScheme();
    }
  }

  /**
   * Writes only the three raw values, with no field ids, types or STOP marker, so reader and
   * writer must use the same field order.
   */
  private static class NodeInfoTupleScheme extends TupleScheme<com.lanvitia.airimos.protocol.NodeInfo> {

    @Override
    public void write(TProtocol prot, com.lanvitia.airimos.protocol.NodeInfo struct) throws TException {
      // The cast needs a TTupleProtocol; any other protocol throws ClassCastException here.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Order is adminPort, servicePort, mediaPort; read must consume them in the same order.
      oprot.writeI32(struct.adminPort);
      oprot.writeI32(struct.servicePort);
      oprot.writeI32(struct.mediaPort);
    }

    @Override
    public void read(TProtocol prot, com.lanvitia.airimos.protocol.NodeInfo struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // No presence data is in this format, so each value read sets its bit unconditionally.
      struct.adminPort = iprot.readI32();
      struct.setAdminPortIsSet(true);
      struct.servicePort = iprot.readI32();
      struct.setServicePortIsSet(true);
      struct.mediaPort = iprot.readI32();
      struct.setMediaPortIsSet(true);
    }
  }

}
