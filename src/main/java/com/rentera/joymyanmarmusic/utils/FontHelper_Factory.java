/*
 * Builds FontHelper instances for Dagger, reading a Context from the stored provider on each get()
 * call.
 */
package com.rentera.joymyanmarmusic.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FontHelper_Factory implements Factory<FontHelper> {
  private final Provider<Context> contextProvider;

  public FontHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FontHelper get() {
    // No caching here: each call asks the provider again and returns a fresh FontHelper.
    return new FontHelper(contextProvider.get());
  }

  public static FontHelper_Factory create(Provider<Context> contextProvider) {
    return new FontHelper_Factory(contextProvider);
  }
}
