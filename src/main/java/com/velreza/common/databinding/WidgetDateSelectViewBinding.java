/*
 * Binds a date selector layout made of one TextView, so the root and dateView are the same object.
 * inflate creates it from the layout resource and passes it to bind, which casts instead of
 * searching by id.
 */
package com.velreza.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velreza.common.R;

public final class WidgetDateSelectViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView dateView;

  private WidgetDateSelectViewBinding(@NonNull TextView rootView, @NonNull TextView dateView) {
    this.rootView = rootView;
    this.dateView = dateView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDateSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the view is inflated detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDateSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, which fails on a null parent when the flag is
    // true.
    View root = inflater.inflate(R.layout.widget_date_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDateSelectViewBinding bind(@NonNull View rootView) {
    // Checked explicitly so a null argument fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields take the same cast of the root. A root that is not a TextView throws
    // ClassCastException.
    TextView rootView_ = (TextView) rootView;
    TextView dateView = (TextView) rootView;

    return new WidgetDateSelectViewBinding(rootView_, dateView);
  }
}
