// Stands for the phone: the device the app runs on, and the person's hands on it.
// Robolectric is the host. This driver does what the phone does and no more: it grants the
// app's permissions, has Wi-Fi and a GPS fix, launches the app's launcher activity, starts
// the activities the app asks for, runs the clock, answers camera and gallery requests with a
// picture, and turns lines read from standard input into taps, typing, pulls and the back key.
// An open dialog takes the touches, as on a phone. After each line it prints the screen. Run by
// stubs/start.sh (see there for the commands).
package stub.phone;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.view.menu.MenuView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.navigation.NavigationView;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Clock;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-port-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class PhoneDriver {

    /** Runs the session through JUnit's runner, which Robolectric's sandbox needs. */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(PhoneDriver.class);
        result.getFailures().forEach(f -> System.err.println("phone: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** One activity on the back stack. */
    static final class Entry {
        final ActivityController<? extends Activity> ctrl;
        final Activity act;
        final Intent intent;
        final int requestCode;
        final Activity caller;
        boolean resumed = true, stopped;

        Entry(ActivityController<? extends Activity> ctrl, Intent intent, int requestCode, Activity caller) {
            this.ctrl = ctrl; this.act = ctrl.get(); this.intent = intent; this.requestCode = requestCode; this.caller = caller;
        }
    }

    private static final String EOF = new String("EOF");
    private final Clock wall = Clock.systemUTC(); // the real clock (System.nanoTime here reads Robolectric's)
    private final List<Entry> stack = new ArrayList<>();
    private final List<String> news = new ArrayList<>();
    private final Gallery gallery = new Gallery();
    private Application app;
    private Set<Integer> appIds;
    private ShadowLocationManager gps;
    private double lat = 18.5204, lng = 73.8567; // -Dphone.location=lat,lng moves it
    private Activity requester;
    private Intent request;
    private int toasts;
    private long lastTick, lastFix;
    private Bitmap display;

    @Test
    public void session() throws Exception {
        app = RuntimeEnvironment.getApplication();
        appIds = ids(app.getPackageName() + ".R$id");
        powerOn();
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String l; (l = in.readLine()) != null; ) lines.add(l);
            } catch (Exception ignored) {
            }
            lines.add(EOF);
        }, "stdin");
        reader.setDaemon(true);
        reader.start();

        PackageManager pm = app.getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage(app.getPackageName());
        lastTick = wall.millis();
        guard(() -> start(launch, -1));
        print();
        runFor(3000);
        settle();
        print();
        while (true) {
            String line;
            while ((line = lines.poll(50, TimeUnit.MILLISECONDS)) == null) tick(); // the clock runs while the person thinks
            if (line == EOF || line.trim().equals("quit")) break;
            if (line.isBlank()) continue;
            String cmd = line;
            guard(() -> command(cmd.trim()));
            settle();
            print();
        }
    }

    // ---- the device ----

    private void powerOn() {
        // Robolectric's clock starts near 0 (1970) and is what the app's System.currentTimeMillis()
        // reads: set it to the real time, as a phone's clock is. tick() keeps it running.
        SystemClock.setCurrentTimeMillis(wall.millis());
        PackageManager pm = app.getPackageManager();
        try {
            String[] asked = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            // All permissions the app asks for are granted at power-on with no prompt, unlike a
            // phone, where dangerous permissions wait for the person's consent.
            if (asked != null) shadowOf(app).grantPermissions(asked);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        if (cm.getActiveNetwork() != null) shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);

        String at = System.getProperty("phone.location");
        if (at != null && at.contains(",")) {
            lat = Double.parseDouble(at.split(",")[0].trim());
            lng = Double.parseDouble(at.split(",")[1].trim());
        }
        gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        gps.setLocationEnabled(true);
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        gps.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER));
        gps.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(LocationManager.NETWORK_PROVIDER));

        ProviderInfo media = new ProviderInfo();
        media.authority = "media";
        media.exported = true;
        gallery.attachInfo(app, media);
        ShadowContentResolver.registerProviderInternal("media", gallery);
    }

    private static Set<Integer> ids(String rIdClass) {
        Set<Integer> out = new HashSet<>();
        try {
            for (Field f : Class.forName(rIdClass).getFields()) if (f.getType() == int.class) out.add(f.getInt(null));
        } catch (ReflectiveOperationException ignored) {
        }
        return out;
    }

    private Location fix(String provider) {
        Location l = new Location(provider);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(5f);
        l.setTime(wall.millis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return l;
    }

    /** Advances the app's clock by the real time since the last tick and lets the main thread run. */
    private void tick() {
        long now = wall.millis();
        // After a gap of more than 10 s, the app's clock advances only 10 s and falls behind real
        // time, unlike a phone's clock.
        long dt = Math.min(now - lastTick, 10_000);
        lastTick = now;
        if (now - lastFix >= 1000) {
            lastFix = now;
            // Each fix reports the same position with 5 m accuracy, so the app never sees movement
            // or changing accuracy.
            guard(() -> gps.simulateLocation(fix(LocationManager.GPS_PROVIDER)));
        }
        guard(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(dt));
            follow();
            frame();
        });
    }

    /** Draws the screen, as the display does each frame: scrolls and drawer slides advance in draw. */
    private void frame() {
        if (top() == null) return;
        View decor = top().act.getWindow().getDecorView();
        if (decor.getWidth() <= 0 || decor.getHeight() <= 0) return;
        if (display == null || display.getWidth() != decor.getWidth() || display.getHeight() != decor.getHeight())
            display = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(display));
    }

    private void runFor(long ms) throws InterruptedException {
        long end = wall.millis() + ms;
        while (wall.millis() < end) { tick(); Thread.sleep(50); }
    }

    /**
     * Runs the clock until the screen stops changing (at least 1 s, at most 6 s) and shows no
     * spinning progress indicator (a person waits for it, up to 30 s).
     */
    private void settle() throws InterruptedException {
        long start = wall.millis(), since = start;
        String before = null;
        while (true) {
            tick();
            String now = screen();
            long t = wall.millis();
            if (!now.equals(before)) { before = now; since = t; }
            boolean busy = roots().stream().anyMatch(PhoneDriver::spinning);
            if (t - start >= (busy ? 30_000 : 6000) || (!busy && t - start >= 1000 && t - since >= 600)) return;
            Thread.sleep(50);
        }
    }

    private static boolean spinning(View v) {
        if (!v.isShown()) return false;
        if (v instanceof ProgressBar p && p.isIndeterminate()) return true;
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) if (spinning(g.getChildAt(i))) return true;
        return false;
    }

    interface Step { void run() throws Exception; }

    /** A command the phone cannot do (no such view, no picker open …): an error line, no crash. */
    static final class Refused extends RuntimeException {
        Refused(String message) { super(message); }
    }

    private void guard(Step step) {
        try {
            step.run();
        } catch (Refused | NumberFormatException e) {
            news.add("error: " + e.getMessage());
        } catch (Throwable t) { // the app threw: on a phone it would crash
            Throwable root = t;
            while (root.getCause() != null && root.getCause() != root) root = root.getCause();
            news.add("error: crash: " + root);
            t.printStackTrace();
        }
    }

    // ---- activities ----

    private Entry top() { return stack.isEmpty() ? null : stack.get(stack.size() - 1); }

    /** Starts what the app asked for and ends the activities that finished. */
    private void follow() throws Exception {
        boolean changed = true;
        while (changed) {
            changed = false;
            ShadowActivity.IntentForResult r;
            while ((r = shadowOf(app).getNextStartedActivityForResult()) != null) {
                shadowOf(app).getNextStartedActivity(); // the same start, in the plain list
                start(r.intent, r.requestCode);
                changed = true;
            }
            for (Entry e : new ArrayList<>(stack)) if (e.act.isFinishing()) { end(e); changed = true; }
            if (changed) shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void start(Intent intent, int requestCode) throws Exception {
        Activity caller = top() == null ? null : top().act;
        String pkg = app.getPackageName();
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (ri != null && pkg.equals(ri.activityInfo.packageName)) cn = new ComponentName(pkg, ri.activityInfo.name);
        }
        // An intent for another app opens nothing here, unlike on a phone: it is only printed, and
        // a request for a result waits for the photo command.
        if (cn == null || !pkg.equals(cn.getPackageName())) { // no activity of the app handles it
            news.add("intent: " + intent.getAction() + (intent.getData() == null ? "" : " " + intent.getData()));
            if (requestCode >= 0) { requester = caller; request = intent; }
            return;
        }
        ActivityInfo info;
        try {
            info = app.getPackageManager().getActivityInfo(cn, 0);
        } catch (PackageManager.NameNotFoundException e) {
            news.add("error: " + cn.getClassName() + " is not in the manifest (ActivityNotFoundException on a phone)");
            return;
        }
        // Here this flag finishes the whole stack even without FLAG_ACTIVITY_NEW_TASK, which
        // Android requires for the flag to take effect.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) for (Entry e : stack) e.act.finish();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.name, true, app.getClassLoader());
        Entry below = top();
        if (below != null && below.resumed) { below.ctrl.pause(); below.resumed = false; }
        // Every start pushes a new instance, whatever the flags or the manifest's launch mode,
        // unlike Android, which can reuse singleTop or singleTask activities.
        stack.add(new Entry(Robolectric.buildActivity(cls, intent).setup(), intent, requestCode, caller));
        if (below != null && !below.stopped) { below.ctrl.stop(); below.stopped = true; }
    }

    private void end(Entry e) {
        boolean wasTop = e == top();
        if (e.resumed) { e.ctrl.pause(); e.resumed = false; }
        stack.remove(e);
        // A result is delivered only if the caller is still on the stack.
        if (e.requestCode >= 0 && stack.stream().anyMatch(o -> o.act == e.caller)) {
            ShadowActivity s = shadowOf(e.act);
            shadowOf(e.caller).receiveResult(e.intent, s.getResultCode(), s.getResultIntent());
        }
        Entry t = top();
        if (wasTop && t != null && !t.resumed) {
            if (t.stopped) { t.ctrl.restart(); t.stopped = false; }
            t.ctrl.resume();
            t.resumed = true;
        }
        if (!e.stopped) e.ctrl.stop();
        e.ctrl.destroy();
    }

    // ---- the screen ----

    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    /** The open dialogs of the top activity, topmost first. */
    private List<Dialog> dialogs() {
        List<Dialog> out = new ArrayList<>();
        Entry t = top();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Activity a = activityOf(d.getContext());
            if (d.isShowing() && (a == null || (t != null && a == t.act))) out.add(0, d);
        }
        return out;
    }

    /** Roots to look at, in the order a tap reaches them: dialogs first, then the activity. */
    private List<View> roots() {
        List<View> out = new ArrayList<>();
        for (Dialog d : dialogs()) if (d.getWindow() != null) out.add(d.getWindow().getDecorView());
        if (top() != null) out.add(top().act.getWindow().getDecorView());
        return out;
    }

    /**
     * The id's name, for the ids the app declares (its R.id). Library and framework ids (the
     * layouts of AppCompat, dialogs) only where a person reads or taps them in a dialog: texts,
     * buttons and lists; framework ones as android:NAME.
     */
    private String name(View v, boolean inDialog) {
        if (v.getId() == View.NO_ID || v.getId() == 0) return null;
        try {
            String entry = v.getResources().getResourceEntryName(v.getId());
            if (appIds.isEmpty() || appIds.contains(v.getId())) return entry;
            if (!inDialog || !(v instanceof TextView || v instanceof AdapterView)) return null;
            return "android".equals(v.getResources().getResourcePackageName(v.getId())) ? "android:" + entry : entry;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void shown(View v, boolean inDialog, List<View> out) {
        if (!v.isShown()) return;
        if (name(v, inDialog) != null) out.add(v);
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) shown(g.getChildAt(i), inDialog, out);
    }

    private static String quote(CharSequence s) {
        return "\"" + (s == null ? "" : s.toString().replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n")) + "\"";
    }

    private String describe(View v, boolean inDialog) {
        String cls = v.getClass().getSimpleName().isEmpty() ? v.getClass().getName() : v.getClass().getSimpleName();
        StringBuilder b = new StringBuilder(name(v, inDialog)).append(' ').append(cls);
        if (v instanceof TextView t) {
            b.append(' ').append(quote(t.getText()));
            if (t.getText().length() == 0 && t.getHint() != null) b.append(" hint ").append(quote(t.getHint()));
            if (t.getError() != null) b.append(" error ").append(quote(t.getError()));
        }
        if (v instanceof MenuView.ItemView m && m.getItemData() != null) b.append(' ').append(quote(m.getItemData().getTitle()));
        if (v instanceof CompoundButton c) b.append(c.isChecked() ? " checked" : " unchecked");
        if (v instanceof AbsSpinner s) {
            View sel = s.getSelectedView();
            CharSequence text = sel instanceof TextView t ? t.getText() : s.getSelectedItem() == null ? "" : s.getSelectedItem().toString();
            b.append(' ').append(quote(text));
        }
        if (v instanceof AdapterView<?> a) b.append(" (").append(a.getCount()).append(" items)");
        if (v instanceof RecyclerView r && r.getAdapter() != null) b.append(" (").append(r.getAdapter().getItemCount()).append(" items)");
        return b.toString();
    }

    private static String fragment(Activity a) {
        if (!(a instanceof FragmentActivity fa)) return null;
        Fragment f = current(fa.getSupportFragmentManager());
        if (f instanceof NavHostFragment) {
            Fragment child = current(f.getChildFragmentManager());
            if (child != null) f = child;
        }
        return f == null ? null : f.getClass().getSimpleName();
    }

    private static Fragment current(FragmentManager fm) {
        Fragment p = fm.getPrimaryNavigationFragment();
        if (p != null && !(p instanceof DialogFragment)) return p;
        Fragment last = null;
        for (Fragment f : fm.getFragments()) if (f.isVisible() && !(f instanceof DialogFragment)) last = f;
        return last;
    }

    /** The screen as text: the headline and one line per shown view with an id. */
    private String screen() {
        Entry t = top();
        if (t == null) return "screen: home\n";
        StringBuilder b = new StringBuilder("screen: ").append(t.act.getClass().getSimpleName());
        String f = fragment(t.act);
        if (f != null) b.append(" [").append(f).append(']');
        List<Dialog> ds = dialogs();
        if (!ds.isEmpty()) b.append(" [dialog]");
        b.append('\n');
        List<View> views = new ArrayList<>();
        shown(t.act.getWindow().getDecorView(), false, views);
        for (View v : views) b.append(describe(v, false)).append('\n');
        for (int i = ds.size() - 1; i >= 0; i--) {
            if (ds.get(i).getWindow() == null) continue;
            views.clear();
            shown(ds.get(i).getWindow().getDecorView(), true, views);
            for (View v : views) b.append(describe(v, true)).append('\n');
        }
        return b.toString();
    }

    private void print() {
        StringBuilder b = new StringBuilder(screen());
        List<Toast> shownToasts = shadowOf(app).getShownToasts();
        for (; toasts < shownToasts.size(); toasts++) {
            Toast toast = shownToasts.get(toasts);
            Object text = ReflectionHelpers.getField(Shadow.extract(toast), "text");
            if (text == null && toast.getView() != null) {
                List<View> vs = new ArrayList<>();
                texts(toast.getView(), vs);
                text = vs.isEmpty() ? "" : ((TextView) vs.get(0)).getText();
            }
            b.append("toast: ").append(text).append('\n');
        }
        for (String n : news) b.append(n).append('\n');
        news.clear();
        System.out.print(b);
        System.out.flush();
    }

    private static void texts(View v, List<View> out) {
        if (v instanceof TextView) out.add(v);
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), out);
    }

    // ---- the person's hands ----

    private void command(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        String op = w[0];
        String arg = w.length > 1 ? w[1] : null;
        switch (op) {
            case "tap" -> {
                View v = find(arg, w.length > 2 ? Integer.parseInt(w[2].trim()) : 0);
                // a finger on a view that takes no clicks lands on the clickable view around it
                while (!v.isClickable() && !v.hasOnClickListeners() && v.getParent() instanceof View p) v = p;
                // a finger on a disabled view does nothing
                if (!v.isEnabled()) throw new Refused(arg + " is disabled");
                // performClick calls only the click listener, so unlike a finger, a tap sends no
                // touch events and touch listeners never see it.
                v.performClick();
            }
            case "type" -> {
                View v = find(arg, 0);
                if (!(v instanceof EditText e)) throw new Refused(arg + " is not a text field");
                touch(e);
                e.requestFocus();
                // through the keyboard's connection, which replaces the text and clears a shown error
                InputConnection keyboard = e.onCreateInputConnection(new EditorInfo());
                // The whole text is replaced in one commit, not key by key, so text watchers see a
                // single change.
                keyboard.setSelection(0, e.length());
                keyboard.commitText(w.length > 2 ? w[2] : "", 1);
            }
            case "pick" -> pick(find(arg, 0), Integer.parseInt(need(w, 2, "pick ID N").trim()));
            case "nav" -> nav(arg);
            case "pull" -> pull(find(arg, 0));
            case "date" -> date(need(w, 1, "date YYYY-MM-DD"));
            case "photo" -> photo(new File(need(w, 1, "photo FILE") + (w.length > 2 ? " " + w[2] : "")).getAbsoluteFile());
            case "back" -> back();
            case "shot" -> shot(new File(need(w, 1, "shot FILE") + (w.length > 2 ? " " + w[2] : "")).getAbsoluteFile());
            default -> throw new Refused("unknown command " + op
                    + " (tap ID [N], type ID TEXT, pick ID N, nav [ID], pull ID, date YYYY-MM-DD, photo FILE, back, shot FILE, quit)");
        }
    }

    private static String need(String[] w, int i, String usage) {
        if (w.length <= i || w[i].isBlank()) throw new Refused("usage: " + usage);
        return w[i];
    }

    /**
     * The shown view with that id: in the open dialog while one is shown (it takes the touches),
     * else on the screen, where a closed drawer is opened to reach it.
     */
    private View find(String id, int n) throws InterruptedException {
        if (id == null) throw new Refused("an id is needed");
        View v = lookup(id, n);
        if (v != null) return v;
        if (!dialogs().isEmpty()) throw new Refused("no shown view " + id + (n > 0 ? " #" + n : "") + " in the open dialog");
        for (DrawerLayout dl : drawers()) {
            for (int i = 0; i < dl.getChildCount(); i++) {
                View c = dl.getChildAt(i);
                if (!isDrawer(c) || dl.isDrawerVisible(c)) continue;
                dl.openDrawer(c, false); // as a person swipes it open to reach what is inside
                dl.requestLayout();
                runFor(300);
                if ((v = lookup(id, n)) != null) return v;
                dl.closeDrawer(c, false);
                dl.requestLayout();
            }
        }
        throw new Refused("no shown view " + id + (n > 0 ? " #" + n : ""));
    }

    /** A framework id answers to its name with or without android: (as the AppCompat dialogs' ids are named). */
    private View lookup(String id, int n) {
        List<View> roots = roots();
        for (int r = 0; r < roots.size(); r++) {
            boolean inDialog = r < roots.size() - 1;
            List<View> all = new ArrayList<>(), match = new ArrayList<>();
            shown(roots.get(r), inDialog, all);
            for (View v : all) if (id.equals(name(v, inDialog)) || ("android:" + id).equals(name(v, inDialog))) match.add(v);
            if (match.size() > n) {
                if (r > 0) throw new Refused(id + " is behind the open dialog, which takes the touches");
                return match.get(n);
            }
        }
        return null;
    }

    private List<DrawerLayout> drawers() {
        List<DrawerLayout> out = new ArrayList<>();
        if (top() != null) collect(top().act.getWindow().getDecorView(), DrawerLayout.class, out);
        return out;
    }

    private static <T> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), type, out);
    }

    private void pick(View v, int n) throws InterruptedException {
        if (v instanceof RecyclerView rv) {
            if (rv.getAdapter() == null || n < 0 || n >= rv.getAdapter().getItemCount()) throw new Refused("no item " + n);
            rv.scrollToPosition(n);
            runFor(200);
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(n);
            if (h == null) throw new Refused("item " + n + " is not laid out");
            h.itemView.performClick();
        } else if (v instanceof AdapterView<?> a) {
            if (n < 0 || n >= a.getCount()) throw new Refused("no item " + n + " (" + a.getCount() + " items)");
            if (a instanceof AbsSpinner s) {
                touch(s); // opens its list, as a finger does
                s.setSelection(n, false);
                Object list = ReflectionHelpers.getField(s, "mPopup"); // the tap on the item closes it
                if (list != null && (boolean) ReflectionHelpers.callInstanceMethod(list, "isShowing"))
                    ReflectionHelpers.callInstanceMethod(list, "dismiss");
            } else a.performItemClick(a.getChildAt(n - a.getFirstVisiblePosition()), n, a.getItemIdAtPosition(n));
        } else {
            throw new Refused(name(v, true) + " is not a spinner or list");
        }
    }

    /**
     * Swipes open the drawer that holds the menu and taps the item ID, as a person does (the app
     * closes the drawer). Without ID it only opens the drawer.
     */
    private void nav(String id) throws InterruptedException {
        List<NavigationView> navs = new ArrayList<>();
        if (top() != null) collect(top().act.getWindow().getDecorView(), NavigationView.class, navs);
        if (navs.isEmpty()) throw new Refused("this screen has no drawer menu");
        if (!dialogs().isEmpty()) throw new Refused("the drawer is behind the open dialog, which takes the touches");
        NavigationView nv = navs.get(0);
        int item = id == null ? 0 : app.getResources().getIdentifier(id, "id", app.getPackageName());
        if (id != null && (item == 0 || nv.getMenu().findItem(item) == null)) throw new Refused("no drawer item " + id);
        if (nv.getParent() instanceof DrawerLayout dl && isDrawer(nv) && !dl.isDrawerOpen(nv)) {
            dl.openDrawer(nv, false);
            dl.requestLayout();
            runFor(300);
        }
        if (id != null) nv.getMenu().performIdentifierAction(item, 0);
    }

    /** A finger on the middle of the view, down and up: the view's touch listener sees it first. */
    private static void touch(View v) {
        gesture(v, v.getWidth() / 2f, v.getHeight() / 2f, v.getHeight() / 2f);
    }

    /**
     * A finger pulling the list down from its top, far past the distance that starts a refresh.
     * The list tells its listener when its spinner's animation has ended, which the display
     * reports in a draw pass (View.onAnimationEnd) and Robolectric does not: the phone does.
     */
    private void pull(View v) throws InterruptedException {
        if (!(v instanceof SwipeRefreshLayout srl)) throw new Refused(v.getClass().getSimpleName() + " is not a pull-to-refresh list");
        gesture(srl, srl.getWidth() / 2f, 1, 1 + 4 * srl.getProgressViewEndOffset());
        if (!srl.isRefreshing()) throw new Refused(name(srl, false) + " did not start refreshing");
        runFor(300);
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(srl, "mCircleView"), "onAnimationEnd");
    }

    /** Down at (x, fromY), moves in steps to toY, up there. */
    private static void gesture(View v, float x, float fromY, float toY) {
        long down = SystemClock.uptimeMillis();
        List<MotionEvent> events = new ArrayList<>();
        events.add(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; fromY != toY && i <= 10; i++)
            events.add(MotionEvent.obtain(down, down + 10L * i, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        events.add(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, x, toY, 0));
        for (MotionEvent e : events) {
            v.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean isDrawer(View child) {
        return ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity != Gravity.NO_GRAVITY;
    }

    private void date(String ymd) {
        String[] p = ymd.split("-");
        if (p.length != 3) throw new Refused("usage: date YYYY-MM-DD");
        for (Dialog d : dialogs()) {
            if (d instanceof DatePickerDialog picker) {
                picker.updateDate(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]));
                picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
                return;
            }
        }
        throw new Refused("no date picker is open");
    }

    private void photo(File file) throws Exception {
        if (!file.isFile()) throw new Refused("no picture file " + file);
        if (request == null) throw new Refused("the app has asked for no picture");
        Intent asked = request;
        if (Intent.ACTION_CHOOSER.equals(asked.getAction()) && asked.getParcelableExtra(Intent.EXTRA_INTENT) != null)
            asked = asked.getParcelableExtra(Intent.EXTRA_INTENT);
        Intent data = new Intent();
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.getAction())) { // the camera
            Uri out = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (out != null) {
                try (OutputStream o = app.getContentResolver().openOutputStream(out)) { Files.copy(file.toPath(), o); }
            } else {
                // Without EXTRA_OUTPUT, the full decoded picture goes back in "data", whereas
                // camera apps return only a small thumbnail there.
                data.putExtra("data", BitmapFactory.decodeFile(file.getPath()));
            }
        } else { // the gallery or a file picker
            data.setData(gallery.add(file));
            data.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        Activity to = requester;
        Intent req = request;
        request = null;
        requester = null;
        // The result is always RESULT_OK; no command gives the RESULT_CANCELED a phone returns
        // when the person backs out of the camera or gallery.
        shadowOf(to).receiveResult(req, Activity.RESULT_OK, data);
    }

    /** The back key, pressed and released, to the topmost window: the open dialog or the activity. */
    private void back() {
        List<Dialog> ds = dialogs();
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
            if (!ds.isEmpty()) ds.get(0).dispatchKeyEvent(key);
            else if (top() != null) top().act.dispatchKeyEvent(key);
        }
    }

    private void shot(File file) throws Exception {
        if (top() == null) throw new Refused("no app on the screen");
        View decor = top().act.getWindow().getDecorView();
        int w = decor.getWidth() > 0 ? decor.getWidth() : app.getResources().getDisplayMetrics().widthPixels;
        int h = decor.getHeight() > 0 ? decor.getHeight() : app.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.jumpDrawablesToCurrentState(); // end running state animations (a check box being ticked)
        decor.draw(canvas);
        List<Dialog> ds = dialogs();
        for (int i = ds.size() - 1; i >= 0; i--) {
            if (ds.get(i).getWindow() == null) continue;
            View d = ds.get(i).getWindow().getDecorView();
            // A fixed dim, with every dialog centred, whatever the dialog window's own gravity and
            // dim amount, which a phone applies.
            canvas.drawColor(0x80000000); // the dim behind a dialog
            canvas.save();
            canvas.translate((w - d.getWidth()) / 2f, (h - d.getHeight()) / 2f);
            d.jumpDrawablesToCurrentState();
            d.draw(canvas);
            canvas.restore();
        }
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }

    /** The phone's picture store: the gallery answers with content://media/… URIs for the pictures given to it. */
    public static final class Gallery extends ContentProvider {
        private final List<File> files = new ArrayList<>();

        Uri add(File f) {
            files.add(f);
            return Uri.parse("content://media/external/images/media/" + files.size());
        }

        private File file(Uri uri) {
            try {
                return files.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
            } catch (RuntimeException e) {
                return null;
            }
        }

        @Override public boolean onCreate() { return true; }

        /**
         * Selection, selection arguments and sort order are ignored, and only single-item URIs
         * give a row, unlike MediaStore, where a collection URI lists all its images.
         */
        @Override public Cursor query(Uri uri, String[] projection, String sel, String[] args, String order) {
            File f = file(uri);
            String[] cols = projection != null ? projection : new String[] {"_id", "_data", "_display_name", "_size", "mime_type"};
            MatrixCursor c = new MatrixCursor(cols);
            if (f == null) return c;
            Object[] row = new Object[cols.length];
            for (int i = 0; i < cols.length; i++) {
                row[i] = switch (cols[i]) {
                    case "_id" -> uri.getLastPathSegment();
                    case "_data" -> f.getAbsolutePath();
                    case "_display_name", "title" -> f.getName();
                    case "_size" -> f.length();
                    case "mime_type" -> getType(uri);
                    default -> null;
                };
            }
            c.addRow(row);
            return c;
        }

        @Override public String getType(Uri uri) {
            File f = file(uri);
            // Any name not ending in .png is reported as image/jpeg, whatever the file holds.
            return f != null && f.getName().toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg";
        }

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            File f = file(uri);
            if (f == null) throw new java.io.FileNotFoundException(uri.toString());
            // The mode is ignored: files always open read-only.
            return ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        /**
         * Nothing is stored or changed: insert gives null and delete and update give 0, unlike
         * MediaStore, where insert adds a row and returns its URI.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String sel, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String sel, String[] args) { return 0; }
    }
}
