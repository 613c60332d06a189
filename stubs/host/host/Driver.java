// The start's host part (stubs/host): drives the app inside Robolectric as a device would — it keeps the
// activity stack (starting what the app starts, finishing what it finishes, handing results back), lets real
// and looper time pass together, taps, types, goes back and prints or draws the screen. Tests use it too.
package host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

public class Driver {
    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Entry caller;
        final Intent intent;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Entry caller, Intent intent, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private int toastsSeen;
    private Activity last;
    public final StringBuilder log = new StringBuilder();

    /** Starts the manifest's launcher activity and lets it settle. */
    public static Driver launch() {
        Driver driver = new Driver();
        Intent intent = driver.app.getPackageManager().getLaunchIntentForPackage(driver.app.getPackageName());
        driver.start(intent, null, -1);
        driver.settle();
        return driver;
    }

    /** Starts an activity of the app directly (tests that begin on a given screen). */
    public static Driver start(Intent intent) {
        Driver driver = new Driver();
        driver.start(intent, null, -1);
        driver.settle();
        return driver;
    }

    /** Finishes every activity still open (the end of a test). */
    public void close() {
        while (!stack.isEmpty()) remove(stack.size() - 1, false);
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, Entry caller, int requestCode) {
        String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(name, true, app.getClassLoader());
        } catch (Exception e) {
            say("[intent outside the app] " + intent);
            return;
        }
        int launchMode = ActivityInfo.LAUNCH_MULTIPLE;
        try {
            launchMode = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (Exception ignored) {
        }
        boolean clearTask = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        for (int i = stack.size() - 1; i >= 0 && !clearTask; i--) {
            Entry entry = stack.get(i);
            boolean reuse = entry.controller.get().getClass() == type
                    && (launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
            if (!reuse) continue;
            while (stack.size() > i + 1) remove(stack.size() - 1, false);
            entry.controller.newIntent(intent);
            resume(entry);
            return;
        }
        if (clearTask) while (!stack.isEmpty()) remove(stack.size() - 1, false);
        Entry top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (top != null) top.controller.pause().stop();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        Entry entry = new Entry(controller, caller, intent, requestCode);
        stack.add(entry);
        controller.setup();
    }

    private void resume(Entry entry) {
        if (!entry.controller.get().isFinishing()) entry.controller.restart().resume();
    }

    private void remove(int index, boolean deliverResult) {
        Entry entry = stack.remove(index);
        Activity activity = entry.controller.get();
        last = activity;
        if (!activity.isDestroyed()) entry.controller.pause().stop().destroy();
        if (deliverResult && entry.caller != null && entry.requestCode >= 0 && stack.contains(entry.caller)) {
            ShadowActivity shadow = shadowOf(activity);
            shadowOf(entry.caller.controller.get()).receiveResult(entry.intent, shadow.getResultCode(), shadow.getResultIntent());
        }
    }

    /** Follows what the app did: activities it started or finished. Returns whether anything changed. */
    private boolean follow() {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).controller.get().isFinishing() || stack.get(i).controller.get().isDestroyed()) {
                boolean wasTop = i == stack.size() - 1;
                remove(i, true);
                if (wasTop && !stack.isEmpty()) resume(stack.get(stack.size() - 1));
                changed = true;
            }
        }
        Activity top = current();
        ShadowActivity.IntentForResult next;
        // One list of every start (any activity's shadow reads it), also after the last activity has gone.
        while ((next = top != null ? shadowOf(top).getNextStartedActivityForResult()
                : last != null ? shadowOf(last).getNextStartedActivityForResult() : null) != null) {
            start(next.intent, stack.isEmpty() ? null : stack.get(stack.size() - 1), next.requestCode);
            top = current();
            changed = true;
        }
        return changed;
    }

    /** Lets the given real time pass while the main looper's clock keeps pace, following the app as it goes. */
    public void waitFor(double seconds) {
        long ticks = Math.max(1, Math.round(seconds * 10));
        for (long i = 0; i < ticks; i++) {
            tick();
        }
        follow();
    }

    private void tick() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        follow();
    }

    /** Waits until the app has been quiet for a moment (network answers, posted work, started screens). */
    public void settle() {
        int quiet = 0;
        for (int i = 0; i < 60 && quiet < 4; i++) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            tick();
            boolean changed = follow();
            quiet = busy || changed ? 0 : quiet + 1;
        }
    }

    /** The topmost showing dialog of the current activity, if any. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            Context context = dialog.getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialog.isShowing() && context == current()) return dialog;
        }
        return null;
    }

    public View root() {
        Dialog dialog = dialog();
        if (dialog != null) return dialog.getWindow().getDecorView();
        Activity activity = current();
        return activity == null ? null : activity.getWindow().getDecorView();
    }

    private String idName(View view) {
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) != 0x7f) return null;
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return null;
        }
    }

    private void collect(View view, List<View> out) {
        if (!view.isShown()) return;
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    public List<View> views() {
        List<View> out = new ArrayList<>();
        View root = root();
        if (root != null) collect(root, out);
        return out;
    }

    /** The screen as text: the activity or dialog, each visible text with its id name, and new toasts. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Dialog dialog = dialog();
        Activity activity = current();
        out.append("== ").append(activity == null ? "(no activity)" : activity.getClass().getSimpleName());
        if (dialog != null) out.append(" / dialog ").append(dialog.getClass().getSimpleName());
        out.append(" ==\n");
        for (View view : views()) {
            String id = idName(view);
            String text = null;
            if (view instanceof WebView) {
                text = "web: " + shadowOf((WebView) view).getLastLoadedUrl();
            } else if (view instanceof EditText) {
                EditText edit = (EditText) view;
                text = edit.getText().length() > 0 ? "[" + edit.getText() + "]" : "[hint: " + edit.getHint() + "]";
            } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                text = ((TextView) view).getText().toString().replace('\n', ' ');
            } else if (view.getContentDescription() != null && view.hasOnClickListeners()) {
                text = "(" + view.getContentDescription() + ")";
            } else if (id != null && (view.hasOnClickListeners() || view instanceof ImageView)) {
                text = view.hasOnClickListeners() ? "(tap)" : "(image)";
            }
            if (text == null) continue;
            out.append("  ").append(id == null ? "" : "@" + id + " ").append(text).append('\n');
        }
        int count = ShadowToast.shownToastCount();
        if (count > toastsSeen) out.append("  toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        toastsSeen = count;
        return out.toString();
    }

    private View find(String target) {
        String id = target.startsWith("@") ? target.substring(1) : target;
        List<View> views = views();
        for (View view : views) if (id.equals(idName(view))) return view;
        for (View view : views) if (view instanceof TextView && target.equals(((TextView) view).getText().toString())) return view;
        for (View view : views) if (view instanceof TextView && ((TextView) view).getText().toString().contains(target)) return view;
        for (View view : views) if (target.equals(String.valueOf(view.getContentDescription()))) return view;
        for (View view : views) if (view instanceof EditText && target.equals(String.valueOf(((EditText) view).getHint()))) return view;
        return null;
    }

    /** Taps the view with that id name or text (a link inside a text is tapped through its span). */
    public void tap(String target) {
        View view = find(target);
        if (view == null) throw new IllegalStateException("nothing to tap: " + target + "\n" + screen());
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned && !view.hasOnClickListeners()) {
            Spanned text = (Spanned) ((TextView) view).getText();
            int at = text.toString().indexOf(target);
            for (ClickableSpan span : text.getSpans(Math.max(at, 0), Math.max(at, 0) + 1, ClickableSpan.class)) {
                span.onClick(view);
                settle();
                return;
            }
        }
        View clickable = view;
        while (clickable != null && !clickable.hasOnClickListeners() && !clickable.isClickable()) {
            clickable = clickable.getParent() instanceof View ? (View) clickable.getParent() : null;
        }
        (clickable == null ? view : clickable).performClick();
        settle();
    }

    public void type(String target, String text) {
        View view = find(target);
        if (!(view instanceof EditText)) throw new IllegalStateException("no field: " + target + "\n" + screen());
        view.requestFocus();
        ((EditText) view).setText(text);
        settle();
    }

    /** Calls a method of the page's JavaScript bridge object, as the page's script would (no script runs here). */
    public void js(String method) throws Exception {
        for (View view : views()) {
            if (!(view instanceof WebView)) continue;
            Object bridge = shadowOf((WebView) view).getJavascriptInterface("android");
            if (bridge == null) continue;
            bridge.getClass().getMethod(method).invoke(bridge);
            settle();
            return;
        }
        throw new IllegalStateException("no page with a bridge\n" + screen());
    }

    public void back() {
        Dialog dialog = dialog();
        if (dialog != null) dialog.onBackPressed();
        else if (current() != null) current().onBackPressed();
        settle();
    }

    /** Draws the current window into a PNG file. */
    public void shot(File file) throws Exception {
        View root = root();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void say(String line) {
        log.append(line).append('\n');
        System.out.println(line);
    }
}
