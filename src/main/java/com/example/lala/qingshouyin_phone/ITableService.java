/*
 * Defines a one-call Binder interface, sendMessage(String) returning boolean, in the same shape as
 * AIDL-generated code. Stub.asInterface turns an IBinder into an ITableService: it returns the
 * local Stub when caller and service share a process, and a Proxy otherwise. The Proxy and
 * onTransact must write and read the token, string, exception header and result in the same order.
 */
package com.example.lala.qingshouyin_phone;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface   ITableService  extends IInterface {
    public boolean sendMessage(String  msg) throws RemoteException;


    abstract class  Stub extends Binder implements  ITableService{
        private static final String DESCRIPTOR="com.example.lala.qingshouyin_phone.ITableService";
        /**
         * Transaction code that Proxy.sendMessage sends and onTransact matches, so both sides must
         * use the same value.
         */
        static final  int TRANSACTION_sendMessage =1;

        public Stub() {
            // Registers this object under DESCRIPTOR, so that queryLocalInterface in asInterface
            // finds it in the same process and no marshalling takes place.
            this.attachInterface(this,DESCRIPTOR);
        }
        public static ITableService asInterface(IBinder binder){

            if(binder==null){
                return  null;
            }
            IInterface localInterface=binder.queryLocalInterface(DESCRIPTOR);
            if(localInterface!=null&&localInterface instanceof  ITableService){
                return ((ITableService) localInterface);
            }else {
                return  new ITableService.Stub.Proxy(binder);
            }
        }
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean _result;
            switch (code){
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return  true;
                case TRANSACTION_sendMessage:
                    // Checks the token that the Proxy wrote with writeInterfaceToken.
                    data.enforceInterface(DESCRIPTOR);
                    _result=this.sendMessage(data.readString());
                    reply.writeNoException();
                    // The boolean travels as an int, 1 or 0, and the Proxy reads any non-zero
                    // value as true.
                    reply.writeInt((_result ? 1:0));
                    return  true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }

        }
        @Override
        public IBinder asBinder() {
            return this;
        }
    private  static  class Proxy implements ITableService{

        private IBinder mRemote;
        Proxy(IBinder iBinder){
            this.mRemote=iBinder;
        }
        @Override
        public IBinder asBinder() {
            return  this.mRemote;
        }

        @Override
        public boolean sendMessage(String msg) throws RemoteException {
            Parcel _data=Parcel.obtain();
            Parcel _reply=Parcel.obtain();
            boolean _result;
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeString(msg);
                this.mRemote.transact(TRANSACTION_sendMessage, _data, _reply, 0);
                // Rethrows any exception that the service side reported, before the result is
                // read.
                _reply.readException();
                _result=_reply.readInt()!=0;
            }finally {
                _reply.recycle();
                _data.recycle();
            }
            return _result;
        }
        public String getInterfaceDescriptor(){
                return  DESCRIPTOR;


        }
    }
}
}
