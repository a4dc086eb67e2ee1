/*
 * Dagger qualifier that tells the SMS API Retrofit apart from the other Retrofit bindings.
 */
package com.rentera.joymyanmarmusic.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface SmsPoh {
}
