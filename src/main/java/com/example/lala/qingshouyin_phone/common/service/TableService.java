/*
 * Keeps one TCP connection from this device to the configured table host on port 555 and turns its
 * traffic into app bus events. A background thread connects, starts ReadThread, schedules the
 * heartbeat and sends the terminal id. ReadThread passes each received chunk to mHandler, which
 * hands it to TableServiceUtil or posts status events. Bound clients send text through the AIDL
 * stub and sendCustom, while sendMsg performs every socket write and records sendTime, which the
 * heartbeat reads to decide whether a probe is due. A failed heartbeat write closes the socket and
 * reconnects from scratch.
 */
package com.example.lala.qingshouyin_phone.common.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;

import com.example.lala.qingshouyin_phone.ITableService;
import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.common.util.AppBus;
import com.example.lala.qingshouyin_phone.common.widget.ToastUtil;
import com.example.lala.qingshouyin_phone.ui.home.bus.TableServiceStatusBusInfo;
import com.example.lala.qingshouyin_phone.ui.home.model.TablerServiceBusInfo;
import com.example.lala.qingshouyin_phone.ui.login.bus.LoginTableBusInfo;
import com.example.lala.qingshouyin_phone.ui.table.bus.TableServiceSendUpdateBusInfo;
import com.orhanobut.logger.Logger;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.util.Arrays;

public class TableService extends Service {
    private final String HEART_TEST_MSG = "$client_heart_test";
    private final String HEART_REPLY_MSG = "$server_heart_reply";
    /**
     * Heartbeat period and idle threshold, 8000 ms.
     */
    private static final long HEART_BEAT_RATE = 8 * 1000;
    public static final int PORT = 555;// 端口
    private String mTableHost;//桌台主机IP
    private int mTerminalId;//终端id
    /**
     * Set by initSocket; null until the first connection opens, and sendMsg treats a null or
     * cleared reference as not connected.
     */
    private WeakReference<Socket> mSocket;
    private ReadThread mReadThread;
    private long sendTime = 0L;
    /**
     * Static, so other code can read it without binding; set true by message 3, and false on
     * disconnect or destroy.
     */
    public static boolean islogin = false;

    {
        // Runs when the service object is constructed, before onCreate, so XinyiApp.terminal and
        // XinyiApp.settTable must already be populated; host and id are not reassigned afterwards.
        mTerminalId = XinyiApp.terminal.realmGet$terminalid();
        mTableHost = XinyiApp.settTable.realmGet$sett_select_host();
    }

    /**
     * sendMessage returns true as soon as the write thread is started; the real outcome arrives
     * later as an UPDATA_SENT or UPDATA_FAIL bus event.
     */
    private ITableService.Stub iTableService = new ITableService.Stub() {
        @Override
        public boolean sendMessage(String message) throws RemoteException {
            sendCustom(message);
            return true;
        }
    };

