/*
 * Holds a session description made of a server address, a session string, two required int ports
 * and an optional camera port, and converts it to and from Thrift protocols. read and write look
 * up a scheme factory by the protocol's scheme class. The standard scheme writes tagged fields
 * that end in a stop marker. The tuple scheme writes the four required values in a fixed order,
 * followed by a one-bit presence mask for the camera port. Strings count as set when non-null,
 * while the three ints track presence in a shared byte of bits; Java serialization reuses the
 * standard path through a compact protocol over the object stream.
 */
package com.lanvitia.airimos.protocol;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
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

public class SessionInfo implements TBase<SessionInfo, SessionInfo._Fields>, Serializable, Cloneable {
  /**
   * Name passed to writeStructBegin; each field descriptor below pairs a wire name, a wire type
   * and an id, and those ids must match the _Fields ids and the case labels in the standard read
   * switch.
   */
  private static final TStruct STRUCT_DESC = new TStruct("SessionInfo");

  private static final TField SERVER_ADDR_FIELD_DESC = new TField("serverAddr", TType.STRING, (short)1);
  private static final TField SESSION_FIELD_DESC = new TField("session", TType.STRING, (short)2);
  private static final TField SERVICE_PORT_FIELD_DESC = new TField("servicePort", TType.I32, (short)3);
  private static final TField MEDIA_PORT_FIELD_DESC = new TField("mediaPort", TType.I32, (short)4);
  private static final TField CAMERA_PORT_FIELD_DESC = new TField("cameraPort", TType.I32, (short)5);

  /**
   * Keyed by scheme class; read and write index it with the protocol's getScheme(), so only the
   * standard and tuple scheme classes registered below are handled.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new SessionInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new SessionInfoTupleSchemeFactory());
  }

  /**
   * The fields are public, so assigning an int directly skips the set-bit tracking: a direct
   * cameraPort assignment without setCameraPortIsSet(true) is not written by either scheme and is
   * ignored by equals.
   */
  public String serverAddr;
  public String session;
  public int servicePort;
  public int mediaPort;
  public int cameraPort;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    SERVER_ADDR((short)1, "serverAddr"),
    SESSION((short)2, "session"),
    SERVICE_PORT((short)3, "servicePort"),
    MEDIA_PORT((short)4, "mediaPort"),
    CAMERA_PORT((short)5, "cameraPort");

