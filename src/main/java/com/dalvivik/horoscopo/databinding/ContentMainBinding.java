/*
 * Generated binding for the content_main layout, the level that holds the frame where screens are
 * swapped, the ad frame and the included top bar. Its views are found once, by slot, in the
 * constructor. With no variables of its own, every invalidate, pending check and execute pass just
 * forwards to the layout_top binding. Create it through bind, which checks the root tag first.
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
import android.widget.RelativeLayout;

import com.dalvivik.horoscopo.R;

/**
 * Holds references into the content_main layout: the included top bar, the frame that shows
 * the screens and the ad frame.
 */
public class ContentMainBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout ads;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final LayoutTopBinding includeTopLayout;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * This layout binds no expression of its own; 0x1 only marks a pass that the included binding
     * must run too.
     */
    private long mDirtyFlags = -1;

    static {
        // The root (slot 0) includes layout_top into slot 1; the two frames take slots 2 and 3.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"layout_top"}, new int[] {1}, new int[] {R.layout.layout_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ads, 2);
        sViewsWithIds.put(R.id.content_frame, 3);
    }

    public ContentMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One walk of the tree fills the four slots: the root at 0, layout_top at 1, and ads and
        // content_frame at 2 and 3. The casts below must keep those numbers.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        ads = (FrameLayout) bindings[2];
        // content_frame is found by id, so it is the container that the screens are placed into by
        // that id.
        contentFrame = (FrameLayout) bindings[3];
        includeTopLayout = (LayoutTopBinding) bindings[1];
        // Lets this binding drive the rebinds of the included top bar.
        setContainedBinding(includeTopLayout);
        mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag already checked by bind; setRootTag then stores this binding on
        // the root.
        mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first rebind pass reaches layout_top.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // layout_top keeps its own dirty flags and would skip its pass without this call.
        includeTopLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the top bar counts as pending for this binding as well.
        return includeTopLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // There are no variables, but any id is answered with true.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so false is always returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the nested pass, so an invalidate that arrives during it leaves work
            // for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTopLayout);
    }
    @NonNull
    public static ContentMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContentMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view's tag is layout/content_main_0. A view without a tag fails here
        // too.
        if (!"layout/content_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentMainBinding(bindingComponent, view);
    }
}
