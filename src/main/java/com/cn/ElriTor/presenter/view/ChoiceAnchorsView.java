/*
 * Marker view contract that adds no methods to BaseView; ChoiceAnchorsPresenter is bound to it.
 */
package com.cn.ElriTor.presenter.view;

import com.cn.ElriTor.base.BaseView;

public interface ChoiceAnchorsView extends BaseView {
}
