/*
 * Inflates or wraps widget_dialog_fragment and exposes its root and four required views as final
 * fields. Both inflate overloads end in bind, which looks up cancel, confirm, description and
 * title in that order and throws on the first one absent, so a built binding never holds a null
 * view.
 */
package com.velreza.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velreza.common.R;

/**
 * Views of widget_dialog_fragment, shared by BasicDialogFragment and BasicErrorDialogFragment.
 */
public final class WidgetDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private WidgetDialogFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull Button confirm, @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only supplies layout params, and attachToParent
    // true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.widget_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that view's id, which then names it in
    // the exception.
    missingId: {
      id = R.id.cancel;
      // View.findViewById also matches rootView itself, and the cast throws ClassCastException if
      // the found view is not a Button.
      Button cancel = (Button) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = (Button) rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new WidgetDialogFragmentBinding((LinearLayout) rootView, cancel, confirm, description,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
