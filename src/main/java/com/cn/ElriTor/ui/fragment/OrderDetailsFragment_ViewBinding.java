/*
 * Looks up each view the order-details fragment uses in the given root view, stores it in the
 * matching field of the fragment, and routes clicks on the keywords and link text views to the
 * fragment's single onViewClicked handler. The constructor does all binding at once. unbind is its
 * counterpart and may run only once; after it the fragment's view fields are null and both click
 * listeners are removed.
 */
package com.cn.ElriTor.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.ElriTor.R;
import com.cn.ElriTor.util.view.MyGridView;

public class OrderDetailsFragment_ViewBinding implements Unbinder {
  private OrderDetailsFragment target;

  /**
   * Kept so unbind can detach the click listener from this view, because by then the fragment's
   * own tvKeywords field has already been nulled.
   */
  private View tvKeywordsView;

  private View tvLinkView;

  /**
   * Each findRequired lookup throws an IllegalStateException naming the quoted field when the id
   * is missing from source, so a layout lacking any of these ids cannot be bound at all.
   */
  public OrderDetailsFragment_ViewBinding(final OrderDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", MyGridView.class);
    target.tvDsptname = Utils.findRequiredViewAsType(source, R.id.tv_dsptname, "field 'tvDsptname'", TextView.class);
    target.tvXdje = Utils.findRequiredViewAsType(source, R.id.tv_xdje, "field 'tvXdje'", TextView.class);
    target.tvShoptitle = Utils.findRequiredViewAsType(source, R.id.tv_shoptitle, "field 'tvShoptitle'", TextView.class);
    target.tvXsjg = Utils.findRequiredViewAsType(source, R.id.tv_xsjg, "field 'tvXsjg'", TextView.class);
    // Fetched as a plain View first because the same object serves both the typed field and the
    // listener; castView then checks that it really is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_keywords, "field 'tvKeywords' and method 'onViewClicked'");
    target.tvKeywords = Utils.castView(view, R.id.tv_keywords, "field 'tvKeywords'", TextView.class);
    tvKeywordsView = view;
    // Both listeners call the same onViewClicked, so any difference between a keywords click and a
    // link click has to come from the view passed in as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link, "field 'tvLink' and method 'onViewClicked'");
    target.tvLink = Utils.castView(view, R.id.tv_link, "field 'tvLink'", TextView.class);
    tvLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSpwa = Utils.findRequiredViewAsType(source, R.id.tv_spwa, "field 'tvSpwa'", TextView.class);
    target.tvYq = Utils.findRequiredViewAsType(source, R.id.tv_yq, "field 'tvYq'", TextView.class);
    target.tvXdxx = Utils.findRequiredViewAsType(source, R.id.tv_xdxx, "field 'tvXdxx'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvOrdernumber = Utils.findRequiredViewAsType(source, R.id.tv_ordernumber, "field 'tvOrdernumber'", TextView.class);
    target.etOrdernumbertv = Utils.findRequiredViewAsType(source, R.id.et_ordernumbertv, "field 'etOrdernumbertv'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.im_mainpicture = Utils.findRequiredViewAsType(source, R.id.im_mainpicture, "field 'im_mainpicture'", ImageView.class);
    target.im_ewm = Utils.findRequiredViewAsType(source, R.id.im_ewm, "field 'im_ewm'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsFragment target = this.target;
    // Clearing target before anything else turns a second unbind into this exception instead of a
    // silent repeat on already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.tvDsptname = null;
    target.tvXdje = null;
    target.tvShoptitle = null;
    target.tvXsjg = null;
    target.tvKeywords = null;
    target.tvLink = null;
    target.tvSpwa = null;
    target.tvYq = null;
    target.tvXdxx = null;
    target.tvNumber = null;
    target.etMoney = null;
    target.tvOrdernumber = null;
    target.etOrdernumbertv = null;
    target.etRemark = null;
    target.im_mainpicture = null;
    target.im_ewm = null;

    // Removing the listeners stops the views from reaching the fragment through the anonymous
    // listeners, which capture it.
    tvKeywordsView.setOnClickListener(null);
    tvKeywordsView = null;
    tvLinkView.setOnClickListener(null);
    tvLinkView = null;
  }
}
