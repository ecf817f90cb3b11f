/*
 * Acts as one multi-purpose callback and helper object whose role is fixed by the constructor that
 * builds it: window-inset dispatch for a ViewPager, a Room tag query, Glide fetch and decode
 * callbacks, sticker edit and delete hooks, action-mode callbacks, layout child searches, keyset
 * validation and primitive building, and reflective extractor creation. Each constructor sets
 * `kind` and fills the two untyped slots `target` and `payload`. The methods cast those slots back
 * to the types their constructor stored, so a method called on a holder built by a different
 * constructor fails with a ClassCastException. Only `toString` and `zza_5` branch on `kind`; every
 * other method assumes its matching constructor was used.
 */
package app.dispatch;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.WindowInsetsCompat;

import U0.B_2;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.util.ExceptionPassthroughInputStream;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcel;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import b1.x_2;

import app.photo.sticker.OperationListener;
import app.photo.sticker.ImageStickerView;

import com.calvidor.bike.photo.editor.ActivityUI.SuitEditorActivity;

import h.z_2;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.appcompat.view.menu.MenuWrapperICS;

import n0.Z_2;
import n0.a0_2;

import o0.s_2;

import app.media.Ao;
import app.media.Av;
import app.media.C3_2;
import app.media.Cb;
import app.media.Ch;
import app.media.Cv;
import app.media.Da;
import app.media.E3_2;
import app.media.Ef;
import app.media.Fv;
import app.media.Hj;
import app.media.Hw;
import app.media.Iq;
import app.media.Iv;
import app.media.Je;
import app.media.Jy;
import app.media.KB;
import app.media.Kr;
import app.media.Kv;
import app.media.Lv;
import app.media.NB;
import app.media.NE;
import app.media.Pf;
import app.media.QE;
import app.media.Ql;
import app.media.RB;
import app.media.Sa;
import app.media.Sy;
import app.media.V4;
import app.media.VA;
import app.media.XA;
import app.media.Yp;
import app.media.Zj;
import app.media.Zx;
import app.media.aq;
import app.media.av;
import app.media.b8;
import app.media.c8;
import app.media.cn;
import app.media.cy;
import app.media.dB;
import app.media.de;
import app.media.ee;
import app.media.gn;
import app.media.gy;
import app.media.hy;
import app.media.iz;
import app.media.ky;
import app.media.ly;
import app.media.md;
import app.media.mf;
import app.media.nk;
import app.media.sd;
import app.media.uz;

