/*
 * Background work service built on AbsWorkService: startWork starts an RxJava ticker that logs
 * every 3 seconds and logs a save marker every 18th tick. A static flag and a static Disposable
 * let stopService end the work from anywhere, and stopWork goes through that same path.
 * isWorkRunning reports the ticker's disposal state.
 */
package com.example.lala.qingshouyin_phone.common.service;

import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.xdandroid.hellodaemon.AbsWorkService;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class TraceService extends AbsWorkService {

    //是否 任务完成, 不再需要服务运行?
    public static boolean sShouldStopService;
    /**
     * Static so stopService can dispose it without an instance; each startWork call replaces it.
     */
    public static Disposable sDisposable;

    public static void stopService() {
        //我们现在不再需要服务运行了, 将标志位置为 true
        sShouldStopService = true;
        //取消对任务的订阅
        if (sDisposable != null) {
            sDisposable.dispose();
        }
        //取消 Job / Alarm / Subscription
        cancelJobAlarmSub();
    }

    @Override
    public Boolean shouldStopService(Intent intent, int flags, int startId) {
        // Returns the static flag, which stopService sets to true.
        return sShouldStopService;
    }

    @Override
    public void startWork(Intent intent, int flags, int startId) {
        System.out.println("检查磁盘中是否有上次销毁时保存的数据");


        final int saveInterval = 18;
        // Observable.interval emits 0 after the first 3 seconds, then 1, 2 and so on, on RxJava's
        // computation scheduler by default.
        sDisposable = Observable
                .interval(3, TimeUnit.SECONDS)
                .doOnDispose(() -> {
                    // Disposing the subscription, as stopService does, runs this action, so
                    // cancelJobAlarmSub is called here as well as directly in stopService.
                    Log.v(TraceService.class.getSimpleName(), "保存数据到磁盘。");


                    cancelJobAlarmSub();//我们现在不再需要服务运行了, 取消 Job / Alarm / Subscription

                })
                .subscribe(count ->
                        {
                            Log.v(TraceService.class.getSimpleName(), "每 3 秒采集一次数据... count = " + count);

                            //每 18 * 3 秒钟记录一次保存
                            if (count > 0 && count % saveInterval == 0) {
                                // Count 0 is excluded; at count 18 saveCount is 18 / 18 - 1 = 0,
                                // and at 36 it is 1.
                                Log.v(TraceService.class.getSimpleName(), "保存数据到磁盘。 saveCount = " + (count / saveInterval - 1));
                            }
                        }
                );


    }

    @Override
    public void stopWork(Intent intent, int flags, int startId) {
        stopService();
    }

    @Override
    public Boolean isWorkRunning(Intent intent, int flags, int startId) {
        //若还没有取消订阅，就说明任务仍在运行。
        return sDisposable != null && !sDisposable.isDisposed();
    }

    @Override
    public IBinder onBind(Intent intent, Void alwaysNull) {
        return null;
    }

    @Override
    public void onServiceKilled(Intent rootIntent) {
        System.out.println("保存数据到磁盘。");
    }
}
