/*
 * Model base that keeps the presenter given at construction and exposes a Contract-typed action.
 */
package com.garralin.configtasklib.ui.base;

public abstract class BaseModel<P extends BasePresenter,Contract> implements IModel<P>{

    protected P p;

    public BaseModel(P p) {
        super();
        this.p = p;
    }

    public abstract  Contract getAction();
}
