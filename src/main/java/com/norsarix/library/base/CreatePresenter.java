/*
 * Runtime retention lets BasePresenter.create read it with getAnnotation; an empty array makes
 * create return null.
 */
package com.norsarix.library.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the presenter that MBaseActivity / MBaseFragment create for a screen (the first one).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CreatePresenter {
    Class<? extends BasePresenter>[] presenter();
}
