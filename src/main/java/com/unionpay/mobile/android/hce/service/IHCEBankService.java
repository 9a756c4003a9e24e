/*
 * Defines a two-method Binder contract for card and payment requests, each carrying strings plus
 * an IHCECallback binder. Proxy is the calling side: it writes an interface token, then the
 * arguments in a fixed order, then sends a transaction code and waits for the reply. Stub is the
 * serving side: onTransact checks the token, reads the arguments in that same order and passes
 * them to the abstract methods a subclass supplies. asInterface chooses between the two, so
 * callers in the same process reach the Stub directly without marshalling.
 */
package com.unionpay.mobile.android.hce.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IHCEBankService extends IInterface {

    public abstract class Stub extends Binder implements IHCEBankService {
        /**
         * Proxy writes this first into every request and enforceInterface checks it in onTransact,
         * so both sides must use the same string; it is also the key queryLocalInterface looks up.
         */
        private static final String DESCRIPTOR = "com.unionpay.mobile.android.hce.service.IHCEBankService";

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION that Proxy sends and onTransact switches
         * on, so renumbering must change both sides together.
         */
        static final int TRANSACTION_getCardInfo = (IBinder.FIRST_CALL_TRANSACTION + 0);

        static final int TRANSACTION_getPayInfo = (IBinder.FIRST_CALL_TRANSACTION + 1);


        /**
         * Construct the stub and attach it to the interface.
         */

        public Stub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface on it returns the Stub
            // itself, which asInterface relies on for in-process calls.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IHCEBankService interface,
         * generating a proxy if needed.
         */
        public static IHCEBankService asInterface(
                IBinder obj) {
            // A null binder gives null rather than a Proxy around nothing.
            if ((obj == null)) {
                return null;
            }
            // This succeeds only for a local object registered under DESCRIPTOR, and calls then go
            // straight to it.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IHCEBankService))) {
                return ((IHCEBankService) iin);
            }
            // Any other binder is reached through Proxy, which marshals every call.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(
                int code,
                Parcel data,
                Parcel reply,
                int flags)
                throws RemoteException {
            // The framework's descriptor query is answered with the token before any method
            // dispatch.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_getCardInfo: {
                    // Throws SecurityException when the request was not written with this
                    // DESCRIPTOR, so a mismatched caller never reaches getCardInfo.
                    data.enforceInterface(DESCRIPTOR);
                            // 获取卡列表
                            String _arg0;
                            // Arguments are read as tradeType, packageName, callback, the exact
                            // order Proxy.getCardInfo writes them; changing one side without the
                            // other shifts every field.
                            _arg0 = data.readString();
                            String _arg1;
                            _arg1 = data.readString();
                    IHCECallback _arg2;
                    _arg2 = IHCECallback.Stub
                                    .asInterface(data.readStrongBinder());
                    // Runs the subclass implementation in this process with the unmarshalled
                    // arguments.
                    String _result = this
                            .getCardInfo(_arg0, _arg1,
                                    _arg2);
                    // Marks the reply as successful; Proxy's readException consumes this marker
                    // before it reads the result string.
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;

                }
                case TRANSACTION_getPayInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                            // Read order is tradeType, serialNo, packageName, callback, mirroring
                            // Proxy.getPayInfo.
                            _arg0 = data.readString();
                    String _arg1;
                            _arg1 = data.readString();
                    String _arg2;
                            _arg2 = data.readString();
                    IHCECallback _arg3;

                    _arg3 = IHCECallback.Stub
                            .asInterface(data.readStrongBinder());

                    this.getPayInfo(_arg0, _arg1, _arg2,
                            _arg3);
                    // getPayInfo returns nothing, so the reply carries only the success marker.
                    reply.writeNoException();
                    return true;

                }

            }
            // Codes other than the two above go to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IHCEBankService {
            /**
             * Binder of the serving side; every Proxy call is a transact on it.
             */
            private IBinder mRemote;

            Proxy(
                    IBinder remote) {
                this.mRemote = remote;

            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            public String getCardInfo(String tradeType, String packageName, IHCECallback callback )
                    throws RemoteException {
                // Both Parcels come from the shared pool and are recycled in finally, even when
                // transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(IHCEBankService.Stub.DESCRIPTOR);

                    _data.writeString(tradeType);
                    _data.writeString(packageName);
                    // The callback travels as its binder so the other side can rebuild it; a null
                    // callback is sent as a null binder.
                    _data.writeStrongBinder((callback != null) ? callback.asBinder() : null);

                    // Flag 0 makes this a blocking call that returns once the Stub has written the
                    // reply.
                    this.mRemote.transact(IHCEBankService.Stub.TRANSACTION_getCardInfo, _data,
                        _reply, 0);

                    // Rethrows an exception reported by the serving side before the result string
                    // is read.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public void getPayInfo(String tradeType, String serialNo, String packageName, IHCECallback callback)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IHCEBankService.Stub.DESCRIPTOR);

                    _data.writeString(tradeType);
                    _data.writeString(serialNo);
                    _data.writeString(packageName);
                    _data.writeStrongBinder((callback != null) ? callback.asBinder() : null);

                    // Same token, argument ordering and blocking call as getCardInfo, but nothing
                    // follows readException in the reply.
                    this.mRemote.transact(IHCEBankService.Stub.TRANSACTION_getPayInfo, _data,
                            _reply, 0);
                    _reply.readException();

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Implemented by a Stub subclass on the serving side and by Proxy on the calling side.
     */
    public String getCardInfo(String transType, String packageName, IHCECallback callback)
            throws RemoteException;

    public void getPayInfo(String tradetype, String serialNo,String packageName,IHCECallback callback)
            throws RemoteException;

}
