/*
 * Binds a layout that is a single TextView, so the root and the title are the same view. inflate
 * builds it and passes it to bind, which performs no id lookups and only casts the root.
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

public final class WidgetBasicSelectViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private WidgetBasicSelectViewBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBasicSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the TextView is created detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBasicSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately by addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.widget_basic_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBasicSelectViewBinding bind(@NonNull View rootView) {
    // The explicit check gives the message rootView rather than failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields point to the one TextView. If the root is not a TextView, the cast throws
    // ClassCastException.
    TextView rootView_ = (TextView) rootView;
    TextView title = (TextView) rootView;

    return new WidgetBasicSelectViewBinding(rootView_, title);
  }
}
