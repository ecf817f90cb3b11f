/*
 * Serves several unrelated roles, and the constructor used decides what the four Object fields
 * hold. The roles are a fragment store (int 4: an added list, an active map keyed by who, and a
 * map), a dependency graph sorter (any other int), an action-mode callback adapter, an emoji
 * metadata index, a SystemIdInfo DAO over a work database, and a serial executor. Each method
 * casts the fields to what its constructor stored, so calling it on an instance built by another
 * constructor throws ClassCastException.
 */
package app.dispatch;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.utils.SerialExecutorImpl;

import kotlinx.coroutines.ExecutorsKt;

import core.Table;

import emoji.MetadataRepoNode;
import emoji.ValueEntry;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import fragment.Fragment;
import fragment.FragmentManagerViewModel;
import fragment.FragmentStateManager;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.view.menu.MenuWrapperICS;

import actionmode.SupportActionMode;
import androidx.collection.ArrayMap;
import dispatchers.Callback;
import kotlin.jvm.internal.Intrinsics;
import metadata.MetadataBuffer;
import androidx.core.util.Pools;
import runner.TaskRunner;
import androidx.core.internal.view.SupportMenuItem;

// The role of this holder (fragment store, DAO, executor, emoji metadata, action mode wrapper) depends on the constructor used.
public final class SystemIdInfoDao implements TaskRunner {
    /**
     * The only non-final field. For a kind-4 fragment store it must be set to a
     * FragmentManagerViewModel before removeActive meets a retained fragment.
     */
    public Object callbacks;
    public final Object cache;
    public final Object holder;
    public final Object store;

    /**
     * Kind 4 makes the fragment store: holder lists added fragments and store maps who to state
     * manager. Any other value makes the graph containers, where store maps each node to its list
     * of dependencies for visitGraph.
     */
    public SystemIdInfoDao(int kind) {
        switch (kind) {
            case 4:
                this.holder = new ArrayList();
                this.store = new HashMap();
                this.cache = new HashMap();
                return;
            default:
                this.holder = new Pools.SimplePool(10);
                this.store = new ArrayMap();
                this.cache = new ArrayList();
                this.callbacks = new HashSet();
                return;
        }
    }

    /**
     * cache keeps one wrapper per support action mode and callbacks maps each MenuBuilder to its
     * platform Menu wrapper, so repeated callbacks reuse the same wrapper objects.
     */
    public SystemIdInfoDao(Context context, ActionMode.Callback callback) {
        this.store = context;
        this.holder = callback;
        this.cache = new ArrayList();
        this.callbacks = new ArrayMap();
    }

    /**
     * Indexes emoji metadata: store gets two chars per entry for that entry's codepoint, and cache
     * gets each entry through put with the range 0 to codepoint count minus 1.
     */
    public SystemIdInfoDao(Typeface typeface, MetadataBuffer metadataBuffer) {
        this.callbacks = typeface;
        this.holder = metadataBuffer;
        this.cache = new MetadataRepoNode(1024);
        // An offset of 0 means field 6 is absent and gives zero entries. Example: with position
        // 100 and offset 8, vectorPosition is 108; if the int stored at 108 is 20, the vector
        // starts at 128 and its length is the int at 128.
        int listOffset = metadataBuffer.fieldOffset(6);
        int count;
        if (listOffset != 0) {
            int vectorPosition = listOffset + metadataBuffer.position;
            int vectorStart = ((ByteBuffer) metadataBuffer.buffer).getInt(vectorPosition) + vectorPosition;
            count = ((ByteBuffer) metadataBuffer.buffer).getInt(vectorStart);
        } else {
            count = 0;
        }
        // Two chars per entry fit any codepoint: Character.toChars writes one char for a BMP
        // codepoint such as U+263A and a surrogate pair for one above it such as U+1F600.
        this.store = new char[count * 2];
        // The length is read a second time the same way from the same buffer, so the loop covers
        // exactly the entries the array was sized for.
        int entriesOffset = metadataBuffer.fieldOffset(6);
        int entryCount;
        if (entriesOffset != 0) {
            int vectorPosition = entriesOffset + metadataBuffer.position;
            int vectorStart = ((ByteBuffer) metadataBuffer.buffer).getInt(vectorPosition) + vectorPosition;
            entryCount = ((ByteBuffer) metadataBuffer.buffer).getInt(vectorStart);
        } else {
            entryCount = 0;
        }
        for (int index = 0; index < entryCount; index++) {
            ValueEntry valueEntry = new ValueEntry(this, index);
            Table table = valueEntry.getMetadataTable();
            int codepointOffset = table.fieldOffset(4);
            // A missing codepoint field reads as 0.
            int codepoint = codepointOffset != 0 ? ((ByteBuffer) table.buffer).getInt(codepointOffset + table.position) : 0;
            int charIndex = index * 2;
            Character.toChars(codepoint, (char[]) this.store, charIndex);
            // An entry with no codepoints throws IllegalArgumentException before it is added, so
            // put always gets an end of at least 0.
            androidx.core.util.Preconditions.checkArgument(valueEntry.getCodepointCount() > 0, "invalid metadata codepoint length");
            int end = valueEntry.getCodepointCount() - 1;
            ((MetadataRepoNode) this.cache).put(valueEntry, 0, end);
        }
    }

