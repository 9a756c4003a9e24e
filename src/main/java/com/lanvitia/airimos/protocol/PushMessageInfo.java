/*
 * Holds one alarm push record of ten numbered fields, three ints and seven strings, and converts
 * it to and from Thrift protocols. Presence of a string is its non-null value; presence of an int
 * is a bit in a shared one-byte flag field, which setters, constructors, clear and both read paths
 * keep in step with the value. Reading and writing look up a scheme by the protocol's scheme
 * class: the standard scheme writes tagged fields and accepts them in any order, while the tuple
 * scheme writes every field positionally with no tags. Java serialization is routed through the
 * compact protocol, so it uses the standard scheme and its required-field checks.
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

/**
 * Implements the Thrift struct contract, where _Fields is the key type for the generic field
 * accessors, the metadata map and the field-id lookups that the schemes use.
 */
public class PushMessageInfo implements TBase<PushMessageInfo, PushMessageInfo._Fields>, Serializable, Cloneable {
    /**
     * Struct name passed to writeStructBegin by the standard scheme; the tuple scheme writes no
     * struct header.
     */
    private static final TStruct STRUCT_DESC = new TStruct("PushMessageInfo");

    /**
     * Each descriptor pairs a field name with its wire type tag and numeric id. The standard
     * scheme writes these headers, and its reader matches incoming ids 1 to 10 and tags against
     * the same values, so an id or tag changed here must also change in the reader's switch.
     */
    private static final TField TYPE_FIELD_DESC = new TField("type", TType.I32, (short)1);
    private static final TField ALARM_EVENT_CODE_FIELD_DESC = new TField("alarmEventCode", TType.STRING, (short)2);
    private static final TField ALARM_SRC_CODE_FIELD_DESC = new TField("alarmSrcCode", TType.STRING, (short)3);
    private static final TField ALARM_SRC_NAME_FIELD_DESC = new TField("alarmSrcName", TType.STRING, (short)4);
    private static final TField ACTIVE_NAME_FIELD_DESC = new TField("activeName", TType.STRING, (short)5);
    private static final TField ALARM_TYPE_FIELD_DESC = new TField("alarmType", TType.I32, (short)6);
    private static final TField ALARM_LEVEL_FIELD_DESC = new TField("alarmLevel", TType.I32, (short)7);
    private static final TField ALARM_TIME_FIELD_DESC = new TField("alarmTime", TType.STRING, (short)8);
    private static final TField ALARM_DESCRIPTION_FIELD_DESC = new TField("alarmDescription", TType.STRING, (short)9);
    private static final TField PLAY_CAMERA_CODE_FIELD_DESC = new TField("playCameraCode", TType.STRING, (short)10);

    /**
     * Maps a scheme class to the factory that builds the matching reader and writer. It is filled
     * by the static block at the end of the class, and a protocol reporting any scheme class other
     * than the two registered there finds no entry.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();

    /**
     * The int fields cannot hold null, so whether they were assigned is tracked in
     * __isset_bitfield; the String fields count as present exactly when they are non-null. Writing
     * these public fields directly skips the flag update that the setters perform.
     */
    public int type;
    public String alarmEventCode;
    public String alarmSrcCode;
    public String alarmSrcName;
    public String activeName;
    public int alarmType;
    public int alarmLevel;
    public String alarmTime;
    public String alarmDescription;
    public String playCameraCode;


    /**
     * Each constant ties a Thrift field id to its field name; the generic accessors switch on
     * these constants, and the metadata map is keyed by them.
     */
    public enum _Fields implements TFieldIdEnum {
        TYPE((short)1, "type"),
        ALARM_EVENT_CODE((short)2, "alarmEventCode"),
        ALARM_SRC_CODE((short)3, "alarmSrcCode"),
        ALARM_SRC_NAME((short)4, "alarmSrcName"),
        ACTIVE_NAME((short)5, "activeName"),
        ALARM_TYPE((short)6, "alarmType"),
        ALARM_LEVEL((short)7, "alarmLevel"),
        ALARM_TIME((short)8, "alarmTime"),
        ALARM_DESCRIPTION((short)9, "alarmDescription"),
        PLAY_CAMERA_CODE((short)10, "playCameraCode");

