/*
 * Binds an item row layout to an ItemVModel and an ItemClickHandler. The setters record which
 * input changed as bits in mDirtyFlags and request a rebind. executeBindings later writes the
 * name, description, quantity and currency-plus-price text, and attaches click listeners on a full
 * invalidation. Each clickable view gets a listener carrying a numeric source id, and
 * _internalCallbackOnClick maps that id to a handler method, reading the current handler at click
 * time. mDirtyFlags is shared between the setters and executeBindings and is guarded by
 * synchronizing on the instance.
 */
package com.velvavia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvavia.R;

public class ItemBindingXlargeImpl extends ItemBinding implements com.velvavia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.product_price_more, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemBindingXlargeImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 13-slot array, indexes 0 to 12,
        // with the views the layout marks or sViewsWithIds names.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemBindingXlargeImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding tracks, which is why onFieldChange
        // has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        // Clearing each view's tag drops the marker mapBindings used to locate it; setRootTag then
        // stores this binding on root.
        this.imageView2.setTag(null);
        this.imageView3.setTag(null);
        this.imageView4.setTag(null);
        this.imageView5.setTag(null);
        this.imageop.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.textView.setTag(null);
        this.textView2.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.velvavia.generated.callback.OnClickListener(this, 7);
        mCallback13 = new com.velvavia.generated.callback.OnClickListener(this, 5);
        mCallback11 = new com.velvavia.generated.callback.OnClickListener(this, 3);
        mCallback16 = new com.velvavia.generated.callback.OnClickListener(this, 8);
        mCallback14 = new com.velvavia.generated.callback.OnClickListener(this, 6);
        mCallback12 = new com.velvavia.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.velvavia.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.velvavia.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty and schedules the first pass, which attaches the listeners and
        // writes the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone suffices because executeBindings treats it as
                // covering the view-model text too (mask 0x5), and the handler bit has no bound
                // output.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 1 routes to setItemView and id 2 to setHadler; any other id returns false so the
        // caller learns this layout declares no such variable. A wrongly typed object makes the
        // cast throw ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            setItemView((com.velvavia.tmbillmpos.viewModel.ItemVModel) variable);
        }
        else if (2 == variableId) {
            setHadler((com.velvavia.tmbillmpos.handler.ItemClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemView(@Nullable com.velvavia.tmbillmpos.viewModel.ItemVModel ItemView) {
        this.mItemView = ItemView;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings refresh all four TextViews;
            // notifyPropertyChanged(1) tells observers of this binding that variable 1 changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setHadler(@Nullable com.velvavia.tmbillmpos.handler.ItemClickHandler Hadler) {
        this.mHadler = Hadler;
        synchronized(this) {
            // executeBindings writes nothing for bit 0x2 alone: the click callbacks read mHadler
            // when a click arrives, so a new handler takes effect without rebinding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a setter running during this pass sets bits for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemViewDescription = null;
        com.velvavia.tmbillmpos.viewModel.ItemVModel itemView = mItemView;
        double itemViewItemPrice = 0.0;
        java.lang.String itemPriceAndroidPlusviewItemCurrency = null;
        float itemViewItemQty = 0f;
        java.lang.String itemQtyAndroidStringDefaultValue = null;
        java.lang.String itemViewCurrency = null;
        com.velvavia.tmbillmpos.handler.ItemClickHandler hadler = mHadler;
        java.lang.String itemViewItemName = null;

        // Mask 0x5 runs when the view model changed or everything was invalidated. Example:
        // currency "$", price 12.5 and quantity 2 give "$12.5" and "2.0"; the currency is
        // prepended with no separator.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null model leaves the defaults, so the quantity text becomes 0.0 and the price
                // part 0.0.
                if (itemView != null) {
                    // read itemView.description
                    itemViewDescription = itemView.getDescription();
                    // read itemView.item_price
                    itemViewItemPrice = itemView.getItem_price();
                    // read itemView.item_qty
                    itemViewItemQty = itemView.getItem_qty();
                    // read itemView.currency
                    itemViewCurrency = itemView.getCurrency();
                    // read itemView.item_name
                    itemViewItemName = itemView.getItem_name();
                }


                // read (itemView.item_price)
                itemPriceAndroidPlusviewItemCurrency = java.lang.String.valueOf(itemViewItemPrice);
                // read (itemView.item_qty)
                itemQtyAndroidStringDefaultValue = java.lang.String.valueOf(itemViewItemQty);
                // read ((itemView.currency) + (itemView.item_price))
                itemPriceAndroidPlusviewItemCurrency = (itemViewCurrency)  + (itemPriceAndroidPlusviewItemCurrency);
        }
        // Listeners are attached only on a full invalidation (0x4), which the constructor
        // guarantees for the first pass; later model or handler changes reuse them.
        if ((dirtyFlags & 0x4L) != 0) {

            // These view-to-listener pairs decide which handler method each view triggers through
            // the switch in _internalCallbackOnClick.
            this.imageView2.setOnClickListener(mCallback11);
            this.imageView3.setOnClickListener(mCallback13);
            this.imageView4.setOnClickListener(mCallback14);
            this.imageView5.setOnClickListener(mCallback15);
            this.imageop.setOnClickListener(mCallback12);
            this.mboundView0.setOnClickListener(mCallback9);
            this.mboundView1.setOnClickListener(mCallback10);
            this.textView7.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, avoiding
            // needless relayouts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, itemViewItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, itemViewDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, itemQtyAndroidStringDefaultValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, itemPriceAndroidPlusviewItemCurrency);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mHadler into a local and null-checks that copy, so a handler cleared
        // between check and call cannot throw; with no handler set, clicks do nothing.
        switch(sourceId) {
            // Id 7 comes from imageView5.
            case 7: {
                // localize variables for thread safety
                // hadler
                com.velvavia.tmbillmpos.handler.ItemClickHandler hadler = mHadler;
                // hadler != null
                boolean hadlerJavaLangObjectNull = false;



                hadlerJavaLangObjectNull = (hadler) != (null);
                if (hadlerJavaLangObjectNull) {




                    hadler.onPlusClick();
                }
                break;
            }
            // Id 5 comes from imageView3.
            case 5: {
                // localize variables for thread safety
                // hadler
                com.velvavia.tmbillmpos.handler.ItemClickHandler hadler = mHadler;
                // hadler != null
                boolean hadlerJavaLangObjectNull = false;



                hadlerJavaLangObjectNull = (hadler) != (null);
                if (hadlerJavaLangObjectNull) {




                    hadler.onImageClick();
                }
                break;
            }
            // Id 3 comes from imageView2.
            case 3: {
                // localize variables for thread safety
                // hadler
                com.velvavia.tmbillmpos.handler.ItemClickHandler hadler = mHadler;
                // hadler != null
                boolean hadlerJavaLangObjectNull = false;



                hadlerJavaLangObjectNull = (hadler) != (null);
                if (hadlerJavaLangObjectNull) {




                    hadler.onImageClick();
                }
                break;
            }
            // Id 8 comes from textView7.
            case 8: {
                // localize variables for thread safety
                // hadler
                com.velvavia.tmbillmpos.handler.ItemClickHandler hadler = mHadler;
                // hadler != null
                boolean hadlerJavaLangObjectNull = false;



                hadlerJavaLangObjectNull = (hadler) != (null);
                if (hadlerJavaLangObjectNull) {




                    hadler.onOpenClick();
                }
                break;
            }
            // Id 6 comes from imageView4.
            case 6: {
                // localize variables for thread safety
                // hadler
                com.velvavia.tmbillmpos.handler.ItemClickHandler hadler = mHadler;
                // hadler != null
                boolean hadlerJavaLangObjectNull = false;



                hadlerJavaLangObjectNull = (hadler) != (null);
                if (hadlerJavaLangObjectNull) {




                    hadler.onMinusClick();
                }
                break;
            }
            // Id 4 comes from imageop.
            case 4: {
                // localize variables for thread safety
                // hadler
                com.velvavia.tmbillmpos.handler.ItemClickHandler hadler = mHadler;
                // hadler != null
                boolean hadlerJavaLangObjectNull = false;



                hadlerJavaLangObjectNull = (hadler) != (null);
                if (hadlerJavaLangObjectNull) {




                    hadler.onImageClick();
                }
                break;
            }
            // Id 1 comes from the root RelativeLayout.
            case 1: {
                // localize variables for thread safety
                // hadler
                com.velvavia.tmbillmpos.handler.ItemClickHandler hadler = mHadler;
                // hadler != null
                boolean hadlerJavaLangObjectNull = false;



                hadlerJavaLangObjectNull = (hadler) != (null);
                if (hadlerJavaLangObjectNull) {




                    hadler.onLayoutClick();
                }
                break;
            }
            // Id 2 comes from mboundView1, so both it and the root reach onLayoutClick.
            case 2: {
                // localize variables for thread safety
                // hadler
                com.velvavia.tmbillmpos.handler.ItemClickHandler hadler = mHadler;
                // hadler != null
                boolean hadlerJavaLangObjectNull = false;



                hadlerJavaLangObjectNull = (hadler) != (null);
                if (hadlerJavaLangObjectNull) {




                    hadler.onLayoutClick();
                }
                break;
            }
        }
    }
}
