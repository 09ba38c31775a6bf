package runtime;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the Jetpack Compose runtime (see README): one composer per activity. Each pass runs
 * the content again and rebuilds plain Android views; remembered values live in slots keyed by the
 * path of group keys, so they survive passes while the same groups run. Any state change posts a
 * new pass to the main looper; effects run after the pass that keyed them.
 */
public class Composer {
    /**
     * Passes are posted to the main Handler at once, where Compose's Recomposer waits for the next
     * frame.
     */
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final List<Composer> LIVE = new CopyOnWriteArrayList<>();

    public final Activity activity;
    public final FrameLayout root;
    final ScrollView scroll;
    final FrameLayout overlay;
    final Function2 content;
    final Map<String, Object> slots = new HashMap<>();
    final Set<String> touched = new HashSet<>();
    final ArrayDeque<Group> groups = new ArrayDeque<>();
    final ArrayDeque<ViewGroup> parents = new ArrayDeque<>();
    final Map<Object, Object> locals = new HashMap<>();
    boolean scheduled;
    boolean disposed;

    static final class Group {
        final String path;
        final Map<Integer, Integer> children = new HashMap<>();
        int slot;

        Group(String path) {
            this.path = path;
        }
    }

    /** A DisposableEffect's slot: its key and what its effect returned. */
    static final class Disposable {
        final Object key;
        Object result;

        Disposable(Object key) {
            this.key = key;
        }
    }

    protected Composer(Activity activity, Function2 content) {
        this.activity = activity;
        this.content = content;
        root = new FrameLayout(activity);
        // All content sits in a ScrollView and scrolls vertically, unlike Compose, which scrolls
        // only where a scroll modifier asks for it.
        scroll = new ScrollView(activity);
        overlay = new FrameLayout(activity);
        root.addView(scroll);
        root.addView(overlay);
    }

    /** setContent: shows content in the activity and draws its first pass. */
    public static Composer setContent(Activity activity, Function2 content) {
        Composer composer = new I.p_2(activity, content);
        activity.setContentView(composer.root);
        LIVE.add(composer);
        composer.recompose();
        return composer;
    }

    /** Posts a new pass of every live composer (a state that a pass may have read has changed). */
    public static void invalidateAll() {
        // Every live composer reruns all its content on any change, where Compose reruns only the
        // scopes that read the changed state.
        for (Composer composer : LIVE) {
            composer.invalidate();
        }
    }

    public final void invalidate() {
        synchronized (this) {
            if (scheduled || disposed) {
                return;
            }
            scheduled = true;
        }
        MAIN.post(this::recompose);
    }

    public final void recompose() {
        synchronized (this) {
            scheduled = false;
        }
        if (disposed) {
            return;
        }
        // Top-level views stack in a vertical column, where Compose's root layout places them over
        // one another.
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        overlay.removeAllViews();
        parents.clear();
        parents.push(column);
        groups.clear();
        groups.push(new Group(""));
        touched.clear();
        content.invoke(this, 0);
        scroll.removeAllViews();
        scroll.addView(column);
        // Slots of groups that did not run this pass leave the composition.
        for (Iterator<Map.Entry<String, Object>> it = slots.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Object> entry = it.next();
            if (!touched.contains(entry.getKey())) {
                it.remove();
                dispose(entry.getValue());
            }
        }
    }

    /** Ends the composition: every DisposableEffect is disposed. */
    public final void dispose() {
        disposed = true;
        LIVE.remove(this);
        List<Object> values = new ArrayList<>(slots.values());
        slots.clear();
        for (Object value : values) {
            dispose(value);
        }
    }

    static void dispose(Object value) {
        if (value instanceof Disposable && ((Disposable) value).result instanceof Runnable) {
            ((Runnable) ((Disposable) value).result).run();
        }
    }

    // ── Groups and slots ─────────────────────────────────────────────────────

    public final void startGroup(int key) {
        Group parent = groups.peek();
        int n = parent.children.merge(key, 1, Integer::sum);
        groups.push(new Group(parent.path + "/" + key + "." + n));
    }

    public final void endGroup() {
        if (groups.size() > 1) {
            groups.pop();
        }
    }

    public final Object rememberedValue() {
        Group group = groups.peek();
        String key = group.path + "@" + group.slot++;
        touched.add(key);
        return slots.containsKey(key) ? slots.get(key) : I.l_2.a;
    }

    public final void updateRememberedValue(Object value) {
        Group group = groups.peek();
        slots.put(group.path + "@" + (group.slot - 1), value);
    }

    /** True when value differs (by equals) from the one this slot held last pass. */
    public final boolean changed(Object value) {
        Object previous = rememberedValue();
        if (previous == I.l_2.a || !Objects.equals(previous, value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    /** True when value is another instance than the one this slot held last pass. */
    public final boolean changedInstance(Object value) {
        Object previous = rememberedValue();
        if (previous != value) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    /** Every pass rebuilds all views, so no group may be skipped. */
    public final boolean getSkipping() {
        return false;
    }

    /** A skipped group keeps every slot below it for the next pass. */
    public final void skipToGroupEnd() {
        String prefix = groups.peek().path;
        for (String key : slots.keySet()) {
            if (key.startsWith(prefix)) {
                touched.add(key);
            }
        }
    }

    public final Object consume(Object local) {
        // A local that no provide call bound gives null here, unlike Compose, which gives the
        // CompositionLocal's default.
        return locals.get(local);
    }

    /** Runs body with local bound to value, then restores the outer value. */
    public final void provide(Object local, Object value, Runnable body) {
        Object outer = locals.put(local, value);
        try {
            body.run();
        } finally {
            locals.put(local, outer);
        }
    }

    // ── Effects ──────────────────────────────────────────────────────────────

    /** LaunchedEffect: runs effect after this pass whenever key differs from the last pass. */
    public final void launchedEffect(Function2 effect, Object key) {
        if (changed(key)) {
            // The block runs once, not as a coroutine, and is never cancelled when the key changes
            // or the effect leaves, unlike Compose, which cancels its coroutine then.
            MAIN.post(() -> {
                if (!disposed) {
                    effect.invoke(kotlinx.coroutines.GlobalScope.INSTANCE, null);
                }
            });
        }
    }

    /** DisposableEffect: effect returns a Runnable that runs when the key changes or it leaves. */
    public final void disposableEffect(Object key, kotlin.jvm.functions.Function1 effect) {
        Object previous = rememberedValue();
        if (previous instanceof Disposable && Objects.equals(((Disposable) previous).key, key)) {
            return;
        }
        dispose(previous);
        Disposable slot = new Disposable(key);
        updateRememberedValue(slot);
        MAIN.post(() -> {
            if (!disposed) {
                slot.result = effect.invoke(this);
            }
        });
    }

    // ── Views ────────────────────────────────────────────────────────────────

    /** The view group that the next view goes into. */
    public final ViewGroup parent() {
        return parents.peek();
    }

    public final void emit(View view) {
        parents.peek().addView(view);
    }

    /** Adds group and draws the following views into it until pop. */
    public final void push(ViewGroup group) {
        emit(group);
        begin(group);
    }

    /** Draws the following views into group, which is not added anywhere, until pop. */
    public final void begin(ViewGroup group) {
        parents.push(group);
    }

    public final void pop() {
        parents.pop();
    }

    /** Draws into the overlay layer above the screen (dialogs) until pop. */
    public final void pushOverlay(ViewGroup group) {
        // Dialogs are drawn in the activity's own view tree, where Compose's Dialog opens a
        // separate window.
        overlay.addView(group);
        begin(group);
    }
}
