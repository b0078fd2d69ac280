package com.example.lala.qingshouyin_phone;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.cloud.CloudServer;
import standin.tablehost.TableHost;

/**
 * A test's session (@Rule): the cloud and table host stand-ins run for the test. When it ends, even
 * on a failure, the host does its part of the app's process ending: every activity still alive is
 * finished and destroyed (its fragments leave the app's bus, LoginActivity unbinds the TableService,
 * which the host then destroys),
 * then the servers stop.
 */
public final class Session extends ExternalResource implements Application.ActivityLifecycleCallbacks {
    public CloudServer cloud;
    public TableHost host;
    private final List<Activity> live = new ArrayList<>();

    @Override
    protected void before() throws IOException {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(this);
        cloud = Device.startCloud();
        host = Device.startTableHost();
    }

    /** The cloud again, on this seed file. */
    public void restartCloud(Path seed) throws IOException {
        cloud.stop();
        cloud = CloudServer.start(Integer.getInteger("cloud.port"), seed);
    }

    @Override
    protected void after() {
        try {
            List<Activity> alive = new ArrayList<>(live);
            Collections.reverse(alive); // the latest first, as a task's stack unwinds
            for (Activity activity : alive) {
                if (live.contains(activity)) {
                    activity.finish();
                    InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
                }
            }
            Screen.idle(); // the host ends the services no screen is bound to any more (TableService)
        } finally {
            host.stop();
            cloud.stop();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
        live.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        live.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }
}