    /**
     * DAO role: store inserts SystemIdInfo rows, and cache and callbacks hold the statements built
     * with 0 and 1 over the same database.
     */
    public SystemIdInfoDao(WorkDatabase_Impl workDatabase_Impl) {
        this.holder = workDatabase_Impl;
        this.store = new InsertionAdapter(workDatabase_Impl, 2);
        this.cache = new SharedStatement(workDatabase_Impl, 0);
        this.callbacks = new SharedStatement(workDatabase_Impl, 1);
    }

    /**
     * Executor role: holder runs tasks one at a time on the given service, store exposes that same
     * executor as a coroutine dispatcher, and cache posts to the main looper.
     */
    public SystemIdInfoDao(ExecutorService executorService) {
        this.cache = new Handler(Looper.getMainLooper());
        this.callbacks = new Callback(this, 2);
        this.holder = new SerialExecutorImpl(executorService);
        this.store = ExecutorsKt.from((Executor) this.holder);
    }

    /**
     * Registers a manager under its fragment's who. A who already mapped to a non-null manager is
     * left as it is, so the first registration wins; a who left mapped to null by removeActive is
     * overwritten.
     */
    public void addActive(FragmentStateManager fragmentStateManager) {
        Fragment fragment = fragmentStateManager.fragment;
        String who = fragment.who;
        HashMap active = (HashMap) this.store;
        if (active.get(who) != null) {
            return;
        }
        active.put(fragment.who, fragmentStateManager);
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            fragment.toString();
        }
    }

    /**
     * Adding the same fragment twice throws IllegalStateException. The add is synchronized on the
     * list, the same lock that getAddedFragments copies under.
     */
    public void addFragment(Fragment fragment) {
        if (((ArrayList) this.holder).contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        synchronized ((ArrayList) this.holder) {
            ((ArrayList) this.holder).add(fragment);
        }
        fragment.added = true;
    }

    /**
     * Tasks run in submission order, one at a time, on the service given to the constructor.
     */
    public void execute2(Runnable runnable) {
        ((SerialExecutorImpl) this.holder).execute(runnable);
    }

    /**
     * Searches only this store's active map, with no descent into children; the result is null
     * when the who is absent or was removed.
     */
    public Fragment findFragmentByName(String str) {
        FragmentStateManager fragmentStateManager = (FragmentStateManager) ((HashMap) this.store).get(str);
        if (fragmentStateManager != null) {
            return fragmentStateManager.fragment;
        }
        return null;
    }

    public Fragment findFragmentDeep(String str) {
        Collection<FragmentStateManager> values = (Collection<FragmentStateManager>) ((HashMap) this.store).values();
        Fragment fragment = null;
        for (FragmentStateManager fragmentStateManager : values) {
            if (fragmentStateManager != null) {
                fragment = fragmentStateManager.fragment;
                // A fragment that does not match is replaced by the result of searching its child
                // manager's store, so fragment is null when that subtree has no match and the loop
                // moves to the next entry.
                if (!str.equals(fragment.who)) {
                    fragment = fragment.childFragmentManager.fragmentStore.findFragmentDeep(str);
                }
                if (fragment != null) {
                    break;
                }
            }
        }
        return fragment;
    }

    /**
     * A linear search by identity. The first request for a support mode creates and keeps a
     * wrapper, so later calls for that mode return the same object; nothing here ever removes
     * wrappers from the list.
     */
    public SupportActionMode getMenuWrapper(androidx.appcompat.view.ActionMode actionMode) {
        ArrayList wrappers = (ArrayList) this.cache;
        int size = wrappers.size();
        int index = 0;
        while (index < size) {
            SupportActionMode existing = (SupportActionMode) wrappers.get(index);
            if (existing != null && existing.actionMode == actionMode) {
                return existing;
            }
            index++;
        }
        Context context = (Context) this.store;
        SupportActionMode supportActionMode = new SupportActionMode(context, actionMode);
        wrappers.add(supportActionMode);
        return supportActionMode;
    }

    public ArrayList getActiveEntries() {
        ArrayList arrayList = new ArrayList();
        for (FragmentStateManager fragmentStateManager : (Collection<FragmentStateManager>) ((HashMap) this.store).values()) {
            // Skips null values, which removeActive leaves behind for removed fragments.
            if (fragmentStateManager != null) {
                arrayList.add(fragmentStateManager);
            }
        }
        return arrayList;
    }

    public ArrayList getFragments() {
        ArrayList arrayList = new ArrayList();
        // Unlike getActiveEntries, this keeps a null slot for each removed entry, in the map's
        // iteration order, so the list length equals the map size.
        for (FragmentStateManager fragmentStateManager : (Collection<FragmentStateManager>) ((HashMap) this.store).values()) {
            if (fragmentStateManager != null) {
                arrayList.add(fragmentStateManager.fragment);
            } else {
                arrayList.add(null);
            }
        }
        return arrayList;
    }

    /**
     * Returns the immutable empty list when nothing is added, or otherwise a snapshot copied under
     * the list lock that callers may iterate while fragments are still being added.
     */
    public List getAddedFragments() {
        if (((ArrayList) this.holder).isEmpty()) {
            return Collections.emptyList();
        }
        synchronized ((ArrayList) this.holder) {
            ArrayList arrayList = new ArrayList((ArrayList) this.holder);
            return arrayList;
        }
    }

    public SystemIdInfo getSystemIdInfo(WorkGenerationalId workGenerationalId) {
        Intrinsics.checkNotNullParameter(workGenerationalId, "id");
        // 2 is the number of bind arguments, filled in order by the two bind calls below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?", 2);
        query.bindString(1, workGenerationalId.workSpecId);
        query.bindLong(2, workGenerationalId.generation);
        WorkDatabase database = (WorkDatabase_Impl) this.holder;
        // Room throws here when called on the main thread, unless the database allows main-thread
        // queries.
        database.assertNotMainThread();
        SystemIdInfo systemIdInfo = null;
        Cursor cursor = database.query(query, null);
        try {
            int workSpecIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "work_spec_id");
            int generationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "generation");
            int systemIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "system_id");
            // Only the first matching row is read, and no match leaves the result null.
            if (cursor.moveToFirst()) {
                String workSpecId = cursor.getString(workSpecIdColumn);
                int generation = cursor.getInt(generationColumn);
                int systemId = cursor.getInt(systemIdColumn);
                systemIdInfo = new SystemIdInfo(workSpecId, generation, systemId);
            }
        } finally {
            // Runs even when a column lookup throws, so the cursor and the pooled query are always
            // given back.
            cursor.close();
            query.release();
        }
        return systemIdInfo;
    }

    public void insertSystemIdInfo(SystemIdInfo systemIdInfo) {
        WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) this.holder;
        workDatabase_Impl.assertNotMainThread();
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls it
        // back.
        workDatabase_Impl.beginTransaction();
        try {
            ((InsertionAdapter) this.store).insert(systemIdInfo);
            workDatabase_Impl.setTransactionSuccessful();
        } finally {
            workDatabase_Impl.endTransaction();
        }
    }

    public boolean onActionItemClicked2(androidx.appcompat.view.ActionMode actionMode, MenuItem menuItem) {
        // The item wrapper is new on each call, while the mode wrapper comes from getMenuWrapper
        // and is reused.
        return ((ActionMode.Callback) this.holder).onActionItemClicked(getMenuWrapper(actionMode), new MenuItemWrapperICS((Context) this.store, (SupportMenuItem) menuItem));
    }

    public boolean onCreateActionMode2(androidx.appcompat.view.ActionMode actionMode, MenuBuilder menuBuilder) {
        SupportActionMode supportActionMode = getMenuWrapper(actionMode);
        ArrayMap menus = (ArrayMap) this.callbacks;
        // Menu wrappers are cached per MenuBuilder, so the platform callback sees the same Menu
        // object whenever the same builder is passed.
        Menu menuWrapper = (Menu) menus.getOrDefault(menuBuilder, null);
        if (menuWrapper == null) {
            menuWrapper = new MenuWrapperICS((Context) this.store, menuBuilder);
            menus.put(menuBuilder, menuWrapper);
        }
        return ((ActionMode.Callback) this.holder).onCreateActionMode(supportActionMode, menuWrapper);
    }

    public void removeActive(FragmentStateManager fragmentStateManager) {
        Fragment fragment = fragmentStateManager.fragment;
        // A retained fragment is first dropped from the view model held in callbacks.
        if (fragment.retainInstance) {
            ((FragmentManagerViewModel) this.callbacks).removeRetainedFragment(fragment);
        }
        // The who is mapped to null rather than removed, so the key stays and getFragments reports
        // a null slot. The method stops early when the who was absent or already null.
        if ((FragmentStateManager) ((HashMap) this.store).put(fragment.who, null) == null) {
            return;
        }
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            fragment.toString();
        }
    }

    // Depth-first ordering of the dependency graph; a node seen again while still on the path means a cycle.
    public void visitGraph(Object obj, ArrayList arrayList, HashSet hashSet) {
        // arrayList is the output order and hashSet the current path. A node that is already
        // output is skipped, so a shared dependency appears only once.
        if (arrayList.contains(obj)) {
            return;
        }
        if (hashSet.contains(obj)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        hashSet.add(obj);
        ArrayList dependencies = (ArrayList) ((ArrayMap) this.store).getOrDefault(obj, null);
        if (dependencies != null) {
            int size = dependencies.size();
            for (int index = 0; index < size; index++) {
                visitGraph(dependencies.get(index), arrayList, hashSet);
            }
        }
        // A node leaves the path before it is appended, so it comes after all its dependencies.
        // Example: with A to [B] and B to [C], visiting A appends C, B, A; adding C to [A] reaches
        // A while it is still on the path and throws.
        hashSet.remove(obj);
        arrayList.add(obj);
    }

}
