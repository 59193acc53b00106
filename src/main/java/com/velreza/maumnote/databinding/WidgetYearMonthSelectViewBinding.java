/*
 * Declares the data-binding contract for the widget_year_month_select_view layout: a title
 * TextView, left and right ImageButtons and a bindable dateTitle string. Subclasses implement
 * setDateTitle, while the static inflate and bind methods delegate to ViewDataBinding, which
 * builds the concrete binding for that layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated variants, so both paths end in the
 * same call.
 */
package com.velreza.maumnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velreza.maumnote.R;

public abstract class WidgetYearMonthSelectViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTitleTextView;

  @NonNull
  public final ImageButton leftButton;

  @NonNull
  public final ImageButton rightButton;

  @Bindable
  protected String mDateTitle;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the three views
   * arrive already resolved from the subclass.
   */
  protected WidgetYearMonthSelectViewBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView dateTitleTextView, @NonNull ImageButton leftButton,
      @NonNull ImageButton rightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTitleTextView = dateTitleTextView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  /**
   * Implementations store the value and schedule a rebind rather than setting the text at once.
   */
  public abstract void setDateTitle(@Nullable String dateTitle);

  @Nullable
  public String getDateTitle() {
    return mDateTitle;
  }

  @NonNull
  public static WidgetYearMonthSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetYearMonthSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and attaches it when attachToParent is true, returning
    // the binding typed as this class.
    return ViewDataBinding.<WidgetYearMonthSelectViewBinding>inflateInternal(inflater, R.layout.widget_year_month_select_view, parent, attachToParent, component);
  }

  @NonNull
  public static WidgetYearMonthSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetYearMonthSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<WidgetYearMonthSelectViewBinding>inflateInternal(inflater, R.layout.widget_year_month_select_view, null, false, component);
  }

  @NonNull
  public static WidgetYearMonthSelectViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetYearMonthSelectViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general bind looks the binding up by layout id for the given view and component; the
    // result is cast to this type.
    return (WidgetYearMonthSelectViewBinding)bind(component, view, R.layout.widget_year_month_select_view);
  }
}
