/*
 * Wraps the layout_top layout, exposing its three image views, the top container and one text
 * view, and sets one font on that text view. mapBindings fills a six-slot array: slot 0 is the
 * root, slot 1 is the tagged text view, and slots 2 to 5 are the views listed by id. The
 * constructor's invalidateAll sets the single dirty bit and requests a rebind, and executeBindings
 * consumes the bit and applies the font. bind checks the root tag before constructing, and the
 * inflate overloads without a parent go through it.
 */
package com.dalvivik.horoscopo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvivik.horoscopo.R;
import com.xwray.fontbinding.Bindings;

public class LayoutTopBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView imageViewBack;
    @NonNull
    public final ImageView imageViewMenu;
    @NonNull
    public final ImageView imageViewSend;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final RelativeLayout top;
    /**
     * Bit 0x1 marks the font binding as pending; after construction it is only touched inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.top, 2);
        sViewsWithIds.put(R.id.imageViewMenu, 3);
        sViewsWithIds.put(R.id.imageViewBack, 4);
        sViewsWithIds.put(R.id.imageViewSend, 5);
    }

    public LayoutTopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots, 0 to 5, cover the root, the text view and the four views in the id table.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        imageViewBack = (ImageView) bindings[4];
        imageViewMenu = (ImageView) bindings[3];
        imageViewSend = (ImageView) bindings[5];
        mboundView0 = (RelativeLayout) bindings[0];
        // Clears the marker tags that mapBindings used to locate the root and the text view; views
        // found by id keep their tags.
        mboundView0.setTag(null);
        textView1 = (TextView) bindings[1];
        textView1.setTag(null);
        top = (RelativeLayout) bindings[2];
        setRootTag(root);
        // Runs last so the rebind it requests sees textView1 already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Stays true from construction until executeBindings clears the flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // Runs only when bit 0x1 was set, passing the font name "jotter" for the one text
                // view.
                Bindings.setFont(this.textView1, "jotter");
        }
    }
    @NonNull
    public static LayoutTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutTopBinding)DataBindingUtil.<LayoutTopBinding>inflate(inflater, R.layout.layout_top, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then uses bind so the tag check applies.
        return bind(inflater.inflate(R.layout.layout_top, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutTopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag is not "layout/layout_top_0", null included, raises a
        // RuntimeException naming the tag found.
        if (!"layout/layout_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutTopBinding(bindingComponent, view);
    }
}
