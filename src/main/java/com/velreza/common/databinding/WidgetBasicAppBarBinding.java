/*
 * Binds an app bar whose views are inflated straight into a caller-supplied parent, so that parent
 * becomes the binding's root. It exposes a bottom line, a collapsing toolbar, left and right
 * buttons, a logo and its container. Unlike detached inflation, there is no overload without a
 * parent and no attach flag. bind searches whatever view it is given for all six children and
 * throws on the first one it cannot find.
 */
package com.velreza.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.velreza.common.R;

import java.util.Objects;

public final class WidgetBasicAppBarBinding implements ViewBinding {
  /**
   * Typed as plain View and never cast, so after inflate it is the caller's parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageButton leftButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final FrameLayout logoContainer;

  @NonNull
  public final TextView rightButton;

  private WidgetBasicAppBarBinding(@NonNull View rootView, @NonNull View bottomLine,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageButton leftButton,
      @NonNull ImageView logo, @NonNull FrameLayout logoContainer,
      @NonNull TextView rightButton) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.collapsingToolbar = collapsingToolbar;
    this.leftButton = leftButton;
    this.logo = logo;
    this.logoContainer = logoContainer;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBasicAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message parent, because the layout must be attached into a real
    // container before its children can be found.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this inflate overload attaches the layout's views to parent and
    // returns parent. That is why bind is given parent rather than the value returned here.
    inflater.inflate(R.layout.widget_basic_app_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetBasicAppBarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the first missing child. The order is
    // bottomLine, collapsingToolbar, leftButton, logo, logoContainer, rightButton.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.leftButton;
      ImageButton leftButton = (ImageButton) rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logoContainer;
      FrameLayout logoContainer = (FrameLayout) rootView.findViewById(id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.rightButton;
      TextView rightButton = (TextView) rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      // rootView is passed through without a cast, so any View holding these children can be
      // bound.
      return new WidgetBasicAppBarBinding(rootView, bottomLine, collapsingToolbar, leftButton, logo,
          logoContainer, rightButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