        /**
         * Name-to-constant index filled once, when the enum class initializes, from every
         * constant, so findByName needs no scan.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Maps a wire field id to its constant, returning null for any id outside 1 to 10 so
         * callers such as fieldForId can treat unknown ids as absent instead of failing.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1 :
                    return TYPE;
                case 2 :
                    return ALARM_EVENT_CODE;
                case 3 :
                    return ALARM_SRC_CODE;
                case 4 :
                    return ALARM_SRC_NAME;
                case 5 :
                    return ACTIVE_NAME;
                case 6 :
                    return ALARM_TYPE;
                case 7 :
                    return ALARM_LEVEL;
                case 8 :
                    return ALARM_TIME;
                case 9 :
                    return ALARM_DESCRIPTION;
                case 10 :
                    return PLAY_CAMERA_CODE;
            }
            return null;
        }

        /**
         * Same lookup as findByThriftId but for callers that require a known id: for example id 11
         * finds nothing and raises IllegalArgumentException with the message "Field 11 doesn't
         * exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);

            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }

            return fields;
        }

        /**
         * Looks up by the exact, case-sensitive field name such as "alarmType"; any other string,
         * including a differently cased one, returns null.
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

        @Override
        public short getThriftFieldId() {
            return _thriftId;
        }

        @Override
        public String getFieldName() {
            return _fieldName;
        }
    }

    /**
     * Bit positions inside __isset_bitfield for the three int fields; the flag accessors below use
     * the same positions 0, 1 and 2 as literals.
     */
    private static final int __TYPE_ISSET_ID = 0;
    private static final int __ALARMTYPE_ISSET_ID = 1;
    private static final int __ALARMLEVEL_ISSET_ID = 2;
    /**
     * One byte holds the set flags of type, alarmType and alarmLevel in bits 0 to 2; it starts at
     * zero, so a new instance reports all three ints as unset.
     */
    private byte __isset_bitfield = 0;
    /**
     * Per-field metadata, all ten entries marked REQUIRED, wrapped read-only so callers cannot
     * change it after class initialization.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(PushMessageInfo._Fields.TYPE,
                new FieldMetaData("type", TFieldRequirementType.REQUIRED,
                        new FieldValueMetaData(TType.I32)));
        tmpMap.put(PushMessageInfo._Fields.ALARM_EVENT_CODE,
                new FieldMetaData("alarmEventCode", TFieldRequirementType.REQUIRED,
                        new FieldValueMetaData(TType.STRING)));
        tmpMap.put(PushMessageInfo._Fields.ALARM_SRC_CODE,
                new FieldMetaData("alarmSrcCode", TFieldRequirementType.REQUIRED,
                        new FieldValueMetaData(TType.STRING)));
        tmpMap.put(PushMessageInfo._Fields.ALARM_SRC_NAME,
                new FieldMetaData("alarmSrcName", TFieldRequirementType.REQUIRED,
                        new FieldValueMetaData(TType.STRING)));
        tmpMap.put(PushMessageInfo._Fields.ACTIVE_NAME,
                new FieldMetaData("activeName", TFieldRequirementType.REQUIRED,
                        new FieldValueMetaData(TType.STRING)));
        tmpMap.put(PushMessageInfo._Fields.ALARM_TYPE,
                new FieldMetaData("alarmType", TFieldRequirementType.REQUIRED,
                        new FieldValueMetaData(TType.I32)));
        tmpMap.put(PushMessageInfo._Fields.ALARM_LEVEL,
                new FieldMetaData("alarmLevel", TFieldRequirementType.REQUIRED,
                        new FieldValueMetaData(TType.I32)));
        tmpMap.put(PushMessageInfo._Fields.ALARM_TIME,
                new FieldMetaData("alarmTime", TFieldRequirementType.REQUIRED,
                        new FieldValueMetaData(TType.STRING)));
        tmpMap.put(PushMessageInfo._Fields.ALARM_DESCRIPTION,
                new FieldMetaData("alarmDescription", TFieldRequirementType.REQUIRED,
                        new FieldValueMetaData(TType.STRING)));
        tmpMap.put(PushMessageInfo._Fields.PLAY_CAMERA_CODE,
                new FieldMetaData("playCameraCode", TFieldRequirementType.REQUIRED,
                        new FieldValueMetaData(TType.STRING)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map with Thrift's global metadata registry under this class, so library
        // code can find field metadata from the class alone.
        FieldMetaData.addStructMetaDataMap(PushMessageInfo.class, metaDataMap);
    }

    /**
     * Leaves every string null and every int flag cleared, so validate and the standard reader
     * both reject the object until all fields are filled.
     */
    public PushMessageInfo()
    {
    }

    /**
     * Fills all ten fields at once and sets the three int flags. A null string argument is stored
     * as null, which counts as absent and makes validate reject the object on the next
     * standard-scheme write.
     */
    public PushMessageInfo(
            int type,
            String alarmEventCode,
            String alarmSrcCode,
            String alarmSrcName,
            String activeName,
            int alarmType,
            int alarmLevel,
            String alarmTime,
            String alarmDescription,
            String playCameraCode
    )
    {
        this();
        this.type = type;
        setTypeIsSet(true);
        this.alarmEventCode = alarmEventCode;
        this.alarmSrcCode = alarmSrcCode;
        this.alarmSrcName = alarmSrcName;
        this.activeName = activeName;
        this.alarmType = alarmType;
        setAlarmTypeIsSet(true);
        this.alarmLevel = alarmLevel;
        setAlarmLevelIsSet(true);
        this.alarmTime = alarmTime;
        this.alarmDescription = alarmDescription;
        this.playCameraCode = playCameraCode;
    }

    /**
     * Builds a copy of another instance. Strings are shared by reference, which is sound because
     * Java strings are immutable, and each null check copies only a present value, which leaves
     * null for absent ones just as the field default would.
     */
    public PushMessageInfo(PushMessageInfo other)
    {
        // Copying the whole flag byte first keeps the copy's int presence identical to the source,
        // including an int that holds a value while its flag is cleared.
        __isset_bitfield = other.__isset_bitfield;
        this.type = other.type;
        if (other.isSetAlarmEventCode())
        {
            this.alarmEventCode = other.alarmEventCode;
        }
        if (other.isSetAlarmSrcCode())
        {
            this.alarmSrcCode = other.alarmSrcCode;
        }
        if (other.isSetAlarmSrcName())
        {
            this.alarmSrcName = other.alarmSrcName;
        }
        if (other.isSetActiveName())
        {
            this.activeName = other.activeName;
        }
        this.alarmType = other.alarmType;
        this.alarmLevel = other.alarmLevel;
        if (other.isSetAlarmTime())
        {
            this.alarmTime = other.alarmTime;
        }
        if (other.isSetAlarmDescription())
        {
            this.alarmDescription = other.alarmDescription;
        }
        if (other.isSetPlayCameraCode())
        {
            this.playCameraCode = other.playCameraCode;
        }
    }

