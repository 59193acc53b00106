/*
 * Wraps the view tree inflated from the fragment_monthly layout, whose root must be a
 * ConstraintLayout, and exposes only that root. Both inflate overloads end in bind, so every
 * instance is built from a root View by the same cast, with no child lookups.
 */
package com.velreza.maumnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velreza.maumnote.R;

import java.util.Objects;

public final class FragmentMonthlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentMonthlyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply only layout params; the view is added by hand below,
    // so a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_monthly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthlyBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    return new FragmentMonthlyBinding((ConstraintLayout) rootView);
  }
}
