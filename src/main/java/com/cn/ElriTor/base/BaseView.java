/*
 * Shared contract for the views that presenters are bound to through BaseActivity and
 * BaseFragment.
 */
package com.cn.ElriTor.base;

/**
 * Every presenter's view: a failed request reaches it with the message to show.
 */
public interface BaseView {
    void requestFailed(String message);
}
