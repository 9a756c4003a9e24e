/*
 * Holds one record of six values (four strings, a nested GpsInfo struct and a list of strings) and
 * moves it to and from Apache Thrift protocols. The read and write methods pick a scheme from the
 * static schemes map by the protocol's scheme class. The standard scheme tags each field with its
 * id and type and skips fields it does not know, while the tuple scheme writes bare values in a
 * fixed order that both sides must share. The standard read and write both call validate, so a
 * record missing any field can be neither written nor accepted by that path. A field counts as set
 * exactly when it is non-null, and equals, compareTo, the copy constructor and the isSet helpers
 * all rely on that rule.
 */
package com.lanvitia.airimos.protocol;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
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

public class PublicCase implements TBase<PublicCase, PublicCase._Fields>, Serializable, Cloneable {
  /**
   * Struct name that the standard scheme passes to writeStructBegin when it writes this record.
   */
  private static final TStruct STRUCT_DESC = new TStruct("PublicCase");

  /**
   * Field descriptors pair each name with a wire type and id. Ids 1 to 6 must match the _Fields
   * ids, the findByThriftId cases and the standard reader's switch. If an id here changes, data
   * written under the old id falls into the reader's default branch and is skipped.
   */
  private static final TField STR_POS_FIELD_DESC = new TField("strPos", TType.STRING, (short)1);
  private static final TField STR_CASE_DES_FIELD_DESC = new TField("strCaseDes", TType.STRING, (short)2);
  private static final TField STR_CASE_OCCURE_TIME_FIELD_DESC = new TField("strCaseOccureTime", TType.STRING, (short)3);
  private static final TField STR_CASE_DETECT_TIME_FIELD_DESC = new TField("strCaseDetectTime", TType.STRING, (short)4);
  private static final TField O_GPS_INFO_FIELD_DESC = new TField("oGpsInfo", TType.STRUCT, (short)5);
  private static final TField O_IMAGES_FIELD_DESC = new TField("oImages", TType.LIST, (short)6);

  /**
   * Maps each scheme class to the factory for this struct, so read and write can dispatch on
   * whatever scheme class the protocol reports.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new PublicCaseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new PublicCaseTupleSchemeFactory());
  }

  /**
   * Every field is public and uses null to mean unset. There is no separate presence flag, so
   * assigning null directly unsets a field. The "required" notes match the metadata, and validate
   * rejects a null in any of these fields.
   */
  public String strPos; // required
  public String strCaseDes; // required
  public String strCaseOccureTime; // required
  public String strCaseDetectTime; // required
  public GpsInfo oGpsInfo; // required
  /**
   * The setter and the all-fields constructor store the caller's list itself, so later changes the
   * caller makes to that list show up in this record.
   */
  public List<String> oImages; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    STR_POS((short)1, "strPos"),
    STR_CASE_DES((short)2, "strCaseDes"),
    STR_CASE_OCCURE_TIME((short)3, "strCaseOccureTime"),
    STR_CASE_DETECT_TIME((short)4, "strCaseDetectTime"),
    O_GPS_INFO((short)5, "oGpsInfo"),
    O_IMAGES((short)6, "oImages");

