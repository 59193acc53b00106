/*
 * Binds a selector widget rooted in a LinearLayout, exposing a clickable ConstraintLayout,
 * description and text TextViews, and an expand icon. inflate creates the tree from the layout
 * resource and passes its root to bind. bind resolves all four children by id in turn, so a
 * binding only exists when every child was found. Otherwise it throws naming the first missing id.
 */
package com.velreza.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velreza.common.R;

public final class WidgetBasicSelectorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clickContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final TextView text;

  private WidgetBasicSelectorViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clickContainer, @NonNull TextView description,
      @NonNull ImageView expandIcon, @NonNull TextView text) {
    this.rootView = rootView;
    this.clickContainer = clickContainer;
    this.description = description;
    this.expandIcon = expandIcon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBasicSelectorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without a container's layout parameters and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBasicSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, and addView does so on request. A true attachToParent
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.widget_basic_selector_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBasicSelectorViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id first, so a break sends the first missing child's id to the error
    // message. The order is clickContainer, description, expandIcon, text.
    missingId: {
      id = R.id.clickContainer;
      ConstraintLayout clickContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clickContainer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.expandIcon;
      ImageView expandIcon = (ImageView) rootView.findViewById(id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root has to be a LinearLayout, or this cast throws ClassCastException.
      return new WidgetBasicSelectorViewBinding((LinearLayout) rootView, clickContainer, description,
          expandIcon, text);
    }
    // getResourceName turns the id into package:id/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
