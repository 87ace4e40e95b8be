/*
 * Abstract binding for a ConstraintLayout root with three UltimateRecyclerViews and an included
 * error layout's child binding, all stored in final fields by the constructor. Its static inflate
 * methods build the binding from a fixed layout resource, using DataBindingUtil's default
 * component unless one is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public abstract class UltimateRecyclerBinding extends ViewDataBinding {
  public final BaseActionBinding errorBinding;

  public final UltimateRecyclerView middleRecycler;

  public final ConstraintLayout rootLayout;

  public final UltimateRecyclerView topRecycler;

  public final UltimateRecyclerView bottomRecycler;

  protected UltimateRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UltimateRecyclerView topRecycler, BaseActionBinding errorBinding, ConstraintLayout rootLayout,
      UltimateRecyclerView middleRecycler, UltimateRecyclerView bottomRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topRecycler = topRecycler;
    this.errorBinding = errorBinding;
    this.rootLayout = rootLayout;
    this.middleRecycler = middleRecycler;
    this.bottomRecycler = bottomRecycler;
  }

  public static UltimateRecyclerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UltimateRecyclerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout resource into root, attaching it only when attachToRoot
    // is true, and returns the resulting binding as this type.
    return ViewDataBinding.inflateInternal(inflater, 2131492977, root, attachToRoot, component);
  }
}
