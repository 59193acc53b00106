package com.velreza.maumnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velreza.common.widget.BasicAppBar;
import com.velreza.maumnote.R;

/**
 * Add/edit contact screen: name and relation inputs and the save button.
 */
public final class ActivityAddContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BasicAppBar appBar;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final EditText relationEditText;

  @NonNull
  public final Button saveButton;

  private ActivityAddContactBinding(@NonNull LinearLayout rootView, @NonNull BasicAppBar appBar,
      @NonNull EditText nameEditText, @NonNull EditText relationEditText,
      @NonNull Button saveButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.nameEditText = nameEditText;
    this.relationEditText = relationEditText;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddContactBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appBar;
      BasicAppBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.relationEditText;
      EditText relationEditText = ViewBindings.findChildViewById(rootView, id);
      if (relationEditText == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of activity_add_contact is not a LinearLayout.
      return new ActivityAddContactBinding((LinearLayout) rootView, appBar, nameEditText,
          relationEditText, saveButton);
    }
    // id still holds the failed lookup, whose resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
