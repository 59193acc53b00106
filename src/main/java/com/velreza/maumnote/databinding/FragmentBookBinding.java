package com.velreza.maumnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.velreza.maumnote.R;
import com.velreza.maumnote.view.widget.YearMonthSelectView;

/**
 * Book screen: year selector, the daily/monthly/summary tabs and the container for the tab
 * fragment.
 */
public final class FragmentBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final YearMonthSelectView yearMonthSelectView;

  private FragmentBookBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull TabLayout tabs, @NonNull YearMonthSelectView yearMonthSelectView) {
    this.rootView = rootView;
    this.container = container;
    this.tabs = tabs;
    this.yearMonthSelectView = yearMonthSelectView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.yearMonthSelectView;
      YearMonthSelectView yearMonthSelectView = ViewBindings.findChildViewById(rootView, id);
      if (yearMonthSelectView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of fragment_book is not a LinearLayout.
      return new FragmentBookBinding((LinearLayout) rootView, container, tabs, yearMonthSelectView);
    }
    // id still holds the failed lookup, whose resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
