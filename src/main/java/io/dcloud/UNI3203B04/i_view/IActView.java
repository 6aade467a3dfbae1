/*
 * Marker view type that adds nothing to the base callbacks.
 */
package io.dcloud.UNI3203B04.i_view;

import io.dcloud.UNI3203B04.iView.base.BaseIView;

public interface IActView extends BaseIView{
}