    /**
     * Filled once at class initialisation from every constant, keyed by wire name such as
     * "serverAddr", which is what findByName looks up.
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
      // Ids 1 to 5 match the field descriptors; any other id, such as 9, yields null, and
      // fieldForId passes that null on to its caller.
      switch(fieldId) {
        case 1: // SERVER_ADDR
          return SERVER_ADDR;
        case 2: // SESSION
          return SESSION;
        case 3: // SERVICE_PORT
          return SERVICE_PORT;
        case 4: // MEDIA_PORT
          return MEDIA_PORT;
        case 5: // CAMERA_PORT
          return CAMERA_PORT;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // For example, id 7 is not mapped, so this throws IllegalArgumentException with the message
      // "Field 7 doesn't exist!".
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
  private static final int __SERVICEPORT_ISSET_ID = 0;
  /**
   * Bit positions inside __isset_bitfield: servicePort uses bit 0, mediaPort bit 1 and cameraPort
   * bit 2, leaving five of the byte's eight bits unused.
   */
  private static final int __MEDIAPORT_ISSET_ID = 1;
  private static final int __CAMERAPORT_ISSET_ID = 2;
  /**
   * After the four-argument constructor, bits 0 and 1 are set, so the value is binary 011, which
   * is 3; setting the camera port as well makes it 7.
   */
  private byte __isset_bitfield = 0;
  private _Fields optionals[] = {_Fields.CAMERA_PORT};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // An EnumMap keyed by _Fields marks the two strings and the first two ports as REQUIRED and
    // cameraPort as OPTIONAL, then registers the frozen map under SessionInfo.class in
    // FieldMetaData's shared table.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.SERVER_ADDR, new FieldMetaData("serverAddr", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.SESSION, new FieldMetaData("session", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.SERVICE_PORT, new FieldMetaData("servicePort", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.MEDIA_PORT, new FieldMetaData("mediaPort", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.CAMERA_PORT, new FieldMetaData("cameraPort", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(SessionInfo.class, metaDataMap);
  }

  /**
   * Leaves the strings null, the ints 0 and every set bit clear, so the instance fails validate
   * until both strings are assigned.
   */
  public SessionInfo() {
  }

  /**
   * Marks both required ports as set while leaving cameraPort and its bit unset, so such an
   * instance writes without a camera port field.
   */
  public SessionInfo(
    String serverAddr,
    String session,
    int servicePort,
    int mediaPort)
  {
    this();
    this.serverAddr = serverAddr;
    this.session = session;
    this.servicePort = servicePort;
    setServicePortIsSet(true);
    this.mediaPort = mediaPort;
    setMediaPortIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public SessionInfo(SessionInfo other) {
    // Copies the bit byte first so the presence of all three ints carries over; Java strings are
    // immutable, so sharing the string references still gives an independent copy.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetServerAddr()) {
      this.serverAddr = other.serverAddr;
    }
    if (other.isSetSession()) {
      this.session = other.session;
    }
    this.servicePort = other.servicePort;
    this.mediaPort = other.mediaPort;
    this.cameraPort = other.cameraPort;
  }

  public SessionInfo deepCopy() {
    return new SessionInfo(this);
  }

  @Override
  public void clear() {
    this.serverAddr = null;
    this.session = null;
    setServicePortIsSet(false);
    this.servicePort = 0;
    setMediaPortIsSet(false);
    this.mediaPort = 0;
    setCameraPortIsSet(false);
    this.cameraPort = 0;
  }

  public String getServerAddr() {
    return this.serverAddr;
  }

  public SessionInfo setServerAddr(String serverAddr) {
    this.serverAddr = serverAddr;
    return this;
  }

  public void unsetServerAddr() {
    // For the string fields, being unset means being null, so there is no separate flag to clear.
    this.serverAddr = null;
  }

  /** Returns true if field serverAddr is set (has been assigned a value) and false otherwise */
  public boolean isSetServerAddr() {
    return this.serverAddr != null;
  }

  /**
   * Passing true does nothing, because a string's presence is only its non-null value; the read
   * paths call this after assigning, which therefore has no further effect.
   */
  public void setServerAddrIsSet(boolean value) {
    if (!value) {
      this.serverAddr = null;
    }
  }

  public String getSession() {
    return this.session;
  }

  public SessionInfo setSession(String session) {
    this.session = session;
    return this;
  }

  public void unsetSession() {
    this.session = null;
  }

  /** Returns true if field session is set (has been assigned a value) and false otherwise */
  public boolean isSetSession() {
    return this.session != null;
  }

  public void setSessionIsSet(boolean value) {
    if (!value) {
      this.session = null;
    }
  }

  public int getServicePort() {
    return this.servicePort;
  }

  /**
   * Stores the value and raises bit 0 together, then returns this so that setter calls can be
   * chained.
   */
  public SessionInfo setServicePort(int servicePort) {
    this.servicePort = servicePort;
    setServicePortIsSet(true);
    return this;
  }

  public void unsetServicePort() {
    // Clears only the bit; the stored value stays, so getServicePort still returns it, and the
    // standard read would reject a struct left in this state.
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

  public SessionInfo setMediaPort(int mediaPort) {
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

  public int getCameraPort() {
    return this.cameraPort;
  }

  public SessionInfo setCameraPort(int cameraPort) {
    this.cameraPort = cameraPort;
    setCameraPortIsSet(true);
    return this;
  }

  public void unsetCameraPort() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __CAMERAPORT_ISSET_ID);
  }

  /** Returns true if field cameraPort is set (has been assigned a value) and false otherwise */
  public boolean isSetCameraPort() {
    return EncodingUtils.testBit(__isset_bitfield, __CAMERAPORT_ISSET_ID);
  }

  public void setCameraPortIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CAMERAPORT_ISSET_ID, value);
  }

  /**
   * A null value unsets the field; any other value is cast to String or Integer for the matching
   * setter, so a value of the wrong type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case SERVER_ADDR:
      if (value == null) {
        unsetServerAddr();
      } else {
        setServerAddr((String)value);
      }
      break;

    case SESSION:
      if (value == null) {
        unsetSession();
      } else {
        setSession((String)value);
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

    case CAMERA_PORT:
      if (value == null) {
        unsetCameraPort();
      } else {
        setCameraPort((Integer)value);
      }
      break;

    }
  }

  /**
   * Ints come back boxed whatever their set bit, so an unset cameraPort returns 0 rather than
   * null; use isSet to tell the two apart.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case SERVER_ADDR:
      return getServerAddr();

    case SESSION:
      return getSession();

    case SERVICE_PORT:
      return getServicePort();

    case MEDIA_PORT:
      return getMediaPort();

    case CAMERA_PORT:
      return getCameraPort();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null explicitly before the switch, which would otherwise throw a
    // NullPointerException when it reads the enum.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case SERVER_ADDR:
      return isSetServerAddr();
    case SESSION:
      return isSetSession();
    case SERVICE_PORT:
      return isSetServicePort();
    case MEDIA_PORT:
      return isSetMediaPort();
    case CAMERA_PORT:
      return isSetCameraPort();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof SessionInfo)
      return this.equals((SessionInfo)that);
    return false;
  }

  /**
   * For each field, presence on one side requires presence on the other and then equal values.
   * Strings and cameraPort use their set state, but servicePort and mediaPort are treated as
   * always present and compared by raw value, so two fresh no-arg instances are equal because both
   * hold ports of 0.
   */
  public boolean equals(SessionInfo that) {
    if (that == null)
      return false;

    boolean this_present_serverAddr = true && this.isSetServerAddr();
    boolean that_present_serverAddr = true && that.isSetServerAddr();
    if (this_present_serverAddr || that_present_serverAddr) {
      if (!(this_present_serverAddr && that_present_serverAddr))
        return false;
      if (!this.serverAddr.equals(that.serverAddr))
        return false;
    }

    boolean this_present_session = true && this.isSetSession();
    boolean that_present_session = true && that.isSetSession();
    if (this_present_session || that_present_session) {
      if (!(this_present_session && that_present_session))
        return false;
      if (!this.session.equals(that.session))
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

    boolean this_present_cameraPort = true && this.isSetCameraPort();
    boolean that_present_cameraPort = true && that.isSetCameraPort();
    if (this_present_cameraPort || that_present_cameraPort) {
      if (!(this_present_cameraPort && that_present_cameraPort))
        return false;
      if (this.cameraPort != that.cameraPort)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Walks the fields in id order, comparing first the set flags (unset sorts before set because
   * false is less than true) and then the values, and returns the first nonzero result; for
   * example, equal serverAddr values with session unset here but set on other give -1.
   */
  @Override
  public int compareTo(SessionInfo other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetServerAddr()).compareTo(other.isSetServerAddr());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetServerAddr()) {
      lastComparison = TBaseHelper.compareTo(this.serverAddr, other.serverAddr);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSession()).compareTo(other.isSetSession());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSession()) {
      lastComparison = TBaseHelper.compareTo(this.session, other.session);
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
    lastComparison = Boolean.valueOf(isSetCameraPort()).compareTo(other.isSetCameraPort());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCameraPort()) {
      lastComparison = TBaseHelper.compareTo(this.cameraPort, other.cameraPort);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Delegates to _Fields.findByThriftId, so an id outside 1 to 5 returns null.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // Picks the scheme registered for the protocol's scheme class, which decides whether tagged
    // fields or the fixed tuple layout is read into this object.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Both strings are always printed, as "null" when absent, and both required ints are always
    // printed, while cameraPort appears only when its bit is set, for example
    // "SessionInfo(serverAddr:h, session:s, servicePort:1, mediaPort:2)".
    StringBuilder sb = new StringBuilder("SessionInfo(");
    boolean first = true;

    sb.append("serverAddr:");
    if (this.serverAddr == null) {
      sb.append("null");
    } else {
      sb.append(this.serverAddr);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("session:");
    if (this.session == null) {
      sb.append("null");
    } else {
      sb.append(this.session);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("servicePort:");
    sb.append(this.servicePort);
    first = false;
    if (!first) sb.append(", ");
    sb.append("mediaPort:");
    sb.append(this.mediaPort);
    first = false;
    if (isSetCameraPort()) {
      if (!first) sb.append(", ");
      sb.append("cameraPort:");
      sb.append(this.cameraPort);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks only the two strings, since an int can never be null; the standard read enforces the
   * required ints separately through their set bits.
   */
  public void validate() throws TException {
    if (this.serverAddr == null) {
      throw new TProtocolException("Required field 'serverAddr' was not present! Struct: " + toString());
    }
    if (this.session == null) {
      throw new TProtocolException("Required field 'session' was not present! Struct: " + toString());
    }
  }

  /**
   * Java serialization writes the struct through the standard scheme with a compact protocol over
   * the object stream, wrapping any TException in IOException.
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
      // Java deserialization runs neither this class's constructors nor its field initialisers, so
      // the bits are cleared explicitly before read sets them from the stream.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class SessionInfoStandardSchemeFactory implements SchemeFactory {
    /**
     * Returns a new scheme object on each call, so read and write never share a scheme instance.
     */
    public SessionInfoStandardScheme getScheme() {
      return new SessionInfoStandardScheme();
    }
  }

  private static class SessionInfoStandardScheme extends StandardScheme<SessionInfo> {

    /**
     * Reads field headers until STOP, dispatching on the id; an unknown id, or a known id carrying
     * an unexpected wire type, is skipped so that the rest of the data can still be read. If an id
     * repeats, the later value overwrites the earlier one.
     */
    public void read(TProtocol iprot, SessionInfo struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // SERVER_ADDR
            if (schemeField.type == TType.STRING) {
              struct.serverAddr = iprot.readString();
              struct.setServerAddrIsSet(true);
            } else { 
              // A serverAddr sent with a non-string type is skipped, so the field stays null and
              // the validate call at the end rejects the struct.
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // SESSION
            if (schemeField.type == TType.STRING) {
              struct.session = iprot.readString();
              struct.setSessionIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // SERVICE_PORT
            if (schemeField.type == TType.I32) {
              struct.servicePort = iprot.readI32();
              struct.setServicePortIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // MEDIA_PORT
            if (schemeField.type == TType.I32) {
              struct.mediaPort = iprot.readI32();
              struct.setMediaPortIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // CAMERA_PORT
            if (schemeField.type == TType.I32) {
              struct.cameraPort = iprot.readI32();
              struct.setCameraPortIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // The int fields cannot signal absence by null, so the set bits raised in the loop are the
      // only proof that ids 3 and 4 arrived.
      if (!struct.isSetServicePort()) {
        throw new TProtocolException("Required field 'servicePort' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetMediaPort()) {
        throw new TProtocolException("Required field 'mediaPort' was not found in serialized data! Struct: " + toString());
      }
      // Runs after the int checks, so a struct missing both a port and a string reports the
      // missing port first.
      struct.validate();
    }

    public void write(TProtocol oprot, SessionInfo struct) throws TException {
      // Validating first means a struct missing a required string throws before any bytes reach
      // the protocol.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.serverAddr != null) {
        oprot.writeFieldBegin(SERVER_ADDR_FIELD_DESC);
        oprot.writeString(struct.serverAddr);
        oprot.writeFieldEnd();
      }
      if (struct.session != null) {
        oprot.writeFieldBegin(SESSION_FIELD_DESC);
        oprot.writeString(struct.session);
        oprot.writeFieldEnd();
      }
      // Both required ports are written unconditionally, even if their bits were cleared, so the
      // value sent is whatever the field currently holds.
      oprot.writeFieldBegin(SERVICE_PORT_FIELD_DESC);
      oprot.writeI32(struct.servicePort);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(MEDIA_PORT_FIELD_DESC);
      oprot.writeI32(struct.mediaPort);
      oprot.writeFieldEnd();
      // cameraPort is optional on the wire: it is emitted only when bit 2 is set, so a reader
      // leaves the camera port unset.
      if (struct.isSetCameraPort()) {
        oprot.writeFieldBegin(CAMERA_PORT_FIELD_DESC);
        oprot.writeI32(struct.cameraPort);
        oprot.writeFieldEnd();
      }
      // The stop marker ends the field list; the standard read loop stops on it and readers skip
      // any field ids they don't know.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class SessionInfoTupleSchemeFactory implements SchemeFactory {
    public SessionInfoTupleScheme getScheme() {
      return new SessionInfoTupleScheme();
    }
  }

  /**
   * Writes no field ids or types, so writer and reader must agree exactly on the order of values;
   * the protocol is cast to TTupleProtocol, so any other protocol class fails with
   * ClassCastException.
   */
  private static class SessionInfoTupleScheme extends TupleScheme<SessionInfo> {

    @Override
    public void write(TProtocol prot, SessionInfo struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      oprot.writeString(struct.serverAddr);
      oprot.writeString(struct.session);
      oprot.writeI32(struct.servicePort);
      oprot.writeI32(struct.mediaPort);
      // A one-bit mask in which bit 0 records whether cameraPort follows; the reader must request
      // the same width of 1.
      BitSet optionals = new BitSet();
      if (struct.isSetCameraPort()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetCameraPort()) {
        oprot.writeI32(struct.cameraPort);
      }
    }

    @Override
    public void read(TProtocol prot, SessionInfo struct) throws TException {
      // Reads the four required values in the same order the write used and marks each as present
      // without checking it; unlike the standard read, this path never calls validate.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      struct.serverAddr = iprot.readString();
      struct.setServerAddrIsSet(true);
      struct.session = iprot.readString();
      struct.setSessionIsSet(true);
      struct.servicePort = iprot.readI32();
      struct.setServicePortIsSet(true);
      struct.mediaPort = iprot.readI32();
      struct.setMediaPortIsSet(true);
      // Bit 0 of the mask decides whether one more i32 follows; when it is clear, cameraPort and
      // its bit keep whatever state the struct already had.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.cameraPort = iprot.readI32();
        struct.setCameraPortIsSet(true);
      }
    }
  }

}
