/*
 * Detail view type that reuses every IActDealDoneView callback without adding any.
 */
package io.dcloud.UNI3203B04.i_view;

public interface IActDealDoneDetailView extends IActDealDoneView {
    //无独有功能
}
