/*
 * Binds the views of zyjActivity's layout into its fields, routes clicks on four of them to the
 * activity's onViewClicked, and undoes all of that in unbind. The constructor finds each id under
 * the source view, casts it to the declared widget type and assigns it to the target. For the back
 * button, search icon, photo-identify text and search text, it also keeps the view in a field of
 * this binding and attaches a debouncing listener. unbind may be called only once after
 * construction: it clears the target's fields, then detaches and drops the four kept views.
 */
package com.cn.ElriTor.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.ElriTor.R;

public class zyjActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; setting it to null there is what makes a second unbind call fail.
   */
  private zyjActivity target;

  /**
   * The four clickable views are kept here as well as in the target, so unbind can still remove
   * their listeners after the target's fields are nulled.
   */
  private View settingBackView;
  private View imSousuoView;
  private View tvPhotoIdentifyView;
  private View tvSerchView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs; otherwise the required lookups below throw.
   */
  public zyjActivity_ViewBinding(zyjActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public zyjActivity_ViewBinding(final zyjActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field and method in that error; castView then throws if the found view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.setting_back, "field 'settingBack' and method 'onViewClicked'");
    target.settingBack = Utils.castView(view, R.id.setting_back, "field 'settingBack'", ImageView.class);
    settingBackView = view;
    // All four listeners forward to the same onViewClicked, which must tell them apart by the
    // clicked view's id; the debouncing base class collapses rapid repeated taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit text has no click handling, so it is found and cast in one step and is not kept in
    // this binding.
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.im_sousuo, "field 'imSousuo' and method 'onViewClicked'");
    target.imSousuo = Utils.castView(view, R.id.im_sousuo, "field 'imSousuo'", ImageView.class);
    imSousuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo_identify, "field 'tvPhotoIdentify' and method 'onViewClicked'");
    target.tvPhotoIdentify = Utils.castView(view, R.id.tv_photo_identify, "field 'tvPhotoIdentify'", TextView.class);
    tvPhotoIdentifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_serch, "field 'tv_serch' and method 'onViewClicked'");
    target.tv_serch = Utils.castView(view, R.id.tv_serch, "field 'tv_serch'", TextView.class);
    tvSerchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are display-only text views plus two LinearLayout containers. Each
    // lookup throws if its id is absent or has another type, so any field added here needs the
    // matching id in the layout.
    target.tvBuyname = Utils.findRequiredViewAsType(source, R.id.tv_buyname, "field 'tvBuyname'", TextView.class);
    target.tvNameconform = Utils.findRequiredViewAsType(source, R.id.tv_nameconform, "field 'tvNameconform'", TextView.class);
    target.tvBuyerCre = Utils.findRequiredViewAsType(source, R.id.tv_buyerCre, "field 'tvBuyerCre'", TextView.class);
    target.tvCreated = Utils.findRequiredViewAsType(source, R.id.tv_created, "field 'tvCreated'", TextView.class);
    target.tvSellerCredit = Utils.findRequiredViewAsType(source, R.id.tv_sellerCredit, "field 'tvSellerCredit'", TextView.class);
    target.tvRegistDay = Utils.findRequiredViewAsType(source, R.id.tv_registDay, "field 'tvRegistDay'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBuyerAvg = Utils.findRequiredViewAsType(source, R.id.tv_buyerAvg, "field 'tvBuyerAvg'", TextView.class);
    target.tvReceivedRate = Utils.findRequiredViewAsType(source, R.id.tv_received_rate, "field 'tvReceivedRate'", TextView.class);
    target.tvSentRate = Utils.findRequiredViewAsType(source, R.id.tv_sent_rate, "field 'tvSentRate'", TextView.class);
    target.tvQueryTime = Utils.findRequiredViewAsType(source, R.id.tv_queryTime, "field 'tvQueryTime'", TextView.class);
    target.llInfo1 = Utils.findRequiredViewAsType(source, R.id.ll_info1, "field 'llInfo1'", LinearLayout.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'tvType3'", TextView.class);
    target.tvType4 = Utils.findRequiredViewAsType(source, R.id.tv_type4, "field 'tvType4'", TextView.class);
    target.tvType5 = Utils.findRequiredViewAsType(source, R.id.tv_type5, "field 'tvType5'", TextView.class);
    target.tvType6 = Utils.findRequiredViewAsType(source, R.id.tv_type6, "field 'tvType6'", TextView.class);
    target.tvDownNum = Utils.findRequiredViewAsType(source, R.id.tv_downNum, "field 'tvDownNum'", TextView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_goodNum, "field 'tvGoodNum'", TextView.class);
    target.tvMidNum = Utils.findRequiredViewAsType(source, R.id.tv_midNum, "field 'tvMidNum'", TextView.class);
    target.tvBadNum = Utils.findRequiredViewAsType(source, R.id.tv_badNum, "field 'tvBadNum'", TextView.class);
    target.tvNearWeekShop = Utils.findRequiredViewAsType(source, R.id.tv_nearWeekShop, "field 'tvNearWeekShop'", TextView.class);
    target.tvLastWeekShop = Utils.findRequiredViewAsType(source, R.id.tv_lastWeekShop, "field 'tvLastWeekShop'", TextView.class);
    target.llInfo2 = Utils.findRequiredViewAsType(source, R.id.ll_info2, "field 'llInfo2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so its views can still be
    // nulled below.
    zyjActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields lets the views be collected even while the activity object
    // lives on. Any activity code that touches these fields after unbind will see null.
    target.settingBack = null;
    target.etText = null;
    target.imSousuo = null;
    target.tvPhotoIdentify = null;
    target.tv_serch = null;
    target.tvBuyname = null;
    target.tvNameconform = null;
    target.tvBuyerCre = null;
    target.tvCreated = null;
    target.tvSellerCredit = null;
    target.tvRegistDay = null;
    target.tvSex = null;
    target.tvBuyerAvg = null;
    target.tvReceivedRate = null;
    target.tvSentRate = null;
    target.tvQueryTime = null;
    target.llInfo1 = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.tvType3 = null;
    target.tvType4 = null;
    target.tvType5 = null;
    target.tvType6 = null;
    target.tvDownNum = null;
    target.tvGoodNum = null;
    target.tvMidNum = null;
    target.tvBadNum = null;
    target.tvNearWeekShop = null;
    target.tvLastWeekShop = null;
    target.llInfo2 = null;

    // Listeners are detached before the references are dropped, so a late click cannot reach the
    // activity through onViewClicked.
    settingBackView.setOnClickListener(null);
    settingBackView = null;
    imSousuoView.setOnClickListener(null);
    imSousuoView = null;
    tvPhotoIdentifyView.setOnClickListener(null);
    tvPhotoIdentifyView = null;
    tvSerchView.setOnClickListener(null);
    tvSerchView = null;
  }
}
