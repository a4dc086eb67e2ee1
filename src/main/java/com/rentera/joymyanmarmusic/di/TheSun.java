/*
 * Dagger qualifier marking the Retrofit whose client carries the token interceptor.
 */
package com.rentera.joymyanmarmusic.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface TheSun {
}
