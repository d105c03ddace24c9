/*
 * Marker interface for models, typed by their presenter; it declares no members.
 */
package com.garralin.core.base;

public interface IModel<P extends BasePresenter> {
}
