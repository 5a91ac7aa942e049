/*
 * Client-side Binder interface for requesting an open ID string from a remote service.
 * Stub.asInterface returns the in-process implementation if the binder has one. Otherwise it wraps
 * the binder in a Proxy. The Proxy marshals the package name, app id and salt into a Parcel and
 * sends transaction FIRST_CALL_TRANSACTION. It then reads back either a propagated exception or
 * the result string.
 */
package app.openid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenId extends IInterface {

    String getOpenId(String pkgName, String appId, String salt) throws RemoteException;

    abstract class Stub extends Binder implements IOpenId {

        public static IOpenId asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }

            // The descriptor here must match the one written as the interface token below. A
            // non-matching or absent local interface falls through to the Proxy.
            IInterface localIOpenId = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
            if ((localIOpenId != null) && (localIOpenId instanceof IOpenId)) {
                return (IOpenId) localIOpenId;
            }
            return new Proxy(iBinder);
        }

        static class Proxy implements IOpenId {
            public IBinder mRemote;

            public Proxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            public String getOpenId(String pkgName, String appId, String salt) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token goes first, then the three strings in fixed order. Reordering them
                    // would send the arguments to the wrong parameters on the receiving side.
                    _data.writeInterfaceToken("com.heytap.openid.IOpenID");

                    _data.writeString(pkgName);
                    _data.writeString(appId);
                    _data.writeString(salt);

                    mRemote.transact(IBinder.FIRST_CALL_TRANSACTION, _data, _reply, 0);
                    // Rethrows any exception the remote side wrote into the reply, before the
                    // result string is read.
                    _reply.readException();

                    return _reply.readString();
                } finally {
                    // Both parcels are recycled in finally, so they return to the pool even when
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }
    }
}