    /**
     * Name-to-constant index for findByName. The static block below fills it from each constant's
     * getFieldName.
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
      // Maps a wire id to its constant. Any id outside 1 to 6 yields null, which callers use to
      // detect an unknown field.
      switch(fieldId) {
        case 1: // STR_POS
          return STR_POS;
        case 2: // STR_CASE_DES
          return STR_CASE_DES;
        case 3: // STR_CASE_OCCURE_TIME
          return STR_CASE_OCCURE_TIME;
        case 4: // STR_CASE_DETECT_TIME
          return STR_CASE_DETECT_TIME;
        case 5: // O_GPS_INFO
          return O_GPS_INFO;
        case 6: // O_IMAGES
          return O_IMAGES;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup, but an unknown id such as 7 raises IllegalArgumentException instead of
      // returning null.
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

  /**
   * Read-only per-field metadata, with every entry marked REQUIRED. The list entry records that
   * its elements are strings.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.STR_POS, new FieldMetaData("strPos", TFieldRequirementType.REQUIRED,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.STR_CASE_DES, new FieldMetaData("strCaseDes", TFieldRequirementType.REQUIRED,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.STR_CASE_OCCURE_TIME, new FieldMetaData("strCaseOccureTime", TFieldRequirementType.REQUIRED,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.STR_CASE_DETECT_TIME, new FieldMetaData("strCaseDetectTime", TFieldRequirementType.REQUIRED,
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.O_GPS_INFO, new FieldMetaData("oGpsInfo", TFieldRequirementType.REQUIRED,
        new StructMetaData(TType.STRUCT, GpsInfo.class)));
    tmpMap.put(_Fields.O_IMAGES, new FieldMetaData("oImages", TFieldRequirementType.REQUIRED,
        new ListMetaData(TType.LIST,
            new FieldValueMetaData(TType.STRING))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the metadata under this class so library code can look it up by class.
    FieldMetaData.addStructMetaDataMap(PublicCase.class, metaDataMap);
  }

  public PublicCase() {
  }

  /**
   * Stores the arguments as given, without checks. Nulls are accepted here and only rejected later
   * by validate.
   */
  public PublicCase(
    String strPos,
    String strCaseDes,
    String strCaseOccureTime,
    String strCaseDetectTime,
    GpsInfo oGpsInfo,
    List<String> oImages)
  {
    this();
    this.strPos = strPos;
    this.strCaseDes = strCaseDes;
    this.strCaseOccureTime = strCaseOccureTime;
    this.strCaseDetectTime = strCaseDetectTime;
    this.oGpsInfo = oGpsInfo;
    this.oImages = oImages;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public PublicCase(PublicCase other) {
    // Unset fields in other stay null here. Strings are shared because they are immutable. GpsInfo
    // goes through its own copy constructor, and the list is rebuilt so that adding to or removing
    // from one record's list leaves the other's unchanged.
    if (other.isSetStrPos()) {
      this.strPos = other.strPos;
    }
    if (other.isSetStrCaseDes()) {
      this.strCaseDes = other.strCaseDes;
    }
    if (other.isSetStrCaseOccureTime()) {
      this.strCaseOccureTime = other.strCaseOccureTime;
    }
    if (other.isSetStrCaseDetectTime()) {
      this.strCaseDetectTime = other.strCaseDetectTime;
    }
    if (other.isSetOGpsInfo()) {
      this.oGpsInfo = new GpsInfo(other.oGpsInfo);
    }
    if (other.isSetOImages()) {
      List<String> __this__oImages = new ArrayList<String>();
      for (String other_element : other.oImages) {
        __this__oImages.add(other_element);
      }
      this.oImages = __this__oImages;
    }
  }

  /**
   * Returns a new record built by the copy constructor above.
   */
  public PublicCase deepCopy() {
    return new PublicCase(this);
  }

  /**
   * Nulls every field, so the record fails validate until all six fields are set again.
   */
  @Override
  public void clear() {
    this.strPos = null;
    this.strCaseDes = null;
    this.strCaseOccureTime = null;
    this.strCaseDetectTime = null;
    this.oGpsInfo = null;
    this.oImages = null;
  }

  public String getStrPos() {
    return this.strPos;
  }

  public PublicCase setStrPos(String strPos) {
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

  /**
   * Passing true has no effect, because a field counts as set when it is non-null. Only false
   * changes state, by nulling the field.
   */
  public void setStrPosIsSet(boolean value) {
    if (!value) {
      this.strPos = null;
    }
  }

  public String getStrCaseDes() {
    return this.strCaseDes;
  }

  public PublicCase setStrCaseDes(String strCaseDes) {
    this.strCaseDes = strCaseDes;
    return this;
  }

  public void unsetStrCaseDes() {
    this.strCaseDes = null;
  }

  /** Returns true if field strCaseDes is set (has been assigned a value) and false otherwise */
  public boolean isSetStrCaseDes() {
    return this.strCaseDes != null;
  }

  public void setStrCaseDesIsSet(boolean value) {
    if (!value) {
      this.strCaseDes = null;
    }
  }

  public String getStrCaseOccureTime() {
    return this.strCaseOccureTime;
  }

  public PublicCase setStrCaseOccureTime(String strCaseOccureTime) {
    this.strCaseOccureTime = strCaseOccureTime;
    return this;
  }

  public void unsetStrCaseOccureTime() {
    this.strCaseOccureTime = null;
  }

  /** Returns true if field strCaseOccureTime is set (has been assigned a value) and false otherwise */
  public boolean isSetStrCaseOccureTime() {
    return this.strCaseOccureTime != null;
  }

  public void setStrCaseOccureTimeIsSet(boolean value) {
    if (!value) {
      this.strCaseOccureTime = null;
    }
  }

  public String getStrCaseDetectTime() {
    return this.strCaseDetectTime;
  }

  public PublicCase setStrCaseDetectTime(String strCaseDetectTime) {
    this.strCaseDetectTime = strCaseDetectTime;
    return this;
  }

  public void unsetStrCaseDetectTime() {
    this.strCaseDetectTime = null;
  }

  /** Returns true if field strCaseDetectTime is set (has been assigned a value) and false otherwise */
  public boolean isSetStrCaseDetectTime() {
    return this.strCaseDetectTime != null;
  }

  public void setStrCaseDetectTimeIsSet(boolean value) {
    if (!value) {
      this.strCaseDetectTime = null;
    }
  }

  public GpsInfo getOGpsInfo() {
    return this.oGpsInfo;
  }

  public PublicCase setOGpsInfo(GpsInfo oGpsInfo) {
    this.oGpsInfo = oGpsInfo;
    return this;
  }

  public void unsetOGpsInfo() {
    this.oGpsInfo = null;
  }

  /** Returns true if field oGpsInfo is set (has been assigned a value) and false otherwise */
  public boolean isSetOGpsInfo() {
    return this.oGpsInfo != null;
  }

  public void setOGpsInfoIsSet(boolean value) {
    if (!value) {
      this.oGpsInfo = null;
    }
  }

  /**
   * An unset list reports size 0, the same as an empty list, so use isSetOImages to tell the two
   * apart.
   */
  public int getOImagesSize() {
    return (this.oImages == null) ? 0 : this.oImages.size();
  }

  /**
   * Returns null rather than an empty iterator when the list is unset, so callers must check
   * before iterating.
   */
  public Iterator<String> getOImagesIterator() {
    return (this.oImages == null) ? null : this.oImages.iterator();
  }

  /**
   * Creates the list on first use, so one call on an unset record makes the field set and gives it
   * a size of 1.
   */
  public void addToOImages(String elem) {
    if (this.oImages == null) {
      this.oImages = new ArrayList<String>();
    }
    this.oImages.add(elem);
  }

  public List<String> getOImages() {
    return this.oImages;
  }

  public PublicCase setOImages(List<String> oImages) {
    this.oImages = oImages;
    return this;
  }

  public void unsetOImages() {
    this.oImages = null;
  }

  /** Returns true if field oImages is set (has been assigned a value) and false otherwise */
  public boolean isSetOImages() {
    return this.oImages != null;
  }

  public void setOImagesIsSet(boolean value) {
    if (!value) {
      this.oImages = null;
    }
  }

  /**
   * A null value unsets the field, and anything else is cast and stored. A value of the wrong
   * class throws ClassCastException, except that the element type of a list is not checked at the
   * cast.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case STR_POS:
      if (value == null) {
        unsetStrPos();
      } else {
        setStrPos((String)value);
      }
      break;

    case STR_CASE_DES:
      if (value == null) {
        unsetStrCaseDes();
      } else {
        setStrCaseDes((String)value);
      }
      break;

    case STR_CASE_OCCURE_TIME:
      if (value == null) {
        unsetStrCaseOccureTime();
      } else {
        setStrCaseOccureTime((String)value);
      }
      break;

    case STR_CASE_DETECT_TIME:
      if (value == null) {
        unsetStrCaseDetectTime();
      } else {
        setStrCaseDetectTime((String)value);
      }
      break;

    case O_GPS_INFO:
      if (value == null) {
        unsetOGpsInfo();
      } else {
        setOGpsInfo((GpsInfo)value);
      }
      break;

    case O_IMAGES:
      if (value == null) {
        unsetOImages();
      } else {
        setOImages((List<String>)value);
      }
      break;

    }
  }

  /**
   * Returns the stored reference, not a copy. A null field argument throws NullPointerException
   * from the switch itself.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case STR_POS:
      return getStrPos();

    case STR_CASE_DES:
      return getStrCaseDes();

    case STR_CASE_OCCURE_TIME:
      return getStrCaseOccureTime();

    case STR_CASE_DETECT_TIME:
      return getStrCaseDetectTime();

    case O_GPS_INFO:
      return getOGpsInfo();

    case O_IMAGES:
      return getOImages();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null explicitly. Otherwise the answer comes from the per-field non-null check.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case STR_POS:
      return isSetStrPos();
    case STR_CASE_DES:
      return isSetStrCaseDes();
    case STR_CASE_OCCURE_TIME:
      return isSetStrCaseOccureTime();
    case STR_CASE_DETECT_TIME:
      return isSetStrCaseDetectTime();
    case O_GPS_INFO:
      return isSetOGpsInfo();
    case O_IMAGES:
      return isSetOImages();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof PublicCase)
      return this.equals((PublicCase)that);
    return false;
  }

  /**
   * Compares the fields in id order. A field unset on both sides counts as a match, and a field
   * set on only one side makes the records unequal: strPos "A" against an unset strPos gives
   * false.
   */
  public boolean equals(PublicCase that) {
    if (that == null)
      return false;

    boolean this_present_strPos = true && this.isSetStrPos();
    boolean that_present_strPos = true && that.isSetStrPos();
    if (this_present_strPos || that_present_strPos) {
      if (!(this_present_strPos && that_present_strPos))
        return false;
      if (!this.strPos.equals(that.strPos))
        return false;
    }

    boolean this_present_strCaseDes = true && this.isSetStrCaseDes();
    boolean that_present_strCaseDes = true && that.isSetStrCaseDes();
    if (this_present_strCaseDes || that_present_strCaseDes) {
      if (!(this_present_strCaseDes && that_present_strCaseDes))
        return false;
      if (!this.strCaseDes.equals(that.strCaseDes))
        return false;
    }

    boolean this_present_strCaseOccureTime = true && this.isSetStrCaseOccureTime();
    boolean that_present_strCaseOccureTime = true && that.isSetStrCaseOccureTime();
    if (this_present_strCaseOccureTime || that_present_strCaseOccureTime) {
      if (!(this_present_strCaseOccureTime && that_present_strCaseOccureTime))
        return false;
      if (!this.strCaseOccureTime.equals(that.strCaseOccureTime))
        return false;
    }

    boolean this_present_strCaseDetectTime = true && this.isSetStrCaseDetectTime();
    boolean that_present_strCaseDetectTime = true && that.isSetStrCaseDetectTime();
    if (this_present_strCaseDetectTime || that_present_strCaseDetectTime) {
      if (!(this_present_strCaseDetectTime && that_present_strCaseDetectTime))
        return false;
      if (!this.strCaseDetectTime.equals(that.strCaseDetectTime))
        return false;
    }

    boolean this_present_oGpsInfo = true && this.isSetOGpsInfo();
    boolean that_present_oGpsInfo = true && that.isSetOGpsInfo();
    if (this_present_oGpsInfo || that_present_oGpsInfo) {
      if (!(this_present_oGpsInfo && that_present_oGpsInfo))
        return false;
      if (!this.oGpsInfo.equals(that.oGpsInfo))
        return false;
    }

    boolean this_present_oImages = true && this.isSetOImages();
    boolean that_present_oImages = true && that.isSetOImages();
    if (this_present_oImages || that_present_oImages) {
      if (!(this_present_oImages && that_present_oImages))
        return false;
      // List equality depends on order, so ["a","b"] and ["b","a"] are not equal.
      if (!this.oImages.equals(that.oImages))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Returns the same constant for every instance, which keeps equal records at equal hash codes
    // whatever their fields hold.
    return 0;
  }

  @Override
  public int compareTo(PublicCase other) {
    // Records of different runtime classes are ordered by class name before any field is looked
    // at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // For each field in id order, presence is compared first. Boolean true compares above false,
    // so a record with strPos set against one without returns a positive number. Values are
    // compared only when both sides are set, and the first difference decides the result.
    lastComparison = Boolean.valueOf(isSetStrPos()).compareTo(other.isSetStrPos());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStrPos()) {
      lastComparison = TBaseHelper.compareTo(this.strPos, other.strPos);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStrCaseDes()).compareTo(other.isSetStrCaseDes());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStrCaseDes()) {
      lastComparison = TBaseHelper.compareTo(this.strCaseDes, other.strCaseDes);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStrCaseOccureTime()).compareTo(other.isSetStrCaseOccureTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStrCaseOccureTime()) {
      lastComparison = TBaseHelper.compareTo(this.strCaseOccureTime, other.strCaseOccureTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStrCaseDetectTime()).compareTo(other.isSetStrCaseDetectTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStrCaseDetectTime()) {
      lastComparison = TBaseHelper.compareTo(this.strCaseDetectTime, other.strCaseDetectTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOGpsInfo()).compareTo(other.isSetOGpsInfo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOGpsInfo()) {
      lastComparison = TBaseHelper.compareTo(this.oGpsInfo, other.oGpsInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOImages()).compareTo(other.isSetOImages());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOImages()) {
      lastComparison = TBaseHelper.compareTo(this.oImages, other.oImages);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Wire id to constant, returning null for unknown ids, as in findByThriftId.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // The protocol's getScheme result selects the standard or tuple implementation from the
    // schemes map. A new scheme object is made for each call.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Writes each field as name:value, with "null" for unset fields and the nested struct shown by
   * its own toString. validate embeds this text in its error messages.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("PublicCase(");

    sb.append("strPos:");
    if (this.strPos == null) {
      sb.append("null");
    } else {
      sb.append(this.strPos);
    }
    sb.append(", ");
    sb.append("strCaseDes:");
    if (this.strCaseDes == null) {
      sb.append("null");
    } else {
      sb.append(this.strCaseDes);
    }
    sb.append(", ");
    sb.append("strCaseOccureTime:");
    if (this.strCaseOccureTime == null) {
      sb.append("null");
    } else {
      sb.append(this.strCaseOccureTime);
    }
    sb.append(", ");
    sb.append("strCaseDetectTime:");
    if (this.strCaseDetectTime == null) {
      sb.append("null");
    } else {
      sb.append(this.strCaseDetectTime);
    }
    sb.append(", ");
    sb.append("oGpsInfo:");
    if (this.oGpsInfo == null) {
      sb.append("null");
    } else {
      sb.append(this.oGpsInfo);
    }
    sb.append(", ");
    sb.append("oImages:");
    if (this.oImages == null) {
      sb.append("null");
    } else {
      sb.append(this.oImages);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks the fields in id order, so the message names only the first missing field. Only after
   * all six are present does it validate the nested GpsInfo.
   */
  public void validate() throws TException {
    // check for required fields
    if (strPos == null) {
      throw new TProtocolException("Required field 'strPos' was not present! Struct: " + toString());
    }
    if (strCaseDes == null) {
      throw new TProtocolException("Required field 'strCaseDes' was not present! Struct: " + toString());
    }
    if (strCaseOccureTime == null) {
      throw new TProtocolException("Required field 'strCaseOccureTime' was not present! Struct: " + toString());
    }
    if (strCaseDetectTime == null) {
      throw new TProtocolException("Required field 'strCaseDetectTime' was not present! Struct: " + toString());
    }
    if (oGpsInfo == null) {
      throw new TProtocolException("Required field 'oGpsInfo' was not present! Struct: " + toString());
    }
    if (oImages == null) {
      throw new TProtocolException("Required field 'oImages' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if (oGpsInfo != null) {
      oGpsInfo.validate();
    }
  }

  /**
   * Java serialization writes this record as Thrift compact-protocol bytes through the
   * scheme-based write, and a TException is rethrown as IOException.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Java deserialization fills the fields through the scheme-based read, which ends with validate.
   * A stream missing a field therefore fails with an IOException wrapping the TProtocolException.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Each getScheme call returns a new scheme instance.
   */
  private static class PublicCaseStandardSchemeFactory implements SchemeFactory {
    public PublicCaseStandardScheme getScheme() {
      return new PublicCaseStandardScheme();
    }
  }

  private static class PublicCaseStandardScheme extends StandardScheme<PublicCase> {

    /**
     * Reads field headers until the STOP marker. A known id with the expected type is stored, and
     * a known id with the wrong type or an unknown id is skipped. If an id appears twice, the
     * later value replaces the earlier one.
     */
    public void read(TProtocol iprot, PublicCase struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // STR_POS
            if (schemeField.type == TType.STRING) {
              struct.strPos = iprot.readString();
              // The assignment above already made the field non-null, so this call changes
              // nothing.
              struct.setStrPosIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // STR_CASE_DES
            if (schemeField.type == TType.STRING) {
              struct.strCaseDes = iprot.readString();
              struct.setStrCaseDesIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // STR_CASE_OCCURE_TIME
            if (schemeField.type == TType.STRING) {
              struct.strCaseOccureTime = iprot.readString();
              struct.setStrCaseOccureTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // STR_CASE_DETECT_TIME
            if (schemeField.type == TType.STRING) {
              struct.strCaseDetectTime = iprot.readString();
              struct.setStrCaseDetectTimeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // O_GPS_INFO
            if (schemeField.type == TType.STRUCT) {
              // A fresh GpsInfo is built for each read, so nothing carries over from a value the
              // record held before.
              struct.oGpsInfo = new GpsInfo();
              struct.oGpsInfo.read(iprot);
              struct.setOGpsInfoIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // O_IMAGES
            if (schemeField.type == TType.LIST) {
              {
                TList _list0 = iprot.readListBegin();
                // Presizes the list with the count from the list header and then reads exactly
                // that many strings.
                struct.oImages = new ArrayList<String>(_list0.size);
                for (int _i1 = 0; _i1 < _list0.size; ++_i1)
                {
                  String _elem2;
                  _elem2 = iprot.readString();
                  struct.oImages.add(_elem2);
                }
                iprot.readListEnd();
              }
              struct.setOImagesIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Closes every field, whether it was stored or skipped, before the next header is read.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs after the STOP marker, so any of the six fields absent from the input makes the read
      // throw TProtocolException.
      struct.validate();
    }

    public void write(TProtocol oprot, PublicCase struct) throws TException {
      // Validates before any byte is written, so a record missing a field throws without emitting
      // a partial struct. As a result, the null checks below always pass on this path.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.strPos != null) {
        oprot.writeFieldBegin(STR_POS_FIELD_DESC);
        oprot.writeString(struct.strPos);
        oprot.writeFieldEnd();
      }
      if (struct.strCaseDes != null) {
        oprot.writeFieldBegin(STR_CASE_DES_FIELD_DESC);
        oprot.writeString(struct.strCaseDes);
        oprot.writeFieldEnd();
      }
      if (struct.strCaseOccureTime != null) {
        oprot.writeFieldBegin(STR_CASE_OCCURE_TIME_FIELD_DESC);
        oprot.writeString(struct.strCaseOccureTime);
        oprot.writeFieldEnd();
      }
      if (struct.strCaseDetectTime != null) {
        oprot.writeFieldBegin(STR_CASE_DETECT_TIME_FIELD_DESC);
        oprot.writeString(struct.strCaseDetectTime);
        oprot.writeFieldEnd();
      }
      if (struct.oGpsInfo != null) {
        oprot.writeFieldBegin(O_GPS_INFO_FIELD_DESC);
        struct.oGpsInfo.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.oImages != null) {
        oprot.writeFieldBegin(O_IMAGES_FIELD_DESC);
        {
          // The list header carries the element type and count, and the reader relies on that
          // count to know how many strings follow.
          oprot.writeListBegin(new TList(TType.STRING, struct.oImages.size()));
          for (String _iter3 : struct.oImages)
          {
            oprot.writeString(_iter3);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      // The STOP marker ends the struct, and the standard reader's loop breaks when it meets it.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class PublicCaseTupleSchemeFactory implements SchemeFactory {
    public PublicCaseTupleScheme getScheme() {
      return new PublicCaseTupleScheme();
    }
  }

  /**
   * Writes values with no field headers or ids and no presence bits, since every field is
   * required. The reader must therefore read the values in exactly this order.
   */
  private static class PublicCaseTupleScheme extends TupleScheme<PublicCase> {

    @Override
    public void write(TProtocol prot, PublicCase struct) throws TException {
      // The protocol must be a TTupleProtocol, otherwise the cast throws ClassCastException. Every
      // field must be non-null, because each one is written unconditionally and no validate call
      // runs first.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      oprot.writeString(struct.strPos);
      oprot.writeString(struct.strCaseDes);
      oprot.writeString(struct.strCaseOccureTime);
      oprot.writeString(struct.strCaseDetectTime);
      // The nested struct writes its own encoding through the same protocol, between the four
      // strings and the list.
      struct.oGpsInfo.write(oprot);
      {
        // Only the element count is written as an i32, with no list header, followed by the
        // strings in list order.
        oprot.writeI32(struct.oImages.size());
        for (String _iter4 : struct.oImages)
        {
          oprot.writeString(_iter4);
        }
      }
    }

    @Override
    public void read(TProtocol prot, PublicCase struct) throws TException {
      // Reads in the same order as write: four strings, the nested struct, then the counted list.
      // Reordering either method without the other would misread the data.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      struct.strPos = iprot.readString();
      struct.setStrPosIsSet(true);
      struct.strCaseDes = iprot.readString();
      struct.setStrCaseDesIsSet(true);
      struct.strCaseOccureTime = iprot.readString();
      struct.setStrCaseOccureTimeIsSet(true);
      struct.strCaseDetectTime = iprot.readString();
      struct.setStrCaseDetectTimeIsSet(true);
      struct.oGpsInfo = new GpsInfo();
      struct.oGpsInfo.read(iprot);
      struct.setOGpsInfoIsSet(true);
      {
        // The count comes from a bare i32. The TList is built here only to carry that size into
        // the loop.
        TList _list5 = new TList(TType.STRING, iprot.readI32());
        struct.oImages = new ArrayList<String>(_list5.size);
        for (int _i6 = 0; _i6 < _list5.size; ++_i6)
        {
          String _elem7;
          _elem7 = iprot.readString();
          struct.oImages.add(_elem7);
        }
      }
      struct.setOImagesIsSet(true);
    }
  }

}
