package com.rentera.joymyanmarmusic;

import com.bumptech.glide.annotation.GlideModule;

/**
 * Has Glide's compiler generate GlideApp for this package.
 */
@GlideModule
public final class AppGlideModule extends com.bumptech.glide.module.AppGlideModule {
}