    /**
     * Returns an independent instance through the copy constructor; later changes to either
     * object's fields do not affect the other.
     */
    @Override
    public PushMessageInfo deepCopy()
    {
        return new PushMessageInfo(this);
    }

    @Override
    public void clear()
    {
        setTypeIsSet(false);
        this.type = 0;
        this.alarmEventCode = null;
        this.alarmSrcCode = null;
        this.alarmSrcName = null;
        this.activeName = null;
        setAlarmTypeIsSet(false);
        this.alarmType = 0;
        setAlarmLevelIsSet(false);
        this.alarmLevel = 0;
        this.alarmTime = null;
        this.alarmDescription = null;
        this.playCameraCode = null;
    }

    public int getType()
    {
        return this.type;
    }

    /**
     * Assigns the value and raises bit 0 together; returning this lets calls be chained, as in new
     * PushMessageInfo().setType(1).setAlarmType(2).
     */
    public PushMessageInfo setType(int type)
    {
        this.type = type;
        setTypeIsSet(true);
        return this;
    }

    /**
     * Only clears bit 0; the stored int is kept, so getType still returns the old number while
     * isSetType reports false.
     */
    public void unsetType()
    {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
    }

    public boolean isSetType()
    {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    /**
     * Sets or clears bit 0 without touching the stored value; the readers call it with true right
     * after assigning the int they decoded.
     */
    public void setTypeIsSet(boolean value)
    {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    public String getAlarmEventCode()
    {
        return this.alarmEventCode;
    }

    /**
     * Passing null here makes the field absent, since presence of a string is judged only by
     * non-null.
     */
    public PushMessageInfo setAlarmEventCode(String alarmEventCode)
    {
        this.alarmEventCode = alarmEventCode;
        return this;
    }

    public void unsetAlarmEventCode()
    {
        this.alarmEventCode = null;
    }

    public boolean isSetAlarmEventCode()
    {
        return this.alarmEventCode != null;
    }

    /**
     * Only false has an effect, nulling the field; true is a no-op because a string is marked
     * present simply by holding a non-null value.
     */
    public void setAlarmEventCodeIsSet(boolean value)
    {
        if (!value)
        {
            this.alarmEventCode = null;
        }
    }

    public String getAlarmSrcCode()
    {
        return this.alarmSrcCode;
    }

    public PushMessageInfo setAlarmSrcCode(String alarmSrcCode)
    {
        this.alarmSrcCode = alarmSrcCode;
        return this;
    }

    public void unsetAlarmSrcCode()
    {
        this.alarmSrcCode = null;
    }

    public boolean isSetAlarmSrcCode()
    {
        return this.alarmSrcCode != null;
    }

    public void setAlarmSrcCodeIsSet(boolean value)
    {
        if (!value)
        {
            this.alarmSrcCode = null;
        }
    }

    public String getAlarmSrcName()
    {
        return this.alarmSrcName;
    }

    public PushMessageInfo setAlarmSrcName(String alarmSrcName)
    {
        this.alarmSrcName = alarmSrcName;
        return this;
    }

    public void unsetAlarmSrcName()
    {
        this.alarmSrcName = null;
    }

    public boolean isSetAlarmSrcName()
    {
        return this.alarmSrcName != null;
    }

    public void setAlarmSrcNameIsSet(boolean value)
    {
        if (!value)
        {
            this.alarmSrcName = null;
        }
    }

    public String getActiveName()
    {
        return this.activeName;
    }

    public PushMessageInfo setActiveName(String activeName)
    {
        this.activeName = activeName;
        return this;
    }

    public void unsetActiveName()
    {
        this.activeName = null;
    }

    public boolean isSetActiveName()
    {
        return this.activeName != null;
    }

    public void setActiveNameIsSet(boolean value)
    {
        if (!value)
        {
            this.activeName = null;
        }
    }

    public int getAlarmType()
    {
        return this.alarmType;
    }

    public PushMessageInfo setAlarmType(int alarmType)
    {
        this.alarmType = alarmType;
        setAlarmTypeIsSet(true);
        return this;
    }

    /**
     * Clears bit 1, the alarmType flag, leaving the stored number in place.
     */
    public void unsetAlarmType()
    {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 1);
    }

    public boolean isSetAlarmType()
    {
        return EncodingUtils.testBit(this.__isset_bitfield, 1);
    }

    public void setAlarmTypeIsSet(boolean value)
    {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 1, value);
    }

    public int getAlarmLevel()
    {
        return this.alarmLevel;
    }

    public PushMessageInfo setAlarmLevel(int alarmLevel)
    {
        this.alarmLevel = alarmLevel;
        setAlarmLevelIsSet(true);
        return this;
    }

    public void unsetAlarmLevel()
    {
        // Clears bit 2, the alarmLevel flag, leaving the stored number in place.
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 2);
    }

