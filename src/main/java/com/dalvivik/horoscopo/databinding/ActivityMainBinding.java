/*
 * Generated binding for the activity_main layout. It finds the drawer, the navigation view and the
 * included app_bar_main binding once, in the constructor, and exposes them as fields. The layout
 * has no variables or expressions, so a rebind pass only forwards to the included binding.
 * Invalidation, pending checks and execution all cascade from here down to app_bar_main, then
 * content_main, then layout_top. Build it through bind, which rejects any view whose tag is not
 * the activity_main root tag.
 */
package com.dalvivik.horoscopo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;

import com.dalvivik.horoscopo.R;

/**
 * Holds references into the activity_main layout: the drawer, its navigation view and the
 * binding of the included app_bar_main layout.
 */
public class ActivityMainBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarMainBinding appBarMain;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final NavigationView navView;
    /**
     * This layout binds no expression of its own; 0x1 only marks a pass that the included binding
     * must run too.
     */
    private long mDirtyFlags = -1;

    static {
        // The root (slot 0) includes app_bar_main into slot 1; the navigation view, known only by
        // id, takes slot 2.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"app_bar_main"}, new int[] {1}, new int[] {R.layout.app_bar_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_view, 2);
    }

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree once and fills the three slots from the tables built in
        // the static block. The casts below depend on those slot numbers.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        appBarMain = (AppBarMainBinding) bindings[1];
        // Marks appBarMain as contained in this binding, so its pending rebinds are driven from
        // here.
        setContainedBinding(appBarMain);
        drawerLayout = (DrawerLayout) bindings[0];
        // Clears the layout tag now that bind has checked it; setRootTag then stores this binding
        // on the root.
        drawerLayout.setTag(null);
        navView = (NavigationView) bindings[2];
        setRootTag(root);
        // Starts fully dirty, so the first rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // The included binding keeps its own dirty flags. Without this call, it would skip its
        // pass.
        appBarMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work further down counts as pending here, so the answer covers the whole chain
        // of includes.
        return appBarMain.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, yet every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the included pass runs. An invalidate that
            // arrives during that pass therefore leaves the flag set for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(appBarMain);
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view that is not the root of an activity_main inflation. For example, an
        // app_bar_main root, tagged layout/app_bar_main_0, fails here.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
