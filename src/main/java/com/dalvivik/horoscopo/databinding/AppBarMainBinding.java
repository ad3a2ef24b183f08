/*
 * Generated binding for the app_bar_main layout, the middle link of the include chain. It holds
 * only its root frame and the binding of the included content_main, with no variables of its own.
 * Every invalidate, pending check and execute pass is forwarded to content_main. Create it through
 * bind, which checks the root tag first.
 */
package com.dalvivik.horoscopo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.dalvivik.horoscopo.R;

/**
 * Holds references into the app_bar_main layout and the binding of its included content_main.
 */
public class AppBarMainBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ContentMainBinding contentMain;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * This layout binds no expression of its own; 0x1 only marks a pass that the included binding
     * must run too.
     */
    private long mDirtyFlags = -1;

    static {
        // Two slots: the root FrameLayout at 0 and the content_main binding at 1. No view is
        // looked up by id, so there is no id table.
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"content_main"}, new int[] {1}, new int[] {R.layout.content_main});
        sViewsWithIds = null;
    }

    public AppBarMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills both slots in one walk of the tree; the casts below rely on those slot numbers.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        contentMain = (ContentMainBinding) bindings[1];
        // Lets this binding drive the rebinds of content_main.
        setContainedBinding(contentMain);
        mboundView0 = (FrameLayout) bindings[0];
        // Drops the layout tag that bind already checked, before setRootTag stores this binding on
        // the root.
        mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first rebind pass reaches content_main.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // content_main has its own flags and would skip its pass without this call.
        contentMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports work still pending lower down, as in content_main or layout_top.
        return contentMain.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, but every id is still answered with true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the nested pass, so an invalidate arriving during that pass survives
            // until the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(contentMain);
    }
    @NonNull
    public static AppBarMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppBarMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the view is not an app_bar_main root, including a view with
        // no tag at all.
        if (!"layout/app_bar_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppBarMainBinding(bindingComponent, view);
    }
}
