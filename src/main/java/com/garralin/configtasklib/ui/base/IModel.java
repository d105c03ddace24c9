/*
 * Marker type for models, parameterised by presenter; it declares no methods.
 */
package com.garralin.configtasklib.ui.base;

public interface IModel<P extends BasePresenter> {
}
