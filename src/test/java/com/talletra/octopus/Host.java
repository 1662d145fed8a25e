package com.talletra.octopus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/**
 * Does the host's part under Robolectric, as Android would: starts the backend stand-in, opens the manifest's
 * launcher activity, launches the app's activities that the app starts (delivering their results to the caller
 * when they finish), and lets the main looper run while the app's network threads answer. Intents for other
 * apps (install, dial, camera...) are kept in {@link #external} instead of being launched.
 */
public final class Host {
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final Intent request;

        Entry(ActivityController<? extends Activity> controller, Activity caller, Intent request) {
            this.controller = controller;
            this.caller = caller;
            this.request = request;
        }
    }

    private static boolean graphicsPreloaded;

    private final List<Entry> stack = new ArrayList<>();
    public final List<Intent> external = new ArrayList<>();

    /** Starts the backend stand-in and the app from its launcher intent. */
    public static Host launch() {
        BackendServer.start();
        newDevice();
        Host host = new Host();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        host.open(intent, null);
        return host;
    }

    /** Opens a screen of the app the way another screen would start it. */
    public static Host open(Class<? extends Activity> screen, Intent extras) {
        BackendServer.start();
        newDevice();
        Host host = new Host();
        Intent intent = extras == null ? new Intent() : extras;
        host.open(intent.setClass(RuntimeEnvironment.getApplication(), screen), null);
        return host;
    }

    /**
     * Each test's device has new storage folders; FileProvider keeps the roots it found in a static cache, which
     * would still point at an earlier test's folders.
     */
    private static void newDevice() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        preloadGraphics();
    }

    /**
     * Robolectric's native graphics look up their JNI classes on first use, and two of the app's threads doing
     * that at once can abort the JVM ("Class not found: java/nio/..."). On Android the zygote has done it before
     * the app starts; here one decode of a file on the main thread does it, once.
     */
    private static void preloadGraphics() {
        if (graphicsPreloaded) {
            return;
        }
        graphicsPreloaded = true;
        try {
            File file = File.createTempFile("preload", ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            BitmapFactory.decodeFile(file.getPath());
            file.delete();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, Activity caller) {
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (caller != null) {
            stack.get(stack.size() - 1).controller.pause().stop();
        }
        stack.add(new Entry(Robolectric.buildActivity(type, intent).setup(), caller, intent));
    }

    /** The screen on top. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** Runs the main looper for about the given time, following the activities that the app starts and ends. */
    public Host settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            // The app's delayed messages run on the looper's clock, which moves on with the real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            follow();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        return this;
    }

    /** Settles until the top screen is of the given type, for at most ten seconds. */
    public <T extends Activity> T until(Class<T> screen) {
        long end = System.currentTimeMillis() + 10_000;
        while (!screen.isInstance(top()) && System.currentTimeMillis() < end) {
            settle(50);
        }
        return screen.cast(top());
    }

    private void follow() {
        if (stack.isEmpty()) {
            return;
        }
        ShadowActivity started = shadowOf(top());
        ShadowActivity.IntentForResult forResult = started.getNextStartedActivityForResult();
        Intent next = started.getNextStartedActivity();
        if (forResult != null) {
            next = forResult.intent;
        }
        if (next != null) {
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(pkg)) {
                open(next, forResult == null ? null : top());
            } else {
                external.add(next);
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            Activity activity = entry.controller.get();
            if (!activity.isFinishing()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            entry.controller.pause().stop().destroy();
            // As on Android, the screen below starts again, gets the result, and then resumes.
            ActivityController<? extends Activity> below = wasTop && !stack.isEmpty()
                    ? stack.get(stack.size() - 1).controller : null;
            if (below != null) {
                below.restart();
            }
            if (entry.caller != null && !entry.caller.isFinishing()) {
                ShadowActivity caller = shadowOf(entry.caller);
                caller.receiveResult(entry.request, shadowOf(activity).getResultCode(),
                        shadowOf(activity).getResultIntent());
            }
            if (below != null) {
                below.resume();
            }
        }
    }

    /** The window on top: a showing dialog, else the top screen. */
    public View window() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return top().getWindow().getDecorView();
    }

    /** The texts that the user sees in the top window. */
    public List<String> texts() {
        List<View> views = new ArrayList<>();
        shown(window(), views);
        List<String> texts = new ArrayList<>();
        for (View view : views) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    /** Adds the view and every shown view below it. */
    static void shown(View view, List<View> found) {
        if (view.isShown()) {
            found.add(view);
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    shown(((ViewGroup) view).getChildAt(i), found);
                }
            }
        }
    }

    /** Taps the first shown text that something reacts to: a clickable view or an item of a grid or list. */
    public static void tap(View root, String text) {
        List<View> all = new ArrayList<>();
        shown(root, all);
        for (View view : all) {
            if (!(view instanceof TextView) || !text.contentEquals(((TextView) view).getText())) {
                continue;
            }
            for (View target = view; target != null; target = target.getParent() instanceof View ? (View) target.getParent() : null) {
                if (target.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) target.getParent();
                    int position = list.getPositionForView(target);
                    list.performItemClick(target, position, list.getItemIdAtPosition(position));
                    return;
                }
                if (target.isClickable()) {
                    target.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("nothing to tap: " + text);
    }

    /** What the given address answers, read as another program on this machine would. */
    public static byte[] get(String url) throws IOException {
        return new URL(url).openStream().readAllBytes();
    }

    /** Writes a PNG of the top window (needs Robolectric's native graphics mode). */
    public void png(File file) throws IOException {
        View view = window();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
