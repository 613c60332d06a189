// The start's host part (stubs/host): drives the app inside Robolectric as a device would — it keeps the
// activity stack (starting what the app starts, finishing what it finishes, handing results back), lets real
// and looper time pass together, taps, types, goes back and prints or draws the screen. Tests use it too.
package host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valledex.app.lawmasters2.http.Http;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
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
        boolean resumed = true;

        Entry(ActivityController<? extends Activity> controller, Entry caller, Intent intent, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private int toastsSeen;
    private Activity gone;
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

    /** Leaves the app (every screen closes) and opens it again from the launcher; stored data stays. */
    public void restart() {
        close();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(intent, null, -1);
        settle();
    }

    /** Finishes every activity still open and ends the services (the end of a test). */
    public void close() {
        while (!stack.isEmpty()) remove(stack.size() - 1, false);
        for (ServiceController<? extends Service> service : services) service.destroy();
        services.clear();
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
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()) && caller != null) allow(intent, caller);
            // the settings screen for installing from this app: the host answers as a user switching it on
            if (Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(intent.getAction())) shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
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
        if (top != null && top.resumed) top.controller.pause().stop();
        if (top != null) top.resumed = false;
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        Entry entry = new Entry(controller, caller, intent, requestCode);
        stack.add(entry);
        controller.setup();
    }

    /** The system's permission dialog is outside the app: the host answers it as a user tapping "allow". */
    private void allow(Intent request, Entry caller) {
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(app).grantPermissions(names);
        Intent result = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]);
        shadowOf(caller.controller.get()).receiveResult(request, Activity.RESULT_OK, result);
        say("[permissions allowed] " + String.join(", ", names));
    }

    private void resume(Entry entry) {
        if (!entry.controller.get().isFinishing() && !entry.resumed) entry.controller.restart().resume();
        entry.resumed = true;
    }

    private void remove(int index, boolean deliverResult) {
        Entry entry = stack.remove(index);
        Activity activity = gone = entry.controller.get();
        // the result is the one set by the time the screen finished, as a device hands it back
        ShadowActivity shadow = shadowOf(activity);
        int resultCode = shadow.getResultCode();
        Intent resultData = shadow.getResultIntent();
        if (!activity.isDestroyed()) entry.controller.pause().stop().destroy();
        if (deliverResult && entry.caller != null && entry.requestCode >= 0 && stack.contains(entry.caller)) {
            shadowOf(entry.caller.controller.get()).receiveResult(entry.intent, resultCode, resultData);
        }
    }

    /** Follows what the app did: activities it started or finished. Returns whether anything changed. */
    private boolean follow() {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).controller.get().isFinishing() || stack.get(i).controller.get().isDestroyed()) {
                remove(i, true);
                changed = true;
            }
        }
        // Every start is logged in one list for the whole app, reached through any activity (also a finished one):
        // the app's plain list of started intents is never emptied, so it must not be read.
        Activity top = stack.isEmpty() ? gone : current();
        // A screen that finished while starting another uncovers the new one, not the one below it.
        if (!stack.isEmpty() && (top == null || shadowOf(top).peekNextStartedActivityForResult() == null)) {
            resume(stack.get(stack.size() - 1));
        }
        ShadowActivity.IntentForResult next;
        while (top != null && (next = shadowOf(top).getNextStartedActivityForResult()) != null) {
            start(next.intent, stack.isEmpty() ? null : stack.get(stack.size() - 1), next.requestCode);
            if (!stack.isEmpty()) top = current();
            changed = true;
        }
        // a started service of the app runs as the system would run it (an IntentService works on its own thread)
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            try {
                app.getPackageManager().getServiceInfo(service.getComponent(), 0);
                ServiceController<? extends Service> controller = Robolectric.buildService(
                        Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service).create();
                services.add(controller);
                controller.startCommand(0, services.size());
                changed = true;
            } catch (Exception e) {
                say("[service outside the app] " + service);
            }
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
            // busy: work due now, work due within 0.6 s (e.g. a loading popup that closes 0.5 s after an answer),
            // or a request in flight
            Duration next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle()
                    || (next.toMillis() > 0 && next.toMillis() - SystemClock.uptimeMillis() < 600)
                    || Http.getOkHttpClient().dispatcher().runningCallsCount() > 0;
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
        for (View view : views) if (link(view, target) != null) return view;
        for (View view : views) if (view instanceof TextView && ((TextView) view).getText().toString().contains(target)) return view;
        for (View view : views) if (target.equals(String.valueOf(view.getContentDescription()))) return view;
        for (View view : views) if (view instanceof EditText && target.equals(String.valueOf(((EditText) view).getHint()))) return view;
        return null;
    }

    /** The link span at the target text inside a view's text, if any. */
    private static ClickableSpan link(View view, String target) {
        if (!(view instanceof TextView) || !(((TextView) view).getText() instanceof Spanned)) return null;
        Spanned text = (Spanned) ((TextView) view).getText();
        int at = text.toString().indexOf(target);
        ClickableSpan[] spans = at < 0 ? new ClickableSpan[0] : text.getSpans(at, at + 1, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }

    /** Taps the view with that id name or text (a link inside a text is tapped through its span). */
    public void tap(String target) {
        View view = find(target);
        if (view == null) throw new IllegalStateException("nothing to tap: " + target + "\n" + screen());
        ClickableSpan span = view.hasOnClickListeners() ? null : link(view, target);
        if (span != null) {
            span.onClick(view);
            settle();
            return;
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

    /** Scrolls the first view that can still scroll down (a list or a page) by most of its height. */
    public void scroll() {
        for (View view : views()) {
            if (view.canScrollVertically(1)) {
                view.scrollBy(0, view.getHeight() * 2 / 3);
                settle();
                return;
            }
        }
        throw new IllegalStateException("nothing to scroll\n" + screen());
    }

    public void back() {
        Dialog dialog = dialog();
        if (dialog != null) dialog.onBackPressed();
        else if (current() != null) current().onBackPressed();
        settle();
    }

    /** Draws the current activity, and the dialog over it if one shows, into a PNG file. */
    public void shot(File file) throws Exception {
        View screen = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            int gravity = dialog.getWindow().getAttributes().gravity & Gravity.VERTICAL_GRAVITY_MASK;
            int y = gravity == Gravity.BOTTOM ? bitmap.getHeight() - top.getHeight()
                    : gravity == Gravity.TOP ? 0 : (bitmap.getHeight() - top.getHeight()) / 2;
            canvas.translate((bitmap.getWidth() - top.getWidth()) / 2f, y);
            top.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void say(String line) {
        log.append(line).append('\n');
        System.out.println(line);
    }
}
