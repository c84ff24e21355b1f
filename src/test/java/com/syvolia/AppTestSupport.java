package com.syvolia;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.syvolia.data.api.Api;

import java.io.IOException;

import mallserver.MallServer;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the job tests share: one stub mall server for the whole run, reseeded before each test, and
 * a way to let the app's requests come back to the main thread.
 */
public abstract class AppTestSupport {

    protected static MallServer server;
    private static final java.util.List<ActivityController<?>> started = new java.util.ArrayList<>();

    /** Tasks handed to RxJava's io scheduler (the app's requests) that have not finished yet. */
    private static final java.util.concurrent.atomic.AtomicInteger ioTasks = new java.util.concurrent.atomic.AtomicInteger();
    private static final java.util.concurrent.ExecutorService ioPool = java.util.concurrent.Executors.newCachedThreadPool();
    /** What the app threw in a request's callback on the main thread, which RxJava would only print. */
    private static volatile Throwable crash;

    @Before
    public void startServer() {
        crash = null;
        // FileProvider keeps the folders of the first test that asked it; each test has its own.
        org.robolectric.util.ReflectionHelpers.setStaticField(android.support.v4.content.FileProvider.class, "sCache", new java.util.HashMap<>());
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(e -> crash = e);
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(scheduler -> io.reactivex.schedulers.Schedulers.from(task -> {
            ioTasks.incrementAndGet();
            ioPool.execute(() -> {
                try {
                    task.run();
                } finally {
                    ioTasks.decrementAndGet();
                }
            });
        }));
        if (server == null) {
            server = MallServer.start(0);
            System.setProperty("mall.baseUrl", server.baseUrl());
        }
        server.reset();
    }

    /** Closes what the test left open, as the system would. */
    @After
    public void closeActivities() {
        for (int i = started.size() - 1; i >= 0; i--) {
            destroy(started.get(i));
        }
        started.clear();
        idle();
    }

    private static void destroy(ActivityController<?> controller) {
        if (!controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /** Runs the main thread until no request is in flight and nothing is left to do. */
    public static void idle() {
        int quiet = 0;
        for (int i = 0; i < 500 && quiet < 3; i++) {
            ShadowLooper.idleMainLooper();
            boolean busy = ioTasks.get() > 0 || Api.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0
                    || !Shadows.shadowOf(Looper.getMainLooper()).isIdle();
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
        Throwable thrown = crash;
        crash = null;
        if (thrown != null) {
            throw new AssertionError("the app crashed", thrown);
        }
    }

    /** Clicks a view as a user does, then lets what it started run. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** Starts the activity as the app would, and lets its first requests come back. */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        for (ActivityController<?> controller : started) {
            if (controller.get().isFinishing()) {
                destroy(controller);
            }
        }
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        started.add(controller);
        T activity = controller.setup().get();
        idle();
        return activity;
    }

    /** The activity the given one started last, running. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertNotNull("nothing started", intent);
        org.junit.Assert.assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    public static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts the view shows, its children's joined by spaces. */
    public static String text(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(text(((ViewGroup) v).getChildAt(i))).append(' ');
        }
        return sb.toString().trim();
    }

    /** The view under root that shows exactly this text, as the user finds it. */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Asks the mall server directly, as another request of the app would: a JSON body of key-value pairs. */
    public static JsonObject ask(String path, String... keyValues) {
        JsonObject body = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            body.addProperty(keyValues[i], keyValues[i + 1]);
        }
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString())).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
