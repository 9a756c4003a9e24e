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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The platform's video service.
 */
public class imos {

  public interface Iface {

    /**
     * Ends the user session.
     */
    public void logout(String session) throws AirException, org.apache.thrift.TException;

    /**
     * Keeps the user session alive.
     */
    public void userKeepAlive(String session) throws AirException, org.apache.thrift.TException;

    /**
     * Cameras of an organisation whose name or code contains the match string, one page.
     */
    public List<CameraInfo> queryCameras(String session, String orgCode, String matchString, QueryPageInfo pageInfo) throws AirException, org.apache.thrift.TException;

    /**
     * The presets of a camera, one page.
     */
    public List<PresetInfo> queryPresetList(String session, String cameraCode, QueryPageInfo pageInfo) throws AirException, org.apache.thrift.TException;

    /**
     * Turns a camera to a preset.
     */
    public void usePreset(String session, String cameraCode, int presetValue) throws AirException, org.apache.thrift.TException;

    /**
     * Deletes a preset of a camera.
     */
    public void delPreset(String session, String cameraCode, int presetValue) throws AirException, org.apache.thrift.TException;

    /**
     * Recordings of a camera that overlap the time span, one page.
     */
    public List<VideoRecordInfo> queryReplay(String session, String cameraCode, String beginTime, String endTime, QueryPageInfo pageInfo) throws AirException, org.apache.thrift.TException;

    /**
     * Moves a replay to a time.
     */
    public void dragReplay(String session, String playSession, String playTime) throws AirException, org.apache.thrift.TException;

    /**
     * Stops a replay.
     */
    public void stopReplay(String session, String playSession) throws AirException, org.apache.thrift.TException;

    /**
     * Sends a pan/tilt/zoom command to a camera.
     */
    public void ptzCommand(String session, String cameraCode, int cmd, int speed1, int speed2) throws AirException, org.apache.thrift.TException;

    /**
     * Locks a camera's PTZ for this user.
     */
    public void lockPtz(String session, String cameraCode) throws AirException, org.apache.thrift.TException;

    /**
     * Releases a camera's PTZ lock.
     */
    public void unLockPtz(String session, String cameraCode) throws AirException, org.apache.thrift.TException;

    /**
     * The alarm messages waiting for the user; waits up to timeout seconds for one.
     */
    public List<PushMessageInfo> getPushMessages(String session, int timeout) throws AirException, org.apache.thrift.TException;

    /**
     * Raises an alarm at a camera.
     */
    public void sendImperativeEvent(String session, String cameraCode, int alarmType, String alarmDesc) throws AirException, org.apache.thrift.TException;

    /**
     * Ends a talkback session.
     */
    public void stopVoiceToDevice(String session, String voiceSession) throws AirException, org.apache.thrift.TException;

  }

  public static class Client extends org.apache.thrift.TServiceClient implements Iface {
    public static class Factory implements org.apache.thrift.TServiceClientFactory<Client> {
      public Factory() {}
      public Client getClient(org.apache.thrift.protocol.TProtocol prot) {
        return new Client(prot);
      }
      public Client getClient(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TProtocol oprot) {
        return new Client(iprot, oprot);
      }
    }

    public Client(org.apache.thrift.protocol.TProtocol prot)
    {
      super(prot, prot);
    }

    public Client(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TProtocol oprot) {
      super(iprot, oprot);
    }

    public void logout(String session) throws AirException, org.apache.thrift.TException
    {
      send_logout(session);
      recv_logout();
    }

    public void send_logout(String session) throws org.apache.thrift.TException
    {
      logout_args args = new logout_args();
      args.setSession(session);
      sendBase("logout", args);
    }

    public void recv_logout() throws AirException, org.apache.thrift.TException
    {
      logout_result result = new logout_result();
      receiveBase(result, "logout");
      if (result.ex != null) {
        throw result.ex;
      }
      return;
    }

    public void userKeepAlive(String session) throws AirException, org.apache.thrift.TException
    {
      send_userKeepAlive(session);
      recv_userKeepAlive();
    }

    public void send_userKeepAlive(String session) throws org.apache.thrift.TException
    {
      userKeepAlive_args args = new userKeepAlive_args();
      args.setSession(session);
      sendBase("userKeepAlive", args);
    }

    public void recv_userKeepAlive() throws AirException, org.apache.thrift.TException
    {
      userKeepAlive_result result = new userKeepAlive_result();
      receiveBase(result, "userKeepAlive");
      if (result.ex != null) {
        throw result.ex;
      }
      return;
    }

    public List<CameraInfo> queryCameras(String session, String orgCode, String matchString, QueryPageInfo pageInfo) throws AirException, org.apache.thrift.TException
    {
      send_queryCameras(session, orgCode, matchString, pageInfo);
      return recv_queryCameras();
    }

    public void send_queryCameras(String session, String orgCode, String matchString, QueryPageInfo pageInfo) throws org.apache.thrift.TException
    {
      queryCameras_args args = new queryCameras_args();
      args.setSession(session);
      args.setOrgCode(orgCode);
      args.setMatchString(matchString);
      args.setPageInfo(pageInfo);
      sendBase("queryCameras", args);
    }

    public List<CameraInfo> recv_queryCameras() throws AirException, org.apache.thrift.TException
    {
      queryCameras_result result = new queryCameras_result();
      receiveBase(result, "queryCameras");
      if (result.isSetSuccess()) {
        return result.success;
      }
      if (result.ex != null) {
        throw result.ex;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "queryCameras failed: unknown result");
    }

    public List<PresetInfo> queryPresetList(String session, String cameraCode, QueryPageInfo pageInfo) throws AirException, org.apache.thrift.TException
    {
      send_queryPresetList(session, cameraCode, pageInfo);
      return recv_queryPresetList();
    }

    public void send_queryPresetList(String session, String cameraCode, QueryPageInfo pageInfo) throws org.apache.thrift.TException
    {
      queryPresetList_args args = new queryPresetList_args();
      args.setSession(session);
      args.setCameraCode(cameraCode);
      args.setPageInfo(pageInfo);
      sendBase("queryPresetList", args);
    }

    public List<PresetInfo> recv_queryPresetList() throws AirException, org.apache.thrift.TException
    {
      queryPresetList_result result = new queryPresetList_result();
      receiveBase(result, "queryPresetList");
      if (result.isSetSuccess()) {
        return result.success;
      }
      if (result.ex != null) {
        throw result.ex;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "queryPresetList failed: unknown result");
    }

    public void usePreset(String session, String cameraCode, int presetValue) throws AirException, org.apache.thrift.TException
    {
      send_usePreset(session, cameraCode, presetValue);
      recv_usePreset();
    }

    public void send_usePreset(String session, String cameraCode, int presetValue) throws org.apache.thrift.TException
    {
      usePreset_args args = new usePreset_args();
      args.setSession(session);
      args.setCameraCode(cameraCode);
      args.setPresetValue(presetValue);
      sendBase("usePreset", args);
    }

    public void recv_usePreset() throws AirException, org.apache.thrift.TException
    {
      usePreset_result result = new usePreset_result();
      receiveBase(result, "usePreset");
      if (result.ex != null) {
        throw result.ex;
      }
      return;
    }

    public void delPreset(String session, String cameraCode, int presetValue) throws AirException, org.apache.thrift.TException
    {
      send_delPreset(session, cameraCode, presetValue);
      recv_delPreset();
    }

    public void send_delPreset(String session, String cameraCode, int presetValue) throws org.apache.thrift.TException
    {
      delPreset_args args = new delPreset_args();
      args.setSession(session);
      args.setCameraCode(cameraCode);
      args.setPresetValue(presetValue);
      sendBase("delPreset", args);
    }

    public void recv_delPreset() throws AirException, org.apache.thrift.TException
    {
      delPreset_result result = new delPreset_result();
      receiveBase(result, "delPreset");
      if (result.ex != null) {
        throw result.ex;
      }
      return;
    }

    public List<VideoRecordInfo> queryReplay(String session, String cameraCode, String beginTime, String endTime, QueryPageInfo pageInfo) throws AirException, org.apache.thrift.TException
    {
      send_queryReplay(session, cameraCode, beginTime, endTime, pageInfo);
      return recv_queryReplay();
    }

    public void send_queryReplay(String session, String cameraCode, String beginTime, String endTime, QueryPageInfo pageInfo) throws org.apache.thrift.TException
    {
      queryReplay_args args = new queryReplay_args();
      args.setSession(session);
      args.setCameraCode(cameraCode);
      args.setBeginTime(beginTime);
      args.setEndTime(endTime);
      args.setPageInfo(pageInfo);
      sendBase("queryReplay", args);
    }

    public List<VideoRecordInfo> recv_queryReplay() throws AirException, org.apache.thrift.TException
    {
      queryReplay_result result = new queryReplay_result();
      receiveBase(result, "queryReplay");
      if (result.isSetSuccess()) {
        return result.success;
      }
      if (result.ex != null) {
        throw result.ex;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "queryReplay failed: unknown result");
    }

    public void dragReplay(String session, String playSession, String playTime) throws AirException, org.apache.thrift.TException
    {
      send_dragReplay(session, playSession, playTime);
      recv_dragReplay();
    }

    public void send_dragReplay(String session, String playSession, String playTime) throws org.apache.thrift.TException
    {
      dragReplay_args args = new dragReplay_args();
      args.setSession(session);
      args.setPlaySession(playSession);
      args.setPlayTime(playTime);
      sendBase("dragReplay", args);
    }

    public void recv_dragReplay() throws AirException, org.apache.thrift.TException
    {
      dragReplay_result result = new dragReplay_result();
      receiveBase(result, "dragReplay");
      if (result.ex != null) {
        throw result.ex;
      }
      return;
    }

    public void stopReplay(String session, String playSession) throws AirException, org.apache.thrift.TException
    {
      send_stopReplay(session, playSession);
      recv_stopReplay();
    }

    public void send_stopReplay(String session, String playSession) throws org.apache.thrift.TException
    {
      stopReplay_args args = new stopReplay_args();
      args.setSession(session);
      args.setPlaySession(playSession);
      sendBase("stopReplay", args);
    }

    public void recv_stopReplay() throws AirException, org.apache.thrift.TException
    {
      stopReplay_result result = new stopReplay_result();
      receiveBase(result, "stopReplay");
      if (result.ex != null) {
        throw result.ex;
      }
      return;
    }

    public void ptzCommand(String session, String cameraCode, int cmd, int speed1, int speed2) throws AirException, org.apache.thrift.TException
    {
      send_ptzCommand(session, cameraCode, cmd, speed1, speed2);
      recv_ptzCommand();
    }

    public void send_ptzCommand(String session, String cameraCode, int cmd, int speed1, int speed2) throws org.apache.thrift.TException
    {
      ptzCommand_args args = new ptzCommand_args();
      args.setSession(session);
      args.setCameraCode(cameraCode);
      args.setCmd(cmd);
      args.setSpeed1(speed1);
      args.setSpeed2(speed2);
      sendBase("ptzCommand", args);
    }

    public void recv_ptzCommand() throws AirException, org.apache.thrift.TException
    {
      ptzCommand_result result = new ptzCommand_result();
      receiveBase(result, "ptzCommand");
      if (result.ex != null) {
        throw result.ex;
      }
      return;
    }

    public void lockPtz(String session, String cameraCode) throws AirException, org.apache.thrift.TException
    {
      send_lockPtz(session, cameraCode);
      recv_lockPtz();
    }

    public void send_lockPtz(String session, String cameraCode) throws org.apache.thrift.TException
    {
      lockPtz_args args = new lockPtz_args();
      args.setSession(session);
      args.setCameraCode(cameraCode);
      sendBase("lockPtz", args);
    }

    public void recv_lockPtz() throws AirException, org.apache.thrift.TException
    {
      lockPtz_result result = new lockPtz_result();
      receiveBase(result, "lockPtz");
      if (result.ex != null) {
        throw result.ex;
      }
      return;
    }

    public void unLockPtz(String session, String cameraCode) throws AirException, org.apache.thrift.TException
    {
      send_unLockPtz(session, cameraCode);
      recv_unLockPtz();
    }

    public void send_unLockPtz(String session, String cameraCode) throws org.apache.thrift.TException
    {
      unLockPtz_args args = new unLockPtz_args();
      args.setSession(session);
      args.setCameraCode(cameraCode);
      sendBase("unLockPtz", args);
    }

    public void recv_unLockPtz() throws AirException, org.apache.thrift.TException
    {
      unLockPtz_result result = new unLockPtz_result();
      receiveBase(result, "unLockPtz");
      if (result.ex != null) {
        throw result.ex;
      }
      return;
    }

    public List<PushMessageInfo> getPushMessages(String session, int timeout) throws AirException, org.apache.thrift.TException
    {
      send_getPushMessages(session, timeout);
      return recv_getPushMessages();
    }

    public void send_getPushMessages(String session, int timeout) throws org.apache.thrift.TException
    {
      getPushMessages_args args = new getPushMessages_args();
      args.setSession(session);
      args.setTimeout(timeout);
      sendBase("getPushMessages", args);
    }

    public List<PushMessageInfo> recv_getPushMessages() throws AirException, org.apache.thrift.TException
    {
      getPushMessages_result result = new getPushMessages_result();
      receiveBase(result, "getPushMessages");
      if (result.isSetSuccess()) {
        return result.success;
      }
      if (result.ex != null) {
        throw result.ex;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "getPushMessages failed: unknown result");
    }

    public void sendImperativeEvent(String session, String cameraCode, int alarmType, String alarmDesc) throws AirException, org.apache.thrift.TException
    {
      send_sendImperativeEvent(session, cameraCode, alarmType, alarmDesc);
      recv_sendImperativeEvent();
    }

    public void send_sendImperativeEvent(String session, String cameraCode, int alarmType, String alarmDesc) throws org.apache.thrift.TException
    {
      sendImperativeEvent_args args = new sendImperativeEvent_args();
      args.setSession(session);
      args.setCameraCode(cameraCode);
      args.setAlarmType(alarmType);
      args.setAlarmDesc(alarmDesc);
      sendBase("sendImperativeEvent", args);
    }

    public void recv_sendImperativeEvent() throws AirException, org.apache.thrift.TException
    {
      sendImperativeEvent_result result = new sendImperativeEvent_result();
      receiveBase(result, "sendImperativeEvent");
      if (result.ex != null) {
        throw result.ex;
      }
      return;
    }

    public void stopVoiceToDevice(String session, String voiceSession) throws AirException, org.apache.thrift.TException
    {
      send_stopVoiceToDevice(session, voiceSession);
      recv_stopVoiceToDevice();
    }

    public void send_stopVoiceToDevice(String session, String voiceSession) throws org.apache.thrift.TException
    {
      stopVoiceToDevice_args args = new stopVoiceToDevice_args();
      args.setSession(session);
      args.setVoiceSession(voiceSession);
      sendBase("stopVoiceToDevice", args);
    }

    public void recv_stopVoiceToDevice() throws AirException, org.apache.thrift.TException
    {
      stopVoiceToDevice_result result = new stopVoiceToDevice_result();
      receiveBase(result, "stopVoiceToDevice");
      if (result.ex != null) {
        throw result.ex;
      }
      return;
    }

  }

  public static class Processor<I extends Iface> extends org.apache.thrift.TBaseProcessor<I> implements org.apache.thrift.TProcessor {
    private static final Logger LOGGER = LoggerFactory.getLogger(Processor.class.getName());
    public Processor(I iface) {
      super(iface, getProcessMap(new HashMap<String, org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>>()));
    }

    protected Processor(I iface, Map<String,  org.apache.thrift.ProcessFunction<I, ? extends  org.apache.thrift.TBase>> processMap) {
      super(iface, getProcessMap(processMap));
    }

    private static <I extends Iface> Map<String,  org.apache.thrift.ProcessFunction<I, ? extends  org.apache.thrift.TBase>> getProcessMap(Map<String,  org.apache.thrift.ProcessFunction<I, ? extends  org.apache.thrift.TBase>> processMap) {
      processMap.put("logout", new logout());
      processMap.put("userKeepAlive", new userKeepAlive());
      processMap.put("queryCameras", new queryCameras());
      processMap.put("queryPresetList", new queryPresetList());
      processMap.put("usePreset", new usePreset());
      processMap.put("delPreset", new delPreset());
      processMap.put("queryReplay", new queryReplay());
      processMap.put("dragReplay", new dragReplay());
      processMap.put("stopReplay", new stopReplay());
      processMap.put("ptzCommand", new ptzCommand());
      processMap.put("lockPtz", new lockPtz());
      processMap.put("unLockPtz", new unLockPtz());
      processMap.put("getPushMessages", new getPushMessages());
      processMap.put("sendImperativeEvent", new sendImperativeEvent());
      processMap.put("stopVoiceToDevice", new stopVoiceToDevice());
      return processMap;
    }

    public static class logout<I extends Iface> extends org.apache.thrift.ProcessFunction<I, logout_args> {
      public logout() {
        super("logout");
      }

      public logout_args getEmptyArgsInstance() {
        return new logout_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public logout_result getResult(I iface, logout_args args) throws org.apache.thrift.TException {
        logout_result result = new logout_result();
        try {
          iface.logout(args.session);
        } catch (AirException ex) {
          result.ex = ex;
        }
        return result;
      }
    }

    public static class userKeepAlive<I extends Iface> extends org.apache.thrift.ProcessFunction<I, userKeepAlive_args> {
      public userKeepAlive() {
        super("userKeepAlive");
      }

      public userKeepAlive_args getEmptyArgsInstance() {
        return new userKeepAlive_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public userKeepAlive_result getResult(I iface, userKeepAlive_args args) throws org.apache.thrift.TException {
        userKeepAlive_result result = new userKeepAlive_result();
        try {
          iface.userKeepAlive(args.session);
        } catch (AirException ex) {
          result.ex = ex;
        }
        return result;
      }
    }

    public static class queryCameras<I extends Iface> extends org.apache.thrift.ProcessFunction<I, queryCameras_args> {
      public queryCameras() {
        super("queryCameras");
      }

      public queryCameras_args getEmptyArgsInstance() {
        return new queryCameras_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public queryCameras_result getResult(I iface, queryCameras_args args) throws org.apache.thrift.TException {
        queryCameras_result result = new queryCameras_result();
        try {
          result.success = iface.queryCameras(args.session, args.orgCode, args.matchString, args.pageInfo);
        } catch (AirException ex) {
          result.ex = ex;
        }
        return result;
      }
    }

    public static class queryPresetList<I extends Iface> extends org.apache.thrift.ProcessFunction<I, queryPresetList_args> {
      public queryPresetList() {
        super("queryPresetList");
      }

      public queryPresetList_args getEmptyArgsInstance() {
        return new queryPresetList_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public queryPresetList_result getResult(I iface, queryPresetList_args args) throws org.apache.thrift.TException {
        queryPresetList_result result = new queryPresetList_result();
        try {
          result.success = iface.queryPresetList(args.session, args.cameraCode, args.pageInfo);
        } catch (AirException ex) {
          result.ex = ex;
        }
        return result;
      }
    }

    public static class usePreset<I extends Iface> extends org.apache.thrift.ProcessFunction<I, usePreset_args> {
      public usePreset() {
        super("usePreset");
      }

      public usePreset_args getEmptyArgsInstance() {
        return new usePreset_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public usePreset_result getResult(I iface, usePreset_args args) throws org.apache.thrift.TException {
        usePreset_result result = new usePreset_result();
        try {
          iface.usePreset(args.session, args.cameraCode, args.presetValue);
        } catch (AirException ex) {
          result.ex = ex;
        }
        return result;
      }
    }

    public static class delPreset<I extends Iface> extends org.apache.thrift.ProcessFunction<I, delPreset_args> {
      public delPreset() {
        super("delPreset");
      }

      public delPreset_args getEmptyArgsInstance() {
        return new delPreset_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public delPreset_result getResult(I iface, delPreset_args args) throws org.apache.thrift.TException {
        delPreset_result result = new delPreset_result();
        try {
          iface.delPreset(args.session, args.cameraCode, args.presetValue);
        } catch (AirException ex) {
          result.ex = ex;
        }
        return result;
      }
    }

    public static class queryReplay<I extends Iface> extends org.apache.thrift.ProcessFunction<I, queryReplay_args> {
      public queryReplay() {
        super("queryReplay");
      }

      public queryReplay_args getEmptyArgsInstance() {
        return new queryReplay_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public queryReplay_result getResult(I iface, queryReplay_args args) throws org.apache.thrift.TException {
        queryReplay_result result = new queryReplay_result();
        try {
          result.success = iface.queryReplay(args.session, args.cameraCode, args.beginTime, args.endTime, args.pageInfo);
        } catch (AirException ex) {
          result.ex = ex;
        }
        return result;
      }
    }

    public static class dragReplay<I extends Iface> extends org.apache.thrift.ProcessFunction<I, dragReplay_args> {
      public dragReplay() {
        super("dragReplay");
      }

      public dragReplay_args getEmptyArgsInstance() {
        return new dragReplay_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public dragReplay_result getResult(I iface, dragReplay_args args) throws org.apache.thrift.TException {
        dragReplay_result result = new dragReplay_result();
        try {
          iface.dragReplay(args.session, args.playSession, args.playTime);
        } catch (AirException ex) {
          result.ex = ex;
        }
        return result;
      }
    }

    public static class stopReplay<I extends Iface> extends org.apache.thrift.ProcessFunction<I, stopReplay_args> {
      public stopReplay() {
        super("stopReplay");
      }

      public stopReplay_args getEmptyArgsInstance() {
        return new stopReplay_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public stopReplay_result getResult(I iface, stopReplay_args args) throws org.apache.thrift.TException {
        stopReplay_result result = new stopReplay_result();
        try {
          iface.stopReplay(args.session, args.playSession);
        } catch (AirException ex) {
          result.ex = ex;
        }
        return result;
      }
    }

    public static class ptzCommand<I extends Iface> extends org.apache.thrift.ProcessFunction<I, ptzCommand_args> {
      public ptzCommand() {
        super("ptzCommand");
      }

      public ptzCommand_args getEmptyArgsInstance() {
        return new ptzCommand_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public ptzCommand_result getResult(I iface, ptzCommand_args args) throws org.apache.thrift.TException {
        ptzCommand_result result = new ptzCommand_result();
        try {
          iface.ptzCommand(args.session, args.cameraCode, args.cmd, args.speed1, args.speed2);
        } catch (AirException ex) {
          result.ex = ex;
        }
        return result;
      }
    }

    public static class lockPtz<I extends Iface> extends org.apache.thrift.ProcessFunction<I, lockPtz_args> {
      public lockPtz() {
        super("lockPtz");
      }

      public lockPtz_args getEmptyArgsInstance() {
        return new lockPtz_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public lockPtz_result getResult(I iface, lockPtz_args args) throws org.apache.thrift.TException {
        lockPtz_result result = new lockPtz_result();
        try {
          iface.lockPtz(args.session, args.cameraCode);
        } catch (AirException ex) {
          result.ex = ex;
        }
        return result;
      }
    }

    public static class unLockPtz<I extends Iface> extends org.apache.thrift.ProcessFunction<I, unLockPtz_args> {
      public unLockPtz() {
        super("unLockPtz");
      }

      public unLockPtz_args getEmptyArgsInstance() {
        return new unLockPtz_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public unLockPtz_result getResult(I iface, unLockPtz_args args) throws org.apache.thrift.TException {
        unLockPtz_result result = new unLockPtz_result();
        try {
          iface.unLockPtz(args.session, args.cameraCode);
        } catch (AirException ex) {
          result.ex = ex;
        }
        return result;
      }
    }

    public static class getPushMessages<I extends Iface> extends org.apache.thrift.ProcessFunction<I, getPushMessages_args> {
      public getPushMessages() {
        super("getPushMessages");
      }

      public getPushMessages_args getEmptyArgsInstance() {
        return new getPushMessages_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public getPushMessages_result getResult(I iface, getPushMessages_args args) throws org.apache.thrift.TException {
        getPushMessages_result result = new getPushMessages_result();
        try {
          result.success = iface.getPushMessages(args.session, args.timeout);
        } catch (AirException ex) {
          result.ex = ex;
        }
        return result;
      }
    }

    public static class sendImperativeEvent<I extends Iface> extends org.apache.thrift.ProcessFunction<I, sendImperativeEvent_args> {
      public sendImperativeEvent() {
        super("sendImperativeEvent");
      }

      public sendImperativeEvent_args getEmptyArgsInstance() {
        return new sendImperativeEvent_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public sendImperativeEvent_result getResult(I iface, sendImperativeEvent_args args) throws org.apache.thrift.TException {
        sendImperativeEvent_result result = new sendImperativeEvent_result();
        try {
          iface.sendImperativeEvent(args.session, args.cameraCode, args.alarmType, args.alarmDesc);
        } catch (AirException ex) {
          result.ex = ex;
        }
        return result;
      }
    }

    public static class stopVoiceToDevice<I extends Iface> extends org.apache.thrift.ProcessFunction<I, stopVoiceToDevice_args> {
      public stopVoiceToDevice() {
        super("stopVoiceToDevice");
      }

      public stopVoiceToDevice_args getEmptyArgsInstance() {
        return new stopVoiceToDevice_args();
      }

      protected boolean isOneway() {
        return false;
      }

      public stopVoiceToDevice_result getResult(I iface, stopVoiceToDevice_args args) throws org.apache.thrift.TException {
        stopVoiceToDevice_result result = new stopVoiceToDevice_result();
        try {
          iface.stopVoiceToDevice(args.session, args.voiceSession);
        } catch (AirException ex) {
          result.ex = ex;
        }
        return result;
      }
    }

  }

  public static class logout_args implements org.apache.thrift.TBase<logout_args, logout_args._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("logout_args");

    private static final org.apache.thrift.protocol.TField SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("session", org.apache.thrift.protocol.TType.STRING, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new logout_argsStandardSchemeFactory());
      schemes.put(TupleScheme.class, new logout_argsTupleSchemeFactory());
    }