    public boolean isSetAlarmLevel()
    {
        return EncodingUtils.testBit(this.__isset_bitfield, 2);
    }

    public void setAlarmLevelIsSet(boolean value)
    {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 2, value);
    }

    public String getAlarmTime()
    {
        return this.alarmTime;
    }

    public PushMessageInfo setAlarmTime(String alarmTime)
    {
        this.alarmTime = alarmTime;
        return this;
    }

    public void unsetAlarmTime()
    {
        this.alarmTime = null;
    }

    public boolean isSetAlarmTime()
    {
        return this.alarmTime != null;
    }

    public void setAlarmTimeIsSet(boolean value)
    {
        if (!value)
        {
            this.alarmTime = null;
        }
    }

    public String getAlarmDescription()
    {
        return this.alarmDescription;
    }

    public PushMessageInfo setAlarmDescription(String alarmDescription)
    {
        this.alarmDescription = alarmDescription;
        return this;
    }

    public void unsetAlarmDescription()
    {
        this.alarmDescription = null;
    }

    public boolean isSetAlarmDescription()
    {
        return this.alarmDescription != null;
    }

    public void setAlarmDescriptionIsSet(boolean value)
    {
        if (!value)
        {
            this.alarmDescription = null;
        }
    }

    public String getPlayCameraCode()
    {
        return this.playCameraCode;
    }

    public PushMessageInfo setPlayCameraCode(String playCameraCode)
    {
        this.playCameraCode = playCameraCode;
        return this;
    }

    public void unsetPlayCameraCode()
    {
        this.playCameraCode = null;
    }

    public boolean isSetPlayCameraCode()
    {
        return this.playCameraCode != null;
    }

    public void setPlayCameraCodeIsSet(boolean value)
    {
        if (!value)
        {
            this.playCameraCode = null;
        }
    }

    /**
     * Generic setter keyed by field constant. A null value unsets the field, and any other value
     * goes through the typed setter, so int flags are raised just as with a direct call. A null
     * field fails at the switch with NullPointerException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case TYPE :
                if (value == null)
                {
                    unsetType();
                }
                else
                {
                    // The cast and unboxing require an Integer; passing, say, a Long or a String
                    // throws ClassCastException before anything is stored.
                    setType((Integer)value);
                }
                break;

            case ALARM_EVENT_CODE :
                if (value == null)
                {
                    unsetAlarmEventCode();
                }
                else
                {
                    setAlarmEventCode((String)value);
                }
                break;

            case ALARM_SRC_CODE :
                if (value == null)
                {
                    unsetAlarmSrcCode();
                }
                else
                {
                    setAlarmSrcCode((String)value);
                }
                break;

            case ALARM_SRC_NAME :
                if (value == null)
                {
                    unsetAlarmSrcName();
                }
                else
                {
                    setAlarmSrcName((String)value);
                }
                break;

            case ACTIVE_NAME :
                if (value == null)
                {
                    unsetActiveName();
                }
                else
                {
                    setActiveName((String)value);
                }
                break;

            case ALARM_TYPE :
                if (value == null)
                {
                    unsetAlarmType();
                }
                else
                {
                    setAlarmType((Integer)value);
                }
                break;

            case ALARM_LEVEL :
                if (value == null)
                {
                    unsetAlarmLevel();
                }
                else
                {
                    setAlarmLevel((Integer)value);
                }
                break;

            case ALARM_TIME :
                if (value == null)
                {
                    unsetAlarmTime();
                }
                else
                {
                    setAlarmTime((String)value);
                }
                break;

            case ALARM_DESCRIPTION :
                if (value == null)
                {
                    unsetAlarmDescription();
                }
                else
                {
                    setAlarmDescription((String)value);
                }
                break;

            case PLAY_CAMERA_CODE :
                if (value == null)
                {
                    unsetPlayCameraCode();
                }
                else
                {
                    setPlayCameraCode((String)value);
                }
                break;

        }
    }

    /**
     * Generic getter that boxes the int fields. An unset int still yields its stored number, zero
     * after construction or clear, so callers that need presence must ask isSet instead.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case TYPE :
                return Integer.valueOf(getType());

            case ALARM_EVENT_CODE :
                return getAlarmEventCode();

            case ALARM_SRC_CODE :
                return getAlarmSrcCode();

            case ALARM_SRC_NAME :
                return getAlarmSrcName();

            case ACTIVE_NAME :
                return getActiveName();

            case ALARM_TYPE :
                return Integer.valueOf(getAlarmType());

            case ALARM_LEVEL :
                return Integer.valueOf(getAlarmLevel());

            case ALARM_TIME :
                return getAlarmTime();

            case ALARM_DESCRIPTION :
                return getAlarmDescription();

            case PLAY_CAMERA_CODE :
                return getPlayCameraCode();

        }
        // Every one of the ten constants returns inside the switch; with no default branch, Java
        // still requires a statement that ends the method here.
        throw new IllegalStateException();
    }

    /**
     * Reports presence per field: int fields by their flag bit, string fields by non-null. A null
     * field is rejected up front with IllegalArgumentException.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case TYPE :
                return isSetType();
            case ALARM_EVENT_CODE :
                return isSetAlarmEventCode();
            case ALARM_SRC_CODE :
                return isSetAlarmSrcCode();
            case ALARM_SRC_NAME :
                return isSetAlarmSrcName();
            case ACTIVE_NAME :
                return isSetActiveName();
            case ALARM_TYPE :
                return isSetAlarmType();
            case ALARM_LEVEL :
                return isSetAlarmLevel();
            case ALARM_TIME :
                return isSetAlarmTime();
            case ALARM_DESCRIPTION :
                return isSetAlarmDescription();
            case PLAY_CAMERA_CODE :
                return isSetPlayCameraCode();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
        {
            return false;
        }
        if (that instanceof PushMessageInfo)
        {
            return this.equals((PushMessageInfo)that);
        }
        return false;
    }

    /**
     * Compares field by field and stops at the first difference. The three ints are compared by
     * value alone, ignoring their set flags, so an unset zero equals a set zero; strings must be
     * both absent or both present and equal.
     */
    public boolean equals(PushMessageInfo that)
    {
        if (that == null)
        {
            return false;
        }
        if (this.type != that.type)
        {
            return false;
        }

        // The presence pair makes two absent strings count as equal and one absent against one
        // present count as unequal, and it guards the equals call so it never runs on a null
        // field.
        boolean this_present_alarmEventCode = isSetAlarmEventCode();
        boolean that_present_alarmEventCode = that.isSetAlarmEventCode();
        if (this_present_alarmEventCode || that_present_alarmEventCode)
        {
            if (!(this_present_alarmEventCode && that_present_alarmEventCode))
            {
                return false;
            }
            if (!this.alarmEventCode.equals(that.alarmEventCode))
            {
                return false;
            }
        }

        boolean this_present_alarmSrcCode = isSetAlarmSrcCode();
        boolean that_present_alarmSrcCode = that.isSetAlarmSrcCode();
        if (this_present_alarmSrcCode || that_present_alarmSrcCode)
        {
            if (!(this_present_alarmSrcCode && that_present_alarmSrcCode))
            {
                return false;
            }
            if (!this.alarmSrcCode.equals(that.alarmSrcCode))
            {
                return false;
            }
        }

        boolean this_present_alarmSrcName = isSetAlarmSrcName();
        boolean that_present_alarmSrcName = that.isSetAlarmSrcName();
        if (this_present_alarmSrcName || that_present_alarmSrcName)
        {
            if (!(this_present_alarmSrcName && that_present_alarmSrcName))
            {
                return false;
            }
            if (!this.alarmSrcName.equals(that.alarmSrcName))
            {
                return false;
            }
        }

        boolean this_present_activeName = isSetActiveName();
        boolean that_present_activeName = that.isSetActiveName();
        if (this_present_activeName || that_present_activeName)
        {
            if (!(this_present_activeName && that_present_activeName))
            {
                return false;
            }
            if (!this.activeName.equals(that.activeName))
            {
                return false;
            }
        }

        if (this.alarmType != that.alarmType)
        {
            return false;
        }

        if (this.alarmLevel != that.alarmLevel)
        {
            return false;
        }

        boolean this_present_alarmTime = isSetAlarmTime();
        boolean that_present_alarmTime = that.isSetAlarmTime();
        if (this_present_alarmTime || that_present_alarmTime)
        {
            if (!(this_present_alarmTime && that_present_alarmTime))
            {
                return false;
            }
            if (!this.alarmTime.equals(that.alarmTime))
            {
                return false;
            }
        }

        boolean this_present_alarmDescription = isSetAlarmDescription();
        boolean that_present_alarmDescription = that.isSetAlarmDescription();
        if (this_present_alarmDescription || that_present_alarmDescription)
        {
            if (!(this_present_alarmDescription && that_present_alarmDescription))
            {
                return false;
            }
            if (!this.alarmDescription.equals(that.alarmDescription))
            {
                return false;
            }
        }

        boolean this_present_playCameraCode = isSetPlayCameraCode();
        boolean that_present_playCameraCode = that.isSetPlayCameraCode();
        if (this_present_playCameraCode || that_present_playCameraCode)
        {
            if (!(this_present_playCameraCode && that_present_playCameraCode))
            {
                return false;
            }
            if (!this.playCameraCode.equals(that.playCameraCode))
            {
                return false;
            }
        }

        // All ten fields matched, either by value or by being absent on both sides.
        return true;
    }

    @Override
    public int hashCode()
    {
        return 0;
    }

    /**
     * Orders instances field by field in id order. Unlike equals, it compares the set flags of the
     * ints before their values, so an unset zero and a set zero compare as different.
     */
    public int compareTo(PushMessageInfo other) {
        // When the runtime classes differ, for example a subclass against this class, ordering
        // falls back to comparing class names so no field access is attempted.
        if (!getClass().equals(other.getClass()))
        {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Presence decides first: false sorts before true, so an instance with type unset gives -1
        // against one with type set, whatever the stored numbers are.
        lastComparison = Boolean.valueOf(isSetType()).compareTo(other.isSetType());
        if (lastComparison != 0)
        {
            return lastComparison;
        }
        if (isSetType())
        {
            // Only reached when both sides have the field set; the values are compared
            // numerically, or lexically for the string fields further down.
            lastComparison = TBaseHelper.compareTo(this.type, other.type);
            if (lastComparison != 0)
            {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetAlarmEventCode()).compareTo(other.isSetAlarmEventCode());
        if (lastComparison != 0)
        {
            return lastComparison;
        }
        if (isSetAlarmEventCode())
        {
            lastComparison = TBaseHelper.compareTo(this.alarmEventCode, other.alarmEventCode);
            if (lastComparison != 0)
            {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetAlarmSrcCode()).compareTo(other.isSetAlarmSrcCode());
        if (lastComparison != 0)
        {
            return lastComparison;
        }
        if (isSetAlarmSrcCode())
        {
            lastComparison = TBaseHelper.compareTo(this.alarmSrcCode, other.alarmSrcCode);
            if (lastComparison != 0)
            {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetAlarmSrcName()).compareTo(other.isSetAlarmSrcName());
        if (lastComparison != 0)
        {
            return lastComparison;
        }
        if (isSetAlarmSrcName())
        {
            lastComparison = TBaseHelper.compareTo(this.alarmSrcName, other.alarmSrcName);
            if (lastComparison != 0)
            {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetActiveName()).compareTo(other.isSetActiveName());
        if (lastComparison != 0)
        {
            return lastComparison;
        }
        if (isSetActiveName())
        {
            lastComparison = TBaseHelper.compareTo(this.activeName, other.activeName);
            if (lastComparison != 0)
            {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetAlarmType()).compareTo(other.isSetAlarmType());
        if (lastComparison != 0)
        {
            return lastComparison;
        }
        if (isSetAlarmType())
        {
            lastComparison = TBaseHelper.compareTo(this.alarmType, other.alarmType);
            if (lastComparison != 0)
            {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetAlarmLevel()).compareTo(other.isSetAlarmLevel());
        if (lastComparison != 0)
        {
            return lastComparison;
        }
        if (isSetAlarmLevel())
        {
            lastComparison = TBaseHelper.compareTo(this.alarmLevel, other.alarmLevel);
            if (lastComparison != 0)
            {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetAlarmTime()).compareTo(other.isSetAlarmTime());
        if (lastComparison != 0)
        {
            return lastComparison;
        }
        if (isSetAlarmTime())
        {
            lastComparison = TBaseHelper.compareTo(this.alarmTime, other.alarmTime);
            if (lastComparison != 0)
            {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetAlarmDescription()).compareTo(other.isSetAlarmDescription());
        if (lastComparison != 0)
        {
            return lastComparison;
        }
        if (isSetAlarmDescription())
        {
            lastComparison = TBaseHelper.compareTo(this.alarmDescription, other.alarmDescription);
            if (lastComparison != 0)
            {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPlayCameraCode()).compareTo(other.isSetPlayCameraCode());
        if (lastComparison != 0)
        {
            return lastComparison;
        }
        if (isSetPlayCameraCode())
        {
            lastComparison = TBaseHelper.compareTo(this.playCameraCode, other.playCameraCode);
            if (lastComparison != 0)
            {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Delegates to the enum lookup, so an unknown id yields null.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Picks the scheme by the protocol's scheme class and lets it fill this object. A fresh scheme
     * instance is built on each call from the factory.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Serializes through the scheme matching the protocol: the standard scheme validates first and
     * writes tagged fields, while the tuple scheme writes bare values in field order.
     */
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder("PushMessageInfo(");
        sb.append("type:");
        sb.append(this.type);
        sb.append(", ");
        sb.append("alarmEventCode:");
        if (this.alarmEventCode == null)
        {
            sb.append("null");
        }
        else
        {
            sb.append(this.alarmEventCode);
        }
        sb.append(", ");
        sb.append("alarmSrcCode:");
        if (this.alarmSrcCode == null)
        {
            sb.append("null");
        }
        else
        {
            sb.append(this.alarmSrcCode);
        }
        sb.append(", ");
        sb.append("alarmSrcName:");
        if (this.alarmSrcName == null)
        {
            sb.append("null");
        }
        else
        {
            sb.append(this.alarmSrcName);
        }
        sb.append(", ");
        sb.append("activeName:");
        if (this.activeName == null)
        {
            sb.append("null");
        }
        else
        {
            sb.append(this.activeName);
        }
        sb.append(", ");
        sb.append("alarmType:");
        sb.append(this.alarmType);
        sb.append(", ");
        sb.append("alarmLevel:");
        sb.append(this.alarmLevel);
        sb.append(", ");
        sb.append("alarmTime:");
        if (this.alarmTime == null)
        {
            sb.append("null");
        }
        else
        {
            sb.append(this.alarmTime);
        }
        sb.append(", ");
        sb.append("alarmDescription:");
        if (this.alarmDescription == null)
        {
            sb.append("null");
        }
        else
        {
            sb.append(this.alarmDescription);
        }
        sb.append(", ");
        sb.append("playCameraCode:");
        if (this.playCameraCode == null)
        {
            sb.append("null");
        }
        else
        {
            sb.append(this.playCameraCode);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Rejects the object when any of the seven string fields is null, reporting the first missing
     * one in field-id order. The ints are not checked here, because a primitive always holds a
     * number; the standard reader checks their flags instead.
     */
    public void validate() throws TException {
        if (this.alarmEventCode == null)
        {
            throw new TProtocolException("Required field 'alarmEventCode' was not present! Struct: " + toString());
        }
        if (this.alarmSrcCode == null)
        {
            throw new TProtocolException("Required field 'alarmSrcCode' was not present! Struct: " + toString());
        }
        if (this.alarmSrcName == null)
        {
            throw new TProtocolException("Required field 'alarmSrcName' was not present! Struct: " + toString());
        }
        if (this.activeName == null)
        {
            throw new TProtocolException("Required field 'activeName' was not present! Struct: " + toString());
        }
        if (this.alarmTime == null)
        {
            throw new TProtocolException("Required field 'alarmTime' was not present! Struct: " + toString());
        }
        if (this.alarmDescription == null)
        {
            throw new TProtocolException("Required field 'alarmDescription' was not present! Struct: " + toString());
        }
        if (this.playCameraCode == null)
        {
            throw new TProtocolException("Required field 'playCameraCode' was not present! Struct: " + toString());
        }
    }

    /**
     * Java serialization hook: the object's state is written as Thrift compact-protocol bytes into
     * the object stream instead of as Java fields. A TException, such as a failed validation,
     * surfaces to the caller as an IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        try
        {
            // The compact protocol reports the standard scheme, so this path validates and writes
            // tagged fields.
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        }
        catch (TException te)
        {
            throw new IOException(te);
        }
    }

    /**
     * Java deserialization hook that mirrors writeObject, decoding the compact-protocol bytes back
     * into this object and wrapping any TException in an IOException.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        try
        {
            // Deserialization does not run the no-arg constructor here, so the flag byte is set to
            // zero explicitly before reading; the standard reader's required-field checks then
            // reflect only what the stream contained.
            this.__isset_bitfield = 0;
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        }
        catch (TException te)
        {
            throw new IOException(te);
        }
    }

    /**
     * Static initializers run in source order, so the map created at its declaration already
     * exists when this block registers the two scheme factories.
     */
    static
    {
        schemes.put(StandardScheme.class, new PushMessageInfoStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PushMessageInfoTupleSchemeFactory());
    }

    /**
     * Supplies a new standard-scheme instance each time read or write looks it up.
     */
    private static class PushMessageInfoStandardSchemeFactory implements SchemeFactory
    {

        @Override
        public PushMessageInfoStandardScheme getScheme()
        {
            return new PushMessageInfoStandardScheme();
        }

    }

    /**
     * Tagged encoding: each value carries its field id and type, so fields may arrive in any order
     * and unknown ones can be stepped over.
     */
    private static class PushMessageInfoStandardScheme extends StandardScheme<PushMessageInfo>
    {
        @Override
        public void read(TProtocol iprot, PushMessageInfo struct) throws TException
        {
            iprot.readStructBegin();
            TField field;
            // Each pass consumes exactly one field header and its value, so a field repeated in
            // the input simply overwrites the earlier value.
            for(;;){
                field = iprot.readFieldBegin();
                // STOP ends the field list; breaking before the switch means no readFieldEnd is
                // issued for the marker.
                if (field.type == TType.STOP) break;
                switch (field.id) {
                    case 1:
                        // A known id with an unexpected wire type is skipped, not converted. For
                        // example, alarmType (id 6) sent as STRING is skipped, its flag stays
                        // unset, and the read then fails its required-field check.
                        if (field.type == TType.I32) {
                            struct.type = iprot.readI32();
                            struct.setTypeIsSet(true);
                        }else{
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;

                    case 2:
                        if (field.type == TType.STRING) {
                            struct.alarmEventCode = iprot.readString();
                            struct.setAlarmEventCodeIsSet(true);
                        }else{
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;

                    case 3:
                        if (field.type == TType.STRING) {
                            struct.alarmSrcCode = iprot.readString();
                            struct.setAlarmSrcCodeIsSet(true);
                        }else{
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;

                    case 4:
                        if (field.type == TType.STRING) {
                            struct.alarmSrcName = iprot.readString();
                            struct.setAlarmSrcNameIsSet(true);
                        }else{
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;

                    case 5:
                        if (field.type == TType.STRING) {
                            struct.activeName = iprot.readString();
                            struct.setActiveNameIsSet(true);
                        }else{
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;

                    case 6:
                        if (field.type == TType.I32) {
                            struct.alarmType = iprot.readI32();
                            struct.setAlarmTypeIsSet(true);
                        }else{
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;

                    case 7:
                        if (field.type == TType.I32) {
                            struct.alarmLevel = iprot.readI32();
                            struct.setAlarmLevelIsSet(true);
                        }else{
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;

                    case 8:
                        if (field.type == TType.STRING) {
                            struct.alarmTime = iprot.readString();
                            struct.setAlarmTimeIsSet(true);
                        }else{
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;

                    case 9:
                        if (field.type == TType.STRING) {
                            struct.alarmDescription = iprot.readString();
                            struct.setAlarmDescriptionIsSet(true);
                        }else{
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;

                    case 10:
                        if (field.type == TType.STRING) {
                            struct.playCameraCode = iprot.readString();
                            struct.setPlayCameraCodeIsSet(true);
                        }else{
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;

                    // Ids outside 1 to 10 are skipped whole, so data carrying extra fields can
                    // still be decoded.
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                }
                // Closes the field in every case, whether it was stored or skipped, keeping the
                // protocol's field framing balanced.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // These checks are the only place reading enforces the int fields, since an absent int
            // would otherwise sit silently at its default zero.
            if (!struct.isSetType()) {
                throw new TProtocolException("Required field 'type' was not found in serialized data! Struct: " + toString());
            }
            if (!struct.isSetAlarmType()) {
                throw new TProtocolException("Required field 'alarmType' was not found in serialized data! Struct: " + toString());
            }
            if (!struct.isSetAlarmLevel()) {
                throw new TProtocolException("Required field 'alarmLevel' was not found in serialized data! Struct: " + toString());
            }
            // Runs after the int checks, so a stream missing both an int and a string reports the
            // int first.
            struct.validate();
        }

        @Override
        public void write(TProtocol oprot, PushMessageInfo struct) throws TException
        {
            struct.validate();
            oprot.writeStructBegin(STRUCT_DESC);
            // The three ints are written unconditionally, so an int with its flag cleared is still
            // sent with whatever number it holds.
            oprot.writeFieldBegin(TYPE_FIELD_DESC);
            oprot.writeI32(struct.type);
            oprot.writeFieldEnd();
            // Already guaranteed by validate above; each string is emitted with its header only
            // when non-null.
            if (struct.alarmEventCode != null)
            {
                oprot.writeFieldBegin(ALARM_EVENT_CODE_FIELD_DESC);
                oprot.writeString(struct.alarmEventCode);
                oprot.writeFieldEnd();
            }
            if (struct.alarmSrcCode != null)
            {
                oprot.writeFieldBegin(ALARM_SRC_CODE_FIELD_DESC);
                oprot.writeString(struct.alarmSrcCode);
                oprot.writeFieldEnd();
            }
            if (struct.alarmSrcName != null)
            {
                oprot.writeFieldBegin(ALARM_SRC_NAME_FIELD_DESC);
                oprot.writeString(struct.alarmSrcName);
                oprot.writeFieldEnd();
            }
            if (struct.activeName != null)
            {
                oprot.writeFieldBegin(ACTIVE_NAME_FIELD_DESC);
                oprot.writeString(struct.activeName);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(ALARM_TYPE_FIELD_DESC);
            oprot.writeI32(struct.alarmType);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(ALARM_LEVEL_FIELD_DESC);
            oprot.writeI32(struct.alarmLevel);
            oprot.writeFieldEnd();
            if (struct.alarmTime != null)
            {
                oprot.writeFieldBegin(ALARM_TIME_FIELD_DESC);
                oprot.writeString(struct.alarmTime);
                oprot.writeFieldEnd();
            }
            if (struct.alarmDescription != null)
            {
                oprot.writeFieldBegin(ALARM_DESCRIPTION_FIELD_DESC);
                oprot.writeString(struct.alarmDescription);
                oprot.writeFieldEnd();
            }
            if (struct.playCameraCode != null)
            {
                oprot.writeFieldBegin(PLAY_CAMERA_CODE_FIELD_DESC);
                oprot.writeString(struct.playCameraCode);
                oprot.writeFieldEnd();
            }
            // The STOP marker is what ends the standard reader's loop on the other side.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Supplies a new tuple-scheme instance each time read or write looks it up.
     */
    private static class PushMessageInfoTupleSchemeFactory implements SchemeFactory
    {

        @Override
        public PushMessageInfoTupleScheme getScheme()
        {
            return new PushMessageInfoTupleScheme();
        }

    }

    /**
     * Positional encoding with no field headers or type tags: writer and reader must agree exactly
     * on the order and types below, since nothing in the data identifies a field.
     */
    private static class PushMessageInfoTupleScheme extends TupleScheme<PushMessageInfo>
    {
        @Override
        public void write(TProtocol prot, PushMessageInfo struct) throws TException
        {
            // The cast requires a tuple protocol; any other protocol instance routed here throws
            // ClassCastException.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            oprot.writeI32(struct.type);
            oprot.writeString(struct.alarmEventCode);
            oprot.writeString(struct.alarmSrcCode);
            oprot.writeString(struct.alarmSrcName);
            oprot.writeString(struct.activeName);
            oprot.writeI32(struct.alarmType);
            oprot.writeI32(struct.alarmLevel);
            oprot.writeString(struct.alarmTime);
            oprot.writeString(struct.alarmDescription);
            oprot.writeString(struct.playCameraCode);
        }

        @Override
        public void read(TProtocol prot, PushMessageInfo struct) throws TException
        {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            struct.type = iprot.readI32();
            // Raises the int flags so decoded ints count as present; the matching calls for string
            // fields pass true, which leaves presence to the non-null value just read.
            struct.setTypeIsSet(true);
            struct.alarmEventCode = iprot.readString();
            struct.setAlarmEventCodeIsSet(true);
            struct.alarmSrcCode = iprot.readString();
            struct.setAlarmSrcCodeIsSet(true);
            struct.alarmSrcName = iprot.readString();
            struct.setAlarmSrcNameIsSet(true);
            struct.activeName = iprot.readString();
            struct.setActiveNameIsSet(true);
            struct.alarmType = iprot.readI32();
            struct.setAlarmTypeIsSet(true);
            struct.alarmLevel = iprot.readI32();
            struct.setAlarmLevelIsSet(true);
            struct.alarmTime = iprot.readString();
            struct.setAlarmTimeIsSet(true);
            struct.alarmDescription = iprot.readString();
            struct.setAlarmDescriptionIsSet(true);
            struct.playCameraCode = iprot.readString();
            struct.setPlayCameraCodeIsSet(true);
        }

    }

}
