/*
 * Binds the sales_user_summary_report_layout view tree to typed fields: a details container, a
 * card, a label and five text views for total, discount, net total, payment and due. inflate
 * builds the tree and passes it to bind. bind finds all eight children by id in a fixed order and
 * either returns a filled binding or throws on the first one it cannot find. The root LinearLayout
 * is kept private and returned by getRoot.
 */
package com.evrofen.pumpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrofen.pumpmanager.R;

public final class SalesUserSummaryReportLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final CardView layoutRequestBlood;

  @NonNull
  public final TextView lblDetails;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtDue;

  @NonNull
  public final TextView txtNetTotal;

  @NonNull
  public final TextView txtPayment;

  @NonNull
  public final TextView txtTotalAmount;

  /**
   * Only bind calls this, after confirming that all eight views exist.
   */
  private SalesUserSummaryReportLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDetails, @NonNull CardView layoutRequestBlood,
      @NonNull TextView lblDetails, @NonNull TextView txtDiscount, @NonNull TextView txtDue,
      @NonNull TextView txtNetTotal, @NonNull TextView txtPayment,
      @NonNull TextView txtTotalAmount) {
    this.rootView = rootView;
    this.layoutDetails = layoutDetails;
    this.layoutRequestBlood = layoutRequestBlood;
    this.lblDetails = lblDetails;
    this.txtDiscount = txtDiscount;
    this.txtDue = txtDue;
    this.txtNetTotal = txtNetTotal;
    this.txtPayment = txtPayment;
    this.txtTotalAmount = txtTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesUserSummaryReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the root's layout_ attributes are not resolved, because there is
    // no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesUserSummaryReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root for bind. The
    // requested attachment is done afterwards with addView.
    View root = inflater.inflate(R.layout.sales_user_summary_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesUserSummaryReportLayoutBinding bind(@NonNull View rootView) {
    // Records which id is being checked, so that after a break it names the view that was not
    // found.
    int id;
    // Each null result breaks out at once. If, say, lblDetails is absent, the txtDiscount through
    // txtTotalAmount lookups never run, and the exception names lblDetails.
    missingId: {
      id = R.id.layoutDetails;
      LinearLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.layoutRequestBlood;
      CardView layoutRequestBlood = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequestBlood == null) {
        break missingId;
      }

      id = R.id.lblDetails;
      TextView lblDetails = ViewBindings.findChildViewById(rootView, id);
      if (lblDetails == null) {
        break missingId;
      }

      id = R.id.txtDiscount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txtDue;
      TextView txtDue = ViewBindings.findChildViewById(rootView, id);
      if (txtDue == null) {
        break missingId;
      }

      id = R.id.txtNetTotal;
      TextView txtNetTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtNetTotal == null) {
        break missingId;
      }

      id = R.id.txtPayment;
      TextView txtPayment = ViewBindings.findChildViewById(rootView, id);
      if (txtPayment == null) {
        break missingId;
      }

      id = R.id.txtTotalAmount;
      TextView txtTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view passed to bind is not a LinearLayout.
      return new SalesUserSummaryReportLayoutBinding((LinearLayout) rootView, layoutDetails,
          layoutRequestBlood, lblDetails, txtDiscount, txtDue, txtNetTotal, txtPayment,
          txtTotalAmount);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