    public String session; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SESSION((short)1, "session");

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
          case 1: // SESSION
            return SESSION;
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
      tmpMap.put(_Fields.SESSION, new org.apache.thrift.meta_data.FieldMetaData("session", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(logout_args.class, metaDataMap);
    }

    public logout_args() {
    }

    public logout_args(
      String session)
    {
      this();
      this.session = session;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public logout_args(logout_args other) {
      if (other.isSetSession()) {
        this.session = other.session;
      }
    }

    public logout_args deepCopy() {
      return new logout_args(this);
    }

    @Override
    public void clear() {
      this.session = null;
    }

    public String getSession() {
      return this.session;
    }

    public logout_args setSession(String session) {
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

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SESSION:
        if (value == null) {
          unsetSession();
        } else {
          setSession((String)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SESSION:
        return getSession();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SESSION:
        return isSetSession();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof logout_args)
        return this.equals((logout_args)that);
      return false;
    }

    public boolean equals(logout_args that) {
      if (that == null)
        return false;

      boolean this_present_session = true && this.isSetSession();
      boolean that_present_session = true && that.isSetSession();
      if (this_present_session || that_present_session) {
        if (!(this_present_session && that_present_session))
          return false;
        if (!this.session.equals(that.session))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(logout_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      logout_args typedOther = (logout_args)other;

      lastComparison = Boolean.valueOf(isSetSession()).compareTo(typedOther.isSetSession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.session, typedOther.session);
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
      StringBuilder sb = new StringBuilder("logout_args(");
      boolean first = true;

      sb.append("session:");
      if (this.session == null) {
        sb.append("null");
      } else {
        sb.append(this.session);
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

    private static class logout_argsStandardSchemeFactory implements SchemeFactory {
      public logout_argsStandardScheme getScheme() {
        return new logout_argsStandardScheme();
      }
    }

    private static class logout_argsStandardScheme extends StandardScheme<logout_args> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, logout_args struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.session = iprot.readString();
                struct.setSessionIsSet(true);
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

      public void write(org.apache.thrift.protocol.TProtocol oprot, logout_args struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.session != null) {
          oprot.writeFieldBegin(SESSION_FIELD_DESC);
          oprot.writeString(struct.session);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class logout_argsTupleSchemeFactory implements SchemeFactory {
      public logout_argsTupleScheme getScheme() {
        return new logout_argsTupleScheme();
      }
    }

    private static class logout_argsTupleScheme extends TupleScheme<logout_args> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, logout_args struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSession()) {
          optionals.set(0);
        }
        oprot.writeBitSet(optionals, 1);
        if (struct.isSetSession()) {
          oprot.writeString(struct.session);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, logout_args struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(1);
        if (incoming.get(0)) {
          struct.session = iprot.readString();
          struct.setSessionIsSet(true);
        }
      }
    }

  }

  public static class logout_result implements org.apache.thrift.TBase<logout_result, logout_result._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("logout_result");

    private static final org.apache.thrift.protocol.TField EX_FIELD_DESC = new org.apache.thrift.protocol.TField("ex", org.apache.thrift.protocol.TType.STRUCT, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new logout_resultStandardSchemeFactory());
      schemes.put(TupleScheme.class, new logout_resultTupleSchemeFactory());
    }

    public AirException ex; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      EX((short)1, "ex");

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
          case 1: // EX
            return EX;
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
      tmpMap.put(_Fields.EX, new org.apache.thrift.meta_data.FieldMetaData("ex", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, AirException.class)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(logout_result.class, metaDataMap);
    }

    public logout_result() {
    }

    public logout_result(
      AirException ex)
    {
      this();
      this.ex = ex;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public logout_result(logout_result other) {
      if (other.isSetEx()) {
        this.ex = new AirException(other.ex);
      }
    }

    public logout_result deepCopy() {
      return new logout_result(this);
    }

    @Override
    public void clear() {
      this.ex = null;
    }

    public AirException getEx() {
      return this.ex;
    }

    public logout_result setEx(AirException ex) {
      this.ex = ex;
      return this;
    }

    public void unsetEx() {
      this.ex = null;
    }

    /** Returns true if field ex is set (has been assigned a value) and false otherwise */
    public boolean isSetEx() {
      return this.ex != null;
    }

    public void setExIsSet(boolean value) {
      if (!value) {
        this.ex = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case EX:
        if (value == null) {
          unsetEx();
        } else {
          setEx((AirException)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case EX:
        return getEx();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case EX:
        return isSetEx();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof logout_result)
        return this.equals((logout_result)that);
      return false;
    }

    public boolean equals(logout_result that) {
      if (that == null)
        return false;

      boolean this_present_ex = true && this.isSetEx();
      boolean that_present_ex = true && that.isSetEx();
      if (this_present_ex || that_present_ex) {
        if (!(this_present_ex && that_present_ex))
          return false;
        if (!this.ex.equals(that.ex))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(logout_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      logout_result typedOther = (logout_result)other;

      lastComparison = Boolean.valueOf(isSetEx()).compareTo(typedOther.isSetEx());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetEx()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ex, typedOther.ex);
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
      StringBuilder sb = new StringBuilder("logout_result(");
      boolean first = true;

      sb.append("ex:");
      if (this.ex == null) {
        sb.append("null");
      } else {
        sb.append(this.ex);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (ex != null) {
        ex.validate();
      }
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

    private static class logout_resultStandardSchemeFactory implements SchemeFactory {
      public logout_resultStandardScheme getScheme() {
        return new logout_resultStandardScheme();
      }
    }

    private static class logout_resultStandardScheme extends StandardScheme<logout_result> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, logout_result struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // EX
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.ex = new AirException();
                struct.ex.read(iprot);
                struct.setExIsSet(true);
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

      public void write(org.apache.thrift.protocol.TProtocol oprot, logout_result struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.ex != null) {
          oprot.writeFieldBegin(EX_FIELD_DESC);
          struct.ex.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class logout_resultTupleSchemeFactory implements SchemeFactory {
      public logout_resultTupleScheme getScheme() {
        return new logout_resultTupleScheme();
      }
    }

    private static class logout_resultTupleScheme extends TupleScheme<logout_result> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, logout_result struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetEx()) {
          optionals.set(0);
        }
        oprot.writeBitSet(optionals, 1);
        if (struct.isSetEx()) {
          struct.ex.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, logout_result struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(1);
        if (incoming.get(0)) {
          struct.ex = new AirException();
          struct.ex.read(iprot);
          struct.setExIsSet(true);
        }
      }
    }

  }

  public static class userKeepAlive_args implements org.apache.thrift.TBase<userKeepAlive_args, userKeepAlive_args._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("userKeepAlive_args");

    private static final org.apache.thrift.protocol.TField SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("session", org.apache.thrift.protocol.TType.STRING, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new userKeepAlive_argsStandardSchemeFactory());
      schemes.put(TupleScheme.class, new userKeepAlive_argsTupleSchemeFactory());
    }

    public String session; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SESSION((short)1, "session");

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
          case 1: // SESSION
            return SESSION;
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
      tmpMap.put(_Fields.SESSION, new org.apache.thrift.meta_data.FieldMetaData("session", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(userKeepAlive_args.class, metaDataMap);
    }

    public userKeepAlive_args() {
    }

    public userKeepAlive_args(
      String session)
    {
      this();
      this.session = session;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public userKeepAlive_args(userKeepAlive_args other) {
      if (other.isSetSession()) {
        this.session = other.session;
      }
    }

    public userKeepAlive_args deepCopy() {
      return new userKeepAlive_args(this);
    }

    @Override
    public void clear() {
      this.session = null;
    }

    public String getSession() {
      return this.session;
    }

    public userKeepAlive_args setSession(String session) {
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

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SESSION:
        if (value == null) {
          unsetSession();
        } else {
          setSession((String)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SESSION:
        return getSession();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SESSION:
        return isSetSession();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof userKeepAlive_args)
        return this.equals((userKeepAlive_args)that);
      return false;
    }

    public boolean equals(userKeepAlive_args that) {
      if (that == null)
        return false;

      boolean this_present_session = true && this.isSetSession();
      boolean that_present_session = true && that.isSetSession();
      if (this_present_session || that_present_session) {
        if (!(this_present_session && that_present_session))
          return false;
        if (!this.session.equals(that.session))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(userKeepAlive_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      userKeepAlive_args typedOther = (userKeepAlive_args)other;

      lastComparison = Boolean.valueOf(isSetSession()).compareTo(typedOther.isSetSession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.session, typedOther.session);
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
      StringBuilder sb = new StringBuilder("userKeepAlive_args(");
      boolean first = true;

      sb.append("session:");
      if (this.session == null) {
        sb.append("null");
      } else {
        sb.append(this.session);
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

    private static class userKeepAlive_argsStandardSchemeFactory implements SchemeFactory {
      public userKeepAlive_argsStandardScheme getScheme() {
        return new userKeepAlive_argsStandardScheme();
      }
    }

    private static class userKeepAlive_argsStandardScheme extends StandardScheme<userKeepAlive_args> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, userKeepAlive_args struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.session = iprot.readString();
                struct.setSessionIsSet(true);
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

      public void write(org.apache.thrift.protocol.TProtocol oprot, userKeepAlive_args struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.session != null) {
          oprot.writeFieldBegin(SESSION_FIELD_DESC);
          oprot.writeString(struct.session);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class userKeepAlive_argsTupleSchemeFactory implements SchemeFactory {
      public userKeepAlive_argsTupleScheme getScheme() {
        return new userKeepAlive_argsTupleScheme();
      }
    }

    private static class userKeepAlive_argsTupleScheme extends TupleScheme<userKeepAlive_args> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, userKeepAlive_args struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSession()) {
          optionals.set(0);
        }
        oprot.writeBitSet(optionals, 1);
        if (struct.isSetSession()) {
          oprot.writeString(struct.session);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, userKeepAlive_args struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(1);
        if (incoming.get(0)) {
          struct.session = iprot.readString();
          struct.setSessionIsSet(true);
        }
      }
    }

  }

  public static class userKeepAlive_result implements org.apache.thrift.TBase<userKeepAlive_result, userKeepAlive_result._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("userKeepAlive_result");

    private static final org.apache.thrift.protocol.TField EX_FIELD_DESC = new org.apache.thrift.protocol.TField("ex", org.apache.thrift.protocol.TType.STRUCT, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new userKeepAlive_resultStandardSchemeFactory());
      schemes.put(TupleScheme.class, new userKeepAlive_resultTupleSchemeFactory());
    }

    public AirException ex; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      EX((short)1, "ex");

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
          case 1: // EX
            return EX;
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
      tmpMap.put(_Fields.EX, new org.apache.thrift.meta_data.FieldMetaData("ex", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, AirException.class)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(userKeepAlive_result.class, metaDataMap);
    }

    public userKeepAlive_result() {
    }

    public userKeepAlive_result(
      AirException ex)
    {
      this();
      this.ex = ex;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public userKeepAlive_result(userKeepAlive_result other) {
      if (other.isSetEx()) {
        this.ex = new AirException(other.ex);
      }
    }

    public userKeepAlive_result deepCopy() {
      return new userKeepAlive_result(this);
    }

    @Override
    public void clear() {
      this.ex = null;
    }

    public AirException getEx() {
      return this.ex;
    }

    public userKeepAlive_result setEx(AirException ex) {
      this.ex = ex;
      return this;
    }

    public void unsetEx() {
      this.ex = null;
    }

    /** Returns true if field ex is set (has been assigned a value) and false otherwise */
    public boolean isSetEx() {
      return this.ex != null;
    }

    public void setExIsSet(boolean value) {
      if (!value) {
        this.ex = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case EX:
        if (value == null) {
          unsetEx();
        } else {
          setEx((AirException)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case EX:
        return getEx();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case EX:
        return isSetEx();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof userKeepAlive_result)
        return this.equals((userKeepAlive_result)that);
      return false;
    }

    public boolean equals(userKeepAlive_result that) {
      if (that == null)
        return false;

      boolean this_present_ex = true && this.isSetEx();
      boolean that_present_ex = true && that.isSetEx();
      if (this_present_ex || that_present_ex) {
        if (!(this_present_ex && that_present_ex))
          return false;
        if (!this.ex.equals(that.ex))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(userKeepAlive_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      userKeepAlive_result typedOther = (userKeepAlive_result)other;

      lastComparison = Boolean.valueOf(isSetEx()).compareTo(typedOther.isSetEx());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetEx()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ex, typedOther.ex);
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
      StringBuilder sb = new StringBuilder("userKeepAlive_result(");
      boolean first = true;

      sb.append("ex:");
      if (this.ex == null) {
        sb.append("null");
      } else {
        sb.append(this.ex);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (ex != null) {
        ex.validate();
      }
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

    private static class userKeepAlive_resultStandardSchemeFactory implements SchemeFactory {
      public userKeepAlive_resultStandardScheme getScheme() {
        return new userKeepAlive_resultStandardScheme();
      }
    }

    private static class userKeepAlive_resultStandardScheme extends StandardScheme<userKeepAlive_result> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, userKeepAlive_result struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // EX
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.ex = new AirException();
                struct.ex.read(iprot);
                struct.setExIsSet(true);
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

      public void write(org.apache.thrift.protocol.TProtocol oprot, userKeepAlive_result struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.ex != null) {
          oprot.writeFieldBegin(EX_FIELD_DESC);
          struct.ex.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class userKeepAlive_resultTupleSchemeFactory implements SchemeFactory {
      public userKeepAlive_resultTupleScheme getScheme() {
        return new userKeepAlive_resultTupleScheme();
      }
    }

    private static class userKeepAlive_resultTupleScheme extends TupleScheme<userKeepAlive_result> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, userKeepAlive_result struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetEx()) {
          optionals.set(0);
        }
        oprot.writeBitSet(optionals, 1);
        if (struct.isSetEx()) {
          struct.ex.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, userKeepAlive_result struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(1);
        if (incoming.get(0)) {
          struct.ex = new AirException();
          struct.ex.read(iprot);
          struct.setExIsSet(true);
        }
      }
    }

  }

  public static class queryCameras_args implements org.apache.thrift.TBase<queryCameras_args, queryCameras_args._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("queryCameras_args");

    private static final org.apache.thrift.protocol.TField SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("session", org.apache.thrift.protocol.TType.STRING, (short)1);
    private static final org.apache.thrift.protocol.TField ORG_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("orgCode", org.apache.thrift.protocol.TType.STRING, (short)2);
    private static final org.apache.thrift.protocol.TField MATCH_STRING_FIELD_DESC = new org.apache.thrift.protocol.TField("matchString", org.apache.thrift.protocol.TType.STRING, (short)3);
    private static final org.apache.thrift.protocol.TField PAGE_INFO_FIELD_DESC = new org.apache.thrift.protocol.TField("pageInfo", org.apache.thrift.protocol.TType.STRUCT, (short)4);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new queryCameras_argsStandardSchemeFactory());
      schemes.put(TupleScheme.class, new queryCameras_argsTupleSchemeFactory());
    }

    public String session; // required
    public String orgCode; // required
    public String matchString; // required
    public QueryPageInfo pageInfo; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SESSION((short)1, "session"),
      ORG_CODE((short)2, "orgCode"),
      MATCH_STRING((short)3, "matchString"),
      PAGE_INFO((short)4, "pageInfo");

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
          case 1: // SESSION
            return SESSION;
          case 2: // ORG_CODE
            return ORG_CODE;
          case 3: // MATCH_STRING
            return MATCH_STRING;
          case 4: // PAGE_INFO
            return PAGE_INFO;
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
      tmpMap.put(_Fields.SESSION, new org.apache.thrift.meta_data.FieldMetaData("session", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.ORG_CODE, new org.apache.thrift.meta_data.FieldMetaData("orgCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.MATCH_STRING, new org.apache.thrift.meta_data.FieldMetaData("matchString", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.PAGE_INFO, new org.apache.thrift.meta_data.FieldMetaData("pageInfo", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, QueryPageInfo.class)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(queryCameras_args.class, metaDataMap);
    }

    public queryCameras_args() {
    }

    public queryCameras_args(
      String session,
      String orgCode,
      String matchString,
      QueryPageInfo pageInfo)
    {
      this();
      this.session = session;
      this.orgCode = orgCode;
      this.matchString = matchString;
      this.pageInfo = pageInfo;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public queryCameras_args(queryCameras_args other) {
      if (other.isSetSession()) {
        this.session = other.session;
      }
      if (other.isSetOrgCode()) {
        this.orgCode = other.orgCode;
      }
      if (other.isSetMatchString()) {
        this.matchString = other.matchString;
      }
      if (other.isSetPageInfo()) {
        this.pageInfo = new QueryPageInfo(other.pageInfo);
      }
    }

    public queryCameras_args deepCopy() {
      return new queryCameras_args(this);
    }

    @Override
    public void clear() {
      this.session = null;
      this.orgCode = null;
      this.matchString = null;
      this.pageInfo = null;
    }

    public String getSession() {
      return this.session;
    }

    public queryCameras_args setSession(String session) {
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

    public String getOrgCode() {
      return this.orgCode;
    }

    public queryCameras_args setOrgCode(String orgCode) {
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

    public String getMatchString() {
      return this.matchString;
    }

    public queryCameras_args setMatchString(String matchString) {
      this.matchString = matchString;
      return this;
    }

    public void unsetMatchString() {
      this.matchString = null;
    }

    /** Returns true if field matchString is set (has been assigned a value) and false otherwise */
    public boolean isSetMatchString() {
      return this.matchString != null;
    }

    public void setMatchStringIsSet(boolean value) {
      if (!value) {
        this.matchString = null;
      }
    }

    public QueryPageInfo getPageInfo() {
      return this.pageInfo;
    }

    public queryCameras_args setPageInfo(QueryPageInfo pageInfo) {
      this.pageInfo = pageInfo;
      return this;
    }

    public void unsetPageInfo() {
      this.pageInfo = null;
    }

    /** Returns true if field pageInfo is set (has been assigned a value) and false otherwise */
    public boolean isSetPageInfo() {
      return this.pageInfo != null;
    }

    public void setPageInfoIsSet(boolean value) {
      if (!value) {
        this.pageInfo = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SESSION:
        if (value == null) {
          unsetSession();
        } else {
          setSession((String)value);
        }
        break;

      case ORG_CODE:
        if (value == null) {
          unsetOrgCode();
        } else {
          setOrgCode((String)value);
        }
        break;

      case MATCH_STRING:
        if (value == null) {
          unsetMatchString();
        } else {
          setMatchString((String)value);
        }
        break;

      case PAGE_INFO:
        if (value == null) {
          unsetPageInfo();
        } else {
          setPageInfo((QueryPageInfo)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SESSION:
        return getSession();

      case ORG_CODE:
        return getOrgCode();

      case MATCH_STRING:
        return getMatchString();

      case PAGE_INFO:
        return getPageInfo();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SESSION:
        return isSetSession();
      case ORG_CODE:
        return isSetOrgCode();
      case MATCH_STRING:
        return isSetMatchString();
      case PAGE_INFO:
        return isSetPageInfo();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof queryCameras_args)
        return this.equals((queryCameras_args)that);
      return false;
    }

    public boolean equals(queryCameras_args that) {
      if (that == null)
        return false;

      boolean this_present_session = true && this.isSetSession();
      boolean that_present_session = true && that.isSetSession();
      if (this_present_session || that_present_session) {
        if (!(this_present_session && that_present_session))
          return false;
        if (!this.session.equals(that.session))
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

      boolean this_present_matchString = true && this.isSetMatchString();
      boolean that_present_matchString = true && that.isSetMatchString();
      if (this_present_matchString || that_present_matchString) {
        if (!(this_present_matchString && that_present_matchString))
          return false;
        if (!this.matchString.equals(that.matchString))
          return false;
      }

      boolean this_present_pageInfo = true && this.isSetPageInfo();
      boolean that_present_pageInfo = true && that.isSetPageInfo();
      if (this_present_pageInfo || that_present_pageInfo) {
        if (!(this_present_pageInfo && that_present_pageInfo))
          return false;
        if (!this.pageInfo.equals(that.pageInfo))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(queryCameras_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      queryCameras_args typedOther = (queryCameras_args)other;

      lastComparison = Boolean.valueOf(isSetSession()).compareTo(typedOther.isSetSession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.session, typedOther.session);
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
      lastComparison = Boolean.valueOf(isSetMatchString()).compareTo(typedOther.isSetMatchString());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetMatchString()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.matchString, typedOther.matchString);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetPageInfo()).compareTo(typedOther.isSetPageInfo());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetPageInfo()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.pageInfo, typedOther.pageInfo);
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
      StringBuilder sb = new StringBuilder("queryCameras_args(");
      boolean first = true;

      sb.append("session:");
      if (this.session == null) {
        sb.append("null");
      } else {
        sb.append(this.session);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("orgCode:");
      if (this.orgCode == null) {
        sb.append("null");
      } else {
        sb.append(this.orgCode);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("matchString:");
      if (this.matchString == null) {
        sb.append("null");
      } else {
        sb.append(this.matchString);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("pageInfo:");
      if (this.pageInfo == null) {
        sb.append("null");
      } else {
        sb.append(this.pageInfo);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (pageInfo != null) {
        pageInfo.validate();
      }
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

    private static class queryCameras_argsStandardSchemeFactory implements SchemeFactory {
      public queryCameras_argsStandardScheme getScheme() {
        return new queryCameras_argsStandardScheme();
      }
    }

    private static class queryCameras_argsStandardScheme extends StandardScheme<queryCameras_args> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, queryCameras_args struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.session = iprot.readString();
                struct.setSessionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // ORG_CODE
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.orgCode = iprot.readString();
                struct.setOrgCodeIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 3: // MATCH_STRING
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.matchString = iprot.readString();
                struct.setMatchStringIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 4: // PAGE_INFO
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.pageInfo = new QueryPageInfo();
                struct.pageInfo.read(iprot);
                struct.setPageInfoIsSet(true);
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

      public void write(org.apache.thrift.protocol.TProtocol oprot, queryCameras_args struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.session != null) {
          oprot.writeFieldBegin(SESSION_FIELD_DESC);
          oprot.writeString(struct.session);
          oprot.writeFieldEnd();
        }
        if (struct.orgCode != null) {
          oprot.writeFieldBegin(ORG_CODE_FIELD_DESC);
          oprot.writeString(struct.orgCode);
          oprot.writeFieldEnd();
        }
        if (struct.matchString != null) {
          oprot.writeFieldBegin(MATCH_STRING_FIELD_DESC);
          oprot.writeString(struct.matchString);
          oprot.writeFieldEnd();
        }
        if (struct.pageInfo != null) {
          oprot.writeFieldBegin(PAGE_INFO_FIELD_DESC);
          struct.pageInfo.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class queryCameras_argsTupleSchemeFactory implements SchemeFactory {
      public queryCameras_argsTupleScheme getScheme() {
        return new queryCameras_argsTupleScheme();
      }
    }

    private static class queryCameras_argsTupleScheme extends TupleScheme<queryCameras_args> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, queryCameras_args struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSession()) {
          optionals.set(0);
        }
        if (struct.isSetOrgCode()) {
          optionals.set(1);
        }
        if (struct.isSetMatchString()) {
          optionals.set(2);
        }
        if (struct.isSetPageInfo()) {
          optionals.set(3);
        }
        oprot.writeBitSet(optionals, 4);
        if (struct.isSetSession()) {
          oprot.writeString(struct.session);
        }
        if (struct.isSetOrgCode()) {
          oprot.writeString(struct.orgCode);
        }
        if (struct.isSetMatchString()) {
          oprot.writeString(struct.matchString);
        }
        if (struct.isSetPageInfo()) {
          struct.pageInfo.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, queryCameras_args struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(4);
        if (incoming.get(0)) {
          struct.session = iprot.readString();
          struct.setSessionIsSet(true);
        }
        if (incoming.get(1)) {
          struct.orgCode = iprot.readString();
          struct.setOrgCodeIsSet(true);
        }
        if (incoming.get(2)) {
          struct.matchString = iprot.readString();
          struct.setMatchStringIsSet(true);
        }
        if (incoming.get(3)) {
          struct.pageInfo = new QueryPageInfo();
          struct.pageInfo.read(iprot);
          struct.setPageInfoIsSet(true);
        }
      }
    }

  }

  public static class queryCameras_result implements org.apache.thrift.TBase<queryCameras_result, queryCameras_result._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("queryCameras_result");

    private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.LIST, (short)0);
    private static final org.apache.thrift.protocol.TField EX_FIELD_DESC = new org.apache.thrift.protocol.TField("ex", org.apache.thrift.protocol.TType.STRUCT, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new queryCameras_resultStandardSchemeFactory());
      schemes.put(TupleScheme.class, new queryCameras_resultTupleSchemeFactory());
    }

    public List<CameraInfo> success; // required
    public AirException ex; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SUCCESS((short)0, "success"),
      EX((short)1, "ex");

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
          case 0: // SUCCESS
            return SUCCESS;
          case 1: // EX
            return EX;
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
      tmpMap.put(_Fields.SUCCESS, new org.apache.thrift.meta_data.FieldMetaData("success", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, CameraInfo.class))));
      tmpMap.put(_Fields.EX, new org.apache.thrift.meta_data.FieldMetaData("ex", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, AirException.class)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(queryCameras_result.class, metaDataMap);
    }

    public queryCameras_result() {
    }

    public queryCameras_result(
      List<CameraInfo> success,
      AirException ex)
    {
      this();
      this.success = success;
      this.ex = ex;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public queryCameras_result(queryCameras_result other) {
      if (other.isSetSuccess()) {
        List<CameraInfo> __this__success = new ArrayList<CameraInfo>();
        for (CameraInfo other_element : other.success) {
          __this__success.add(new CameraInfo(other_element));
        }
        this.success = __this__success;
      }
      if (other.isSetEx()) {
        this.ex = new AirException(other.ex);
      }
    }

    public queryCameras_result deepCopy() {
      return new queryCameras_result(this);
    }

    @Override
    public void clear() {
      this.success = null;
      this.ex = null;
    }

    public int getSuccessSize() {
      return (this.success == null) ? 0 : this.success.size();
    }

    public java.util.Iterator<CameraInfo> getSuccessIterator() {
      return (this.success == null) ? null : this.success.iterator();
    }

    public void addToSuccess(CameraInfo elem) {
      if (this.success == null) {
        this.success = new ArrayList<CameraInfo>();
      }
      this.success.add(elem);
    }

    public List<CameraInfo> getSuccess() {
      return this.success;
    }

    public queryCameras_result setSuccess(List<CameraInfo> success) {
      this.success = success;
      return this;
    }

    public void unsetSuccess() {
      this.success = null;
    }

    /** Returns true if field success is set (has been assigned a value) and false otherwise */
    public boolean isSetSuccess() {
      return this.success != null;
    }

    public void setSuccessIsSet(boolean value) {
      if (!value) {
        this.success = null;
      }
    }

    public AirException getEx() {
      return this.ex;
    }

    public queryCameras_result setEx(AirException ex) {
      this.ex = ex;
      return this;
    }

    public void unsetEx() {
      this.ex = null;
    }

    /** Returns true if field ex is set (has been assigned a value) and false otherwise */
    public boolean isSetEx() {
      return this.ex != null;
    }

    public void setExIsSet(boolean value) {
      if (!value) {
        this.ex = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SUCCESS:
        if (value == null) {
          unsetSuccess();
        } else {
          setSuccess((List<CameraInfo>)value);
        }
        break;

      case EX:
        if (value == null) {
          unsetEx();
        } else {
          setEx((AirException)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SUCCESS:
        return getSuccess();

      case EX:
        return getEx();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SUCCESS:
        return isSetSuccess();
      case EX:
        return isSetEx();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof queryCameras_result)
        return this.equals((queryCameras_result)that);
      return false;
    }

    public boolean equals(queryCameras_result that) {
      if (that == null)
        return false;

      boolean this_present_success = true && this.isSetSuccess();
      boolean that_present_success = true && that.isSetSuccess();
      if (this_present_success || that_present_success) {
        if (!(this_present_success && that_present_success))
          return false;
        if (!this.success.equals(that.success))
          return false;
      }

      boolean this_present_ex = true && this.isSetEx();
      boolean that_present_ex = true && that.isSetEx();
      if (this_present_ex || that_present_ex) {
        if (!(this_present_ex && that_present_ex))
          return false;
        if (!this.ex.equals(that.ex))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(queryCameras_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      queryCameras_result typedOther = (queryCameras_result)other;

      lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(typedOther.isSetSuccess());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSuccess()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.success, typedOther.success);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetEx()).compareTo(typedOther.isSetEx());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetEx()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ex, typedOther.ex);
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
      StringBuilder sb = new StringBuilder("queryCameras_result(");
      boolean first = true;

      sb.append("success:");
      if (this.success == null) {
        sb.append("null");
      } else {
        sb.append(this.success);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("ex:");
      if (this.ex == null) {
        sb.append("null");
      } else {
        sb.append(this.ex);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (ex != null) {
        ex.validate();
      }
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

    private static class queryCameras_resultStandardSchemeFactory implements SchemeFactory {
      public queryCameras_resultStandardScheme getScheme() {
        return new queryCameras_resultStandardScheme();
      }
    }

    private static class queryCameras_resultStandardScheme extends StandardScheme<queryCameras_result> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, queryCameras_result struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 0: // SUCCESS
              if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                {
                  org.apache.thrift.protocol.TList _list0 = iprot.readListBegin();
                  struct.success = new ArrayList<CameraInfo>(_list0.size);
                  for (int _i0 = 0; _i0 < _list0.size; ++_i0)
                  {
                    CameraInfo _elem0;
                    _elem0 = new CameraInfo();
                    _elem0.read(iprot);
                    struct.success.add(_elem0);
                  }
                  iprot.readListEnd();
                }
                struct.setSuccessIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 1: // EX
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.ex = new AirException();
                struct.ex.read(iprot);
                struct.setExIsSet(true);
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

      public void write(org.apache.thrift.protocol.TProtocol oprot, queryCameras_result struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.success != null) {
          oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.success.size()));
            for (CameraInfo _iter0 : struct.success)
            {
              _iter0.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
        if (struct.ex != null) {
          oprot.writeFieldBegin(EX_FIELD_DESC);
          struct.ex.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class queryCameras_resultTupleSchemeFactory implements SchemeFactory {
      public queryCameras_resultTupleScheme getScheme() {
        return new queryCameras_resultTupleScheme();
      }
    }

    private static class queryCameras_resultTupleScheme extends TupleScheme<queryCameras_result> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, queryCameras_result struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSuccess()) {
          optionals.set(0);
        }
        if (struct.isSetEx()) {
          optionals.set(1);
        }
        oprot.writeBitSet(optionals, 2);
        if (struct.isSetSuccess()) {
          {
            oprot.writeI32(struct.success.size());
            for (CameraInfo _iter0 : struct.success)
            {
              _iter0.write(oprot);
            }
          }
        }
        if (struct.isSetEx()) {
          struct.ex.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, queryCameras_result struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(2);
        if (incoming.get(0)) {
          {
            org.apache.thrift.protocol.TList _list0 = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
            struct.success = new ArrayList<CameraInfo>(_list0.size);
            for (int _i0 = 0; _i0 < _list0.size; ++_i0)
            {
              CameraInfo _elem0;
              _elem0 = new CameraInfo();
              _elem0.read(iprot);
              struct.success.add(_elem0);
            }
          }
          struct.setSuccessIsSet(true);
        }
        if (incoming.get(1)) {
          struct.ex = new AirException();
          struct.ex.read(iprot);
          struct.setExIsSet(true);
        }
      }
    }

  }

  public static class queryPresetList_args implements org.apache.thrift.TBase<queryPresetList_args, queryPresetList_args._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("queryPresetList_args");

    private static final org.apache.thrift.protocol.TField SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("session", org.apache.thrift.protocol.TType.STRING, (short)1);
    private static final org.apache.thrift.protocol.TField CAMERA_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("cameraCode", org.apache.thrift.protocol.TType.STRING, (short)2);
    private static final org.apache.thrift.protocol.TField PAGE_INFO_FIELD_DESC = new org.apache.thrift.protocol.TField("pageInfo", org.apache.thrift.protocol.TType.STRUCT, (short)3);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new queryPresetList_argsStandardSchemeFactory());
      schemes.put(TupleScheme.class, new queryPresetList_argsTupleSchemeFactory());
    }

    public String session; // required
    public String cameraCode; // required
    public QueryPageInfo pageInfo; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SESSION((short)1, "session"),
      CAMERA_CODE((short)2, "cameraCode"),
      PAGE_INFO((short)3, "pageInfo");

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
          case 1: // SESSION
            return SESSION;
          case 2: // CAMERA_CODE
            return CAMERA_CODE;
          case 3: // PAGE_INFO
            return PAGE_INFO;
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
      tmpMap.put(_Fields.SESSION, new org.apache.thrift.meta_data.FieldMetaData("session", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.CAMERA_CODE, new org.apache.thrift.meta_data.FieldMetaData("cameraCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.PAGE_INFO, new org.apache.thrift.meta_data.FieldMetaData("pageInfo", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, QueryPageInfo.class)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(queryPresetList_args.class, metaDataMap);
    }

    public queryPresetList_args() {
    }

    public queryPresetList_args(
      String session,
      String cameraCode,
      QueryPageInfo pageInfo)
    {
      this();
      this.session = session;
      this.cameraCode = cameraCode;
      this.pageInfo = pageInfo;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public queryPresetList_args(queryPresetList_args other) {
      if (other.isSetSession()) {
        this.session = other.session;
      }
      if (other.isSetCameraCode()) {
        this.cameraCode = other.cameraCode;
      }
      if (other.isSetPageInfo()) {
        this.pageInfo = new QueryPageInfo(other.pageInfo);
      }
    }

    public queryPresetList_args deepCopy() {
      return new queryPresetList_args(this);
    }

    @Override
    public void clear() {
      this.session = null;
      this.cameraCode = null;
      this.pageInfo = null;
    }

    public String getSession() {
      return this.session;
    }

    public queryPresetList_args setSession(String session) {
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

    public String getCameraCode() {
      return this.cameraCode;
    }

    public queryPresetList_args setCameraCode(String cameraCode) {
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

    public void setCameraCodeIsSet(boolean value) {
      if (!value) {
        this.cameraCode = null;
      }
    }

    public QueryPageInfo getPageInfo() {
      return this.pageInfo;
    }

    public queryPresetList_args setPageInfo(QueryPageInfo pageInfo) {
      this.pageInfo = pageInfo;
      return this;
    }

    public void unsetPageInfo() {
      this.pageInfo = null;
    }

    /** Returns true if field pageInfo is set (has been assigned a value) and false otherwise */
    public boolean isSetPageInfo() {
      return this.pageInfo != null;
    }

    public void setPageInfoIsSet(boolean value) {
      if (!value) {
        this.pageInfo = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SESSION:
        if (value == null) {
          unsetSession();
        } else {
          setSession((String)value);
        }
        break;

      case CAMERA_CODE:
        if (value == null) {
          unsetCameraCode();
        } else {
          setCameraCode((String)value);
        }
        break;

      case PAGE_INFO:
        if (value == null) {
          unsetPageInfo();
        } else {
          setPageInfo((QueryPageInfo)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SESSION:
        return getSession();

      case CAMERA_CODE:
        return getCameraCode();

      case PAGE_INFO:
        return getPageInfo();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SESSION:
        return isSetSession();
      case CAMERA_CODE:
        return isSetCameraCode();
      case PAGE_INFO:
        return isSetPageInfo();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof queryPresetList_args)
        return this.equals((queryPresetList_args)that);
      return false;
    }

    public boolean equals(queryPresetList_args that) {
      if (that == null)
        return false;

      boolean this_present_session = true && this.isSetSession();
      boolean that_present_session = true && that.isSetSession();
      if (this_present_session || that_present_session) {
        if (!(this_present_session && that_present_session))
          return false;
        if (!this.session.equals(that.session))
          return false;
      }

      boolean this_present_cameraCode = true && this.isSetCameraCode();
      boolean that_present_cameraCode = true && that.isSetCameraCode();
      if (this_present_cameraCode || that_present_cameraCode) {
        if (!(this_present_cameraCode && that_present_cameraCode))
          return false;
        if (!this.cameraCode.equals(that.cameraCode))
          return false;
      }

      boolean this_present_pageInfo = true && this.isSetPageInfo();
      boolean that_present_pageInfo = true && that.isSetPageInfo();
      if (this_present_pageInfo || that_present_pageInfo) {
        if (!(this_present_pageInfo && that_present_pageInfo))
          return false;
        if (!this.pageInfo.equals(that.pageInfo))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(queryPresetList_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      queryPresetList_args typedOther = (queryPresetList_args)other;

      lastComparison = Boolean.valueOf(isSetSession()).compareTo(typedOther.isSetSession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.session, typedOther.session);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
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
      lastComparison = Boolean.valueOf(isSetPageInfo()).compareTo(typedOther.isSetPageInfo());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetPageInfo()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.pageInfo, typedOther.pageInfo);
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
      StringBuilder sb = new StringBuilder("queryPresetList_args(");
      boolean first = true;

      sb.append("session:");
      if (this.session == null) {
        sb.append("null");
      } else {
        sb.append(this.session);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("cameraCode:");
      if (this.cameraCode == null) {
        sb.append("null");
      } else {
        sb.append(this.cameraCode);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("pageInfo:");
      if (this.pageInfo == null) {
        sb.append("null");
      } else {
        sb.append(this.pageInfo);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (pageInfo != null) {
        pageInfo.validate();
      }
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

    private static class queryPresetList_argsStandardSchemeFactory implements SchemeFactory {
      public queryPresetList_argsStandardScheme getScheme() {
        return new queryPresetList_argsStandardScheme();
      }
    }

    private static class queryPresetList_argsStandardScheme extends StandardScheme<queryPresetList_args> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, queryPresetList_args struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.session = iprot.readString();
                struct.setSessionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // CAMERA_CODE
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.cameraCode = iprot.readString();
                struct.setCameraCodeIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 3: // PAGE_INFO
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.pageInfo = new QueryPageInfo();
                struct.pageInfo.read(iprot);
                struct.setPageInfoIsSet(true);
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

      public void write(org.apache.thrift.protocol.TProtocol oprot, queryPresetList_args struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.session != null) {
          oprot.writeFieldBegin(SESSION_FIELD_DESC);
          oprot.writeString(struct.session);
          oprot.writeFieldEnd();
        }
        if (struct.cameraCode != null) {
          oprot.writeFieldBegin(CAMERA_CODE_FIELD_DESC);
          oprot.writeString(struct.cameraCode);
          oprot.writeFieldEnd();
        }
        if (struct.pageInfo != null) {
          oprot.writeFieldBegin(PAGE_INFO_FIELD_DESC);
          struct.pageInfo.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class queryPresetList_argsTupleSchemeFactory implements SchemeFactory {
      public queryPresetList_argsTupleScheme getScheme() {
        return new queryPresetList_argsTupleScheme();
      }
    }

    private static class queryPresetList_argsTupleScheme extends TupleScheme<queryPresetList_args> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, queryPresetList_args struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSession()) {
          optionals.set(0);
        }
        if (struct.isSetCameraCode()) {
          optionals.set(1);
        }
        if (struct.isSetPageInfo()) {
          optionals.set(2);
        }
        oprot.writeBitSet(optionals, 3);
        if (struct.isSetSession()) {
          oprot.writeString(struct.session);
        }
        if (struct.isSetCameraCode()) {
          oprot.writeString(struct.cameraCode);
        }
        if (struct.isSetPageInfo()) {
          struct.pageInfo.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, queryPresetList_args struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(3);
        if (incoming.get(0)) {
          struct.session = iprot.readString();
          struct.setSessionIsSet(true);
        }
        if (incoming.get(1)) {
          struct.cameraCode = iprot.readString();
          struct.setCameraCodeIsSet(true);
        }
        if (incoming.get(2)) {
          struct.pageInfo = new QueryPageInfo();
          struct.pageInfo.read(iprot);
          struct.setPageInfoIsSet(true);
        }
      }
    }

  }

  public static class queryPresetList_result implements org.apache.thrift.TBase<queryPresetList_result, queryPresetList_result._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("queryPresetList_result");

    private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.LIST, (short)0);
    private static final org.apache.thrift.protocol.TField EX_FIELD_DESC = new org.apache.thrift.protocol.TField("ex", org.apache.thrift.protocol.TType.STRUCT, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new queryPresetList_resultStandardSchemeFactory());
      schemes.put(TupleScheme.class, new queryPresetList_resultTupleSchemeFactory());
    }

    public List<PresetInfo> success; // required
    public AirException ex; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SUCCESS((short)0, "success"),
      EX((short)1, "ex");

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
          case 0: // SUCCESS
            return SUCCESS;
          case 1: // EX
            return EX;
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
      tmpMap.put(_Fields.SUCCESS, new org.apache.thrift.meta_data.FieldMetaData("success", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, PresetInfo.class))));
      tmpMap.put(_Fields.EX, new org.apache.thrift.meta_data.FieldMetaData("ex", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, AirException.class)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(queryPresetList_result.class, metaDataMap);
    }

    public queryPresetList_result() {
    }

    public queryPresetList_result(
      List<PresetInfo> success,
      AirException ex)
    {
      this();
      this.success = success;
      this.ex = ex;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public queryPresetList_result(queryPresetList_result other) {
      if (other.isSetSuccess()) {
        List<PresetInfo> __this__success = new ArrayList<PresetInfo>();
        for (PresetInfo other_element : other.success) {
          __this__success.add(new PresetInfo(other_element));
        }
        this.success = __this__success;
      }
      if (other.isSetEx()) {
        this.ex = new AirException(other.ex);
      }
    }

    public queryPresetList_result deepCopy() {
      return new queryPresetList_result(this);
    }

    @Override
    public void clear() {
      this.success = null;
      this.ex = null;
    }

    public int getSuccessSize() {
      return (this.success == null) ? 0 : this.success.size();
    }

    public java.util.Iterator<PresetInfo> getSuccessIterator() {
      return (this.success == null) ? null : this.success.iterator();
    }

    public void addToSuccess(PresetInfo elem) {
      if (this.success == null) {
        this.success = new ArrayList<PresetInfo>();
      }
      this.success.add(elem);
    }

    public List<PresetInfo> getSuccess() {
      return this.success;
    }

    public queryPresetList_result setSuccess(List<PresetInfo> success) {
      this.success = success;
      return this;
    }

    public void unsetSuccess() {
      this.success = null;
    }

    /** Returns true if field success is set (has been assigned a value) and false otherwise */
    public boolean isSetSuccess() {
      return this.success != null;
    }

    public void setSuccessIsSet(boolean value) {
      if (!value) {
        this.success = null;
      }
    }

    public AirException getEx() {
      return this.ex;
    }

    public queryPresetList_result setEx(AirException ex) {
      this.ex = ex;
      return this;
    }

    public void unsetEx() {
      this.ex = null;
    }

    /** Returns true if field ex is set (has been assigned a value) and false otherwise */
    public boolean isSetEx() {
      return this.ex != null;
    }

    public void setExIsSet(boolean value) {
      if (!value) {
        this.ex = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SUCCESS:
        if (value == null) {
          unsetSuccess();
        } else {
          setSuccess((List<PresetInfo>)value);
        }
        break;

      case EX:
        if (value == null) {
          unsetEx();
        } else {
          setEx((AirException)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SUCCESS:
        return getSuccess();

      case EX:
        return getEx();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SUCCESS:
        return isSetSuccess();
      case EX:
        return isSetEx();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof queryPresetList_result)
        return this.equals((queryPresetList_result)that);
      return false;
    }

    public boolean equals(queryPresetList_result that) {
      if (that == null)
        return false;

      boolean this_present_success = true && this.isSetSuccess();
      boolean that_present_success = true && that.isSetSuccess();
      if (this_present_success || that_present_success) {
        if (!(this_present_success && that_present_success))
          return false;
        if (!this.success.equals(that.success))
          return false;
      }

      boolean this_present_ex = true && this.isSetEx();
      boolean that_present_ex = true && that.isSetEx();
      if (this_present_ex || that_present_ex) {
        if (!(this_present_ex && that_present_ex))
          return false;
        if (!this.ex.equals(that.ex))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(queryPresetList_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      queryPresetList_result typedOther = (queryPresetList_result)other;

      lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(typedOther.isSetSuccess());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSuccess()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.success, typedOther.success);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetEx()).compareTo(typedOther.isSetEx());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetEx()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ex, typedOther.ex);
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
      StringBuilder sb = new StringBuilder("queryPresetList_result(");
      boolean first = true;

      sb.append("success:");
      if (this.success == null) {
        sb.append("null");
      } else {
        sb.append(this.success);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("ex:");
      if (this.ex == null) {
        sb.append("null");
      } else {
        sb.append(this.ex);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (ex != null) {
        ex.validate();
      }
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

    private static class queryPresetList_resultStandardSchemeFactory implements SchemeFactory {
      public queryPresetList_resultStandardScheme getScheme() {
        return new queryPresetList_resultStandardScheme();
      }
    }

    private static class queryPresetList_resultStandardScheme extends StandardScheme<queryPresetList_result> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, queryPresetList_result struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 0: // SUCCESS
              if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                {
                  org.apache.thrift.protocol.TList _list0 = iprot.readListBegin();
                  struct.success = new ArrayList<PresetInfo>(_list0.size);
                  for (int _i0 = 0; _i0 < _list0.size; ++_i0)
                  {
                    PresetInfo _elem0;
                    _elem0 = new PresetInfo();
                    _elem0.read(iprot);
                    struct.success.add(_elem0);
                  }
                  iprot.readListEnd();
                }
                struct.setSuccessIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 1: // EX
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.ex = new AirException();
                struct.ex.read(iprot);
                struct.setExIsSet(true);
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

      public void write(org.apache.thrift.protocol.TProtocol oprot, queryPresetList_result struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.success != null) {
          oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.success.size()));
            for (PresetInfo _iter0 : struct.success)
            {
              _iter0.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
        if (struct.ex != null) {
          oprot.writeFieldBegin(EX_FIELD_DESC);
          struct.ex.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class queryPresetList_resultTupleSchemeFactory implements SchemeFactory {
      public queryPresetList_resultTupleScheme getScheme() {
        return new queryPresetList_resultTupleScheme();
      }
    }

    private static class queryPresetList_resultTupleScheme extends TupleScheme<queryPresetList_result> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, queryPresetList_result struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSuccess()) {
          optionals.set(0);
        }
        if (struct.isSetEx()) {
          optionals.set(1);
        }
        oprot.writeBitSet(optionals, 2);
        if (struct.isSetSuccess()) {
          {
            oprot.writeI32(struct.success.size());
            for (PresetInfo _iter0 : struct.success)
            {
              _iter0.write(oprot);
            }
          }
        }
        if (struct.isSetEx()) {
          struct.ex.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, queryPresetList_result struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(2);
        if (incoming.get(0)) {
          {
            org.apache.thrift.protocol.TList _list0 = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
            struct.success = new ArrayList<PresetInfo>(_list0.size);
            for (int _i0 = 0; _i0 < _list0.size; ++_i0)
            {
              PresetInfo _elem0;
              _elem0 = new PresetInfo();
              _elem0.read(iprot);
              struct.success.add(_elem0);
            }
          }
          struct.setSuccessIsSet(true);
        }
        if (incoming.get(1)) {
          struct.ex = new AirException();
          struct.ex.read(iprot);
          struct.setExIsSet(true);
        }
      }
    }

  }

  public static class usePreset_args implements org.apache.thrift.TBase<usePreset_args, usePreset_args._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("usePreset_args");

    private static final org.apache.thrift.protocol.TField SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("session", org.apache.thrift.protocol.TType.STRING, (short)1);
    private static final org.apache.thrift.protocol.TField CAMERA_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("cameraCode", org.apache.thrift.protocol.TType.STRING, (short)2);
    private static final org.apache.thrift.protocol.TField PRESET_VALUE_FIELD_DESC = new org.apache.thrift.protocol.TField("presetValue", org.apache.thrift.protocol.TType.I32, (short)3);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new usePreset_argsStandardSchemeFactory());
      schemes.put(TupleScheme.class, new usePreset_argsTupleSchemeFactory());
    }

    public String session; // required
    public String cameraCode; // required
    public int presetValue; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SESSION((short)1, "session"),
      CAMERA_CODE((short)2, "cameraCode"),
      PRESET_VALUE((short)3, "presetValue");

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
          case 1: // SESSION
            return SESSION;
          case 2: // CAMERA_CODE
            return CAMERA_CODE;
          case 3: // PRESET_VALUE
            return PRESET_VALUE;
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
    private byte __isset_bitfield = 0;
    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.SESSION, new org.apache.thrift.meta_data.FieldMetaData("session", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.CAMERA_CODE, new org.apache.thrift.meta_data.FieldMetaData("cameraCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.PRESET_VALUE, new org.apache.thrift.meta_data.FieldMetaData("presetValue", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(usePreset_args.class, metaDataMap);
    }

    public usePreset_args() {
    }

    public usePreset_args(
      String session,
      String cameraCode,
      int presetValue)
    {
      this();
      this.session = session;
      this.cameraCode = cameraCode;
      this.presetValue = presetValue;
      setPresetValueIsSet(true);
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public usePreset_args(usePreset_args other) {
      __isset_bitfield = other.__isset_bitfield;
      if (other.isSetSession()) {
        this.session = other.session;
      }
      if (other.isSetCameraCode()) {
        this.cameraCode = other.cameraCode;
      }
      this.presetValue = other.presetValue;
    }

    public usePreset_args deepCopy() {
      return new usePreset_args(this);
    }

    @Override
    public void clear() {
      this.session = null;
      this.cameraCode = null;
      setPresetValueIsSet(false);
      this.presetValue = 0;
    }

    public String getSession() {
      return this.session;
    }

    public usePreset_args setSession(String session) {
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

    public String getCameraCode() {
      return this.cameraCode;
    }

    public usePreset_args setCameraCode(String cameraCode) {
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

    public void setCameraCodeIsSet(boolean value) {
      if (!value) {
        this.cameraCode = null;
      }
    }

    public int getPresetValue() {
      return this.presetValue;
    }

    public usePreset_args setPresetValue(int presetValue) {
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

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SESSION:
        if (value == null) {
          unsetSession();
        } else {
          setSession((String)value);
        }
        break;

      case CAMERA_CODE:
        if (value == null) {
          unsetCameraCode();
        } else {
          setCameraCode((String)value);
        }
        break;

      case PRESET_VALUE:
        if (value == null) {
          unsetPresetValue();
        } else {
          setPresetValue((Integer)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SESSION:
        return getSession();

      case CAMERA_CODE:
        return getCameraCode();

      case PRESET_VALUE:
        return Integer.valueOf(getPresetValue());

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SESSION:
        return isSetSession();
      case CAMERA_CODE:
        return isSetCameraCode();
      case PRESET_VALUE:
        return isSetPresetValue();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof usePreset_args)
        return this.equals((usePreset_args)that);
      return false;
    }

    public boolean equals(usePreset_args that) {
      if (that == null)
        return false;

      boolean this_present_session = true && this.isSetSession();
      boolean that_present_session = true && that.isSetSession();
      if (this_present_session || that_present_session) {
        if (!(this_present_session && that_present_session))
          return false;
        if (!this.session.equals(that.session))
          return false;
      }

      boolean this_present_cameraCode = true && this.isSetCameraCode();
      boolean that_present_cameraCode = true && that.isSetCameraCode();
      if (this_present_cameraCode || that_present_cameraCode) {
        if (!(this_present_cameraCode && that_present_cameraCode))
          return false;
        if (!this.cameraCode.equals(that.cameraCode))
          return false;
      }

      boolean this_present_presetValue = true;
      boolean that_present_presetValue = true;
      if (this_present_presetValue || that_present_presetValue) {
        if (!(this_present_presetValue && that_present_presetValue))
          return false;
        if (this.presetValue != that.presetValue)
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(usePreset_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      usePreset_args typedOther = (usePreset_args)other;

      lastComparison = Boolean.valueOf(isSetSession()).compareTo(typedOther.isSetSession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.session, typedOther.session);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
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
      StringBuilder sb = new StringBuilder("usePreset_args(");
      boolean first = true;

      sb.append("session:");
      if (this.session == null) {
        sb.append("null");
      } else {
        sb.append(this.session);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("cameraCode:");
      if (this.cameraCode == null) {
        sb.append("null");
      } else {
        sb.append(this.cameraCode);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("presetValue:");
      sb.append(this.presetValue);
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
        // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
        __isset_bitfield = 0;
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class usePreset_argsStandardSchemeFactory implements SchemeFactory {
      public usePreset_argsStandardScheme getScheme() {
        return new usePreset_argsStandardScheme();
      }
    }

    private static class usePreset_argsStandardScheme extends StandardScheme<usePreset_args> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, usePreset_args struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.session = iprot.readString();
                struct.setSessionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // CAMERA_CODE
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.cameraCode = iprot.readString();
                struct.setCameraCodeIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 3: // PRESET_VALUE
              if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                struct.presetValue = iprot.readI32();
                struct.setPresetValueIsSet(true);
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

      public void write(org.apache.thrift.protocol.TProtocol oprot, usePreset_args struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.session != null) {
          oprot.writeFieldBegin(SESSION_FIELD_DESC);
          oprot.writeString(struct.session);
          oprot.writeFieldEnd();
        }
        if (struct.cameraCode != null) {
          oprot.writeFieldBegin(CAMERA_CODE_FIELD_DESC);
          oprot.writeString(struct.cameraCode);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(PRESET_VALUE_FIELD_DESC);
        oprot.writeI32(struct.presetValue);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class usePreset_argsTupleSchemeFactory implements SchemeFactory {
      public usePreset_argsTupleScheme getScheme() {
        return new usePreset_argsTupleScheme();
      }
    }

    private static class usePreset_argsTupleScheme extends TupleScheme<usePreset_args> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, usePreset_args struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSession()) {
          optionals.set(0);
        }
        if (struct.isSetCameraCode()) {
          optionals.set(1);
        }
        if (struct.isSetPresetValue()) {
          optionals.set(2);
        }
        oprot.writeBitSet(optionals, 3);
        if (struct.isSetSession()) {
          oprot.writeString(struct.session);
        }
        if (struct.isSetCameraCode()) {
          oprot.writeString(struct.cameraCode);
        }
        if (struct.isSetPresetValue()) {
          oprot.writeI32(struct.presetValue);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, usePreset_args struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(3);
        if (incoming.get(0)) {
          struct.session = iprot.readString();
          struct.setSessionIsSet(true);
        }
        if (incoming.get(1)) {
          struct.cameraCode = iprot.readString();
          struct.setCameraCodeIsSet(true);
        }
        if (incoming.get(2)) {
          struct.presetValue = iprot.readI32();
          struct.setPresetValueIsSet(true);
        }
      }
    }

  }

  public static class usePreset_result implements org.apache.thrift.TBase<usePreset_result, usePreset_result._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("usePreset_result");

    private static final org.apache.thrift.protocol.TField EX_FIELD_DESC = new org.apache.thrift.protocol.TField("ex", org.apache.thrift.protocol.TType.STRUCT, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new usePreset_resultStandardSchemeFactory());
      schemes.put(TupleScheme.class, new usePreset_resultTupleSchemeFactory());
    }

    public AirException ex; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      EX((short)1, "ex");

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
          case 1: // EX
            return EX;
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
      tmpMap.put(_Fields.EX, new org.apache.thrift.meta_data.FieldMetaData("ex", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, AirException.class)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(usePreset_result.class, metaDataMap);
    }

    public usePreset_result() {
    }

    public usePreset_result(
      AirException ex)
    {
      this();
      this.ex = ex;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public usePreset_result(usePreset_result other) {
      if (other.isSetEx()) {
        this.ex = new AirException(other.ex);
      }
    }

    public usePreset_result deepCopy() {
      return new usePreset_result(this);
    }

    @Override
    public void clear() {
      this.ex = null;
    }

    public AirException getEx() {
      return this.ex;
    }

    public usePreset_result setEx(AirException ex) {
      this.ex = ex;
      return this;
    }

    public void unsetEx() {
      this.ex = null;
    }

    /** Returns true if field ex is set (has been assigned a value) and false otherwise */
    public boolean isSetEx() {
      return this.ex != null;
    }

    public void setExIsSet(boolean value) {
      if (!value) {
        this.ex = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case EX:
        if (value == null) {
          unsetEx();
        } else {
          setEx((AirException)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case EX:
        return getEx();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case EX:
        return isSetEx();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof usePreset_result)
        return this.equals((usePreset_result)that);
      return false;
    }

    public boolean equals(usePreset_result that) {
      if (that == null)
        return false;

      boolean this_present_ex = true && this.isSetEx();
      boolean that_present_ex = true && that.isSetEx();
      if (this_present_ex || that_present_ex) {
        if (!(this_present_ex && that_present_ex))
          return false;
        if (!this.ex.equals(that.ex))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(usePreset_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      usePreset_result typedOther = (usePreset_result)other;

      lastComparison = Boolean.valueOf(isSetEx()).compareTo(typedOther.isSetEx());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetEx()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ex, typedOther.ex);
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
      StringBuilder sb = new StringBuilder("usePreset_result(");
      boolean first = true;

      sb.append("ex:");
      if (this.ex == null) {
        sb.append("null");
      } else {
        sb.append(this.ex);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (ex != null) {
        ex.validate();
      }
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

    private static class usePreset_resultStandardSchemeFactory implements SchemeFactory {
      public usePreset_resultStandardScheme getScheme() {
        return new usePreset_resultStandardScheme();
      }
    }

    private static class usePreset_resultStandardScheme extends StandardScheme<usePreset_result> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, usePreset_result struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // EX
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.ex = new AirException();
                struct.ex.read(iprot);
                struct.setExIsSet(true);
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

      public void write(org.apache.thrift.protocol.TProtocol oprot, usePreset_result struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.ex != null) {
          oprot.writeFieldBegin(EX_FIELD_DESC);
          struct.ex.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class usePreset_resultTupleSchemeFactory implements SchemeFactory {
      public usePreset_resultTupleScheme getScheme() {
        return new usePreset_resultTupleScheme();
      }
    }

    private static class usePreset_resultTupleScheme extends TupleScheme<usePreset_result> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, usePreset_result struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetEx()) {
          optionals.set(0);
        }
        oprot.writeBitSet(optionals, 1);
        if (struct.isSetEx()) {
          struct.ex.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, usePreset_result struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(1);
        if (incoming.get(0)) {
          struct.ex = new AirException();
          struct.ex.read(iprot);
          struct.setExIsSet(true);
        }
      }
    }

  }

  public static class delPreset_args implements org.apache.thrift.TBase<delPreset_args, delPreset_args._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("delPreset_args");

    private static final org.apache.thrift.protocol.TField SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("session", org.apache.thrift.protocol.TType.STRING, (short)1);
    private static final org.apache.thrift.protocol.TField CAMERA_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("cameraCode", org.apache.thrift.protocol.TType.STRING, (short)2);
    private static final org.apache.thrift.protocol.TField PRESET_VALUE_FIELD_DESC = new org.apache.thrift.protocol.TField("presetValue", org.apache.thrift.protocol.TType.I32, (short)3);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new delPreset_argsStandardSchemeFactory());
      schemes.put(TupleScheme.class, new delPreset_argsTupleSchemeFactory());
    }

    public String session; // required
    public String cameraCode; // required
    public int presetValue; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SESSION((short)1, "session"),
      CAMERA_CODE((short)2, "cameraCode"),
      PRESET_VALUE((short)3, "presetValue");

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
          case 1: // SESSION
            return SESSION;
          case 2: // CAMERA_CODE
            return CAMERA_CODE;
          case 3: // PRESET_VALUE
            return PRESET_VALUE;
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
    private byte __isset_bitfield = 0;
    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.SESSION, new org.apache.thrift.meta_data.FieldMetaData("session", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.CAMERA_CODE, new org.apache.thrift.meta_data.FieldMetaData("cameraCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.PRESET_VALUE, new org.apache.thrift.meta_data.FieldMetaData("presetValue", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(delPreset_args.class, metaDataMap);
    }

    public delPreset_args() {
    }

    public delPreset_args(
      String session,
      String cameraCode,
      int presetValue)
    {
      this();
      this.session = session;
      this.cameraCode = cameraCode;
      this.presetValue = presetValue;
      setPresetValueIsSet(true);
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public delPreset_args(delPreset_args other) {
      __isset_bitfield = other.__isset_bitfield;
      if (other.isSetSession()) {
        this.session = other.session;
      }
      if (other.isSetCameraCode()) {
        this.cameraCode = other.cameraCode;
      }
      this.presetValue = other.presetValue;
    }

    public delPreset_args deepCopy() {
      return new delPreset_args(this);
    }

    @Override
    public void clear() {
      this.session = null;
      this.cameraCode = null;
      setPresetValueIsSet(false);
      this.presetValue = 0;
    }

    public String getSession() {
      return this.session;
    }

    public delPreset_args setSession(String session) {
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

    public String getCameraCode() {
      return this.cameraCode;
    }

    public delPreset_args setCameraCode(String cameraCode) {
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

    public void setCameraCodeIsSet(boolean value) {
      if (!value) {
        this.cameraCode = null;
      }
    }

    public int getPresetValue() {
      return this.presetValue;
    }

    public delPreset_args setPresetValue(int presetValue) {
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

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SESSION:
        if (value == null) {
          unsetSession();
        } else {
          setSession((String)value);
        }
        break;

      case CAMERA_CODE:
        if (value == null) {
          unsetCameraCode();
        } else {
          setCameraCode((String)value);
        }
        break;

      case PRESET_VALUE:
        if (value == null) {
          unsetPresetValue();
        } else {
          setPresetValue((Integer)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SESSION:
        return getSession();

      case CAMERA_CODE:
        return getCameraCode();

      case PRESET_VALUE:
        return Integer.valueOf(getPresetValue());

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SESSION:
        return isSetSession();
      case CAMERA_CODE:
        return isSetCameraCode();
      case PRESET_VALUE:
        return isSetPresetValue();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof delPreset_args)
        return this.equals((delPreset_args)that);
      return false;
    }

    public boolean equals(delPreset_args that) {
      if (that == null)
        return false;

      boolean this_present_session = true && this.isSetSession();
      boolean that_present_session = true && that.isSetSession();
      if (this_present_session || that_present_session) {
        if (!(this_present_session && that_present_session))
          return false;
        if (!this.session.equals(that.session))
          return false;
      }

      boolean this_present_cameraCode = true && this.isSetCameraCode();
      boolean that_present_cameraCode = true && that.isSetCameraCode();
      if (this_present_cameraCode || that_present_cameraCode) {
        if (!(this_present_cameraCode && that_present_cameraCode))
          return false;
        if (!this.cameraCode.equals(that.cameraCode))
          return false;
      }

      boolean this_present_presetValue = true;
      boolean that_present_presetValue = true;
      if (this_present_presetValue || that_present_presetValue) {
        if (!(this_present_presetValue && that_present_presetValue))
          return false;
        if (this.presetValue != that.presetValue)
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(delPreset_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      delPreset_args typedOther = (delPreset_args)other;

      lastComparison = Boolean.valueOf(isSetSession()).compareTo(typedOther.isSetSession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.session, typedOther.session);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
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
      StringBuilder sb = new StringBuilder("delPreset_args(");
      boolean first = true;

      sb.append("session:");
      if (this.session == null) {
        sb.append("null");
      } else {
        sb.append(this.session);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("cameraCode:");
      if (this.cameraCode == null) {
        sb.append("null");
      } else {
        sb.append(this.cameraCode);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("presetValue:");
      sb.append(this.presetValue);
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
        // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
        __isset_bitfield = 0;
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class delPreset_argsStandardSchemeFactory implements SchemeFactory {
      public delPreset_argsStandardScheme getScheme() {
        return new delPreset_argsStandardScheme();
      }
    }

    private static class delPreset_argsStandardScheme extends StandardScheme<delPreset_args> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, delPreset_args struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.session = iprot.readString();
                struct.setSessionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // CAMERA_CODE
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.cameraCode = iprot.readString();
                struct.setCameraCodeIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 3: // PRESET_VALUE
              if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                struct.presetValue = iprot.readI32();
                struct.setPresetValueIsSet(true);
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

      public void write(org.apache.thrift.protocol.TProtocol oprot, delPreset_args struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.session != null) {
          oprot.writeFieldBegin(SESSION_FIELD_DESC);
          oprot.writeString(struct.session);
          oprot.writeFieldEnd();
        }
        if (struct.cameraCode != null) {
          oprot.writeFieldBegin(CAMERA_CODE_FIELD_DESC);
          oprot.writeString(struct.cameraCode);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(PRESET_VALUE_FIELD_DESC);
        oprot.writeI32(struct.presetValue);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class delPreset_argsTupleSchemeFactory implements SchemeFactory {
      public delPreset_argsTupleScheme getScheme() {
        return new delPreset_argsTupleScheme();
      }
    }

    private static class delPreset_argsTupleScheme extends TupleScheme<delPreset_args> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, delPreset_args struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSession()) {
          optionals.set(0);
        }
        if (struct.isSetCameraCode()) {
          optionals.set(1);
        }
        if (struct.isSetPresetValue()) {
          optionals.set(2);
        }
        oprot.writeBitSet(optionals, 3);
        if (struct.isSetSession()) {
          oprot.writeString(struct.session);
        }
        if (struct.isSetCameraCode()) {
          oprot.writeString(struct.cameraCode);
        }
        if (struct.isSetPresetValue()) {
          oprot.writeI32(struct.presetValue);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, delPreset_args struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(3);
        if (incoming.get(0)) {
          struct.session = iprot.readString();
          struct.setSessionIsSet(true);
        }
        if (incoming.get(1)) {
          struct.cameraCode = iprot.readString();
          struct.setCameraCodeIsSet(true);
        }
        if (incoming.get(2)) {
          struct.presetValue = iprot.readI32();
          struct.setPresetValueIsSet(true);
        }
      }
    }

  }

  public static class delPreset_result implements org.apache.thrift.TBase<delPreset_result, delPreset_result._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("delPreset_result");

    private static final org.apache.thrift.protocol.TField EX_FIELD_DESC = new org.apache.thrift.protocol.TField("ex", org.apache.thrift.protocol.TType.STRUCT, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new delPreset_resultStandardSchemeFactory());
      schemes.put(TupleScheme.class, new delPreset_resultTupleSchemeFactory());
    }

    public AirException ex; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      EX((short)1, "ex");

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
          case 1: // EX
            return EX;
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
      tmpMap.put(_Fields.EX, new org.apache.thrift.meta_data.FieldMetaData("ex", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, AirException.class)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(delPreset_result.class, metaDataMap);
    }

    public delPreset_result() {
    }

    public delPreset_result(
      AirException ex)
    {
      this();
      this.ex = ex;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public delPreset_result(delPreset_result other) {
      if (other.isSetEx()) {
        this.ex = new AirException(other.ex);
      }
    }

    public delPreset_result deepCopy() {
      return new delPreset_result(this);
    }

    @Override
    public void clear() {
      this.ex = null;
    }

    public AirException getEx() {
      return this.ex;
    }

    public delPreset_result setEx(AirException ex) {
      this.ex = ex;
      return this;
    }

    public void unsetEx() {
      this.ex = null;
    }

    /** Returns true if field ex is set (has been assigned a value) and false otherwise */
    public boolean isSetEx() {
      return this.ex != null;
    }

    public void setExIsSet(boolean value) {
      if (!value) {
        this.ex = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case EX:
        if (value == null) {
          unsetEx();
        } else {
          setEx((AirException)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case EX:
        return getEx();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case EX:
        return isSetEx();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof delPreset_result)
        return this.equals((delPreset_result)that);
      return false;
    }

    public boolean equals(delPreset_result that) {
      if (that == null)
        return false;

      boolean this_present_ex = true && this.isSetEx();
      boolean that_present_ex = true && that.isSetEx();
      if (this_present_ex || that_present_ex) {
        if (!(this_present_ex && that_present_ex))
          return false;
        if (!this.ex.equals(that.ex))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(delPreset_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      delPreset_result typedOther = (delPreset_result)other;

      lastComparison = Boolean.valueOf(isSetEx()).compareTo(typedOther.isSetEx());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetEx()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ex, typedOther.ex);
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
      StringBuilder sb = new StringBuilder("delPreset_result(");
      boolean first = true;

      sb.append("ex:");
      if (this.ex == null) {
        sb.append("null");
      } else {
        sb.append(this.ex);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (ex != null) {
        ex.validate();
      }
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

    private static class delPreset_resultStandardSchemeFactory implements SchemeFactory {
      public delPreset_resultStandardScheme getScheme() {
        return new delPreset_resultStandardScheme();
      }
    }

    private static class delPreset_resultStandardScheme extends StandardScheme<delPreset_result> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, delPreset_result struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // EX
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.ex = new AirException();
                struct.ex.read(iprot);
                struct.setExIsSet(true);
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

      public void write(org.apache.thrift.protocol.TProtocol oprot, delPreset_result struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.ex != null) {
          oprot.writeFieldBegin(EX_FIELD_DESC);
          struct.ex.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class delPreset_resultTupleSchemeFactory implements SchemeFactory {
      public delPreset_resultTupleScheme getScheme() {
        return new delPreset_resultTupleScheme();
      }
    }

    private static class delPreset_resultTupleScheme extends TupleScheme<delPreset_result> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, delPreset_result struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetEx()) {
          optionals.set(0);
        }
        oprot.writeBitSet(optionals, 1);
        if (struct.isSetEx()) {
          struct.ex.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, delPreset_result struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(1);
        if (incoming.get(0)) {
          struct.ex = new AirException();
          struct.ex.read(iprot);
          struct.setExIsSet(true);
        }
      }
    }

  }

  public static class queryReplay_args implements org.apache.thrift.TBase<queryReplay_args, queryReplay_args._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("queryReplay_args");

    private static final org.apache.thrift.protocol.TField SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("session", org.apache.thrift.protocol.TType.STRING, (short)1);
    private static final org.apache.thrift.protocol.TField CAMERA_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("cameraCode", org.apache.thrift.protocol.TType.STRING, (short)2);
    private static final org.apache.thrift.protocol.TField BEGIN_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("beginTime", org.apache.thrift.protocol.TType.STRING, (short)3);
    private static final org.apache.thrift.protocol.TField END_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("endTime", org.apache.thrift.protocol.TType.STRING, (short)4);
    private static final org.apache.thrift.protocol.TField PAGE_INFO_FIELD_DESC = new org.apache.thrift.protocol.TField("pageInfo", org.apache.thrift.protocol.TType.STRUCT, (short)5);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new queryReplay_argsStandardSchemeFactory());
      schemes.put(TupleScheme.class, new queryReplay_argsTupleSchemeFactory());
    }

    public String session; // required
    public String cameraCode; // required
    public String beginTime; // required
    public String endTime; // required
    public QueryPageInfo pageInfo; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SESSION((short)1, "session"),
      CAMERA_CODE((short)2, "cameraCode"),
      BEGIN_TIME((short)3, "beginTime"),
      END_TIME((short)4, "endTime"),
      PAGE_INFO((short)5, "pageInfo");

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
          case 1: // SESSION
            return SESSION;
          case 2: // CAMERA_CODE
            return CAMERA_CODE;
          case 3: // BEGIN_TIME
            return BEGIN_TIME;
          case 4: // END_TIME
            return END_TIME;
          case 5: // PAGE_INFO
            return PAGE_INFO;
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
      tmpMap.put(_Fields.SESSION, new org.apache.thrift.meta_data.FieldMetaData("session", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.CAMERA_CODE, new org.apache.thrift.meta_data.FieldMetaData("cameraCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.BEGIN_TIME, new org.apache.thrift.meta_data.FieldMetaData("beginTime", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.END_TIME, new org.apache.thrift.meta_data.FieldMetaData("endTime", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.PAGE_INFO, new org.apache.thrift.meta_data.FieldMetaData("pageInfo", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, QueryPageInfo.class)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(queryReplay_args.class, metaDataMap);
    }

    public queryReplay_args() {
    }

    public queryReplay_args(
      String session,
      String cameraCode,
      String beginTime,
      String endTime,
      QueryPageInfo pageInfo)
    {
      this();
      this.session = session;
      this.cameraCode = cameraCode;
      this.beginTime = beginTime;
      this.endTime = endTime;
      this.pageInfo = pageInfo;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public queryReplay_args(queryReplay_args other) {
      if (other.isSetSession()) {
        this.session = other.session;
      }
      if (other.isSetCameraCode()) {
        this.cameraCode = other.cameraCode;
      }
      if (other.isSetBeginTime()) {
        this.beginTime = other.beginTime;
      }
      if (other.isSetEndTime()) {
        this.endTime = other.endTime;
      }
      if (other.isSetPageInfo()) {
        this.pageInfo = new QueryPageInfo(other.pageInfo);
      }
    }

    public queryReplay_args deepCopy() {
      return new queryReplay_args(this);
    }

    @Override
    public void clear() {
      this.session = null;
      this.cameraCode = null;
      this.beginTime = null;
      this.endTime = null;
      this.pageInfo = null;
    }

    public String getSession() {
      return this.session;
    }

    public queryReplay_args setSession(String session) {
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

    public String getCameraCode() {
      return this.cameraCode;
    }

    public queryReplay_args setCameraCode(String cameraCode) {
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

    public void setCameraCodeIsSet(boolean value) {
      if (!value) {
        this.cameraCode = null;
      }
    }

    public String getBeginTime() {
      return this.beginTime;
    }

    public queryReplay_args setBeginTime(String beginTime) {
      this.beginTime = beginTime;
      return this;
    }

    public void unsetBeginTime() {
      this.beginTime = null;
    }

    /** Returns true if field beginTime is set (has been assigned a value) and false otherwise */
    public boolean isSetBeginTime() {
      return this.beginTime != null;
    }

    public void setBeginTimeIsSet(boolean value) {
      if (!value) {
        this.beginTime = null;
      }
    }

    public String getEndTime() {
      return this.endTime;
    }

    public queryReplay_args setEndTime(String endTime) {
      this.endTime = endTime;
      return this;
    }

    public void unsetEndTime() {
      this.endTime = null;
    }

    /** Returns true if field endTime is set (has been assigned a value) and false otherwise */
    public boolean isSetEndTime() {
      return this.endTime != null;
    }

    public void setEndTimeIsSet(boolean value) {
      if (!value) {
        this.endTime = null;
      }
    }

    public QueryPageInfo getPageInfo() {
      return this.pageInfo;
    }

    public queryReplay_args setPageInfo(QueryPageInfo pageInfo) {
      this.pageInfo = pageInfo;
      return this;
    }

    public void unsetPageInfo() {
      this.pageInfo = null;
    }

    /** Returns true if field pageInfo is set (has been assigned a value) and false otherwise */
    public boolean isSetPageInfo() {
      return this.pageInfo != null;
    }

    public void setPageInfoIsSet(boolean value) {
      if (!value) {
        this.pageInfo = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SESSION:
        if (value == null) {
          unsetSession();
        } else {
          setSession((String)value);
        }
        break;

      case CAMERA_CODE:
        if (value == null) {
          unsetCameraCode();
        } else {
          setCameraCode((String)value);
        }
        break;

      case BEGIN_TIME:
        if (value == null) {
          unsetBeginTime();
        } else {
          setBeginTime((String)value);
        }
        break;

      case END_TIME:
        if (value == null) {
          unsetEndTime();
        } else {
          setEndTime((String)value);
        }
        break;

      case PAGE_INFO:
        if (value == null) {
          unsetPageInfo();
        } else {
          setPageInfo((QueryPageInfo)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SESSION:
        return getSession();

      case CAMERA_CODE:
        return getCameraCode();

      case BEGIN_TIME:
        return getBeginTime();

      case END_TIME:
        return getEndTime();

      case PAGE_INFO:
        return getPageInfo();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SESSION:
        return isSetSession();
      case CAMERA_CODE:
        return isSetCameraCode();
      case BEGIN_TIME:
        return isSetBeginTime();
      case END_TIME:
        return isSetEndTime();
      case PAGE_INFO:
        return isSetPageInfo();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof queryReplay_args)
        return this.equals((queryReplay_args)that);
      return false;
    }

    public boolean equals(queryReplay_args that) {
      if (that == null)
        return false;

      boolean this_present_session = true && this.isSetSession();
      boolean that_present_session = true && that.isSetSession();
      if (this_present_session || that_present_session) {
        if (!(this_present_session && that_present_session))
          return false;
        if (!this.session.equals(that.session))
          return false;
      }

      boolean this_present_cameraCode = true && this.isSetCameraCode();
      boolean that_present_cameraCode = true && that.isSetCameraCode();
      if (this_present_cameraCode || that_present_cameraCode) {
        if (!(this_present_cameraCode && that_present_cameraCode))
          return false;
        if (!this.cameraCode.equals(that.cameraCode))
          return false;
      }

      boolean this_present_beginTime = true && this.isSetBeginTime();
      boolean that_present_beginTime = true && that.isSetBeginTime();
      if (this_present_beginTime || that_present_beginTime) {
        if (!(this_present_beginTime && that_present_beginTime))
          return false;
        if (!this.beginTime.equals(that.beginTime))
          return false;
      }

      boolean this_present_endTime = true && this.isSetEndTime();
      boolean that_present_endTime = true && that.isSetEndTime();
      if (this_present_endTime || that_present_endTime) {
        if (!(this_present_endTime && that_present_endTime))
          return false;
        if (!this.endTime.equals(that.endTime))
          return false;
      }

      boolean this_present_pageInfo = true && this.isSetPageInfo();
      boolean that_present_pageInfo = true && that.isSetPageInfo();
      if (this_present_pageInfo || that_present_pageInfo) {
        if (!(this_present_pageInfo && that_present_pageInfo))
          return false;
        if (!this.pageInfo.equals(that.pageInfo))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(queryReplay_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      queryReplay_args typedOther = (queryReplay_args)other;

      lastComparison = Boolean.valueOf(isSetSession()).compareTo(typedOther.isSetSession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.session, typedOther.session);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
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
      lastComparison = Boolean.valueOf(isSetBeginTime()).compareTo(typedOther.isSetBeginTime());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetBeginTime()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.beginTime, typedOther.beginTime);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetEndTime()).compareTo(typedOther.isSetEndTime());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetEndTime()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.endTime, typedOther.endTime);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetPageInfo()).compareTo(typedOther.isSetPageInfo());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetPageInfo()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.pageInfo, typedOther.pageInfo);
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
      StringBuilder sb = new StringBuilder("queryReplay_args(");
      boolean first = true;

      sb.append("session:");
      if (this.session == null) {
        sb.append("null");
      } else {
        sb.append(this.session);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("cameraCode:");
      if (this.cameraCode == null) {
        sb.append("null");
      } else {
        sb.append(this.cameraCode);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("beginTime:");
      if (this.beginTime == null) {
        sb.append("null");
      } else {
        sb.append(this.beginTime);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("endTime:");
      if (this.endTime == null) {
        sb.append("null");
      } else {
        sb.append(this.endTime);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("pageInfo:");
      if (this.pageInfo == null) {
        sb.append("null");
      } else {
        sb.append(this.pageInfo);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (pageInfo != null) {
        pageInfo.validate();
      }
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

    private static class queryReplay_argsStandardSchemeFactory implements SchemeFactory {
      public queryReplay_argsStandardScheme getScheme() {
        return new queryReplay_argsStandardScheme();
      }
    }

    private static class queryReplay_argsStandardScheme extends StandardScheme<queryReplay_args> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, queryReplay_args struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.session = iprot.readString();
                struct.setSessionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // CAMERA_CODE
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.cameraCode = iprot.readString();
                struct.setCameraCodeIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 3: // BEGIN_TIME
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.beginTime = iprot.readString();
                struct.setBeginTimeIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 4: // END_TIME
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.endTime = iprot.readString();
                struct.setEndTimeIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 5: // PAGE_INFO
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.pageInfo = new QueryPageInfo();
                struct.pageInfo.read(iprot);
                struct.setPageInfoIsSet(true);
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

      public void write(org.apache.thrift.protocol.TProtocol oprot, queryReplay_args struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.session != null) {
          oprot.writeFieldBegin(SESSION_FIELD_DESC);
          oprot.writeString(struct.session);
          oprot.writeFieldEnd();
        }
        if (struct.cameraCode != null) {
          oprot.writeFieldBegin(CAMERA_CODE_FIELD_DESC);
          oprot.writeString(struct.cameraCode);
          oprot.writeFieldEnd();
        }
        if (struct.beginTime != null) {
          oprot.writeFieldBegin(BEGIN_TIME_FIELD_DESC);
          oprot.writeString(struct.beginTime);
          oprot.writeFieldEnd();
        }
        if (struct.endTime != null) {
          oprot.writeFieldBegin(END_TIME_FIELD_DESC);
          oprot.writeString(struct.endTime);
          oprot.writeFieldEnd();
        }
        if (struct.pageInfo != null) {
          oprot.writeFieldBegin(PAGE_INFO_FIELD_DESC);
          struct.pageInfo.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class queryReplay_argsTupleSchemeFactory implements SchemeFactory {
      public queryReplay_argsTupleScheme getScheme() {
        return new queryReplay_argsTupleScheme();
      }
    }

    private static class queryReplay_argsTupleScheme extends TupleScheme<queryReplay_args> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, queryReplay_args struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSession()) {
          optionals.set(0);
        }
        if (struct.isSetCameraCode()) {
          optionals.set(1);
        }
        if (struct.isSetBeginTime()) {
          optionals.set(2);
        }
        if (struct.isSetEndTime()) {
          optionals.set(3);
        }
        if (struct.isSetPageInfo()) {
          optionals.set(4);
        }
        oprot.writeBitSet(optionals, 5);
        if (struct.isSetSession()) {
          oprot.writeString(struct.session);
        }
        if (struct.isSetCameraCode()) {
          oprot.writeString(struct.cameraCode);
        }
        if (struct.isSetBeginTime()) {
          oprot.writeString(struct.beginTime);
        }
        if (struct.isSetEndTime()) {
          oprot.writeString(struct.endTime);
        }
        if (struct.isSetPageInfo()) {
          struct.pageInfo.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, queryReplay_args struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(5);
        if (incoming.get(0)) {
          struct.session = iprot.readString();
          struct.setSessionIsSet(true);
        }
        if (incoming.get(1)) {
          struct.cameraCode = iprot.readString();
          struct.setCameraCodeIsSet(true);
        }
        if (incoming.get(2)) {
          struct.beginTime = iprot.readString();
          struct.setBeginTimeIsSet(true);
        }
        if (incoming.get(3)) {
          struct.endTime = iprot.readString();
          struct.setEndTimeIsSet(true);
        }
        if (incoming.get(4)) {
          struct.pageInfo = new QueryPageInfo();
          struct.pageInfo.read(iprot);
          struct.setPageInfoIsSet(true);
        }
      }
    }

  }

  public static class queryReplay_result implements org.apache.thrift.TBase<queryReplay_result, queryReplay_result._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("queryReplay_result");

    private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.LIST, (short)0);
    private static final org.apache.thrift.protocol.TField EX_FIELD_DESC = new org.apache.thrift.protocol.TField("ex", org.apache.thrift.protocol.TType.STRUCT, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new queryReplay_resultStandardSchemeFactory());
      schemes.put(TupleScheme.class, new queryReplay_resultTupleSchemeFactory());
    }

    public List<VideoRecordInfo> success; // required
    public AirException ex; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SUCCESS((short)0, "success"),
      EX((short)1, "ex");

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
          case 0: // SUCCESS
            return SUCCESS;
          case 1: // EX
            return EX;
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
      tmpMap.put(_Fields.SUCCESS, new org.apache.thrift.meta_data.FieldMetaData("success", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, VideoRecordInfo.class))));
      tmpMap.put(_Fields.EX, new org.apache.thrift.meta_data.FieldMetaData("ex", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, AirException.class)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(queryReplay_result.class, metaDataMap);
    }

    public queryReplay_result() {
    }

    public queryReplay_result(
      List<VideoRecordInfo> success,
      AirException ex)
    {
      this();
      this.success = success;
      this.ex = ex;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public queryReplay_result(queryReplay_result other) {
      if (other.isSetSuccess()) {
        List<VideoRecordInfo> __this__success = new ArrayList<VideoRecordInfo>();
        for (VideoRecordInfo other_element : other.success) {
          __this__success.add(new VideoRecordInfo(other_element));
        }
        this.success = __this__success;
      }
      if (other.isSetEx()) {
        this.ex = new AirException(other.ex);
      }
    }

    public queryReplay_result deepCopy() {
      return new queryReplay_result(this);
    }

    @Override
    public void clear() {
      this.success = null;
      this.ex = null;
    }

    public int getSuccessSize() {
      return (this.success == null) ? 0 : this.success.size();
    }

    public java.util.Iterator<VideoRecordInfo> getSuccessIterator() {
      return (this.success == null) ? null : this.success.iterator();
    }

    public void addToSuccess(VideoRecordInfo elem) {
      if (this.success == null) {
        this.success = new ArrayList<VideoRecordInfo>();
      }
      this.success.add(elem);
    }

    public List<VideoRecordInfo> getSuccess() {
      return this.success;
    }

    public queryReplay_result setSuccess(List<VideoRecordInfo> success) {
      this.success = success;
      return this;
    }

    public void unsetSuccess() {
      this.success = null;
    }

    /** Returns true if field success is set (has been assigned a value) and false otherwise */
    public boolean isSetSuccess() {
      return this.success != null;
    }

    public void setSuccessIsSet(boolean value) {
      if (!value) {
        this.success = null;
      }
    }

    public AirException getEx() {
      return this.ex;
    }

    public queryReplay_result setEx(AirException ex) {
      this.ex = ex;
      return this;
    }

    public void unsetEx() {
      this.ex = null;
    }

    /** Returns true if field ex is set (has been assigned a value) and false otherwise */
    public boolean isSetEx() {
      return this.ex != null;
    }

    public void setExIsSet(boolean value) {
      if (!value) {
        this.ex = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SUCCESS:
        if (value == null) {
          unsetSuccess();
        } else {
          setSuccess((List<VideoRecordInfo>)value);
        }
        break;

      case EX:
        if (value == null) {
          unsetEx();
        } else {
          setEx((AirException)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SUCCESS:
        return getSuccess();

      case EX:
        return getEx();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SUCCESS:
        return isSetSuccess();
      case EX:
        return isSetEx();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof queryReplay_result)
        return this.equals((queryReplay_result)that);
      return false;
    }

    public boolean equals(queryReplay_result that) {
      if (that == null)
        return false;

      boolean this_present_success = true && this.isSetSuccess();
      boolean that_present_success = true && that.isSetSuccess();
      if (this_present_success || that_present_success) {
        if (!(this_present_success && that_present_success))
          return false;
        if (!this.success.equals(that.success))
          return false;
      }

      boolean this_present_ex = true && this.isSetEx();
      boolean that_present_ex = true && that.isSetEx();
      if (this_present_ex || that_present_ex) {
        if (!(this_present_ex && that_present_ex))
          return false;
        if (!this.ex.equals(that.ex))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(queryReplay_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      queryReplay_result typedOther = (queryReplay_result)other;

      lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(typedOther.isSetSuccess());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSuccess()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.success, typedOther.success);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetEx()).compareTo(typedOther.isSetEx());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetEx()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ex, typedOther.ex);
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
      StringBuilder sb = new StringBuilder("queryReplay_result(");
      boolean first = true;

      sb.append("success:");
      if (this.success == null) {
        sb.append("null");
      } else {
        sb.append(this.success);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("ex:");
      if (this.ex == null) {
        sb.append("null");
      } else {
        sb.append(this.ex);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (ex != null) {
        ex.validate();
      }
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

    private static class queryReplay_resultStandardSchemeFactory implements SchemeFactory {
      public queryReplay_resultStandardScheme getScheme() {
        return new queryReplay_resultStandardScheme();
      }
    }

    private static class queryReplay_resultStandardScheme extends StandardScheme<queryReplay_result> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, queryReplay_result struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 0: // SUCCESS
              if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                {
                  org.apache.thrift.protocol.TList _list0 = iprot.readListBegin();
                  struct.success = new ArrayList<VideoRecordInfo>(_list0.size);
                  for (int _i0 = 0; _i0 < _list0.size; ++_i0)
                  {
                    VideoRecordInfo _elem0;
                    _elem0 = new VideoRecordInfo();
                    _elem0.read(iprot);
                    struct.success.add(_elem0);
                  }
                  iprot.readListEnd();
                }
                struct.setSuccessIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 1: // EX
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.ex = new AirException();
                struct.ex.read(iprot);
                struct.setExIsSet(true);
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

      public void write(org.apache.thrift.protocol.TProtocol oprot, queryReplay_result struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.success != null) {
          oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.success.size()));
            for (VideoRecordInfo _iter0 : struct.success)
            {
              _iter0.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
        if (struct.ex != null) {
          oprot.writeFieldBegin(EX_FIELD_DESC);
          struct.ex.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class queryReplay_resultTupleSchemeFactory implements SchemeFactory {
      public queryReplay_resultTupleScheme getScheme() {
        return new queryReplay_resultTupleScheme();
      }
    }

    private static class queryReplay_resultTupleScheme extends TupleScheme<queryReplay_result> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, queryReplay_result struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSuccess()) {
          optionals.set(0);
        }
        if (struct.isSetEx()) {
          optionals.set(1);
        }
        oprot.writeBitSet(optionals, 2);
        if (struct.isSetSuccess()) {
          {
            oprot.writeI32(struct.success.size());
            for (VideoRecordInfo _iter0 : struct.success)
            {
              _iter0.write(oprot);
            }
          }
        }
        if (struct.isSetEx()) {
          struct.ex.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, queryReplay_result struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(2);
        if (incoming.get(0)) {
          {
            org.apache.thrift.protocol.TList _list0 = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
            struct.success = new ArrayList<VideoRecordInfo>(_list0.size);
            for (int _i0 = 0; _i0 < _list0.size; ++_i0)
            {
              VideoRecordInfo _elem0;
              _elem0 = new VideoRecordInfo();
              _elem0.read(iprot);
              struct.success.add(_elem0);
            }
          }
          struct.setSuccessIsSet(true);
        }
        if (incoming.get(1)) {
          struct.ex = new AirException();
          struct.ex.read(iprot);
          struct.setExIsSet(true);
        }
      }
    }

  }

  public static class dragReplay_args implements org.apache.thrift.TBase<dragReplay_args, dragReplay_args._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("dragReplay_args");

    private static final org.apache.thrift.protocol.TField SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("session", org.apache.thrift.protocol.TType.STRING, (short)1);
    private static final org.apache.thrift.protocol.TField PLAY_SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("playSession", org.apache.thrift.protocol.TType.STRING, (short)2);
    private static final org.apache.thrift.protocol.TField PLAY_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("playTime", org.apache.thrift.protocol.TType.STRING, (short)3);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new dragReplay_argsStandardSchemeFactory());
      schemes.put(TupleScheme.class, new dragReplay_argsTupleSchemeFactory());
    }

    public String session; // required
    public String playSession; // required
    public String playTime; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SESSION((short)1, "session"),
      PLAY_SESSION((short)2, "playSession"),
      PLAY_TIME((short)3, "playTime");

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
          case 1: // SESSION
            return SESSION;
          case 2: // PLAY_SESSION
            return PLAY_SESSION;
          case 3: // PLAY_TIME
            return PLAY_TIME;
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
      tmpMap.put(_Fields.SESSION, new org.apache.thrift.meta_data.FieldMetaData("session", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.PLAY_SESSION, new org.apache.thrift.meta_data.FieldMetaData("playSession", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.PLAY_TIME, new org.apache.thrift.meta_data.FieldMetaData("playTime", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(dragReplay_args.class, metaDataMap);
    }

    public dragReplay_args() {
    }

    public dragReplay_args(
      String session,
      String playSession,
      String playTime)
    {
      this();
      this.session = session;
      this.playSession = playSession;
      this.playTime = playTime;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public dragReplay_args(dragReplay_args other) {
      if (other.isSetSession()) {
        this.session = other.session;
      }
      if (other.isSetPlaySession()) {
        this.playSession = other.playSession;
      }
      if (other.isSetPlayTime()) {
        this.playTime = other.playTime;
      }
    }

    public dragReplay_args deepCopy() {
      return new dragReplay_args(this);
    }

    @Override
    public void clear() {
      this.session = null;
      this.playSession = null;
      this.playTime = null;
    }

    public String getSession() {
      return this.session;
    }

    public dragReplay_args setSession(String session) {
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

    public String getPlaySession() {
      return this.playSession;
    }

    public dragReplay_args setPlaySession(String playSession) {
      this.playSession = playSession;
      return this;
    }

    public void unsetPlaySession() {
      this.playSession = null;
    }

    /** Returns true if field playSession is set (has been assigned a value) and false otherwise */
    public boolean isSetPlaySession() {
      return this.playSession != null;
    }

    public void setPlaySessionIsSet(boolean value) {
      if (!value) {
        this.playSession = null;
      }
    }

    public String getPlayTime() {
      return this.playTime;
    }

    public dragReplay_args setPlayTime(String playTime) {
      this.playTime = playTime;
      return this;
    }

    public void unsetPlayTime() {
      this.playTime = null;
    }

    /** Returns true if field playTime is set (has been assigned a value) and false otherwise */
    public boolean isSetPlayTime() {
      return this.playTime != null;
    }

    public void setPlayTimeIsSet(boolean value) {
      if (!value) {
        this.playTime = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SESSION:
        if (value == null) {
          unsetSession();
        } else {
          setSession((String)value);
        }
        break;

      case PLAY_SESSION:
        if (value == null) {
          unsetPlaySession();
        } else {
          setPlaySession((String)value);
        }
        break;

      case PLAY_TIME:
        if (value == null) {
          unsetPlayTime();
        } else {
          setPlayTime((String)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SESSION:
        return getSession();

      case PLAY_SESSION:
        return getPlaySession();

      case PLAY_TIME:
        return getPlayTime();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SESSION:
        return isSetSession();
      case PLAY_SESSION:
        return isSetPlaySession();
      case PLAY_TIME:
        return isSetPlayTime();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof dragReplay_args)
        return this.equals((dragReplay_args)that);
      return false;
    }

    public boolean equals(dragReplay_args that) {
      if (that == null)
        return false;

      boolean this_present_session = true && this.isSetSession();
      boolean that_present_session = true && that.isSetSession();
      if (this_present_session || that_present_session) {
        if (!(this_present_session && that_present_session))
          return false;
        if (!this.session.equals(that.session))
          return false;
      }

      boolean this_present_playSession = true && this.isSetPlaySession();
      boolean that_present_playSession = true && that.isSetPlaySession();
      if (this_present_playSession || that_present_playSession) {
        if (!(this_present_playSession && that_present_playSession))
          return false;
        if (!this.playSession.equals(that.playSession))
          return false;
      }

      boolean this_present_playTime = true && this.isSetPlayTime();
      boolean that_present_playTime = true && that.isSetPlayTime();
      if (this_present_playTime || that_present_playTime) {
        if (!(this_present_playTime && that_present_playTime))
          return false;
        if (!this.playTime.equals(that.playTime))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(dragReplay_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      dragReplay_args typedOther = (dragReplay_args)other;

      lastComparison = Boolean.valueOf(isSetSession()).compareTo(typedOther.isSetSession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.session, typedOther.session);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetPlaySession()).compareTo(typedOther.isSetPlaySession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetPlaySession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.playSession, typedOther.playSession);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetPlayTime()).compareTo(typedOther.isSetPlayTime());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetPlayTime()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.playTime, typedOther.playTime);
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
      StringBuilder sb = new StringBuilder("dragReplay_args(");
      boolean first = true;

      sb.append("session:");
      if (this.session == null) {
        sb.append("null");
      } else {
        sb.append(this.session);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("playSession:");
      if (this.playSession == null) {
        sb.append("null");
      } else {
        sb.append(this.playSession);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("playTime:");
      if (this.playTime == null) {
        sb.append("null");
      } else {
        sb.append(this.playTime);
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

    private static class dragReplay_argsStandardSchemeFactory implements SchemeFactory {
      public dragReplay_argsStandardScheme getScheme() {
        return new dragReplay_argsStandardScheme();
      }
    }

    private static class dragReplay_argsStandardScheme extends StandardScheme<dragReplay_args> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, dragReplay_args struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.session = iprot.readString();
                struct.setSessionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // PLAY_SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.playSession = iprot.readString();
                struct.setPlaySessionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 3: // PLAY_TIME
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.playTime = iprot.readString();
                struct.setPlayTimeIsSet(true);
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

      public void write(org.apache.thrift.protocol.TProtocol oprot, dragReplay_args struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.session != null) {
          oprot.writeFieldBegin(SESSION_FIELD_DESC);
          oprot.writeString(struct.session);
          oprot.writeFieldEnd();
        }
        if (struct.playSession != null) {
          oprot.writeFieldBegin(PLAY_SESSION_FIELD_DESC);
          oprot.writeString(struct.playSession);
          oprot.writeFieldEnd();
        }
        if (struct.playTime != null) {
          oprot.writeFieldBegin(PLAY_TIME_FIELD_DESC);
          oprot.writeString(struct.playTime);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class dragReplay_argsTupleSchemeFactory implements SchemeFactory {
      public dragReplay_argsTupleScheme getScheme() {
        return new dragReplay_argsTupleScheme();
      }
    }

    private static class dragReplay_argsTupleScheme extends TupleScheme<dragReplay_args> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, dragReplay_args struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSession()) {
          optionals.set(0);
        }
        if (struct.isSetPlaySession()) {
          optionals.set(1);
        }
        if (struct.isSetPlayTime()) {
          optionals.set(2);
        }
        oprot.writeBitSet(optionals, 3);
        if (struct.isSetSession()) {
          oprot.writeString(struct.session);
        }
        if (struct.isSetPlaySession()) {
          oprot.writeString(struct.playSession);
        }
        if (struct.isSetPlayTime()) {
          oprot.writeString(struct.playTime);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, dragReplay_args struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(3);
        if (incoming.get(0)) {
          struct.session = iprot.readString();
          struct.setSessionIsSet(true);
        }
        if (incoming.get(1)) {
          struct.playSession = iprot.readString();
          struct.setPlaySessionIsSet(true);
        }
        if (incoming.get(2)) {
          struct.playTime = iprot.readString();
          struct.setPlayTimeIsSet(true);
        }
      }
    }

  }

  public static class dragReplay_result implements org.apache.thrift.TBase<dragReplay_result, dragReplay_result._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("dragReplay_result");

    private static final org.apache.thrift.protocol.TField EX_FIELD_DESC = new org.apache.thrift.protocol.TField("ex", org.apache.thrift.protocol.TType.STRUCT, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new dragReplay_resultStandardSchemeFactory());
      schemes.put(TupleScheme.class, new dragReplay_resultTupleSchemeFactory());
    }

    public AirException ex; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      EX((short)1, "ex");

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
          case 1: // EX
            return EX;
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
      tmpMap.put(_Fields.EX, new org.apache.thrift.meta_data.FieldMetaData("ex", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, AirException.class)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(dragReplay_result.class, metaDataMap);
    }

    public dragReplay_result() {
    }

    public dragReplay_result(
      AirException ex)
    {
      this();
      this.ex = ex;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public dragReplay_result(dragReplay_result other) {
      if (other.isSetEx()) {
        this.ex = new AirException(other.ex);
      }
    }

    public dragReplay_result deepCopy() {
      return new dragReplay_result(this);
    }

    @Override
    public void clear() {
      this.ex = null;
    }

    public AirException getEx() {
      return this.ex;
    }

    public dragReplay_result setEx(AirException ex) {
      this.ex = ex;
      return this;
    }

    public void unsetEx() {
      this.ex = null;
    }

    /** Returns true if field ex is set (has been assigned a value) and false otherwise */
    public boolean isSetEx() {
      return this.ex != null;
    }

    public void setExIsSet(boolean value) {
      if (!value) {
        this.ex = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case EX:
        if (value == null) {
          unsetEx();
        } else {
          setEx((AirException)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case EX:
        return getEx();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case EX:
        return isSetEx();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof dragReplay_result)
        return this.equals((dragReplay_result)that);
      return false;
    }

    public boolean equals(dragReplay_result that) {
      if (that == null)
        return false;

      boolean this_present_ex = true && this.isSetEx();
      boolean that_present_ex = true && that.isSetEx();
      if (this_present_ex || that_present_ex) {
        if (!(this_present_ex && that_present_ex))
          return false;
        if (!this.ex.equals(that.ex))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(dragReplay_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      dragReplay_result typedOther = (dragReplay_result)other;

      lastComparison = Boolean.valueOf(isSetEx()).compareTo(typedOther.isSetEx());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetEx()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ex, typedOther.ex);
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
      StringBuilder sb = new StringBuilder("dragReplay_result(");
      boolean first = true;

      sb.append("ex:");
      if (this.ex == null) {
        sb.append("null");
      } else {
        sb.append(this.ex);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (ex != null) {
        ex.validate();
      }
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

    private static class dragReplay_resultStandardSchemeFactory implements SchemeFactory {
      public dragReplay_resultStandardScheme getScheme() {
        return new dragReplay_resultStandardScheme();
      }
    }

    private static class dragReplay_resultStandardScheme extends StandardScheme<dragReplay_result> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, dragReplay_result struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // EX
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.ex = new AirException();
                struct.ex.read(iprot);
                struct.setExIsSet(true);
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

      public void write(org.apache.thrift.protocol.TProtocol oprot, dragReplay_result struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.ex != null) {
          oprot.writeFieldBegin(EX_FIELD_DESC);
          struct.ex.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class dragReplay_resultTupleSchemeFactory implements SchemeFactory {
      public dragReplay_resultTupleScheme getScheme() {
        return new dragReplay_resultTupleScheme();
      }
    }

    private static class dragReplay_resultTupleScheme extends TupleScheme<dragReplay_result> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, dragReplay_result struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetEx()) {
          optionals.set(0);
        }
        oprot.writeBitSet(optionals, 1);
        if (struct.isSetEx()) {
          struct.ex.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, dragReplay_result struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(1);
        if (incoming.get(0)) {
          struct.ex = new AirException();
          struct.ex.read(iprot);
          struct.setExIsSet(true);
        }
      }
    }

  }

  public static class stopReplay_args implements org.apache.thrift.TBase<stopReplay_args, stopReplay_args._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("stopReplay_args");

    private static final org.apache.thrift.protocol.TField SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("session", org.apache.thrift.protocol.TType.STRING, (short)1);
    private static final org.apache.thrift.protocol.TField PLAY_SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("playSession", org.apache.thrift.protocol.TType.STRING, (short)2);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new stopReplay_argsStandardSchemeFactory());
      schemes.put(TupleScheme.class, new stopReplay_argsTupleSchemeFactory());
    }

    public String session; // required
    public String playSession; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SESSION((short)1, "session"),
      PLAY_SESSION((short)2, "playSession");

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
          case 1: // SESSION
            return SESSION;
          case 2: // PLAY_SESSION
            return PLAY_SESSION;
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
      tmpMap.put(_Fields.SESSION, new org.apache.thrift.meta_data.FieldMetaData("session", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.PLAY_SESSION, new org.apache.thrift.meta_data.FieldMetaData("playSession", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(stopReplay_args.class, metaDataMap);
    }

    public stopReplay_args() {
    }

    public stopReplay_args(
      String session,
      String playSession)
    {
      this();
      this.session = session;
      this.playSession = playSession;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public stopReplay_args(stopReplay_args other) {
      if (other.isSetSession()) {
        this.session = other.session;
      }
      if (other.isSetPlaySession()) {
        this.playSession = other.playSession;
      }
    }

    public stopReplay_args deepCopy() {
      return new stopReplay_args(this);
    }

    @Override
    public void clear() {
      this.session = null;
      this.playSession = null;
    }

    public String getSession() {
      return this.session;
    }

    public stopReplay_args setSession(String session) {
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

    public String getPlaySession() {
      return this.playSession;
    }

    public stopReplay_args setPlaySession(String playSession) {
      this.playSession = playSession;
      return this;
    }

    public void unsetPlaySession() {
      this.playSession = null;
    }

    /** Returns true if field playSession is set (has been assigned a value) and false otherwise */
    public boolean isSetPlaySession() {
      return this.playSession != null;
    }

    public void setPlaySessionIsSet(boolean value) {
      if (!value) {
        this.playSession = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SESSION:
        if (value == null) {
          unsetSession();
        } else {
          setSession((String)value);
        }
        break;

      case PLAY_SESSION:
        if (value == null) {
          unsetPlaySession();
        } else {
          setPlaySession((String)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SESSION:
        return getSession();

      case PLAY_SESSION:
        return getPlaySession();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SESSION:
        return isSetSession();
      case PLAY_SESSION:
        return isSetPlaySession();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof stopReplay_args)
        return this.equals((stopReplay_args)that);
      return false;
    }

    public boolean equals(stopReplay_args that) {
      if (that == null)
        return false;

      boolean this_present_session = true && this.isSetSession();
      boolean that_present_session = true && that.isSetSession();
      if (this_present_session || that_present_session) {
        if (!(this_present_session && that_present_session))
          return false;
        if (!this.session.equals(that.session))
          return false;
      }

      boolean this_present_playSession = true && this.isSetPlaySession();
      boolean that_present_playSession = true && that.isSetPlaySession();
      if (this_present_playSession || that_present_playSession) {
        if (!(this_present_playSession && that_present_playSession))
          return false;
        if (!this.playSession.equals(that.playSession))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(stopReplay_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      stopReplay_args typedOther = (stopReplay_args)other;

      lastComparison = Boolean.valueOf(isSetSession()).compareTo(typedOther.isSetSession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.session, typedOther.session);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetPlaySession()).compareTo(typedOther.isSetPlaySession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetPlaySession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.playSession, typedOther.playSession);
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
      StringBuilder sb = new StringBuilder("stopReplay_args(");
      boolean first = true;

      sb.append("session:");
      if (this.session == null) {
        sb.append("null");
      } else {
        sb.append(this.session);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("playSession:");
      if (this.playSession == null) {
        sb.append("null");
      } else {
        sb.append(this.playSession);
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

    private static class stopReplay_argsStandardSchemeFactory implements SchemeFactory {
      public stopReplay_argsStandardScheme getScheme() {
        return new stopReplay_argsStandardScheme();
      }
    }

    private static class stopReplay_argsStandardScheme extends StandardScheme<stopReplay_args> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, stopReplay_args struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.session = iprot.readString();
                struct.setSessionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // PLAY_SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.playSession = iprot.readString();
                struct.setPlaySessionIsSet(true);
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

      public void write(org.apache.thrift.protocol.TProtocol oprot, stopReplay_args struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.session != null) {
          oprot.writeFieldBegin(SESSION_FIELD_DESC);
          oprot.writeString(struct.session);
          oprot.writeFieldEnd();
        }
        if (struct.playSession != null) {
          oprot.writeFieldBegin(PLAY_SESSION_FIELD_DESC);
          oprot.writeString(struct.playSession);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class stopReplay_argsTupleSchemeFactory implements SchemeFactory {
      public stopReplay_argsTupleScheme getScheme() {
        return new stopReplay_argsTupleScheme();
      }
    }

    private static class stopReplay_argsTupleScheme extends TupleScheme<stopReplay_args> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, stopReplay_args struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSession()) {
          optionals.set(0);
        }
        if (struct.isSetPlaySession()) {
          optionals.set(1);
        }
        oprot.writeBitSet(optionals, 2);
        if (struct.isSetSession()) {
          oprot.writeString(struct.session);
        }
        if (struct.isSetPlaySession()) {
          oprot.writeString(struct.playSession);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, stopReplay_args struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(2);
        if (incoming.get(0)) {
          struct.session = iprot.readString();
          struct.setSessionIsSet(true);
        }
        if (incoming.get(1)) {
          struct.playSession = iprot.readString();
          struct.setPlaySessionIsSet(true);
        }
      }
    }

  }

  public static class stopReplay_result implements org.apache.thrift.TBase<stopReplay_result, stopReplay_result._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("stopReplay_result");

    private static final org.apache.thrift.protocol.TField EX_FIELD_DESC = new org.apache.thrift.protocol.TField("ex", org.apache.thrift.protocol.TType.STRUCT, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new stopReplay_resultStandardSchemeFactory());
      schemes.put(TupleScheme.class, new stopReplay_resultTupleSchemeFactory());
    }

    public AirException ex; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      EX((short)1, "ex");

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
          case 1: // EX
            return EX;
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
      tmpMap.put(_Fields.EX, new org.apache.thrift.meta_data.FieldMetaData("ex", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, AirException.class)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(stopReplay_result.class, metaDataMap);
    }

    public stopReplay_result() {
    }

    public stopReplay_result(
      AirException ex)
    {
      this();
      this.ex = ex;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public stopReplay_result(stopReplay_result other) {
      if (other.isSetEx()) {
        this.ex = new AirException(other.ex);
      }
    }

    public stopReplay_result deepCopy() {
      return new stopReplay_result(this);
    }

    @Override
    public void clear() {
      this.ex = null;
    }

    public AirException getEx() {
      return this.ex;
    }

    public stopReplay_result setEx(AirException ex) {
      this.ex = ex;
      return this;
    }

    public void unsetEx() {
      this.ex = null;
    }

    /** Returns true if field ex is set (has been assigned a value) and false otherwise */
    public boolean isSetEx() {
      return this.ex != null;
    }

    public void setExIsSet(boolean value) {
      if (!value) {
        this.ex = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case EX:
        if (value == null) {
          unsetEx();
        } else {
          setEx((AirException)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case EX:
        return getEx();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case EX:
        return isSetEx();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof stopReplay_result)
        return this.equals((stopReplay_result)that);
      return false;
    }

    public boolean equals(stopReplay_result that) {
      if (that == null)
        return false;

      boolean this_present_ex = true && this.isSetEx();
      boolean that_present_ex = true && that.isSetEx();
      if (this_present_ex || that_present_ex) {
        if (!(this_present_ex && that_present_ex))
          return false;
        if (!this.ex.equals(that.ex))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(stopReplay_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      stopReplay_result typedOther = (stopReplay_result)other;

      lastComparison = Boolean.valueOf(isSetEx()).compareTo(typedOther.isSetEx());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetEx()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ex, typedOther.ex);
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
      StringBuilder sb = new StringBuilder("stopReplay_result(");
      boolean first = true;

      sb.append("ex:");
      if (this.ex == null) {
        sb.append("null");
      } else {
        sb.append(this.ex);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (ex != null) {
        ex.validate();
      }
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

    private static class stopReplay_resultStandardSchemeFactory implements SchemeFactory {
      public stopReplay_resultStandardScheme getScheme() {
        return new stopReplay_resultStandardScheme();
      }
    }

    private static class stopReplay_resultStandardScheme extends StandardScheme<stopReplay_result> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, stopReplay_result struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // EX
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.ex = new AirException();
                struct.ex.read(iprot);
                struct.setExIsSet(true);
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

      public void write(org.apache.thrift.protocol.TProtocol oprot, stopReplay_result struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.ex != null) {
          oprot.writeFieldBegin(EX_FIELD_DESC);
          struct.ex.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class stopReplay_resultTupleSchemeFactory implements SchemeFactory {
      public stopReplay_resultTupleScheme getScheme() {
        return new stopReplay_resultTupleScheme();
      }
    }

    private static class stopReplay_resultTupleScheme extends TupleScheme<stopReplay_result> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, stopReplay_result struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetEx()) {
          optionals.set(0);
        }
        oprot.writeBitSet(optionals, 1);
        if (struct.isSetEx()) {
          struct.ex.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, stopReplay_result struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(1);
        if (incoming.get(0)) {
          struct.ex = new AirException();
          struct.ex.read(iprot);
          struct.setExIsSet(true);
        }
      }
    }

  }

  public static class ptzCommand_args implements org.apache.thrift.TBase<ptzCommand_args, ptzCommand_args._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("ptzCommand_args");

    private static final org.apache.thrift.protocol.TField SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("session", org.apache.thrift.protocol.TType.STRING, (short)1);
    private static final org.apache.thrift.protocol.TField CAMERA_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("cameraCode", org.apache.thrift.protocol.TType.STRING, (short)2);
    private static final org.apache.thrift.protocol.TField CMD_FIELD_DESC = new org.apache.thrift.protocol.TField("cmd", org.apache.thrift.protocol.TType.I32, (short)3);
    private static final org.apache.thrift.protocol.TField SPEED1_FIELD_DESC = new org.apache.thrift.protocol.TField("speed1", org.apache.thrift.protocol.TType.I32, (short)4);
    private static final org.apache.thrift.protocol.TField SPEED2_FIELD_DESC = new org.apache.thrift.protocol.TField("speed2", org.apache.thrift.protocol.TType.I32, (short)5);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new ptzCommand_argsStandardSchemeFactory());
      schemes.put(TupleScheme.class, new ptzCommand_argsTupleSchemeFactory());
    }

    public String session; // required
    public String cameraCode; // required
    public int cmd; // required
    public int speed1; // required
    public int speed2; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SESSION((short)1, "session"),
      CAMERA_CODE((short)2, "cameraCode"),
      CMD((short)3, "cmd"),
      SPEED1((short)4, "speed1"),
      SPEED2((short)5, "speed2");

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
          case 1: // SESSION
            return SESSION;
          case 2: // CAMERA_CODE
            return CAMERA_CODE;
          case 3: // CMD
            return CMD;
          case 4: // SPEED1
            return SPEED1;
          case 5: // SPEED2
            return SPEED2;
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
    private static final int __CMD_ISSET_ID = 0;
    private static final int __SPEED1_ISSET_ID = 1;
    private static final int __SPEED2_ISSET_ID = 2;
    private byte __isset_bitfield = 0;
    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.SESSION, new org.apache.thrift.meta_data.FieldMetaData("session", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.CAMERA_CODE, new org.apache.thrift.meta_data.FieldMetaData("cameraCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.CMD, new org.apache.thrift.meta_data.FieldMetaData("cmd", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
      tmpMap.put(_Fields.SPEED1, new org.apache.thrift.meta_data.FieldMetaData("speed1", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
      tmpMap.put(_Fields.SPEED2, new org.apache.thrift.meta_data.FieldMetaData("speed2", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(ptzCommand_args.class, metaDataMap);
    }

    public ptzCommand_args() {
    }

    public ptzCommand_args(
      String session,
      String cameraCode,
      int cmd,
      int speed1,
      int speed2)
    {
      this();
      this.session = session;
      this.cameraCode = cameraCode;
      this.cmd = cmd;
      setCmdIsSet(true);
      this.speed1 = speed1;
      setSpeed1IsSet(true);
      this.speed2 = speed2;
      setSpeed2IsSet(true);
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public ptzCommand_args(ptzCommand_args other) {
      __isset_bitfield = other.__isset_bitfield;
      if (other.isSetSession()) {
        this.session = other.session;
      }
      if (other.isSetCameraCode()) {
        this.cameraCode = other.cameraCode;
      }
      this.cmd = other.cmd;
      this.speed1 = other.speed1;
      this.speed2 = other.speed2;
    }

    public ptzCommand_args deepCopy() {
      return new ptzCommand_args(this);
    }

    @Override
    public void clear() {
      this.session = null;
      this.cameraCode = null;
      setCmdIsSet(false);
      this.cmd = 0;
      setSpeed1IsSet(false);
      this.speed1 = 0;
      setSpeed2IsSet(false);
      this.speed2 = 0;
    }

    public String getSession() {
      return this.session;
    }

    public ptzCommand_args setSession(String session) {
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

    public String getCameraCode() {
      return this.cameraCode;
    }

    public ptzCommand_args setCameraCode(String cameraCode) {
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

    public void setCameraCodeIsSet(boolean value) {
      if (!value) {
        this.cameraCode = null;
      }
    }

    public int getCmd() {
      return this.cmd;
    }

    public ptzCommand_args setCmd(int cmd) {
      this.cmd = cmd;
      setCmdIsSet(true);
      return this;
    }

    public void unsetCmd() {
      __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __CMD_ISSET_ID);
    }

    /** Returns true if field cmd is set (has been assigned a value) and false otherwise */
    public boolean isSetCmd() {
      return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __CMD_ISSET_ID);
    }

    public void setCmdIsSet(boolean value) {
      __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __CMD_ISSET_ID, value);
    }

    public int getSpeed1() {
      return this.speed1;
    }

    public ptzCommand_args setSpeed1(int speed1) {
      this.speed1 = speed1;
      setSpeed1IsSet(true);
      return this;
    }

    public void unsetSpeed1() {
      __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __SPEED1_ISSET_ID);
    }

    /** Returns true if field speed1 is set (has been assigned a value) and false otherwise */
    public boolean isSetSpeed1() {
      return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __SPEED1_ISSET_ID);
    }

    public void setSpeed1IsSet(boolean value) {
      __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __SPEED1_ISSET_ID, value);
    }

    public int getSpeed2() {
      return this.speed2;
    }

    public ptzCommand_args setSpeed2(int speed2) {
      this.speed2 = speed2;
      setSpeed2IsSet(true);
      return this;
    }

    public void unsetSpeed2() {
      __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __SPEED2_ISSET_ID);
    }

    /** Returns true if field speed2 is set (has been assigned a value) and false otherwise */
    public boolean isSetSpeed2() {
      return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __SPEED2_ISSET_ID);
    }

    public void setSpeed2IsSet(boolean value) {
      __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __SPEED2_ISSET_ID, value);
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SESSION:
        if (value == null) {
          unsetSession();
        } else {
          setSession((String)value);
        }
        break;

      case CAMERA_CODE:
        if (value == null) {
          unsetCameraCode();
        } else {
          setCameraCode((String)value);
        }
        break;

      case CMD:
        if (value == null) {
          unsetCmd();
        } else {
          setCmd((Integer)value);
        }
        break;

      case SPEED1:
        if (value == null) {
          unsetSpeed1();
        } else {
          setSpeed1((Integer)value);
        }
        break;

      case SPEED2:
        if (value == null) {
          unsetSpeed2();
        } else {
          setSpeed2((Integer)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SESSION:
        return getSession();

      case CAMERA_CODE:
        return getCameraCode();

      case CMD:
        return Integer.valueOf(getCmd());

      case SPEED1:
        return Integer.valueOf(getSpeed1());

      case SPEED2:
        return Integer.valueOf(getSpeed2());

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SESSION:
        return isSetSession();
      case CAMERA_CODE:
        return isSetCameraCode();
      case CMD:
        return isSetCmd();
      case SPEED1:
        return isSetSpeed1();
      case SPEED2:
        return isSetSpeed2();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof ptzCommand_args)
        return this.equals((ptzCommand_args)that);
      return false;
    }

    public boolean equals(ptzCommand_args that) {
      if (that == null)
        return false;

      boolean this_present_session = true && this.isSetSession();
      boolean that_present_session = true && that.isSetSession();
      if (this_present_session || that_present_session) {
        if (!(this_present_session && that_present_session))
          return false;
        if (!this.session.equals(that.session))
          return false;
      }

      boolean this_present_cameraCode = true && this.isSetCameraCode();
      boolean that_present_cameraCode = true && that.isSetCameraCode();
      if (this_present_cameraCode || that_present_cameraCode) {
        if (!(this_present_cameraCode && that_present_cameraCode))
          return false;
        if (!this.cameraCode.equals(that.cameraCode))
          return false;
      }

      boolean this_present_cmd = true;
      boolean that_present_cmd = true;
      if (this_present_cmd || that_present_cmd) {
        if (!(this_present_cmd && that_present_cmd))
          return false;
        if (this.cmd != that.cmd)
          return false;
      }

      boolean this_present_speed1 = true;
      boolean that_present_speed1 = true;
      if (this_present_speed1 || that_present_speed1) {
        if (!(this_present_speed1 && that_present_speed1))
          return false;
        if (this.speed1 != that.speed1)
          return false;
      }

      boolean this_present_speed2 = true;
      boolean that_present_speed2 = true;
      if (this_present_speed2 || that_present_speed2) {
        if (!(this_present_speed2 && that_present_speed2))
          return false;
        if (this.speed2 != that.speed2)
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(ptzCommand_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      ptzCommand_args typedOther = (ptzCommand_args)other;

      lastComparison = Boolean.valueOf(isSetSession()).compareTo(typedOther.isSetSession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.session, typedOther.session);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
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
      lastComparison = Boolean.valueOf(isSetCmd()).compareTo(typedOther.isSetCmd());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetCmd()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cmd, typedOther.cmd);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetSpeed1()).compareTo(typedOther.isSetSpeed1());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSpeed1()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.speed1, typedOther.speed1);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetSpeed2()).compareTo(typedOther.isSetSpeed2());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSpeed2()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.speed2, typedOther.speed2);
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
      StringBuilder sb = new StringBuilder("ptzCommand_args(");
      boolean first = true;

      sb.append("session:");
      if (this.session == null) {
        sb.append("null");
      } else {
        sb.append(this.session);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("cameraCode:");
      if (this.cameraCode == null) {
        sb.append("null");
      } else {
        sb.append(this.cameraCode);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("cmd:");
      sb.append(this.cmd);
      first = false;
      if (!first) sb.append(", ");
      sb.append("speed1:");
      sb.append(this.speed1);
      first = false;
      if (!first) sb.append(", ");
      sb.append("speed2:");
      sb.append(this.speed2);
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
        // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
        __isset_bitfield = 0;
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class ptzCommand_argsStandardSchemeFactory implements SchemeFactory {
      public ptzCommand_argsStandardScheme getScheme() {
        return new ptzCommand_argsStandardScheme();
      }
    }

    private static class ptzCommand_argsStandardScheme extends StandardScheme<ptzCommand_args> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, ptzCommand_args struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.session = iprot.readString();
                struct.setSessionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // CAMERA_CODE
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.cameraCode = iprot.readString();
                struct.setCameraCodeIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 3: // CMD
              if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                struct.cmd = iprot.readI32();
                struct.setCmdIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 4: // SPEED1
              if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                struct.speed1 = iprot.readI32();
                struct.setSpeed1IsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 5: // SPEED2
              if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                struct.speed2 = iprot.readI32();
                struct.setSpeed2IsSet(true);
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

      public void write(org.apache.thrift.protocol.TProtocol oprot, ptzCommand_args struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.session != null) {
          oprot.writeFieldBegin(SESSION_FIELD_DESC);
          oprot.writeString(struct.session);
          oprot.writeFieldEnd();
        }
        if (struct.cameraCode != null) {
          oprot.writeFieldBegin(CAMERA_CODE_FIELD_DESC);
          oprot.writeString(struct.cameraCode);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(CMD_FIELD_DESC);
        oprot.writeI32(struct.cmd);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(SPEED1_FIELD_DESC);
        oprot.writeI32(struct.speed1);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(SPEED2_FIELD_DESC);
        oprot.writeI32(struct.speed2);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class ptzCommand_argsTupleSchemeFactory implements SchemeFactory {
      public ptzCommand_argsTupleScheme getScheme() {
        return new ptzCommand_argsTupleScheme();
      }
    }

    private static class ptzCommand_argsTupleScheme extends TupleScheme<ptzCommand_args> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, ptzCommand_args struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSession()) {
          optionals.set(0);
        }
        if (struct.isSetCameraCode()) {
          optionals.set(1);
        }
        if (struct.isSetCmd()) {
          optionals.set(2);
        }
        if (struct.isSetSpeed1()) {
          optionals.set(3);
        }
        if (struct.isSetSpeed2()) {
          optionals.set(4);
        }
        oprot.writeBitSet(optionals, 5);
        if (struct.isSetSession()) {
          oprot.writeString(struct.session);
        }
        if (struct.isSetCameraCode()) {
          oprot.writeString(struct.cameraCode);
        }
        if (struct.isSetCmd()) {
          oprot.writeI32(struct.cmd);
        }
        if (struct.isSetSpeed1()) {
          oprot.writeI32(struct.speed1);
        }
        if (struct.isSetSpeed2()) {
          oprot.writeI32(struct.speed2);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, ptzCommand_args struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(5);
        if (incoming.get(0)) {
          struct.session = iprot.readString();
          struct.setSessionIsSet(true);
        }
        if (incoming.get(1)) {
          struct.cameraCode = iprot.readString();
          struct.setCameraCodeIsSet(true);
        }
        if (incoming.get(2)) {
          struct.cmd = iprot.readI32();
          struct.setCmdIsSet(true);
        }
        if (incoming.get(3)) {
          struct.speed1 = iprot.readI32();
          struct.setSpeed1IsSet(true);
        }
        if (incoming.get(4)) {
          struct.speed2 = iprot.readI32();
          struct.setSpeed2IsSet(true);
        }
      }
    }

  }

  public static class ptzCommand_result implements org.apache.thrift.TBase<ptzCommand_result, ptzCommand_result._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("ptzCommand_result");

    private static final org.apache.thrift.protocol.TField EX_FIELD_DESC = new org.apache.thrift.protocol.TField("ex", org.apache.thrift.protocol.TType.STRUCT, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new ptzCommand_resultStandardSchemeFactory());
      schemes.put(TupleScheme.class, new ptzCommand_resultTupleSchemeFactory());
    }

    public AirException ex; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      EX((short)1, "ex");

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
          case 1: // EX
            return EX;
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
      tmpMap.put(_Fields.EX, new org.apache.thrift.meta_data.FieldMetaData("ex", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, AirException.class)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(ptzCommand_result.class, metaDataMap);
    }

    public ptzCommand_result() {
    }

    public ptzCommand_result(
      AirException ex)
    {
      this();
      this.ex = ex;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public ptzCommand_result(ptzCommand_result other) {
      if (other.isSetEx()) {
        this.ex = new AirException(other.ex);
      }
    }

    public ptzCommand_result deepCopy() {
      return new ptzCommand_result(this);
    }

    @Override
    public void clear() {
      this.ex = null;
    }

    public AirException getEx() {
      return this.ex;
    }

    public ptzCommand_result setEx(AirException ex) {
      this.ex = ex;
      return this;
    }

    public void unsetEx() {
      this.ex = null;
    }

    /** Returns true if field ex is set (has been assigned a value) and false otherwise */
    public boolean isSetEx() {
      return this.ex != null;
    }

    public void setExIsSet(boolean value) {
      if (!value) {
        this.ex = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case EX:
        if (value == null) {
          unsetEx();
        } else {
          setEx((AirException)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case EX:
        return getEx();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case EX:
        return isSetEx();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof ptzCommand_result)
        return this.equals((ptzCommand_result)that);
      return false;
    }

    public boolean equals(ptzCommand_result that) {
      if (that == null)
        return false;

      boolean this_present_ex = true && this.isSetEx();
      boolean that_present_ex = true && that.isSetEx();
      if (this_present_ex || that_present_ex) {
        if (!(this_present_ex && that_present_ex))
          return false;
        if (!this.ex.equals(that.ex))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(ptzCommand_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      ptzCommand_result typedOther = (ptzCommand_result)other;

      lastComparison = Boolean.valueOf(isSetEx()).compareTo(typedOther.isSetEx());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetEx()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ex, typedOther.ex);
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
      StringBuilder sb = new StringBuilder("ptzCommand_result(");
      boolean first = true;

      sb.append("ex:");
      if (this.ex == null) {
        sb.append("null");
      } else {
        sb.append(this.ex);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (ex != null) {
        ex.validate();
      }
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

    private static class ptzCommand_resultStandardSchemeFactory implements SchemeFactory {
      public ptzCommand_resultStandardScheme getScheme() {
        return new ptzCommand_resultStandardScheme();
      }
    }

    private static class ptzCommand_resultStandardScheme extends StandardScheme<ptzCommand_result> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, ptzCommand_result struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // EX
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.ex = new AirException();
                struct.ex.read(iprot);
                struct.setExIsSet(true);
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

      public void write(org.apache.thrift.protocol.TProtocol oprot, ptzCommand_result struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.ex != null) {
          oprot.writeFieldBegin(EX_FIELD_DESC);
          struct.ex.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class ptzCommand_resultTupleSchemeFactory implements SchemeFactory {
      public ptzCommand_resultTupleScheme getScheme() {
        return new ptzCommand_resultTupleScheme();
      }
    }

    private static class ptzCommand_resultTupleScheme extends TupleScheme<ptzCommand_result> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, ptzCommand_result struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetEx()) {
          optionals.set(0);
        }
        oprot.writeBitSet(optionals, 1);
        if (struct.isSetEx()) {
          struct.ex.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, ptzCommand_result struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(1);
        if (incoming.get(0)) {
          struct.ex = new AirException();
          struct.ex.read(iprot);
          struct.setExIsSet(true);
        }
      }
    }

  }

  public static class lockPtz_args implements org.apache.thrift.TBase<lockPtz_args, lockPtz_args._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("lockPtz_args");

    private static final org.apache.thrift.protocol.TField SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("session", org.apache.thrift.protocol.TType.STRING, (short)1);
    private static final org.apache.thrift.protocol.TField CAMERA_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("cameraCode", org.apache.thrift.protocol.TType.STRING, (short)2);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new lockPtz_argsStandardSchemeFactory());
      schemes.put(TupleScheme.class, new lockPtz_argsTupleSchemeFactory());
    }

    public String session; // required
    public String cameraCode; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SESSION((short)1, "session"),
      CAMERA_CODE((short)2, "cameraCode");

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
          case 1: // SESSION
            return SESSION;
          case 2: // CAMERA_CODE
            return CAMERA_CODE;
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
      tmpMap.put(_Fields.SESSION, new org.apache.thrift.meta_data.FieldMetaData("session", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.CAMERA_CODE, new org.apache.thrift.meta_data.FieldMetaData("cameraCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(lockPtz_args.class, metaDataMap);
    }

    public lockPtz_args() {
    }

    public lockPtz_args(
      String session,
      String cameraCode)
    {
      this();
      this.session = session;
      this.cameraCode = cameraCode;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public lockPtz_args(lockPtz_args other) {
      if (other.isSetSession()) {
        this.session = other.session;
      }
      if (other.isSetCameraCode()) {
        this.cameraCode = other.cameraCode;
      }
    }

    public lockPtz_args deepCopy() {
      return new lockPtz_args(this);
    }

    @Override
    public void clear() {
      this.session = null;
      this.cameraCode = null;
    }

    public String getSession() {
      return this.session;
    }

    public lockPtz_args setSession(String session) {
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

    public String getCameraCode() {
      return this.cameraCode;
    }

    public lockPtz_args setCameraCode(String cameraCode) {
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

    public void setCameraCodeIsSet(boolean value) {
      if (!value) {
        this.cameraCode = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SESSION:
        if (value == null) {
          unsetSession();
        } else {
          setSession((String)value);
        }
        break;

      case CAMERA_CODE:
        if (value == null) {
          unsetCameraCode();
        } else {
          setCameraCode((String)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SESSION:
        return getSession();

      case CAMERA_CODE:
        return getCameraCode();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SESSION:
        return isSetSession();
      case CAMERA_CODE:
        return isSetCameraCode();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof lockPtz_args)
        return this.equals((lockPtz_args)that);
      return false;
    }

    public boolean equals(lockPtz_args that) {
      if (that == null)
        return false;

      boolean this_present_session = true && this.isSetSession();
      boolean that_present_session = true && that.isSetSession();
      if (this_present_session || that_present_session) {
        if (!(this_present_session && that_present_session))
          return false;
        if (!this.session.equals(that.session))
          return false;
      }

      boolean this_present_cameraCode = true && this.isSetCameraCode();
      boolean that_present_cameraCode = true && that.isSetCameraCode();
      if (this_present_cameraCode || that_present_cameraCode) {
        if (!(this_present_cameraCode && that_present_cameraCode))
          return false;
        if (!this.cameraCode.equals(that.cameraCode))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(lockPtz_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      lockPtz_args typedOther = (lockPtz_args)other;

      lastComparison = Boolean.valueOf(isSetSession()).compareTo(typedOther.isSetSession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.session, typedOther.session);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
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
      StringBuilder sb = new StringBuilder("lockPtz_args(");
      boolean first = true;

      sb.append("session:");
      if (this.session == null) {
        sb.append("null");
      } else {
        sb.append(this.session);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("cameraCode:");
      if (this.cameraCode == null) {
        sb.append("null");
      } else {
        sb.append(this.cameraCode);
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

    private static class lockPtz_argsStandardSchemeFactory implements SchemeFactory {
      public lockPtz_argsStandardScheme getScheme() {
        return new lockPtz_argsStandardScheme();
      }
    }

    private static class lockPtz_argsStandardScheme extends StandardScheme<lockPtz_args> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, lockPtz_args struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.session = iprot.readString();
                struct.setSessionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // CAMERA_CODE
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.cameraCode = iprot.readString();
                struct.setCameraCodeIsSet(true);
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

      public void write(org.apache.thrift.protocol.TProtocol oprot, lockPtz_args struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.session != null) {
          oprot.writeFieldBegin(SESSION_FIELD_DESC);
          oprot.writeString(struct.session);
          oprot.writeFieldEnd();
        }
        if (struct.cameraCode != null) {
          oprot.writeFieldBegin(CAMERA_CODE_FIELD_DESC);
          oprot.writeString(struct.cameraCode);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class lockPtz_argsTupleSchemeFactory implements SchemeFactory {
      public lockPtz_argsTupleScheme getScheme() {
        return new lockPtz_argsTupleScheme();
      }
    }

    private static class lockPtz_argsTupleScheme extends TupleScheme<lockPtz_args> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, lockPtz_args struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSession()) {
          optionals.set(0);
        }
        if (struct.isSetCameraCode()) {
          optionals.set(1);
        }
        oprot.writeBitSet(optionals, 2);
        if (struct.isSetSession()) {
          oprot.writeString(struct.session);
        }
        if (struct.isSetCameraCode()) {
          oprot.writeString(struct.cameraCode);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, lockPtz_args struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(2);
        if (incoming.get(0)) {
          struct.session = iprot.readString();
          struct.setSessionIsSet(true);
        }
        if (incoming.get(1)) {
          struct.cameraCode = iprot.readString();
          struct.setCameraCodeIsSet(true);
        }
      }
    }

  }

  public static class lockPtz_result implements org.apache.thrift.TBase<lockPtz_result, lockPtz_result._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("lockPtz_result");

    private static final org.apache.thrift.protocol.TField EX_FIELD_DESC = new org.apache.thrift.protocol.TField("ex", org.apache.thrift.protocol.TType.STRUCT, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new lockPtz_resultStandardSchemeFactory());
      schemes.put(TupleScheme.class, new lockPtz_resultTupleSchemeFactory());
    }

    public AirException ex; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      EX((short)1, "ex");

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
          case 1: // EX
            return EX;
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
      tmpMap.put(_Fields.EX, new org.apache.thrift.meta_data.FieldMetaData("ex", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, AirException.class)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(lockPtz_result.class, metaDataMap);
    }

    public lockPtz_result() {
    }

    public lockPtz_result(
      AirException ex)
    {
      this();
      this.ex = ex;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public lockPtz_result(lockPtz_result other) {
      if (other.isSetEx()) {
        this.ex = new AirException(other.ex);
      }
    }

    public lockPtz_result deepCopy() {
      return new lockPtz_result(this);
    }

    @Override
    public void clear() {
      this.ex = null;
    }

    public AirException getEx() {
      return this.ex;
    }

    public lockPtz_result setEx(AirException ex) {
      this.ex = ex;
      return this;
    }

    public void unsetEx() {
      this.ex = null;
    }

    /** Returns true if field ex is set (has been assigned a value) and false otherwise */
    public boolean isSetEx() {
      return this.ex != null;
    }

    public void setExIsSet(boolean value) {
      if (!value) {
        this.ex = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case EX:
        if (value == null) {
          unsetEx();
        } else {
          setEx((AirException)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case EX:
        return getEx();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case EX:
        return isSetEx();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof lockPtz_result)
        return this.equals((lockPtz_result)that);
      return false;
    }

    public boolean equals(lockPtz_result that) {
      if (that == null)
        return false;

      boolean this_present_ex = true && this.isSetEx();
      boolean that_present_ex = true && that.isSetEx();
      if (this_present_ex || that_present_ex) {
        if (!(this_present_ex && that_present_ex))
          return false;
        if (!this.ex.equals(that.ex))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(lockPtz_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      lockPtz_result typedOther = (lockPtz_result)other;

      lastComparison = Boolean.valueOf(isSetEx()).compareTo(typedOther.isSetEx());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetEx()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ex, typedOther.ex);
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
      StringBuilder sb = new StringBuilder("lockPtz_result(");
      boolean first = true;

      sb.append("ex:");
      if (this.ex == null) {
        sb.append("null");
      } else {
        sb.append(this.ex);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (ex != null) {
        ex.validate();
      }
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

    private static class lockPtz_resultStandardSchemeFactory implements SchemeFactory {
      public lockPtz_resultStandardScheme getScheme() {
        return new lockPtz_resultStandardScheme();
      }
    }

    private static class lockPtz_resultStandardScheme extends StandardScheme<lockPtz_result> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, lockPtz_result struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // EX
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.ex = new AirException();
                struct.ex.read(iprot);
                struct.setExIsSet(true);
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

      public void write(org.apache.thrift.protocol.TProtocol oprot, lockPtz_result struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.ex != null) {
          oprot.writeFieldBegin(EX_FIELD_DESC);
          struct.ex.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class lockPtz_resultTupleSchemeFactory implements SchemeFactory {
      public lockPtz_resultTupleScheme getScheme() {
        return new lockPtz_resultTupleScheme();
      }
    }

    private static class lockPtz_resultTupleScheme extends TupleScheme<lockPtz_result> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, lockPtz_result struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetEx()) {
          optionals.set(0);
        }
        oprot.writeBitSet(optionals, 1);
        if (struct.isSetEx()) {
          struct.ex.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, lockPtz_result struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(1);
        if (incoming.get(0)) {
          struct.ex = new AirException();
          struct.ex.read(iprot);
          struct.setExIsSet(true);
        }
      }
    }

  }

  public static class unLockPtz_args implements org.apache.thrift.TBase<unLockPtz_args, unLockPtz_args._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("unLockPtz_args");

    private static final org.apache.thrift.protocol.TField SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("session", org.apache.thrift.protocol.TType.STRING, (short)1);
    private static final org.apache.thrift.protocol.TField CAMERA_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("cameraCode", org.apache.thrift.protocol.TType.STRING, (short)2);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new unLockPtz_argsStandardSchemeFactory());
      schemes.put(TupleScheme.class, new unLockPtz_argsTupleSchemeFactory());
    }

    public String session; // required
    public String cameraCode; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SESSION((short)1, "session"),
      CAMERA_CODE((short)2, "cameraCode");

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
          case 1: // SESSION
            return SESSION;
          case 2: // CAMERA_CODE
            return CAMERA_CODE;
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
      tmpMap.put(_Fields.SESSION, new org.apache.thrift.meta_data.FieldMetaData("session", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.CAMERA_CODE, new org.apache.thrift.meta_data.FieldMetaData("cameraCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(unLockPtz_args.class, metaDataMap);
    }

    public unLockPtz_args() {
    }

    public unLockPtz_args(
      String session,
      String cameraCode)
    {
      this();
      this.session = session;
      this.cameraCode = cameraCode;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public unLockPtz_args(unLockPtz_args other) {
      if (other.isSetSession()) {
        this.session = other.session;
      }
      if (other.isSetCameraCode()) {
        this.cameraCode = other.cameraCode;
      }
    }

    public unLockPtz_args deepCopy() {
      return new unLockPtz_args(this);
    }

    @Override
    public void clear() {
      this.session = null;
      this.cameraCode = null;
    }

    public String getSession() {
      return this.session;
    }

    public unLockPtz_args setSession(String session) {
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

    public String getCameraCode() {
      return this.cameraCode;
    }

    public unLockPtz_args setCameraCode(String cameraCode) {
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

    public void setCameraCodeIsSet(boolean value) {
      if (!value) {
        this.cameraCode = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SESSION:
        if (value == null) {
          unsetSession();
        } else {
          setSession((String)value);
        }
        break;

      case CAMERA_CODE:
        if (value == null) {
          unsetCameraCode();
        } else {
          setCameraCode((String)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SESSION:
        return getSession();

      case CAMERA_CODE:
        return getCameraCode();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SESSION:
        return isSetSession();
      case CAMERA_CODE:
        return isSetCameraCode();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof unLockPtz_args)
        return this.equals((unLockPtz_args)that);
      return false;
    }

    public boolean equals(unLockPtz_args that) {
      if (that == null)
        return false;

      boolean this_present_session = true && this.isSetSession();
      boolean that_present_session = true && that.isSetSession();
      if (this_present_session || that_present_session) {
        if (!(this_present_session && that_present_session))
          return false;
        if (!this.session.equals(that.session))
          return false;
      }

      boolean this_present_cameraCode = true && this.isSetCameraCode();
      boolean that_present_cameraCode = true && that.isSetCameraCode();
      if (this_present_cameraCode || that_present_cameraCode) {
        if (!(this_present_cameraCode && that_present_cameraCode))
          return false;
        if (!this.cameraCode.equals(that.cameraCode))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(unLockPtz_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      unLockPtz_args typedOther = (unLockPtz_args)other;

      lastComparison = Boolean.valueOf(isSetSession()).compareTo(typedOther.isSetSession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.session, typedOther.session);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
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
      StringBuilder sb = new StringBuilder("unLockPtz_args(");
      boolean first = true;

      sb.append("session:");
      if (this.session == null) {
        sb.append("null");
      } else {
        sb.append(this.session);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("cameraCode:");
      if (this.cameraCode == null) {
        sb.append("null");
      } else {
        sb.append(this.cameraCode);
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

    private static class unLockPtz_argsStandardSchemeFactory implements SchemeFactory {
      public unLockPtz_argsStandardScheme getScheme() {
        return new unLockPtz_argsStandardScheme();
      }
    }

    private static class unLockPtz_argsStandardScheme extends StandardScheme<unLockPtz_args> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, unLockPtz_args struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.session = iprot.readString();
                struct.setSessionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // CAMERA_CODE
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.cameraCode = iprot.readString();
                struct.setCameraCodeIsSet(true);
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

      public void write(org.apache.thrift.protocol.TProtocol oprot, unLockPtz_args struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.session != null) {
          oprot.writeFieldBegin(SESSION_FIELD_DESC);
          oprot.writeString(struct.session);
          oprot.writeFieldEnd();
        }
        if (struct.cameraCode != null) {
          oprot.writeFieldBegin(CAMERA_CODE_FIELD_DESC);
          oprot.writeString(struct.cameraCode);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class unLockPtz_argsTupleSchemeFactory implements SchemeFactory {
      public unLockPtz_argsTupleScheme getScheme() {
        return new unLockPtz_argsTupleScheme();
      }
    }

    private static class unLockPtz_argsTupleScheme extends TupleScheme<unLockPtz_args> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, unLockPtz_args struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSession()) {
          optionals.set(0);
        }
        if (struct.isSetCameraCode()) {
          optionals.set(1);
        }
        oprot.writeBitSet(optionals, 2);
        if (struct.isSetSession()) {
          oprot.writeString(struct.session);
        }
        if (struct.isSetCameraCode()) {
          oprot.writeString(struct.cameraCode);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, unLockPtz_args struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(2);
        if (incoming.get(0)) {
          struct.session = iprot.readString();
          struct.setSessionIsSet(true);
        }
        if (incoming.get(1)) {
          struct.cameraCode = iprot.readString();
          struct.setCameraCodeIsSet(true);
        }
      }
    }

  }

  public static class unLockPtz_result implements org.apache.thrift.TBase<unLockPtz_result, unLockPtz_result._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("unLockPtz_result");

    private static final org.apache.thrift.protocol.TField EX_FIELD_DESC = new org.apache.thrift.protocol.TField("ex", org.apache.thrift.protocol.TType.STRUCT, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new unLockPtz_resultStandardSchemeFactory());
      schemes.put(TupleScheme.class, new unLockPtz_resultTupleSchemeFactory());
    }

    public AirException ex; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      EX((short)1, "ex");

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
          case 1: // EX
            return EX;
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
      tmpMap.put(_Fields.EX, new org.apache.thrift.meta_data.FieldMetaData("ex", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, AirException.class)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(unLockPtz_result.class, metaDataMap);
    }

    public unLockPtz_result() {
    }

    public unLockPtz_result(
      AirException ex)
    {
      this();
      this.ex = ex;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public unLockPtz_result(unLockPtz_result other) {
      if (other.isSetEx()) {
        this.ex = new AirException(other.ex);
      }
    }

    public unLockPtz_result deepCopy() {
      return new unLockPtz_result(this);
    }

    @Override
    public void clear() {
      this.ex = null;
    }

    public AirException getEx() {
      return this.ex;
    }

    public unLockPtz_result setEx(AirException ex) {
      this.ex = ex;
      return this;
    }

    public void unsetEx() {
      this.ex = null;
    }

    /** Returns true if field ex is set (has been assigned a value) and false otherwise */
    public boolean isSetEx() {
      return this.ex != null;
    }

    public void setExIsSet(boolean value) {
      if (!value) {
        this.ex = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case EX:
        if (value == null) {
          unsetEx();
        } else {
          setEx((AirException)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case EX:
        return getEx();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case EX:
        return isSetEx();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof unLockPtz_result)
        return this.equals((unLockPtz_result)that);
      return false;
    }

    public boolean equals(unLockPtz_result that) {
      if (that == null)
        return false;

      boolean this_present_ex = true && this.isSetEx();
      boolean that_present_ex = true && that.isSetEx();
      if (this_present_ex || that_present_ex) {
        if (!(this_present_ex && that_present_ex))
          return false;
        if (!this.ex.equals(that.ex))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(unLockPtz_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      unLockPtz_result typedOther = (unLockPtz_result)other;

      lastComparison = Boolean.valueOf(isSetEx()).compareTo(typedOther.isSetEx());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetEx()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ex, typedOther.ex);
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
      StringBuilder sb = new StringBuilder("unLockPtz_result(");
      boolean first = true;

      sb.append("ex:");
      if (this.ex == null) {
        sb.append("null");
      } else {
        sb.append(this.ex);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (ex != null) {
        ex.validate();
      }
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

    private static class unLockPtz_resultStandardSchemeFactory implements SchemeFactory {
      public unLockPtz_resultStandardScheme getScheme() {
        return new unLockPtz_resultStandardScheme();
      }
    }

    private static class unLockPtz_resultStandardScheme extends StandardScheme<unLockPtz_result> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, unLockPtz_result struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // EX
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.ex = new AirException();
                struct.ex.read(iprot);
                struct.setExIsSet(true);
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

      public void write(org.apache.thrift.protocol.TProtocol oprot, unLockPtz_result struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.ex != null) {
          oprot.writeFieldBegin(EX_FIELD_DESC);
          struct.ex.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class unLockPtz_resultTupleSchemeFactory implements SchemeFactory {
      public unLockPtz_resultTupleScheme getScheme() {
        return new unLockPtz_resultTupleScheme();
      }
    }

    private static class unLockPtz_resultTupleScheme extends TupleScheme<unLockPtz_result> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, unLockPtz_result struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetEx()) {
          optionals.set(0);
        }
        oprot.writeBitSet(optionals, 1);
        if (struct.isSetEx()) {
          struct.ex.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, unLockPtz_result struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(1);
        if (incoming.get(0)) {
          struct.ex = new AirException();
          struct.ex.read(iprot);
          struct.setExIsSet(true);
        }
      }
    }

  }

  public static class getPushMessages_args implements org.apache.thrift.TBase<getPushMessages_args, getPushMessages_args._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getPushMessages_args");

    private static final org.apache.thrift.protocol.TField SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("session", org.apache.thrift.protocol.TType.STRING, (short)1);
    private static final org.apache.thrift.protocol.TField TIMEOUT_FIELD_DESC = new org.apache.thrift.protocol.TField("timeout", org.apache.thrift.protocol.TType.I32, (short)2);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new getPushMessages_argsStandardSchemeFactory());
      schemes.put(TupleScheme.class, new getPushMessages_argsTupleSchemeFactory());
    }

    public String session; // required
    public int timeout; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SESSION((short)1, "session"),
      TIMEOUT((short)2, "timeout");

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
          case 1: // SESSION
            return SESSION;
          case 2: // TIMEOUT
            return TIMEOUT;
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
    private static final int __TIMEOUT_ISSET_ID = 0;
    private byte __isset_bitfield = 0;
    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.SESSION, new org.apache.thrift.meta_data.FieldMetaData("session", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.TIMEOUT, new org.apache.thrift.meta_data.FieldMetaData("timeout", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(getPushMessages_args.class, metaDataMap);
    }

    public getPushMessages_args() {
    }

    public getPushMessages_args(
      String session,
      int timeout)
    {
      this();
      this.session = session;
      this.timeout = timeout;
      setTimeoutIsSet(true);
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public getPushMessages_args(getPushMessages_args other) {
      __isset_bitfield = other.__isset_bitfield;
      if (other.isSetSession()) {
        this.session = other.session;
      }
      this.timeout = other.timeout;
    }

    public getPushMessages_args deepCopy() {
      return new getPushMessages_args(this);
    }

    @Override
    public void clear() {
      this.session = null;
      setTimeoutIsSet(false);
      this.timeout = 0;
    }

    public String getSession() {
      return this.session;
    }

    public getPushMessages_args setSession(String session) {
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

    public int getTimeout() {
      return this.timeout;
    }

    public getPushMessages_args setTimeout(int timeout) {
      this.timeout = timeout;
      setTimeoutIsSet(true);
      return this;
    }

    public void unsetTimeout() {
      __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __TIMEOUT_ISSET_ID);
    }

    /** Returns true if field timeout is set (has been assigned a value) and false otherwise */
    public boolean isSetTimeout() {
      return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __TIMEOUT_ISSET_ID);
    }

    public void setTimeoutIsSet(boolean value) {
      __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __TIMEOUT_ISSET_ID, value);
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SESSION:
        if (value == null) {
          unsetSession();
        } else {
          setSession((String)value);
        }
        break;

      case TIMEOUT:
        if (value == null) {
          unsetTimeout();
        } else {
          setTimeout((Integer)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SESSION:
        return getSession();

      case TIMEOUT:
        return Integer.valueOf(getTimeout());

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SESSION:
        return isSetSession();
      case TIMEOUT:
        return isSetTimeout();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof getPushMessages_args)
        return this.equals((getPushMessages_args)that);
      return false;
    }

    public boolean equals(getPushMessages_args that) {
      if (that == null)
        return false;

      boolean this_present_session = true && this.isSetSession();
      boolean that_present_session = true && that.isSetSession();
      if (this_present_session || that_present_session) {
        if (!(this_present_session && that_present_session))
          return false;
        if (!this.session.equals(that.session))
          return false;
      }

      boolean this_present_timeout = true;
      boolean that_present_timeout = true;
      if (this_present_timeout || that_present_timeout) {
        if (!(this_present_timeout && that_present_timeout))
          return false;
        if (this.timeout != that.timeout)
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(getPushMessages_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      getPushMessages_args typedOther = (getPushMessages_args)other;

      lastComparison = Boolean.valueOf(isSetSession()).compareTo(typedOther.isSetSession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.session, typedOther.session);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetTimeout()).compareTo(typedOther.isSetTimeout());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetTimeout()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.timeout, typedOther.timeout);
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
      StringBuilder sb = new StringBuilder("getPushMessages_args(");
      boolean first = true;

      sb.append("session:");
      if (this.session == null) {
        sb.append("null");
      } else {
        sb.append(this.session);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("timeout:");
      sb.append(this.timeout);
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
        // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
        __isset_bitfield = 0;
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class getPushMessages_argsStandardSchemeFactory implements SchemeFactory {
      public getPushMessages_argsStandardScheme getScheme() {
        return new getPushMessages_argsStandardScheme();
      }
    }

    private static class getPushMessages_argsStandardScheme extends StandardScheme<getPushMessages_args> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, getPushMessages_args struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.session = iprot.readString();
                struct.setSessionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // TIMEOUT
              if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                struct.timeout = iprot.readI32();
                struct.setTimeoutIsSet(true);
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

      public void write(org.apache.thrift.protocol.TProtocol oprot, getPushMessages_args struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.session != null) {
          oprot.writeFieldBegin(SESSION_FIELD_DESC);
          oprot.writeString(struct.session);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(TIMEOUT_FIELD_DESC);
        oprot.writeI32(struct.timeout);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class getPushMessages_argsTupleSchemeFactory implements SchemeFactory {
      public getPushMessages_argsTupleScheme getScheme() {
        return new getPushMessages_argsTupleScheme();
      }
    }

    private static class getPushMessages_argsTupleScheme extends TupleScheme<getPushMessages_args> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, getPushMessages_args struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSession()) {
          optionals.set(0);
        }
        if (struct.isSetTimeout()) {
          optionals.set(1);
        }
        oprot.writeBitSet(optionals, 2);
        if (struct.isSetSession()) {
          oprot.writeString(struct.session);
        }
        if (struct.isSetTimeout()) {
          oprot.writeI32(struct.timeout);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, getPushMessages_args struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(2);
        if (incoming.get(0)) {
          struct.session = iprot.readString();
          struct.setSessionIsSet(true);
        }
        if (incoming.get(1)) {
          struct.timeout = iprot.readI32();
          struct.setTimeoutIsSet(true);
        }
      }
    }

  }

  public static class getPushMessages_result implements org.apache.thrift.TBase<getPushMessages_result, getPushMessages_result._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getPushMessages_result");

    private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.LIST, (short)0);
    private static final org.apache.thrift.protocol.TField EX_FIELD_DESC = new org.apache.thrift.protocol.TField("ex", org.apache.thrift.protocol.TType.STRUCT, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new getPushMessages_resultStandardSchemeFactory());
      schemes.put(TupleScheme.class, new getPushMessages_resultTupleSchemeFactory());
    }

    public List<PushMessageInfo> success; // required
    public AirException ex; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SUCCESS((short)0, "success"),
      EX((short)1, "ex");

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
          case 0: // SUCCESS
            return SUCCESS;
          case 1: // EX
            return EX;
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
      tmpMap.put(_Fields.SUCCESS, new org.apache.thrift.meta_data.FieldMetaData("success", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, PushMessageInfo.class))));
      tmpMap.put(_Fields.EX, new org.apache.thrift.meta_data.FieldMetaData("ex", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, AirException.class)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(getPushMessages_result.class, metaDataMap);
    }

    public getPushMessages_result() {
    }

    public getPushMessages_result(
      List<PushMessageInfo> success,
      AirException ex)
    {
      this();
      this.success = success;
      this.ex = ex;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public getPushMessages_result(getPushMessages_result other) {
      if (other.isSetSuccess()) {
        List<PushMessageInfo> __this__success = new ArrayList<PushMessageInfo>();
        for (PushMessageInfo other_element : other.success) {
          __this__success.add(new PushMessageInfo(other_element));
        }
        this.success = __this__success;
      }
      if (other.isSetEx()) {
        this.ex = new AirException(other.ex);
      }
    }

    public getPushMessages_result deepCopy() {
      return new getPushMessages_result(this);
    }

    @Override
    public void clear() {
      this.success = null;
      this.ex = null;
    }

    public int getSuccessSize() {
      return (this.success == null) ? 0 : this.success.size();
    }

    public java.util.Iterator<PushMessageInfo> getSuccessIterator() {
      return (this.success == null) ? null : this.success.iterator();
    }

    public void addToSuccess(PushMessageInfo elem) {
      if (this.success == null) {
        this.success = new ArrayList<PushMessageInfo>();
      }
      this.success.add(elem);
    }

    public List<PushMessageInfo> getSuccess() {
      return this.success;
    }

    public getPushMessages_result setSuccess(List<PushMessageInfo> success) {
      this.success = success;
      return this;
    }

    public void unsetSuccess() {
      this.success = null;
    }

    /** Returns true if field success is set (has been assigned a value) and false otherwise */
    public boolean isSetSuccess() {
      return this.success != null;
    }

    public void setSuccessIsSet(boolean value) {
      if (!value) {
        this.success = null;
      }
    }

    public AirException getEx() {
      return this.ex;
    }

    public getPushMessages_result setEx(AirException ex) {
      this.ex = ex;
      return this;
    }

    public void unsetEx() {
      this.ex = null;
    }

    /** Returns true if field ex is set (has been assigned a value) and false otherwise */
    public boolean isSetEx() {
      return this.ex != null;
    }

    public void setExIsSet(boolean value) {
      if (!value) {
        this.ex = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SUCCESS:
        if (value == null) {
          unsetSuccess();
        } else {
          setSuccess((List<PushMessageInfo>)value);
        }
        break;

      case EX:
        if (value == null) {
          unsetEx();
        } else {
          setEx((AirException)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SUCCESS:
        return getSuccess();

      case EX:
        return getEx();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SUCCESS:
        return isSetSuccess();
      case EX:
        return isSetEx();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof getPushMessages_result)
        return this.equals((getPushMessages_result)that);
      return false;
    }

    public boolean equals(getPushMessages_result that) {
      if (that == null)
        return false;

      boolean this_present_success = true && this.isSetSuccess();
      boolean that_present_success = true && that.isSetSuccess();
      if (this_present_success || that_present_success) {
        if (!(this_present_success && that_present_success))
          return false;
        if (!this.success.equals(that.success))
          return false;
      }

      boolean this_present_ex = true && this.isSetEx();
      boolean that_present_ex = true && that.isSetEx();
      if (this_present_ex || that_present_ex) {
        if (!(this_present_ex && that_present_ex))
          return false;
        if (!this.ex.equals(that.ex))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(getPushMessages_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      getPushMessages_result typedOther = (getPushMessages_result)other;

      lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(typedOther.isSetSuccess());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSuccess()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.success, typedOther.success);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetEx()).compareTo(typedOther.isSetEx());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetEx()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ex, typedOther.ex);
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
      StringBuilder sb = new StringBuilder("getPushMessages_result(");
      boolean first = true;

      sb.append("success:");
      if (this.success == null) {
        sb.append("null");
      } else {
        sb.append(this.success);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("ex:");
      if (this.ex == null) {
        sb.append("null");
      } else {
        sb.append(this.ex);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (ex != null) {
        ex.validate();
      }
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

    private static class getPushMessages_resultStandardSchemeFactory implements SchemeFactory {
      public getPushMessages_resultStandardScheme getScheme() {
        return new getPushMessages_resultStandardScheme();
      }
    }

    private static class getPushMessages_resultStandardScheme extends StandardScheme<getPushMessages_result> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, getPushMessages_result struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 0: // SUCCESS
              if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                {
                  org.apache.thrift.protocol.TList _list0 = iprot.readListBegin();
                  struct.success = new ArrayList<PushMessageInfo>(_list0.size);
                  for (int _i0 = 0; _i0 < _list0.size; ++_i0)
                  {
                    PushMessageInfo _elem0;
                    _elem0 = new PushMessageInfo();
                    _elem0.read(iprot);
                    struct.success.add(_elem0);
                  }
                  iprot.readListEnd();
                }
                struct.setSuccessIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 1: // EX
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.ex = new AirException();
                struct.ex.read(iprot);
                struct.setExIsSet(true);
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

      public void write(org.apache.thrift.protocol.TProtocol oprot, getPushMessages_result struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.success != null) {
          oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.success.size()));
            for (PushMessageInfo _iter0 : struct.success)
            {
              _iter0.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
        if (struct.ex != null) {
          oprot.writeFieldBegin(EX_FIELD_DESC);
          struct.ex.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class getPushMessages_resultTupleSchemeFactory implements SchemeFactory {
      public getPushMessages_resultTupleScheme getScheme() {
        return new getPushMessages_resultTupleScheme();
      }
    }

    private static class getPushMessages_resultTupleScheme extends TupleScheme<getPushMessages_result> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, getPushMessages_result struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSuccess()) {
          optionals.set(0);
        }
        if (struct.isSetEx()) {
          optionals.set(1);
        }
        oprot.writeBitSet(optionals, 2);
        if (struct.isSetSuccess()) {
          {
            oprot.writeI32(struct.success.size());
            for (PushMessageInfo _iter0 : struct.success)
            {
              _iter0.write(oprot);
            }
          }
        }
        if (struct.isSetEx()) {
          struct.ex.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, getPushMessages_result struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(2);
        if (incoming.get(0)) {
          {
            org.apache.thrift.protocol.TList _list0 = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
            struct.success = new ArrayList<PushMessageInfo>(_list0.size);
            for (int _i0 = 0; _i0 < _list0.size; ++_i0)
            {
              PushMessageInfo _elem0;
              _elem0 = new PushMessageInfo();
              _elem0.read(iprot);
              struct.success.add(_elem0);
            }
          }
          struct.setSuccessIsSet(true);
        }
        if (incoming.get(1)) {
          struct.ex = new AirException();
          struct.ex.read(iprot);
          struct.setExIsSet(true);
        }
      }
    }

  }

  public static class sendImperativeEvent_args implements org.apache.thrift.TBase<sendImperativeEvent_args, sendImperativeEvent_args._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("sendImperativeEvent_args");

    private static final org.apache.thrift.protocol.TField SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("session", org.apache.thrift.protocol.TType.STRING, (short)1);
    private static final org.apache.thrift.protocol.TField CAMERA_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("cameraCode", org.apache.thrift.protocol.TType.STRING, (short)2);
    private static final org.apache.thrift.protocol.TField ALARM_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("alarmType", org.apache.thrift.protocol.TType.I32, (short)3);
    private static final org.apache.thrift.protocol.TField ALARM_DESC_FIELD_DESC = new org.apache.thrift.protocol.TField("alarmDesc", org.apache.thrift.protocol.TType.STRING, (short)4);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new sendImperativeEvent_argsStandardSchemeFactory());
      schemes.put(TupleScheme.class, new sendImperativeEvent_argsTupleSchemeFactory());
    }

    public String session; // required
    public String cameraCode; // required
    public int alarmType; // required
    public String alarmDesc; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SESSION((short)1, "session"),
      CAMERA_CODE((short)2, "cameraCode"),
      ALARM_TYPE((short)3, "alarmType"),
      ALARM_DESC((short)4, "alarmDesc");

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
          case 1: // SESSION
            return SESSION;
          case 2: // CAMERA_CODE
            return CAMERA_CODE;
          case 3: // ALARM_TYPE
            return ALARM_TYPE;
          case 4: // ALARM_DESC
            return ALARM_DESC;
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
    private static final int __ALARMTYPE_ISSET_ID = 0;
    private byte __isset_bitfield = 0;
    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.SESSION, new org.apache.thrift.meta_data.FieldMetaData("session", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.CAMERA_CODE, new org.apache.thrift.meta_data.FieldMetaData("cameraCode", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.ALARM_TYPE, new org.apache.thrift.meta_data.FieldMetaData("alarmType", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
      tmpMap.put(_Fields.ALARM_DESC, new org.apache.thrift.meta_data.FieldMetaData("alarmDesc", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(sendImperativeEvent_args.class, metaDataMap);
    }

    public sendImperativeEvent_args() {
    }

    public sendImperativeEvent_args(
      String session,
      String cameraCode,
      int alarmType,
      String alarmDesc)
    {
      this();
      this.session = session;
      this.cameraCode = cameraCode;
      this.alarmType = alarmType;
      setAlarmTypeIsSet(true);
      this.alarmDesc = alarmDesc;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public sendImperativeEvent_args(sendImperativeEvent_args other) {
      __isset_bitfield = other.__isset_bitfield;
      if (other.isSetSession()) {
        this.session = other.session;
      }
      if (other.isSetCameraCode()) {
        this.cameraCode = other.cameraCode;
      }
      this.alarmType = other.alarmType;
      if (other.isSetAlarmDesc()) {
        this.alarmDesc = other.alarmDesc;
      }
    }

    public sendImperativeEvent_args deepCopy() {
      return new sendImperativeEvent_args(this);
    }

    @Override
    public void clear() {
      this.session = null;
      this.cameraCode = null;
      setAlarmTypeIsSet(false);
      this.alarmType = 0;
      this.alarmDesc = null;
    }

    public String getSession() {
      return this.session;
    }

    public sendImperativeEvent_args setSession(String session) {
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

    public String getCameraCode() {
      return this.cameraCode;
    }

    public sendImperativeEvent_args setCameraCode(String cameraCode) {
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

    public void setCameraCodeIsSet(boolean value) {
      if (!value) {
        this.cameraCode = null;
      }
    }

    public int getAlarmType() {
      return this.alarmType;
    }

    public sendImperativeEvent_args setAlarmType(int alarmType) {
      this.alarmType = alarmType;
      setAlarmTypeIsSet(true);
      return this;
    }

    public void unsetAlarmType() {
      __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __ALARMTYPE_ISSET_ID);
    }

    /** Returns true if field alarmType is set (has been assigned a value) and false otherwise */
    public boolean isSetAlarmType() {
      return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __ALARMTYPE_ISSET_ID);
    }

    public void setAlarmTypeIsSet(boolean value) {
      __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __ALARMTYPE_ISSET_ID, value);
    }

    public String getAlarmDesc() {
      return this.alarmDesc;
    }

    public sendImperativeEvent_args setAlarmDesc(String alarmDesc) {
      this.alarmDesc = alarmDesc;
      return this;
    }

    public void unsetAlarmDesc() {
      this.alarmDesc = null;
    }

    /** Returns true if field alarmDesc is set (has been assigned a value) and false otherwise */
    public boolean isSetAlarmDesc() {
      return this.alarmDesc != null;
    }

    public void setAlarmDescIsSet(boolean value) {
      if (!value) {
        this.alarmDesc = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SESSION:
        if (value == null) {
          unsetSession();
        } else {
          setSession((String)value);
        }
        break;

      case CAMERA_CODE:
        if (value == null) {
          unsetCameraCode();
        } else {
          setCameraCode((String)value);
        }
        break;

      case ALARM_TYPE:
        if (value == null) {
          unsetAlarmType();
        } else {
          setAlarmType((Integer)value);
        }
        break;

      case ALARM_DESC:
        if (value == null) {
          unsetAlarmDesc();
        } else {
          setAlarmDesc((String)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SESSION:
        return getSession();

      case CAMERA_CODE:
        return getCameraCode();

      case ALARM_TYPE:
        return Integer.valueOf(getAlarmType());

      case ALARM_DESC:
        return getAlarmDesc();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SESSION:
        return isSetSession();
      case CAMERA_CODE:
        return isSetCameraCode();
      case ALARM_TYPE:
        return isSetAlarmType();
      case ALARM_DESC:
        return isSetAlarmDesc();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof sendImperativeEvent_args)
        return this.equals((sendImperativeEvent_args)that);
      return false;
    }

    public boolean equals(sendImperativeEvent_args that) {
      if (that == null)
        return false;

      boolean this_present_session = true && this.isSetSession();
      boolean that_present_session = true && that.isSetSession();
      if (this_present_session || that_present_session) {
        if (!(this_present_session && that_present_session))
          return false;
        if (!this.session.equals(that.session))
          return false;
      }

      boolean this_present_cameraCode = true && this.isSetCameraCode();
      boolean that_present_cameraCode = true && that.isSetCameraCode();
      if (this_present_cameraCode || that_present_cameraCode) {
        if (!(this_present_cameraCode && that_present_cameraCode))
          return false;
        if (!this.cameraCode.equals(that.cameraCode))
          return false;
      }

      boolean this_present_alarmType = true;
      boolean that_present_alarmType = true;
      if (this_present_alarmType || that_present_alarmType) {
        if (!(this_present_alarmType && that_present_alarmType))
          return false;
        if (this.alarmType != that.alarmType)
          return false;
      }

      boolean this_present_alarmDesc = true && this.isSetAlarmDesc();
      boolean that_present_alarmDesc = true && that.isSetAlarmDesc();
      if (this_present_alarmDesc || that_present_alarmDesc) {
        if (!(this_present_alarmDesc && that_present_alarmDesc))
          return false;
        if (!this.alarmDesc.equals(that.alarmDesc))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(sendImperativeEvent_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      sendImperativeEvent_args typedOther = (sendImperativeEvent_args)other;

      lastComparison = Boolean.valueOf(isSetSession()).compareTo(typedOther.isSetSession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.session, typedOther.session);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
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
      lastComparison = Boolean.valueOf(isSetAlarmType()).compareTo(typedOther.isSetAlarmType());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetAlarmType()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.alarmType, typedOther.alarmType);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetAlarmDesc()).compareTo(typedOther.isSetAlarmDesc());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetAlarmDesc()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.alarmDesc, typedOther.alarmDesc);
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
      StringBuilder sb = new StringBuilder("sendImperativeEvent_args(");
      boolean first = true;

      sb.append("session:");
      if (this.session == null) {
        sb.append("null");
      } else {
        sb.append(this.session);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("cameraCode:");
      if (this.cameraCode == null) {
        sb.append("null");
      } else {
        sb.append(this.cameraCode);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("alarmType:");
      sb.append(this.alarmType);
      first = false;
      if (!first) sb.append(", ");
      sb.append("alarmDesc:");
      if (this.alarmDesc == null) {
        sb.append("null");
      } else {
        sb.append(this.alarmDesc);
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
        // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
        __isset_bitfield = 0;
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (org.apache.thrift.TException te) {
        throw new java.io.IOException(te);
      }
    }

    private static class sendImperativeEvent_argsStandardSchemeFactory implements SchemeFactory {
      public sendImperativeEvent_argsStandardScheme getScheme() {
        return new sendImperativeEvent_argsStandardScheme();
      }
    }

    private static class sendImperativeEvent_argsStandardScheme extends StandardScheme<sendImperativeEvent_args> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, sendImperativeEvent_args struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.session = iprot.readString();
                struct.setSessionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // CAMERA_CODE
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.cameraCode = iprot.readString();
                struct.setCameraCodeIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 3: // ALARM_TYPE
              if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                struct.alarmType = iprot.readI32();
                struct.setAlarmTypeIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 4: // ALARM_DESC
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.alarmDesc = iprot.readString();
                struct.setAlarmDescIsSet(true);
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

      public void write(org.apache.thrift.protocol.TProtocol oprot, sendImperativeEvent_args struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.session != null) {
          oprot.writeFieldBegin(SESSION_FIELD_DESC);
          oprot.writeString(struct.session);
          oprot.writeFieldEnd();
        }
        if (struct.cameraCode != null) {
          oprot.writeFieldBegin(CAMERA_CODE_FIELD_DESC);
          oprot.writeString(struct.cameraCode);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(ALARM_TYPE_FIELD_DESC);
        oprot.writeI32(struct.alarmType);
        oprot.writeFieldEnd();
        if (struct.alarmDesc != null) {
          oprot.writeFieldBegin(ALARM_DESC_FIELD_DESC);
          oprot.writeString(struct.alarmDesc);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class sendImperativeEvent_argsTupleSchemeFactory implements SchemeFactory {
      public sendImperativeEvent_argsTupleScheme getScheme() {
        return new sendImperativeEvent_argsTupleScheme();
      }
    }

    private static class sendImperativeEvent_argsTupleScheme extends TupleScheme<sendImperativeEvent_args> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, sendImperativeEvent_args struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSession()) {
          optionals.set(0);
        }
        if (struct.isSetCameraCode()) {
          optionals.set(1);
        }
        if (struct.isSetAlarmType()) {
          optionals.set(2);
        }
        if (struct.isSetAlarmDesc()) {
          optionals.set(3);
        }
        oprot.writeBitSet(optionals, 4);
        if (struct.isSetSession()) {
          oprot.writeString(struct.session);
        }
        if (struct.isSetCameraCode()) {
          oprot.writeString(struct.cameraCode);
        }
        if (struct.isSetAlarmType()) {
          oprot.writeI32(struct.alarmType);
        }
        if (struct.isSetAlarmDesc()) {
          oprot.writeString(struct.alarmDesc);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, sendImperativeEvent_args struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(4);
        if (incoming.get(0)) {
          struct.session = iprot.readString();
          struct.setSessionIsSet(true);
        }
        if (incoming.get(1)) {
          struct.cameraCode = iprot.readString();
          struct.setCameraCodeIsSet(true);
        }
        if (incoming.get(2)) {
          struct.alarmType = iprot.readI32();
          struct.setAlarmTypeIsSet(true);
        }
        if (incoming.get(3)) {
          struct.alarmDesc = iprot.readString();
          struct.setAlarmDescIsSet(true);
        }
      }
    }

  }

  public static class sendImperativeEvent_result implements org.apache.thrift.TBase<sendImperativeEvent_result, sendImperativeEvent_result._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("sendImperativeEvent_result");

    private static final org.apache.thrift.protocol.TField EX_FIELD_DESC = new org.apache.thrift.protocol.TField("ex", org.apache.thrift.protocol.TType.STRUCT, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new sendImperativeEvent_resultStandardSchemeFactory());
      schemes.put(TupleScheme.class, new sendImperativeEvent_resultTupleSchemeFactory());
    }

    public AirException ex; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      EX((short)1, "ex");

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
          case 1: // EX
            return EX;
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
      tmpMap.put(_Fields.EX, new org.apache.thrift.meta_data.FieldMetaData("ex", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, AirException.class)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(sendImperativeEvent_result.class, metaDataMap);
    }

    public sendImperativeEvent_result() {
    }

    public sendImperativeEvent_result(
      AirException ex)
    {
      this();
      this.ex = ex;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public sendImperativeEvent_result(sendImperativeEvent_result other) {
      if (other.isSetEx()) {
        this.ex = new AirException(other.ex);
      }
    }

    public sendImperativeEvent_result deepCopy() {
      return new sendImperativeEvent_result(this);
    }

    @Override
    public void clear() {
      this.ex = null;
    }

    public AirException getEx() {
      return this.ex;
    }

    public sendImperativeEvent_result setEx(AirException ex) {
      this.ex = ex;
      return this;
    }

    public void unsetEx() {
      this.ex = null;
    }

    /** Returns true if field ex is set (has been assigned a value) and false otherwise */
    public boolean isSetEx() {
      return this.ex != null;
    }

    public void setExIsSet(boolean value) {
      if (!value) {
        this.ex = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case EX:
        if (value == null) {
          unsetEx();
        } else {
          setEx((AirException)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case EX:
        return getEx();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case EX:
        return isSetEx();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof sendImperativeEvent_result)
        return this.equals((sendImperativeEvent_result)that);
      return false;
    }

    public boolean equals(sendImperativeEvent_result that) {
      if (that == null)
        return false;

      boolean this_present_ex = true && this.isSetEx();
      boolean that_present_ex = true && that.isSetEx();
      if (this_present_ex || that_present_ex) {
        if (!(this_present_ex && that_present_ex))
          return false;
        if (!this.ex.equals(that.ex))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(sendImperativeEvent_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      sendImperativeEvent_result typedOther = (sendImperativeEvent_result)other;

      lastComparison = Boolean.valueOf(isSetEx()).compareTo(typedOther.isSetEx());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetEx()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ex, typedOther.ex);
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
      StringBuilder sb = new StringBuilder("sendImperativeEvent_result(");
      boolean first = true;

      sb.append("ex:");
      if (this.ex == null) {
        sb.append("null");
      } else {
        sb.append(this.ex);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (ex != null) {
        ex.validate();
      }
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

    private static class sendImperativeEvent_resultStandardSchemeFactory implements SchemeFactory {
      public sendImperativeEvent_resultStandardScheme getScheme() {
        return new sendImperativeEvent_resultStandardScheme();
      }
    }

    private static class sendImperativeEvent_resultStandardScheme extends StandardScheme<sendImperativeEvent_result> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, sendImperativeEvent_result struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // EX
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.ex = new AirException();
                struct.ex.read(iprot);
                struct.setExIsSet(true);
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

      public void write(org.apache.thrift.protocol.TProtocol oprot, sendImperativeEvent_result struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.ex != null) {
          oprot.writeFieldBegin(EX_FIELD_DESC);
          struct.ex.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class sendImperativeEvent_resultTupleSchemeFactory implements SchemeFactory {
      public sendImperativeEvent_resultTupleScheme getScheme() {
        return new sendImperativeEvent_resultTupleScheme();
      }
    }

    private static class sendImperativeEvent_resultTupleScheme extends TupleScheme<sendImperativeEvent_result> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, sendImperativeEvent_result struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetEx()) {
          optionals.set(0);
        }
        oprot.writeBitSet(optionals, 1);
        if (struct.isSetEx()) {
          struct.ex.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, sendImperativeEvent_result struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(1);
        if (incoming.get(0)) {
          struct.ex = new AirException();
          struct.ex.read(iprot);
          struct.setExIsSet(true);
        }
      }
    }

  }

  public static class stopVoiceToDevice_args implements org.apache.thrift.TBase<stopVoiceToDevice_args, stopVoiceToDevice_args._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("stopVoiceToDevice_args");

    private static final org.apache.thrift.protocol.TField SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("session", org.apache.thrift.protocol.TType.STRING, (short)1);
    private static final org.apache.thrift.protocol.TField VOICE_SESSION_FIELD_DESC = new org.apache.thrift.protocol.TField("voiceSession", org.apache.thrift.protocol.TType.STRING, (short)2);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new stopVoiceToDevice_argsStandardSchemeFactory());
      schemes.put(TupleScheme.class, new stopVoiceToDevice_argsTupleSchemeFactory());
    }

    public String session; // required
    public String voiceSession; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      SESSION((short)1, "session"),
      VOICE_SESSION((short)2, "voiceSession");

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
          case 1: // SESSION
            return SESSION;
          case 2: // VOICE_SESSION
            return VOICE_SESSION;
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
      tmpMap.put(_Fields.SESSION, new org.apache.thrift.meta_data.FieldMetaData("session", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      tmpMap.put(_Fields.VOICE_SESSION, new org.apache.thrift.meta_data.FieldMetaData("voiceSession", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(stopVoiceToDevice_args.class, metaDataMap);
    }

    public stopVoiceToDevice_args() {
    }

    public stopVoiceToDevice_args(
      String session,
      String voiceSession)
    {
      this();
      this.session = session;
      this.voiceSession = voiceSession;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public stopVoiceToDevice_args(stopVoiceToDevice_args other) {
      if (other.isSetSession()) {
        this.session = other.session;
      }
      if (other.isSetVoiceSession()) {
        this.voiceSession = other.voiceSession;
      }
    }

    public stopVoiceToDevice_args deepCopy() {
      return new stopVoiceToDevice_args(this);
    }

    @Override
    public void clear() {
      this.session = null;
      this.voiceSession = null;
    }

    public String getSession() {
      return this.session;
    }

    public stopVoiceToDevice_args setSession(String session) {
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

    public String getVoiceSession() {
      return this.voiceSession;
    }

    public stopVoiceToDevice_args setVoiceSession(String voiceSession) {
      this.voiceSession = voiceSession;
      return this;
    }

    public void unsetVoiceSession() {
      this.voiceSession = null;
    }

    /** Returns true if field voiceSession is set (has been assigned a value) and false otherwise */
    public boolean isSetVoiceSession() {
      return this.voiceSession != null;
    }

    public void setVoiceSessionIsSet(boolean value) {
      if (!value) {
        this.voiceSession = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SESSION:
        if (value == null) {
          unsetSession();
        } else {
          setSession((String)value);
        }
        break;

      case VOICE_SESSION:
        if (value == null) {
          unsetVoiceSession();
        } else {
          setVoiceSession((String)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SESSION:
        return getSession();

      case VOICE_SESSION:
        return getVoiceSession();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SESSION:
        return isSetSession();
      case VOICE_SESSION:
        return isSetVoiceSession();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof stopVoiceToDevice_args)
        return this.equals((stopVoiceToDevice_args)that);
      return false;
    }

    public boolean equals(stopVoiceToDevice_args that) {
      if (that == null)
        return false;

      boolean this_present_session = true && this.isSetSession();
      boolean that_present_session = true && that.isSetSession();
      if (this_present_session || that_present_session) {
        if (!(this_present_session && that_present_session))
          return false;
        if (!this.session.equals(that.session))
          return false;
      }

      boolean this_present_voiceSession = true && this.isSetVoiceSession();
      boolean that_present_voiceSession = true && that.isSetVoiceSession();
      if (this_present_voiceSession || that_present_voiceSession) {
        if (!(this_present_voiceSession && that_present_voiceSession))
          return false;
        if (!this.voiceSession.equals(that.voiceSession))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(stopVoiceToDevice_args other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      stopVoiceToDevice_args typedOther = (stopVoiceToDevice_args)other;

      lastComparison = Boolean.valueOf(isSetSession()).compareTo(typedOther.isSetSession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.session, typedOther.session);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetVoiceSession()).compareTo(typedOther.isSetVoiceSession());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetVoiceSession()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.voiceSession, typedOther.voiceSession);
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
      StringBuilder sb = new StringBuilder("stopVoiceToDevice_args(");
      boolean first = true;

      sb.append("session:");
      if (this.session == null) {
        sb.append("null");
      } else {
        sb.append(this.session);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("voiceSession:");
      if (this.voiceSession == null) {
        sb.append("null");
      } else {
        sb.append(this.voiceSession);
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

    private static class stopVoiceToDevice_argsStandardSchemeFactory implements SchemeFactory {
      public stopVoiceToDevice_argsStandardScheme getScheme() {
        return new stopVoiceToDevice_argsStandardScheme();
      }
    }

    private static class stopVoiceToDevice_argsStandardScheme extends StandardScheme<stopVoiceToDevice_args> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, stopVoiceToDevice_args struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.session = iprot.readString();
                struct.setSessionIsSet(true);
              } else { 
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // VOICE_SESSION
              if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                struct.voiceSession = iprot.readString();
                struct.setVoiceSessionIsSet(true);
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

      public void write(org.apache.thrift.protocol.TProtocol oprot, stopVoiceToDevice_args struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.session != null) {
          oprot.writeFieldBegin(SESSION_FIELD_DESC);
          oprot.writeString(struct.session);
          oprot.writeFieldEnd();
        }
        if (struct.voiceSession != null) {
          oprot.writeFieldBegin(VOICE_SESSION_FIELD_DESC);
          oprot.writeString(struct.voiceSession);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class stopVoiceToDevice_argsTupleSchemeFactory implements SchemeFactory {
      public stopVoiceToDevice_argsTupleScheme getScheme() {
        return new stopVoiceToDevice_argsTupleScheme();
      }
    }

    private static class stopVoiceToDevice_argsTupleScheme extends TupleScheme<stopVoiceToDevice_args> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, stopVoiceToDevice_args struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSession()) {
          optionals.set(0);
        }
        if (struct.isSetVoiceSession()) {
          optionals.set(1);
        }
        oprot.writeBitSet(optionals, 2);
        if (struct.isSetSession()) {
          oprot.writeString(struct.session);
        }
        if (struct.isSetVoiceSession()) {
          oprot.writeString(struct.voiceSession);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, stopVoiceToDevice_args struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(2);
        if (incoming.get(0)) {
          struct.session = iprot.readString();
          struct.setSessionIsSet(true);
        }
        if (incoming.get(1)) {
          struct.voiceSession = iprot.readString();
          struct.setVoiceSessionIsSet(true);
        }
      }
    }

  }

  public static class stopVoiceToDevice_result implements org.apache.thrift.TBase<stopVoiceToDevice_result, stopVoiceToDevice_result._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("stopVoiceToDevice_result");

    private static final org.apache.thrift.protocol.TField EX_FIELD_DESC = new org.apache.thrift.protocol.TField("ex", org.apache.thrift.protocol.TType.STRUCT, (short)1);

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new stopVoiceToDevice_resultStandardSchemeFactory());
      schemes.put(TupleScheme.class, new stopVoiceToDevice_resultTupleSchemeFactory());
    }

    public AirException ex; // required

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
      EX((short)1, "ex");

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
          case 1: // EX
            return EX;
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
      tmpMap.put(_Fields.EX, new org.apache.thrift.meta_data.FieldMetaData("ex", org.apache.thrift.TFieldRequirementType.DEFAULT, 
          new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, AirException.class)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(stopVoiceToDevice_result.class, metaDataMap);
    }

    public stopVoiceToDevice_result() {
    }

    public stopVoiceToDevice_result(
      AirException ex)
    {
      this();
      this.ex = ex;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public stopVoiceToDevice_result(stopVoiceToDevice_result other) {
      if (other.isSetEx()) {
        this.ex = new AirException(other.ex);
      }
    }

    public stopVoiceToDevice_result deepCopy() {
      return new stopVoiceToDevice_result(this);
    }

    @Override
    public void clear() {
      this.ex = null;
    }

    public AirException getEx() {
      return this.ex;
    }

    public stopVoiceToDevice_result setEx(AirException ex) {
      this.ex = ex;
      return this;
    }

    public void unsetEx() {
      this.ex = null;
    }

    /** Returns true if field ex is set (has been assigned a value) and false otherwise */
    public boolean isSetEx() {
      return this.ex != null;
    }

    public void setExIsSet(boolean value) {
      if (!value) {
        this.ex = null;
      }
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case EX:
        if (value == null) {
          unsetEx();
        } else {
          setEx((AirException)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case EX:
        return getEx();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case EX:
        return isSetEx();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof stopVoiceToDevice_result)
        return this.equals((stopVoiceToDevice_result)that);
      return false;
    }

    public boolean equals(stopVoiceToDevice_result that) {
      if (that == null)
        return false;

      boolean this_present_ex = true && this.isSetEx();
      boolean that_present_ex = true && that.isSetEx();
      if (this_present_ex || that_present_ex) {
        if (!(this_present_ex && that_present_ex))
          return false;
        if (!this.ex.equals(that.ex))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public int compareTo(stopVoiceToDevice_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;
      stopVoiceToDevice_result typedOther = (stopVoiceToDevice_result)other;

      lastComparison = Boolean.valueOf(isSetEx()).compareTo(typedOther.isSetEx());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetEx()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ex, typedOther.ex);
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
      StringBuilder sb = new StringBuilder("stopVoiceToDevice_result(");
      boolean first = true;

      sb.append("ex:");
      if (this.ex == null) {
        sb.append("null");
      } else {
        sb.append(this.ex);
      }
      first = false;
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
      // check for required fields
      // check for sub-struct validity
      if (ex != null) {
        ex.validate();
      }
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

    private static class stopVoiceToDevice_resultStandardSchemeFactory implements SchemeFactory {
      public stopVoiceToDevice_resultStandardScheme getScheme() {
        return new stopVoiceToDevice_resultStandardScheme();
      }
    }

    private static class stopVoiceToDevice_resultStandardScheme extends StandardScheme<stopVoiceToDevice_result> {

      public void read(org.apache.thrift.protocol.TProtocol iprot, stopVoiceToDevice_result struct) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // EX
              if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                struct.ex = new AirException();
                struct.ex.read(iprot);
                struct.setExIsSet(true);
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

      public void write(org.apache.thrift.protocol.TProtocol oprot, stopVoiceToDevice_result struct) throws org.apache.thrift.TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.ex != null) {
          oprot.writeFieldBegin(EX_FIELD_DESC);
          struct.ex.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class stopVoiceToDevice_resultTupleSchemeFactory implements SchemeFactory {
      public stopVoiceToDevice_resultTupleScheme getScheme() {
        return new stopVoiceToDevice_resultTupleScheme();
      }
    }

    private static class stopVoiceToDevice_resultTupleScheme extends TupleScheme<stopVoiceToDevice_result> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, stopVoiceToDevice_result struct) throws org.apache.thrift.TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetEx()) {
          optionals.set(0);
        }
        oprot.writeBitSet(optionals, 1);
        if (struct.isSetEx()) {
          struct.ex.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, stopVoiceToDevice_result struct) throws org.apache.thrift.TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(1);
        if (incoming.get(0)) {
          struct.ex = new AirException();
          struct.ex.read(iprot);
          struct.setExIsSet(true);
        }
      }
    }

  }

}
