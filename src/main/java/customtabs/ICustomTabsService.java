/*
 * Declares the binder interface of a custom-tabs service, with a client-side proxy that marshals
 * each call into parcels. Each proxy call writes the interface token and its argument, sends a
 * transaction by code (3 for a new session, 2 for warmup), rethrows any remote exception and
 * returns the reply integer as a boolean. Both parcels are recycled in a finally block, so they go
 * back to the pool whether the call returns or throws.
 */
package customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;

public interface ICustomTabsService extends IInterface {
   boolean newSession(ICustomTabsCallback callback) throws RemoteException;

   boolean warmup(long flags) throws RemoteException;

   public abstract static class Stub extends Binder implements ICustomTabsService {
      public static final int NO_TRANSACTION = 0;

      public static class Proxy implements ICustomTabsService {
         /**
          * Binder of the remote service; every proxy call is sent through it.
          */
         public IBinder remote;

         public Proxy(IBinder remote) {
            this.remote = remote;
         }

         @Override
         public IBinder asBinder() {
            return this.remote;
         }

         @Override
         public boolean newSession(ICustomTabsCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
               // The callback is cast to its stub so its binder can be sent, so a callback that is
               // not a stub fails with ClassCastException.
               data.writeStrongBinder((ICustomTabsCallback.Stub) callback);
               boolean status = this.remote.transact(3, data, reply, 0);
               if (!status) {
                  int noTransaction = Stub.NO_TRANSACTION;
               }

               // Rethrows any exception the service wrote into the reply before the result is
               // read.
               reply.readException();
               // Any nonzero reply integer counts as true.
               return reply.readInt() != 0;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         @Override
         public boolean warmup(long flags) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
               // The flags value is sent as a 64-bit long, matching the parameter type.
               data.writeLong(flags);
               boolean status = this.remote.transact(2, data, reply, 0);
               if (!status) {
                  int noTransaction = Stub.NO_TRANSACTION;
               }

               reply.readException();
               return reply.readInt() != 0;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }
      }
   }
}
