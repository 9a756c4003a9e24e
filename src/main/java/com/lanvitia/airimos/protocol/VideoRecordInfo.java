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
 * A stored recording of a camera.
 */
public class VideoRecordInfo implements org.apache.thrift.TBase<VideoRecordInfo, VideoRecordInfo._Fields>, java.io.Serializable, Cloneable {
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("VideoRecordInfo");

  private static final org.apache.thrift.protocol.TField FILENAME_FIELD_DESC = new org.apache.thrift.protocol.TField("filename", org.apache.thrift.protocol.TType.STRING, (short)1);
  private static final org.apache.thrift.protocol.TField BEGIN_DATETIME_FIELD_DESC = new org.apache.thrift.protocol.TField("beginDatetime", org.apache.thrift.protocol.TType.STRING, (short)2);
  private static final org.apache.thrift.protocol.TField END_DATETIME_FIELD_DESC = new org.apache.thrift.protocol.TField("endDatetime", org.apache.thrift.protocol.TType.STRING, (short)3);

  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new VideoRecordInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new VideoRecordInfoTupleSchemeFactory());
  }

  public String filename; // required
  public String beginDatetime; // required
  public String endDatetime; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    FILENAME((short)1, "filename"),
    BEGIN_DATETIME((short)2, "beginDatetime"),
    END_DATETIME((short)3, "endDatetime");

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
        case 1: // FILENAME
          return FILENAME;
        case 2: // BEGIN_DATETIME
          return BEGIN_DATETIME;
        case 3: // END_DATETIME
          return END_DATETIME;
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

  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.FILENAME, new org.apache.thrift.meta_data.FieldMetaData("filename", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.BEGIN_DATETIME, new org.apache.thrift.meta_data.FieldMetaData("beginDatetime", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.END_DATETIME, new org.apache.thrift.meta_data.FieldMetaData("endDatetime", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(VideoRecordInfo.class, metaDataMap);
  }

  public VideoRecordInfo() {
  }

  public VideoRecordInfo(
    String filename,
    String beginDatetime,
    String endDatetime)
  {
    this();
    this.filename = filename;
    this.beginDatetime = beginDatetime;
    this.endDatetime = endDatetime;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public VideoRecordInfo(VideoRecordInfo other) {
    if (other.isSetFilename()) {
      this.filename = other.filename;
    }
    if (other.isSetBeginDatetime()) {
      this.beginDatetime = other.beginDatetime;
    }
    if (other.isSetEndDatetime()) {
      this.endDatetime = other.endDatetime;
    }
  }

  public VideoRecordInfo deepCopy() {
    return new VideoRecordInfo(this);
  }

  @Override
  public void clear() {
    this.filename = null;
    this.beginDatetime = null;
    this.endDatetime = null;
  }

  public String getFilename() {
    return this.filename;
  }

  public VideoRecordInfo setFilename(String filename) {
    this.filename = filename;
    return this;
  }

  public void unsetFilename() {
    this.filename = null;
  }

  /** Returns true if field filename is set (has been assigned a value) and false otherwise */
  public boolean isSetFilename() {
    return this.filename != null;
  }

  public void setFilenameIsSet(boolean value) {
    if (!value) {
      this.filename = null;
    }
  }

  public String getBeginDatetime() {
    return this.beginDatetime;
  }

  public VideoRecordInfo setBeginDatetime(String beginDatetime) {
    this.beginDatetime = beginDatetime;
    return this;
  }

  public void unsetBeginDatetime() {
    this.beginDatetime = null;
  }

  /** Returns true if field beginDatetime is set (has been assigned a value) and false otherwise */
  public boolean isSetBeginDatetime() {
    return this.beginDatetime != null;
  }

  public void setBeginDatetimeIsSet(boolean value) {
    if (!value) {
      this.beginDatetime = null;
    }
  }

  public String getEndDatetime() {
    return this.endDatetime;
  }

  public VideoRecordInfo setEndDatetime(String endDatetime) {
    this.endDatetime = endDatetime;
    return this;
  }

  public void unsetEndDatetime() {
    this.endDatetime = null;
  }

  /** Returns true if field endDatetime is set (has been assigned a value) and false otherwise */
  public boolean isSetEndDatetime() {
    return this.endDatetime != null;
  }

  public void setEndDatetimeIsSet(boolean value) {
    if (!value) {
      this.endDatetime = null;
    }
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case FILENAME:
      if (value == null) {
        unsetFilename();
      } else {
        setFilename((String)value);
      }
      break;

    case BEGIN_DATETIME:
      if (value == null) {
        unsetBeginDatetime();
      } else {
        setBeginDatetime((String)value);
      }
      break;

    case END_DATETIME:
      if (value == null) {
        unsetEndDatetime();
      } else {
        setEndDatetime((String)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case FILENAME:
      return getFilename();

    case BEGIN_DATETIME:
      return getBeginDatetime();

    case END_DATETIME:
      return getEndDatetime();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case FILENAME:
      return isSetFilename();
    case BEGIN_DATETIME:
      return isSetBeginDatetime();
    case END_DATETIME:
      return isSetEndDatetime();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof VideoRecordInfo)
      return this.equals((VideoRecordInfo)that);
    return false;
  }

  public boolean equals(VideoRecordInfo that) {
    if (that == null)
      return false;

    boolean this_present_filename = true && this.isSetFilename();
    boolean that_present_filename = true && that.isSetFilename();
    if (this_present_filename || that_present_filename) {
      if (!(this_present_filename && that_present_filename))
        return false;
      if (!this.filename.equals(that.filename))
        return false;
    }

    boolean this_present_beginDatetime = true && this.isSetBeginDatetime();
    boolean that_present_beginDatetime = true && that.isSetBeginDatetime();
    if (this_present_beginDatetime || that_present_beginDatetime) {
      if (!(this_present_beginDatetime && that_present_beginDatetime))
        return false;
      if (!this.beginDatetime.equals(that.beginDatetime))
        return false;
    }

    boolean this_present_endDatetime = true && this.isSetEndDatetime();
    boolean that_present_endDatetime = true && that.isSetEndDatetime();
    if (this_present_endDatetime || that_present_endDatetime) {
      if (!(this_present_endDatetime && that_present_endDatetime))
        return false;
      if (!this.endDatetime.equals(that.endDatetime))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public int compareTo(VideoRecordInfo other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    VideoRecordInfo typedOther = (VideoRecordInfo)other;

    lastComparison = Boolean.valueOf(isSetFilename()).compareTo(typedOther.isSetFilename());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFilename()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.filename, typedOther.filename);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBeginDatetime()).compareTo(typedOther.isSetBeginDatetime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBeginDatetime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.beginDatetime, typedOther.beginDatetime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEndDatetime()).compareTo(typedOther.isSetEndDatetime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEndDatetime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.endDatetime, typedOther.endDatetime);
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
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("VideoRecordInfo(");
    boolean first = true;

    sb.append("filename:");
    if (this.filename == null) {
      sb.append("null");
    } else {
      sb.append(this.filename);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("beginDatetime:");
    if (this.beginDatetime == null) {
      sb.append("null");
    } else {
      sb.append(this.beginDatetime);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("endDatetime:");
    if (this.endDatetime == null) {
      sb.append("null");
    } else {
      sb.append(this.endDatetime);
    }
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
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class VideoRecordInfoStandardSchemeFactory implements SchemeFactory {
    public VideoRecordInfoStandardScheme getScheme() {
      return new VideoRecordInfoStandardScheme();
    }
  }

  private static class VideoRecordInfoStandardScheme extends StandardScheme<VideoRecordInfo> {

    public void read(org.apache.thrift.protocol.TProtocol iprot, VideoRecordInfo struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // FILENAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.filename = iprot.readString();
              struct.setFilenameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // BEGIN_DATETIME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.beginDatetime = iprot.readString();
              struct.setBeginDatetimeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // END_DATETIME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.endDatetime = iprot.readString();
              struct.setEndDatetimeIsSet(true);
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

    public void write(org.apache.thrift.protocol.TProtocol oprot, VideoRecordInfo struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.filename != null) {
        oprot.writeFieldBegin(FILENAME_FIELD_DESC);
        oprot.writeString(struct.filename);
        oprot.writeFieldEnd();
      }
      if (struct.beginDatetime != null) {
        oprot.writeFieldBegin(BEGIN_DATETIME_FIELD_DESC);
        oprot.writeString(struct.beginDatetime);
        oprot.writeFieldEnd();
      }
      if (struct.endDatetime != null) {
        oprot.writeFieldBegin(END_DATETIME_FIELD_DESC);
        oprot.writeString(struct.endDatetime);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class VideoRecordInfoTupleSchemeFactory implements SchemeFactory {
    public VideoRecordInfoTupleScheme getScheme() {
      return new VideoRecordInfoTupleScheme();
    }
  }

  private static class VideoRecordInfoTupleScheme extends TupleScheme<VideoRecordInfo> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, VideoRecordInfo struct) throws org.apache.thrift.TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetFilename()) {
        optionals.set(0);
      }
      if (struct.isSetBeginDatetime()) {
        optionals.set(1);
      }
      if (struct.isSetEndDatetime()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetFilename()) {
        oprot.writeString(struct.filename);
      }
      if (struct.isSetBeginDatetime()) {
        oprot.writeString(struct.beginDatetime);
      }
      if (struct.isSetEndDatetime()) {
        oprot.writeString(struct.endDatetime);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, VideoRecordInfo struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.filename = iprot.readString();
        struct.setFilenameIsSet(true);
      }
      if (incoming.get(1)) {
        struct.beginDatetime = iprot.readString();
        struct.setBeginDatetimeIsSet(true);
      }
      if (incoming.get(2)) {
        struct.endDatetime = iprot.readString();
        struct.setEndDatetimeIsSet(true);
      }
    }
  }

}