public final class DispatchHolder
        implements OnApplyWindowInsetsListener,
                   OperationListener,
                   DataFetcher.DataCallback,
                   Downsampler.DecodeCallbacks,
                   ee,
                   sd,
                   av,
                   Iq,
                   Zj {

    /**
     * Set by every constructor. Values fixed here are 0, 1, 7, 9, 12, 15 and 17; the other
     * constructors take the caller's value, and `zza_5` treats 10 specially.
     */
    public final int kind;
    public Object target;
    public Object payload;

    /**
     * Leaves `target` and `payload` null, so a caller must assign them before any method that
     * casts them runs.
     */
    public DispatchHolder(int kind) {
        this.kind = kind;
    }

    /**
     * Rejects a keyset whose q() is zero or negative before wrapping it, so the kind-15 holder
     * never starts from an empty keyset.
     */
    public static final DispatchHolder ofKeyset(hy keyset) throws GeneralSecurityException {
        if (keyset.q() <= 0) {
            throw new GeneralSecurityException("empty keyset");
        }
        return new DispatchHolder(keyset);
    }

    /**
     * The b0 call on the token's key runs while holding the loader's monitor, so it is serialized
     * with other code synchronizing on the same Hj instance. The holder returned is whatever A0()
     * produces from that loader.
     */
    public static final DispatchHolder fromTemplate(Cv token) throws GeneralSecurityException {
        Hj loader = new Hj(
            hy.s(),
            26);

        cy key = token.a;
        synchronized (loader) {
            loader.b0(key);
        }

        return loader.A0();
    }

    /**
     * Stores `reference` in `target` and `store` in `payload`; the next constructor fills the same
     * slots but takes the store first.
     */
    public DispatchHolder(int kind, Object reference, Object store, boolean marker) {
        this.kind = kind;
        this.target = reference;
        this.payload = store;
    }

    public DispatchHolder(Object store, int kind, Object reference) {
        this.kind = kind;
        this.payload = store;
        this.target = reference;
    }

    /**
     * provider.getClass() throws NullPointerException on a null provider, so a null never reaches
     * `target`.
     */
    public DispatchHolder(B2.a_2 provider, Je handler) {
        this.kind = 9;
        provider.getClass();
        this.target = provider;
        this.payload = handler;
    }

    /**
     * Keeps the database in `target` for getTags and builds an InsertionAdapter on the same
     * database as `payload`.
     */
    public DispatchHolder(WorkDatabase_Impl database) {
        this.kind = 0;
        this.target = database;
        this.payload = new InsertionAdapter(database, 6);
        new SharedStatement(database, 20);
    }

    /**
     * Forwards to the entry's B0 with both stored slots, `target` as the first argument and
     * `payload` as the second.
     */
    @Override
    public void r(Object entry) {
        ((mf) entry).B0((Yp) target, (aq) payload);
    }

    /**
     * The Rect in `target` is scratch space reused on every inset dispatch, so its values only
     * hold during one call.
     */
    public DispatchHolder(ViewPager pager) {
        this.kind = 1;
        this.payload = pager;
        this.target = new Rect();
    }

    /**
     * Applies the pager's own default inset handling, then gives every page the same insets and
     * reports, per side, the smallest amount any page left unconsumed. For example, with a top
     * inset of 48, if page A returns top 0 and page B returns top 48, the result has top 0.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View root, WindowInsetsCompat initialInsets) {
        WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(root, initialInsets);
        // If the pager consumed the insets itself, no child receives them.
        if (applied.isConsumed()) {
            return applied;
        }

        // Seeding the Rect with the pager's insets means the minimums below can only lower each
        // side.
        int left = applied.getSystemWindowInsetLeft();
        Rect rect = (Rect) this.target;
        rect.left = left;
        rect.top = applied.getSystemWindowInsetTop();
        rect.right = applied.getSystemWindowInsetRight();
        rect.bottom = applied.getSystemWindowInsetBottom();
        ViewGroup pager = (ViewPager) this.payload;
        int childCount = pager.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View child = pager.getChildAt(index);
            // Each child gets `applied`, not the previous child's result, so every page sees the
            // same insets whatever the child order.
            WindowInsetsCompat childApplied = ViewCompat.dispatchApplyWindowInsets(child, applied);
            rect.left = Math.min(childApplied.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(childApplied.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(childApplied.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(childApplied.getSystemWindowInsetBottom(), rect.bottom);
        }

        // With no children the Rect still holds the seeded values, so the same inset amounts are
        // returned.
        return applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Returns distinct tags for one work spec id, or an empty list when no row matches. Room's
     * assertNotMainThread rejects a call from the main thread.
     */
    public ArrayList getTags(String workSpecId) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        query.bindString(1, workSpecId);
        WorkDatabase database = (WorkDatabase_Impl) this.target;
        database.assertNotMainThread();
        Cursor cursor = database.query(query, null);
        ArrayList tags;
        try {
            // The cursor's row count presizes the list so it does not grow while rows are read.
            tags = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                tags.add(cursor.getString(0));
            }
        } finally {
            // Closing the cursor and releasing the query in finally returns both resources even if
            // reading a row throws.
            cursor.close();
            query.release();
        }
        return tags;
    }

    @Override
    public void a(Ef event) {
        Bundle details = (Bundle) this.payload;
        Sa source = (Sa) event;

        String origin = (String) this.target;
        w2.q_2 outer = (w2.q_2) source.d.e;

        outer.b(
            new w2.h_2(
                outer,
                "am",
                origin,
                details,
                1));
    }

    @Override
    public void onDelete() {
        // The list entry removed is the static `currentSticker`, while the view removed from the
        // container is the one in `target`.
        SuitEditorActivity activity = (SuitEditorActivity) this.payload;
        activity.stickerViews.remove(SuitEditorActivity.currentSticker);
        activity.stickerContainer.removeView((ImageStickerView) this.target);
        // Invalidating the container and refreshing the editor make the removal visible at once.
        activity.stickerContainer.invalidate();
        activity.refreshEditor();
    }

    /**
     * Wraps the completion source together with the RB's n in a CallbackAdapter, then asks the NB
     * to run the stored KB request with it.
     */
    @Override
    public void c(
        Object target,
        com.google.android.gms.tasks.TaskCompletionSource callback) {
        NB p = (NB) target;
        CallbackAdapter wrapper = new CallbackAdapter(callback, ((RB) this.target).n);
        p.c((KB) this.payload, wrapper);
    }

    @Override
    public void onLoadFailed(Exception error) {
        B_2 delegate = (B_2) this.payload;
        ModelLoader.LoadData request = (ModelLoader.LoadData) this.target;

        B_2 outer = delegate;
        ModelLoader.LoadData active = outer.o;
        // The identity check drops callbacks from an earlier request that finishes after the
        // loader has moved on to another LoadData.
        if (active == null || active != request) {
            return;
        }

        U0.h_2 reporter = delegate.e;
        Key originalKey = delegate.p;
        DataFetcher dataFetcher = request.fetcher;

        // The failure is reported against the loader's own key p, together with the fetcher and
        // its data source.
        reporter.a(
            originalKey,
            error,
            dataFetcher,
            dataFetcher.getDataSource());
    }

    @Override
    public void onDataReady(Object value) {
        B_2 loader = (B_2) this.payload;
        ModelLoader.LoadData request = (ModelLoader.LoadData) this.target;

        B_2 activeLoader = loader;
        ModelLoader.LoadData active = activeLoader.o;
        // As in onLoadFailed, results for a request that is no longer the loader's active one are
        // ignored.
        if (active == null || active != request) {
            return;
        }

        B_2 source = loader;
        DiskCacheStrategy strategy = source.d.p;

        // A null value is never cached; it always takes the direct report branch below.
        boolean cacheable = value != null
            && strategy.isDataCacheable(
                request.fetcher.getDataSource());

        if (cacheable) {
            // A cacheable value is parked in the loader's n field, and e.n(2) is signalled instead
            // of reporting the data now.
            loader.n = value;
            loader.e.n(2);
        } else {
            U0.h_2 report = source.e;
            Key sourceKey = request.sourceKey;
            DataFetcher dataFetcher = request.fetcher;

            // The uncacheable path reports the value immediately with the request's source key,
            // the fetcher, its data source and the loader's key p.
            report.b(
                sourceKey,
                value,
                dataFetcher,
                dataFetcher.getDataSource(),
                source.p);
        }
    }

    /**
     * Keeps one Z_2 evaluator in `payload`, reused by findViewInRange and checkViewBounds on every
     * call.
     */
    public DispatchHolder(a0_2 layoutManager) {
        this.kind = 7;
        this.target = layoutManager;

        Z_2 evaluator = new Z_2();
        evaluator.a = 0;

        this.payload = evaluator;
    }

    /**
     * Walks child indices from `from` toward `to`, with `to` excluded. The first child that passes
     * with aThreshold is returned at once; otherwise the last child that passed with bThreshold is
     * returned, or null. From 0 to 3 it visits 0, 1, 2; from 3 to 0 it visits 3, 2, 1; from equal
     * to equal it visits none and returns null.
     */
    public View findViewInRange(
        int from,
        int to,
        int aThreshold,
        int bThreshold) {

        a0_2 manager = (a0_2) this.target;

        int outerHeight = manager.w();
        int outerWidth = manager.i();
        int direction = to > from ? 1 : -1;
        View selected = null;

        Z_2 eval = (Z_2) this.payload;
        for (int index = from; index != to; index += direction) {
            View candidate = manager.v(index);
            int leftOffset = manager.l(candidate);
            int topOffset = manager.y(candidate);

            // The manager's w() and i() values and the child's l() and y() values are copied into
            // the shared evaluator before each test.
            eval.b = outerHeight;
            eval.c = outerWidth;
            eval.d = leftOffset;
            eval.e = topOffset;

            // primary match
            if (aThreshold != 0) {
                // `a` is set before every test because the fallback test below overwrites it.
                eval.a = aThreshold;
                if (eval.a()) {
                    return candidate;
                }
            }

            // secondary fallback
            if (bThreshold != 0) {
                eval.a = bThreshold;
                if (eval.a()) {
                    // A later match overwrites an earlier one, so the fallback kept is the one
                    // visited last.
                    selected = candidate;
                }
            }
        }

        return selected;
    }

    /**
     * Runs the same evaluator fill as findViewInRange with the fixed flag value 24579. That value
     * is left in `a` afterwards, but findViewInRange sets `a` itself before each test.
     */
    public boolean checkViewBounds(View candidate) {
        a0_2 manager = (a0_2) this.target;

        int hostHeight = manager.w();
        int hostWidth = manager.i();

        int leftOffset = manager.l(candidate);
        int topOffset = manager.y(candidate);

        Z_2 evaluator = (Z_2) this.payload;
        evaluator.b = hostHeight;
        evaluator.c = hostWidth;
        evaluator.d = leftOffset;
        evaluator.e = topOffset;
        evaluator.a = 24579;

        return evaluator.a();
    }

    @Override
    public void onDecodeComplete(BitmapPool pool, Bitmap bitmap) throws IOException {
        try {
            // The stream records an IOException raised while the bitmap was read; a non-null value
            // means the decode result cannot be used.
            IOException error = ((ExceptionPassthroughInputStream) this.payload).getException();
            if (error != null) {
                if (bitmap != null) {
                    // The decoded bitmap goes back to the pool before the error is thrown, so its
                    // memory can be reused.
                    pool.put(bitmap);
                }
                throw error;
            }
        } catch (Throwable failure) {
            // The catch also receives the IOException thrown just above; rethrow passes it on
            // unchanged and never returns normally.
            throw rethrow(failure);
        }
    }

    @Override
    public void onObtainBounds() {
        x_2 scratch = (x_2) this.target;

        // Setting l from d.length while holding the object's monitor keeps the update ordered with
        // other code that locks the same x_2.
        synchronized (scratch) {
            scratch.l = scratch.d.length;
        }
    }

    /**
     * Forwards the destroy event to the wrapped framework callback first, using the mode wrapper
     * from getMenuWrapper. It then removes the pending G runnable from the decor view and fades
     * the E_3 view out. Finally it clears D, requests fresh insets on J and calls I().
     */
    public void onActionModeDestroyed(androidx.appcompat.view.ActionMode session) {
        SystemIdInfoDao inspector = (SystemIdInfoDao) this.target;

        actionmode.SupportActionMode wrapped = inspector.getMenuWrapper(session);
        ((ActionMode.Callback) inspector.holder).onDestroyActionMode(wrapped);

        z_2 policy = (z_2) this.payload;
        if (policy.F != null) {
            policy.u
                .getDecorView()
                .removeCallbacks(policy.G);
        }

        if (policy.E_3 != null) {
            ViewPropertyAnimatorCompat previous = policy.H;
            if (previous != null) {
                // Cancelling the previous animator keeps two animations from competing over the
                // view's alpha.
                previous.cancel();
            }

            ViewPropertyAnimatorCompat fade = ViewCompat.animate(policy.E_3);
            fade.alpha(0.0F);
            // The new animator is stored in H so a later destroy can cancel it.
            policy.H = fade;
            fade.setListener(new h.r_2(this, 2));
        }

        policy.D = null;
        ViewGroup group = policy.J;
        WeakHashMap viewAnimators = core.ViewCompat.viewProperties;
        ViewCompat.requestApplyInsets(group);
        policy.I();
    }

    /**
     * Requests fresh insets on J, then forwards the prepare call to the wrapped framework callback
     * with a mode wrapper and a menu wrapper, returning that callback's answer.
     */
    public boolean onActionModePrepared(
        androidx.appcompat.view.ActionMode first,
        androidx.appcompat.view.menu.MenuBuilder second) {

        ViewGroup group = ((z_2) this.payload).J;
        WeakHashMap viewAnimators = core.ViewCompat.viewProperties;
        ViewCompat.requestApplyInsets(group);

        SystemIdInfoDao outer = (SystemIdInfoDao) this.target;
        androidx.appcompat.view.ActionMode sessionHandle = first;

        SystemIdInfoDao context = outer;
        actionmode.SupportActionMode delegate = outer
            .getMenuWrapper(sessionHandle);

        androidx.collection.ArrayMap wrappers = (androidx.collection.ArrayMap) context.callbacks;
        androidx.appcompat.view.menu.MenuBuilder builder = second;

        Menu stored = (Menu) wrappers
            .getOrDefault(builder, null);

        // Menu wrappers are cached per MenuBuilder in the ArrayMap, so repeated prepare calls for
        // one menu reuse a single MenuWrapperICS.
        if (stored == null) {
            Context ctx = (Context) context.store;
            stored = new MenuWrapperICS(ctx, second);
            wrappers.put(second, stored);
        }

        return ((ActionMode.Callback)
            context.holder)
                .onPrepareActionMode(
                    delegate,
                    stored);
    }

    @Override
    public void onEdit(ImageStickerView view) {
        SuitEditorActivity host = (SuitEditorActivity) this.payload;
        // Makes the tapped sticker the current edit target, passing false as the second argument.
        host.setCurrentEdit(view, false);
    }

    public DispatchHolder(NE generator) {
        this.kind = 17;
        this.target = generator;
        // The flag starts false and is set once the extension class is found missing, after which
        // lookups are skipped.
        this.payload = new AtomicBoolean(false);
    }

    /**
     * Returns null when the extension class is absent, was found absent earlier, or zza() yields
     * no constructor. Other lookup failures become RuntimeException, and failures while building
     * the instance become IllegalStateException. A found constructor is not kept, so each call
     * repeats the lookup.
     */
    public QE createExtractor(Object... arguments) {
        Constructor constructor = null;

        AtomicBoolean flag = (AtomicBoolean) this.payload;
        // Locking the flag keeps concurrent callers from running the lookup and setting the flag
        // at the same time.
        synchronized (flag) {
            if (!((AtomicBoolean) this.payload).get()) {
                try {
                    constructor = ((NE) this.target).zza();
                } catch (ClassNotFoundException notFound) {
                    ((AtomicBoolean) this.payload).set(true);
                } catch (Exception failure) {
                    throw new RuntimeException(
                        "Error instantiating extension",
                        failure);
                }
            }
        }

        if (constructor == null) {
            return null;
        }

        try {
            return (QE) constructor
                .newInstance(arguments);
        } catch (Exception failure) {
            throw new IllegalStateException(
                "Unexpected error creating extractor",
                failure);
        }
    }

    /**
     * Wires one provider graph. The context reference and the config and supplier providers are
     * shared by the factory and by the final payload object. `target` holds the nk built from the
     * factory, and `payload` holds the Ch built from the namespace, factory, context, config,
     * supplier and container.d.
     */
    public DispatchHolder(Pf container, Context appContext, String namespace) {
        this.kind = 12;

        XA contextRef = XA.a(appContext);

        dB resolver = container.X;
        cn template = new cn(
            contextRef,
            resolver,
            container.Y,
            6);

        dB config = VA.c(
            new Ao(resolver, 6));

        dB supplier = VA.c(Cb.r);
        dB factory = VA.c(
            new Ch(
                contextRef,
                container.g,
                container.v,
                template,
                config,
                supplier,
                10));

        dB initializer = VA.c(
            new nk(factory, config, supplier, 2));
        this.target = initializer;

        XA folderRef = XA.c(namespace);
        this.payload = VA.c(
            new Ch(
                folderRef,
                factory,
                contextRef,
                config,
                supplier,
                container.d));
    }

    /**
     * Validates the keyset in a first pass, builds one primitive per entry whose w() is 3 in a
     * second pass, and hands the set to the wrapper registered for the requested class.
     */
    public Object getPrimitive(Class primitiveClass)
            throws GeneralSecurityException {

        // An unknown class, or a wrapper whose zza() is null, fails here before the keyset is
        // read.
        Iv factory = (Iv) Kv.f.get(primitiveClass);
        Class input = factory == null
            ? null : factory.zza();

        if (input == null) {
            throw new GeneralSecurityException(
                "No wrapper found for "
                    + primitiveClass.getName());
        }

        int schema = Lv.a;
        hy keyset = (hy) this.target;

        int primaryId = keyset.r();
        boolean hasPrimary = false;
        boolean allDirect = true;
        int validCount = 0;

        for (gy entry : (Iterable<gy>) keyset.v()) {
            // Entries whose w() is not 3 are skipped without being checked and are never counted.
            if (entry.w() != 3) {
                continue;
            }
            if (!entry.v()) {
                throw new GeneralSecurityException(
                    String.format(
                        "key %d has no key data",
                        entry.q()));
            }
            if (entry.x() == 2) {
                throw new GeneralSecurityException(
                    String.format(
                        "key %d has unknown prefix",
                        entry.q()));
            }
            if (entry.w() == 2) {
                throw new GeneralSecurityException(
                    String.format(
                        "key %d has unknown status",
                        entry.q()));
            }
            // Exactly one counted entry may carry the primary id; a second one throws.
            if (entry.q() == primaryId) {
                if (hasPrimary) {
                    throw new GeneralSecurityException(
                        "keyset contains multiple primary keys");
                }
                hasPrimary = true;
            }
            // allDirect stays true only if every counted entry's r().w() is 5.
            allDirect &= entry
                .r()
                .w() == 5;
            validCount++;
        }

        if (validCount == 0) {
            throw new GeneralSecurityException(
                "keyset must contain at least one ENABLED key");
        }

        // A keyset may lack a primary only when allDirect holds. For example, entries 7 and 9 with
        // primary id 4 pass only if both have r().w() equal to 5.
        if (!hasPrimary && !allDirect) {
            throw new GeneralSecurityException(
                "keyset doesn't contain a valid primary key");
        }

        md builder = new md();
        builder.e = new ConcurrentHashMap();
        builder.d = input;
        builder.m = Hw.b;

        if ((ConcurrentHashMap) builder.e == null) {
            throw new IllegalStateException(
                "setAnnotations cannot be called after build");
        }

        // The default Hw.b set just above is replaced by the value held in `payload`.
        builder.m = (Hw) this.payload;

        // The same w() == 3 filter as the first pass, so exactly the validated entries are added.
        for (gy entry : (Iterable<gy>) keyset.v()) {
            if (entry.w() != 3) {
                continue;
            }

            Zx envelope = entry.r();
            String typeUrl = envelope.t();

            Sy keyValue = envelope.s();
            Av registry = (Av)
                Kv.b.get();

            // The registry picks the key handler by the input class and the entry's type URL.
            Ql descriptor = registry.a(
                input,
                typeUrl);

            s_2 parser = (s_2)
                descriptor.e;

            Object instance;
            try {
                if (false) {
                    throw (uz) null;
                }
                Jy resolved = parser.q(keyValue);

                Class extracted = (Class) descriptor.l;

                // A handler whose l class is Void cannot produce a primitive and is rejected.
                if (Void.class.equals(extracted)) {
                    throw new GeneralSecurityException(
                        "Cannot create a primitive for Void");
                }

                s_2 node = (s_2)
                    descriptor.e;
                node.s(resolved);

                instance = node.v(
                    resolved,
                    extracted);
            } catch (uz exception) {
                throw new GeneralSecurityException(
                    "Failures parsing proto of type "
                        + ((Class) parser.a)
                            .getName(),
                    exception);
            }

            // Only the entry whose id equals the keyset's r() is added with the primary flag set.
            if (entry.q() == keyset.r()) {
                builder.n(instance, entry, true);
            } else {
                builder.n(instance, entry, false);
            }
        }

        ConcurrentHashMap secured =
            (ConcurrentHashMap) builder.e;

        if (secured == null) {
            throw new IllegalStateException(
                "build cannot be called twice");
        }

        Class wrappedInput = (Class) builder.d;
        Kr kr = new Kr(
            secured,
            (Fv) builder.l,
            (Hw) builder.m,
            wrappedInput);

        // Clearing e marks the builder as used; a second build would fail at the null check above.
        builder.e = null;

        Iv wrapper = (Iv)
            Kv.f.get(primitiveClass);
        if (wrapper == null) {
            throw new GeneralSecurityException(
                "No wrapper found for "
                    + wrappedInput.getName());
        }

        // The wrapper found for the requested class must expect the builder's input class, or the
        // set is rejected.
        if (!wrapper.zza()
                .equals(wrappedInput)) {
            throw new GeneralSecurityException(
                "Wrong input primitive class, expected "
                    + wrapper.zza()
                        .toString()
                    + ", got "
                    + wrappedInput.toString());
        }

        return wrapper.a(kr);
    }

    /**
     * `payload` starts as Hw.b, which getPrimitive passes to the builder.
     */
    public DispatchHolder(hy keyset) {
        this.kind = 15;
        this.target = keyset;
        this.payload = Hw.b;
    }

    @Override
    public String toString() {
        // Only kind 15 has a custom form; every other kind falls back to Object's toString.
        switch (this.kind) {
            case 15:
                int schema = Lv.a;

                iz document = ly.q();
                hy keyset = (hy) this.target;

                int primaryId = keyset.r();
                // Before each setter on a message builder, a set l flag triggers e() and is then
                // cleared; this pattern repeats for every field below.
                if (document.l) {
                    document.e();
                    document.l = false;
                }
                ly.r(
                    (ly) document.e,
                    primaryId);

                // Unlike getPrimitive, every slot is listed whatever its w() value. Only the type
                // URL, w(), x() and q() are copied; the key value is not.
                for (gy slot : (Iterable<gy>) keyset.v()) {
                    iz entry = ky.q();

                    String typeUrl = slot
                        .r()
                        .t();

                    if (entry.l) {
                        entry.e();
                        entry.l = false;
                    }
                    ky.r(
                        (ky) entry.e,
                        typeUrl);

                    int status = slot.w();
                    if (entry.l) {
                        entry.e();
                        entry.l = false;
                    }
                    ky.u(
                        (ky) entry.e,
                        status);

                    int prefixType = slot.x();
                    if (entry.l) {
                        entry.e();
                        entry.l = false;
                    }
                    ky.t(
                        (ky) entry.e,
                        prefixType);

                    int keyId = slot.q();
                    if (entry.l) {
                        entry.e();
                        entry.l = false;
                    }
                    ky.s(
                        (ky) entry.e,
                        keyId);

                    ky entryProto = (ky) entry.c();
                    if (document.l) {
                        document.e();
                        document.l = false;
                    }
                    ly.s(
                        (ly) document.e,
                        entryProto);
                }

                ly printed = (ly) document.c();
                return printed.toString();

            default:
                return super.toString();
        }
    }

    @Override
    public void zza_5() {
        // Kind 10 reports a V4 error built with 1 to the de in `target` and then calls s() on the
        // Da in `payload`. Any other kind expects a gn in `target` and a b8 in `payload`.
        switch (this.kind) {
            case 10:
                V4 error = new V4(
                    "Unable to obtain a JavascriptEngine.",
                    1);

                ((de) this.target).b(error);
                ((Da) this.payload).s();
                return;

            default:
                gn bridge = (gn) this.target;
                C3_2 channel = (c8) bridge.d;
                b8 callback = (b8) this.payload;

                Parcel parcel = channel.E();

                // The callback is written into the parcel from E() and sent with k1 using code 1.
                E3_2.e(parcel, callback);
                channel.k1(parcel, 1);
                return;
        }
    }

    /**
     * Throwables passed here are ignored.
     */
    @Override
    public void z(Throwable failure) {
    }

    /**
     * T is inferred as RuntimeException at the call site, so any Throwable, checked or not,
     * propagates unchanged without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(
            Throwable failure) throws T {
        throw (T) failure;
    }
}
