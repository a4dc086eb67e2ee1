/*
 * Supplies OTPUtils through one shared factory instance, and each get() constructs a new OTPUtils.
 */
package com.rentera.joymyanmarmusic.otp;

import dagger.internal.Factory;

public final class OTPUtils_Factory implements Factory<OTPUtils> {
  private static final OTPUtils_Factory INSTANCE = new OTPUtils_Factory();

  @Override
  public OTPUtils get() {
    return new OTPUtils();
  }

  public static OTPUtils_Factory create() {
    return INSTANCE;
  }
}
