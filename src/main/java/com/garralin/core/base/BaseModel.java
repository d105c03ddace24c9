/*
 * Model base that keeps the presenter passed to its constructor in p for subclasses to use.
 */
package com.garralin.core.base;

/**
 * 功能描述: Model层基类
 */

public abstract class BaseModel<P extends BasePresenter,Contract> implements IModel<P> {
    protected P p;
    public abstract Contract getAction();
    public BaseModel(P p) {
        this.p = p;
    }

}
