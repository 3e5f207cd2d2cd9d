/*
 * Exposes the eleven views of one item row as final fields, handed in once at construction, so
 * callers reach them directly instead of searching the view tree. The item model and click handler
 * go in through the two abstract setters, whose bodies are in the concrete binding that inflate
 * returns. inflate always inflates the layout unattached and adds the view to root itself only
 * when attachToRoot is true.
 */
package com.velvavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvavia.R;
import com.velvavia.tmbillmpos.handler.ItemClickHandler;
import com.velvavia.tmbillmpos.viewModel.ItemVModel;

/**
 * Binding of the menu item row (layout "item"): the item view model and its click handler.
 */
public abstract class ItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final ImageView imageop;
    @NonNull
    public final TextView productPriceMore;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;

    /**
     * Protected so the concrete binding can keep the row's model and handler. Both fields start
     * null.
     */
    protected ItemVModel mItemView;

    protected ItemClickHandler mHadler;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The view arguments are stored as given,
     * with no null checks here.
     */
    protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5,
                          ImageView imageop, TextView productPriceMore, TextView textView, TextView textView2,
                          TextView textView5, TextView textView6, TextView textView7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageop = imageop;
        this.productPriceMore = productPriceMore;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
    }

    public abstract void setItemView(@Nullable ItemVModel ItemView);

    public abstract void setHadler(@Nullable ItemClickHandler Hadler);

    /**
     * Inflates the row and binds it.
     */
    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing false lets root supply layout parameters without adding the view. The view is
        // added on the next line only when asked, so it never gets a parent twice.
        View view = inflater.inflate(R.layout.item, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        // Always builds the same concrete binding class on the inflated view, with a null binding
        // component.
        return new ItemBindingXlargeImpl(null, view);
    }
}
