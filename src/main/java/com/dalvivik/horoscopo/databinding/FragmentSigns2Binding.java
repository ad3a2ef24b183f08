/*
 * Holds typed references to the views of the fragment_signs2 layout and applies one font to its
 * twelve text views. The static id table and the binding tags in the layout let mapBindings place
 * each view in one 41-slot array, and the constructor casts the public fields out of that array.
 * The constructor ends with invalidateAll, which sets the single dirty bit and requests a rebind;
 * executeBindings later consumes that bit and sets the fonts. The inflate overloads without a
 * parent inflate the layout and pass it to bind, which checks the root tag before constructing;
 * the overloads with a parent defer to DataBindingUtil.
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
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dalvivik.horoscopo.R;
import com.xwray.fontbinding.Bindings;

public class FragmentSigns2Binding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView imageViewAcuario;
    @NonNull
    public final ImageView imageViewAries;
    @NonNull
    public final ImageView imageViewCancer;
    @NonNull
    public final ImageView imageViewCapricornio;
    @NonNull
    public final ImageView imageViewEscorpion;
    @NonNull
    public final ImageView imageViewGeminis;
    @NonNull
    public final ImageView imageViewLeo;
    @NonNull
    public final ImageView imageViewLibra;
    @NonNull
    public final ImageView imageViewPiscis;
    @NonNull
    public final ImageView imageViewSagitario;
    @NonNull
    public final ImageView imageViewTauro;
    @NonNull
    public final ImageView imageViewVirgo;
    @NonNull
    public final RelativeLayout layoutAcuario;
    @NonNull
    public final RelativeLayout layoutAries;
    @NonNull
    public final RelativeLayout layoutCancer;
    @NonNull
    public final RelativeLayout layoutCapricornio;
    @NonNull
    public final RelativeLayout layoutEscorpion;
    @NonNull
    public final RelativeLayout layoutGeminis;
    @NonNull
    public final RelativeLayout layoutLeo;
    @NonNull
    public final RelativeLayout layoutLibra;
    @NonNull
    public final RelativeLayout layoutPiscis;
    @NonNull
    public final RelativeLayout layoutSagitario;
    @NonNull
    public final RelativeLayout layoutTauro;
    @NonNull
    public final RelativeLayout layoutVirgo;
    /**
     * Root table at slot 0, kept private because only the constructor touches it.
     */
    @NonNull
    private final TableLayout mboundView0;
    @NonNull
    public final TableRow tableRow1;
    @NonNull
    public final TableRow tableRow2;
    @NonNull
    public final TableRow tableRow3;
    @NonNull
    public final TableRow tableRow4;
    @NonNull
    public final TextView textViewSign0;
    @NonNull
    public final TextView textViewSign1;
    @NonNull
    public final TextView textViewSign10;
    @NonNull
    public final TextView textViewSign11;
    @NonNull
    public final TextView textViewSign2;
    @NonNull
    public final TextView textViewSign3;
    @NonNull
    public final TextView textViewSign4;
    @NonNull
    public final TextView textViewSign5;
    @NonNull
    public final TextView textViewSign6;
    @NonNull
    public final TextView textViewSign7;
    @NonNull
    public final TextView textViewSign8;
    @NonNull
    public final TextView textViewSign9;
    /**
     * Bit 0x1 means the font bindings must run; it starts as -1 (all bits set) and after
     * construction is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1;

    static {
        // Slots 13 to 40 go to the rows, layouts and image views found by id, slot 0 to the root,
        // and slots 1 to 12 to the text views found by their tags. Each number here must match the
        // index the constructor reads; for example, tableRow1 put at 13 is read back as
        // bindings[13].
        sViewsWithIds.put(R.id.tableRow1, 13);
        sViewsWithIds.put(R.id.layoutAries, 14);
        sViewsWithIds.put(R.id.imageViewAries, 15);
        sViewsWithIds.put(R.id.layoutTauro, 16);
        sViewsWithIds.put(R.id.imageViewTauro, 17);
        sViewsWithIds.put(R.id.layoutGeminis, 18);
        sViewsWithIds.put(R.id.imageViewGeminis, 19);
        sViewsWithIds.put(R.id.tableRow2, 20);
        sViewsWithIds.put(R.id.layoutCancer, 21);
        sViewsWithIds.put(R.id.imageViewCancer, 22);
        sViewsWithIds.put(R.id.layoutLeo, 23);
        sViewsWithIds.put(R.id.imageViewLeo, 24);
        sViewsWithIds.put(R.id.layoutVirgo, 25);
        sViewsWithIds.put(R.id.imageViewVirgo, 26);
        sViewsWithIds.put(R.id.tableRow3, 27);
        sViewsWithIds.put(R.id.layoutLibra, 28);
        sViewsWithIds.put(R.id.imageViewLibra, 29);
        sViewsWithIds.put(R.id.layoutEscorpion, 30);
        sViewsWithIds.put(R.id.imageViewEscorpion, 31);
        sViewsWithIds.put(R.id.layoutSagitario, 32);
        sViewsWithIds.put(R.id.imageViewSagitario, 33);
        sViewsWithIds.put(R.id.tableRow4, 34);
        sViewsWithIds.put(R.id.layoutCapricornio, 35);
        sViewsWithIds.put(R.id.imageViewCapricornio, 36);
        sViewsWithIds.put(R.id.layoutAcuario, 37);
        sViewsWithIds.put(R.id.imageViewAcuario, 38);
        sViewsWithIds.put(R.id.layoutPiscis, 39);
        sViewsWithIds.put(R.id.imageViewPiscis, 40);
    }

    /**
     * The zero passed to super is the count of observed fields, which matches onFieldChange
     * ignoring every change.
     */
    public FragmentSigns2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 41 is the array size, so every slot used here and in the static block must be between 0
        // and 40.
        Object[] bindings = mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds);
        imageViewAcuario = (ImageView) bindings[38];
        imageViewAries = (ImageView) bindings[15];
        imageViewCancer = (ImageView) bindings[22];
        imageViewCapricornio = (ImageView) bindings[36];
        imageViewEscorpion = (ImageView) bindings[31];
        imageViewGeminis = (ImageView) bindings[19];
        imageViewLeo = (ImageView) bindings[24];
        imageViewLibra = (ImageView) bindings[29];
        imageViewPiscis = (ImageView) bindings[40];
        imageViewSagitario = (ImageView) bindings[33];
        imageViewTauro = (ImageView) bindings[17];
        imageViewVirgo = (ImageView) bindings[26];
        layoutAcuario = (RelativeLayout) bindings[37];
        layoutAries = (RelativeLayout) bindings[14];
        layoutCancer = (RelativeLayout) bindings[21];
        layoutCapricornio = (RelativeLayout) bindings[35];
        layoutEscorpion = (RelativeLayout) bindings[30];
        layoutGeminis = (RelativeLayout) bindings[18];
        layoutLeo = (RelativeLayout) bindings[23];
        layoutLibra = (RelativeLayout) bindings[28];
        layoutPiscis = (RelativeLayout) bindings[39];
        layoutSagitario = (RelativeLayout) bindings[32];
        layoutTauro = (RelativeLayout) bindings[16];
        layoutVirgo = (RelativeLayout) bindings[25];
        mboundView0 = (TableLayout) bindings[0];
        // Removes the marker tag mapBindings used to find this view, leaving the tag free for
        // other code; views found by id get no such call.
        mboundView0.setTag(null);
        tableRow1 = (TableRow) bindings[13];
        tableRow2 = (TableRow) bindings[20];
        tableRow3 = (TableRow) bindings[27];
        tableRow4 = (TableRow) bindings[34];
        // For text views, slot number is the suffix plus one and does not follow field order; for
        // example, textViewSign10 is slot 11 and textViewSign2 is slot 3.
        textViewSign0 = (TextView) bindings[1];
        textViewSign0.setTag(null);
        textViewSign1 = (TextView) bindings[2];
        textViewSign1.setTag(null);
        textViewSign10 = (TextView) bindings[11];
        textViewSign10.setTag(null);
        textViewSign11 = (TextView) bindings[12];
        textViewSign11.setTag(null);
        textViewSign2 = (TextView) bindings[3];
        textViewSign2.setTag(null);
        textViewSign3 = (TextView) bindings[4];
        textViewSign3.setTag(null);
        textViewSign4 = (TextView) bindings[5];
        textViewSign4.setTag(null);
        textViewSign5 = (TextView) bindings[6];
        textViewSign5.setTag(null);
        textViewSign6 = (TextView) bindings[7];
        textViewSign6.setTag(null);
        textViewSign7 = (TextView) bindings[8];
        textViewSign7.setTag(null);
        textViewSign8 = (TextView) bindings[9];
        textViewSign8.setTag(null);
        textViewSign9 = (TextView) bindings[10];
        textViewSign9.setTag(null);
        // Attaches this binding to the root view so the view can be linked back to it.
        setRootTag(root);
        // Must come after every field is assigned, because the rebind it requests reads the text
        // view fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites the flags with the single bit rather than adding to them, since 0x1
                // is the only bit any method tests.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
        // With the flags already zero, the method does nothing.
        if ((dirtyFlags & 0x1L) != 0) {

                // Passes the font name "jotter" to the font library for each of the twelve text
                // views; no call depends on another, so the order has no effect.
                Bindings.setFont(this.textViewSign0, "jotter");
                Bindings.setFont(this.textViewSign1, "jotter");
                Bindings.setFont(this.textViewSign10, "jotter");
                Bindings.setFont(this.textViewSign11, "jotter");
                Bindings.setFont(this.textViewSign2, "jotter");
                Bindings.setFont(this.textViewSign3, "jotter");
                Bindings.setFont(this.textViewSign4, "jotter");
                Bindings.setFont(this.textViewSign5, "jotter");
                Bindings.setFont(this.textViewSign6, "jotter");
                Bindings.setFont(this.textViewSign7, "jotter");
                Bindings.setFont(this.textViewSign8, "jotter");
                Bindings.setFont(this.textViewSign9, "jotter");
        }
    }
    @NonNull
    public static FragmentSigns2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the parent and attach flag are handed on unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSigns2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation and construction are left to DataBindingUtil, keyed by the layout resource id.
        return (FragmentSigns2Binding)DataBindingUtil.<FragmentSigns2Binding>inflate(inflater, R.layout.fragment_signs2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSigns2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSigns2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag
        // check still runs.
        return bind(inflater.inflate(R.layout.fragment_signs2, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSigns2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSigns2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/fragment_signs2_0". A view from another layout, or
        // one with a null tag, fails the equals test and raises a RuntimeException whose message
        // includes the tag that was found.
        if (!"layout/fragment_signs2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSigns2Binding(bindingComponent, view);
    }
}