    /**
     * Created on the main thread, where Android constructs services, so every case below runs
     * there; the socket threads only post messages to it, which keeps toasts and bus posts on the
     * main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TableServiceUtil.TYPE_HEART:// 心跳
                    // tableServiceConfig does nothing for TYPE_HEART, so a heartbeat reply
                    // produces no event.
                    TableServiceUtil.tableServiceConfig(new TablerServiceBusInfo(TableServiceUtil.TYPE_HEART, HEART_REPLY_MSG));
                    break;
                case TableServiceUtil.TYPE_ORDER:// 业务
                    TableServiceUtil.tableServiceConfig(new TablerServiceBusInfo(TableServiceUtil.TYPE_ORDER, msg.obj.toString()));
                    break;
                // Posted by authentication after the terminal id is written; 3 has the same value
                // as TableServiceUtil.TYPE_GETDATA, but here it means connected.
                case 3:// 认证通过
                    islogin = true;
                    AppBus.getInstanse().post(new TableServiceStatusBusInfo(true));
                    AppBus.getInstanse().post(new LoginTableBusInfo());
                    ToastUtil.show(getBaseContext(), getString(R.string.tableservice_tip_serviceconnected));
                    break;
                // The read loop ended or the socket could not be opened.
                case TableServiceUtil.TYPE_DISCONNECT:
                    islogin = false;
                    AppBus.getInstanse().post(new TableServiceStatusBusInfo(false));
                    break;
                case TableServiceUtil.UPDATA_SENT:
                    AppBus.getInstanse().post(new TableServiceSendUpdateBusInfo(true));
                    break;
                case TableServiceUtil.UPDATA_FAIL:
                    AppBus.getInstanse().post(new TableServiceSendUpdateBusInfo(false));
                    break;
            }
        }
    };


    private Runnable heartBeatRunnable = new Runnable() {

        @Override
        public void run() {
            // Scheduled before the write thread starts, so a failed write's removeCallbacks always
            // finds it.
            mHandler.postDelayed(this, HEART_BEAT_RATE);
            // Example: with the last send at 0 ms, a check at 8000 sees 8000 >= 8000 and probes;
            // after a send at 5000 this check is skipped, and the next one at 16000 sees 11000 and
            // probes.
            if (System.currentTimeMillis() - sendTime >= HEART_BEAT_RATE) {// 有一段时间没有发送消息，就发送一次心跳
                // The write gets its own thread because network I/O is not allowed on the main
                // thread this runnable runs on.
                new Thread(() -> {
                    boolean isSuccess = sendMsg(HEART_TEST_MSG);//如果发送失败，就重新初始化一个socket
                    Logger.d("心跳发送结果:" + isSuccess);
                    if (!isSuccess) {
                        try {
                            // Stops further heartbeats before reconnecting, since InitSocketThread
                            // schedules a fresh one only once the new socket opens; release also
                            // ends the old ReadThread, whose exit posts TYPE_DISCONNECT.
                            mHandler.removeCallbacks(heartBeatRunnable);
                            mReadThread.release();
                            releaseLastSocket(mSocket);
                            new InitSocketThread().start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }).start();

            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return iTableService;
    }

    @Override
    public void onCreate() {
        try {
            super.onCreate();
            // Connecting blocks, so it runs on InitSocketThread rather than in this main-thread
            // callback.
            new InitSocketThread().start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            // The heartbeat is removed first so none is scheduled after close; closing the socket
            // also ends ReadThread's blocking read.
            mHandler.removeCallbacks(heartBeatRunnable);
            releaseLastSocket(mSocket);
            islogin = false;
            ToastUtil.show(getBaseContext(), getString(R.string.tableservice_tip_servicediscount));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendCustom(String msg) {
        // Each call writes on a new thread, and the handler turns UPDATA_SENT or UPDATA_FAIL into
        // TableServiceSendUpdateBusInfo(true) or (false).
        new Thread(() -> {
            if (sendMsg(msg)) {
                mHandler.sendEmptyMessage(TableServiceUtil.UPDATA_SENT);
            } else {
                mHandler.sendEmptyMessage(TableServiceUtil.UPDATA_FAIL);
            }
        }).start();

    }

    /**
     * 发送消息，如果socket处于关闭状态或发送出错就返回false(认为发送失败)，否则返回true
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public boolean sendMsg(String msg) {
        // Both a reference never set and one the garbage collector cleared count as a failed send.
        if (null == mSocket || null == mSocket.get()) {
            return false;
        }
        Socket soc = mSocket.get();
        try {
            if (soc.isClosed() || soc.isOutputShutdown()) {
                return false;
            }
            OutputStream os = soc.getOutputStream();
            // The bytes of msg, in the default charset, are sent exactly as given, with nothing
            // appended.
            os.write(msg.getBytes());
            os.flush();
            sendTime = System.currentTimeMillis();//每次发送消息都改变上一次发送消息的时间，这样如果发送成功就不用急着发心跳包
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private void initSocket() {
        try {
            // The Socket constructor resolves and connects synchronously and throws on an unknown
            // host or refused connection, so the steps after it run only on success.
            Socket socket = new Socket(mTableHost, PORT);
            mSocket = new WeakReference<>(socket);
            // The reader starts before authentication so that replies are handled as soon as they
            // arrive.
            mReadThread = new ReadThread(socket);
            mReadThread.start();
            mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
            authentication();//发送身份验证
        } catch (Exception e) {
            e.printStackTrace();
            // When the constructor throws, no reader or heartbeat exists for this attempt, and
            // this disconnect message is the only result.
            mHandler.sendEmptyMessage(TableServiceUtil.TYPE_DISCONNECT); //通讯服务连接失败
        }
    }

    /**
     * Closes the referenced socket only if it is still open; a null reference is skipped and
     * exceptions are only printed, so a second call on the same socket does nothing.
     */
    private void releaseLastSocket(WeakReference<Socket> socketRef) {
        try {
            if (null != socketRef) {
                Socket socket = socketRef.get();
                if (!socket.isClosed()) {
                    socket.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void authentication() {
        try {
            if (iTableService != null) {
                // Written here on InitSocketThread, so message 3 follows only a successful write;
                // the result is reported as sendCustom reports it.
                boolean sent = sendMsg("#terminalid:" + mTerminalId);
                // Example: terminal id 12 sends #terminalid:12, and no reply from the server is
                // awaited before message 3.
                if (sent)
                    mHandler.sendEmptyMessage(3);//通讯服务连接成功
                mHandler.sendEmptyMessage(sent ? TableServiceUtil.UPDATA_SENT : TableServiceUtil.UPDATA_FAIL);
                Logger.i("身份验证：" + sent, "终端id：" + mTerminalId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 读取服务器发送过来的消息
     */
    public class ReadThread extends Thread {
        /**
         * Keeps its own reference so that release closes the socket this reader was built for,
         * even after a reconnect has replaced mSocket.
         */
        private WeakReference<Socket> mWeakSocket;
        /**
         * Cleared by release and checked only between reads; a read already blocked ends because
         * release also closes the socket.
         */
        private boolean isStart = true;

        public ReadThread(Socket socket) {
            mWeakSocket = new WeakReference<>(socket);
        }

        public void release() {
            isStart = false;
            releaseLastSocket(mWeakSocket);
        }

        @Override
        public void run() {
            super.run();
            Socket socket = mWeakSocket.get();
            if (null != socket) {
                try {
                    InputStream is = socket.getInputStream();
                    // Each read delivers whatever bytes have arrived, up to 4096, and they are
                    // treated as one message string after trimming surrounding whitespace.
                    byte[] buffer = new byte[1024 * 4];
                    int length;
                    while (!socket.isClosed() && !socket.isInputShutdown() && isStart && ((length = is.read(buffer)) != -1)) {
                        if (length > 0) {
                            String message = new String(Arrays.copyOf(buffer, length)).trim();
                            // Only a chunk that equals the heartbeat reply exactly counts as a
                            // heartbeat; anything else, including a reply joined with other data,
                            // goes out as TYPE_ORDER.
                            Logger.d("收到服务器发送来的消息：" + message);
                            //收到服务器过来的消息，就通过Handler发送出去
                            if (message.equals(HEART_REPLY_MSG)) {//处理心跳回复
                                Message heartMessage = new Message();
                                heartMessage.what = TableServiceUtil.TYPE_HEART;
                                heartMessage.obj = HEART_REPLY_MSG;
                                mHandler.sendMessage(heartMessage);
                            } else {//其他消息回复
                                Message orderMessage = new Message();
                                orderMessage.what = TableServiceUtil.TYPE_ORDER;
                                orderMessage.obj = message;
                                mHandler.sendMessage(orderMessage);
                            }
                        }
                    }
                    // Reached when read returns -1, the socket is closed or its input shut down,
                    // or release cleared isStart.
                    mHandler.sendEmptyMessage(TableServiceUtil.TYPE_DISCONNECT); //通讯服务断开连接
                } catch (Exception e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(TableServiceUtil.TYPE_DISCONNECT); //通讯服务断开连接
                }
            }
        }
    }

    /**
     * Wraps initSocket so the blocking connect happens off the main thread; onCreate and the
     * heartbeat's reconnect both start it.
     */
    class InitSocketThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                initSocket();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
