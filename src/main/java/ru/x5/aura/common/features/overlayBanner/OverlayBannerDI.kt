/*
 * Exposes the feature's Koin module, which only includes the presentation-layer bindings.
 */
package ru.x5.aura.common.features.overlayBanner

import org.koin.dsl.module
import ru.x5.aura.common.features.overlayBanner.presentation.di.overlayBannerPresentationModule

val overlayBannerModule = module {
    includes(overlayBannerPresentationModule)
}
