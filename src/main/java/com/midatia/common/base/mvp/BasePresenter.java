package com.midatia.common.base.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * 所有 Presenter 的根接口，视图类型限定为 {@link BaseView}。
 */
public interface BasePresenter<V extends BaseView> extends MvpPresenter<V> {

}
