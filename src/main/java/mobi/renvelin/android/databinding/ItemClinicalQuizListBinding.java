/*
 * Gives callers typed access to one inflated quiz-list row: the root LinearLayout and the
 * nameLabel text view. Both inflate overloads end in bind, which looks the label up once and
 * stores it, so later code reads fields instead of searching the view tree.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.renvelin.android.R;

/**
 * View binding of item_clinical_quiz_list (a plain layout, not a data-bound one): one row with
 * the quiz name.
 */
public final class ItemClinicalQuizListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameLabel;

  private ItemClinicalQuizListBinding(@NonNull LinearLayout rootView, @NonNull TextView nameLabel) {
    this.rootView = rootView;
    this.nameLabel = nameLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClinicalQuizListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row is inflated detached and layout parameters that a parent would
    // supply are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClinicalQuizListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; addView below does that instead, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_clinical_quiz_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClinicalQuizListBinding bind(@NonNull View rootView) {
    int id = R.id.nameLabel;
    TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
    if (nameLabel == null) {
      // The full resource name makes the thrown message point at the exact id the layout lacks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemClinicalQuizListBinding((LinearLayout) rootView, nameLabel);
  }
}
