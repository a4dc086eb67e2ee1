package com.rentera.joymyanmarmusic;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Has Glide's compiler generate GlideApp for this package.
 */
@GlideModule
public final class MusicGlideModule extends AppGlideModule {
}
