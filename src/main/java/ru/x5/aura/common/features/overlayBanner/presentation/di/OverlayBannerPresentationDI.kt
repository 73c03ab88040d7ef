/*
 * Registers the banner's Koin bindings, each exposed under its interface type rather than its
 * implementation.
 */
package ru.x5.aura.common.features.overlayBanner.presentation.di

import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.aura.common.features.overlayBanner.presentation.visibilityManager.OverlayBannerVisibilityManager
import ru.x5.aura.common.features.overlayBanner.presentation.visibilityManager.OverlayBannerVisibilityManagerImpl
import ru.x5.dalnetra.aura.common.features.overlayBanner.domain.OverlayBannerControllerImpl
import ru.x5.dalnetra.aura.common.features.overlayBanner.domain.OverlayBannerController

val overlayBannerPresentationModule = module {

    // singleOf keeps one controller per Koin container, shared by all injections; its constructor
    // arguments come from the container.
    singleOf(::OverlayBannerControllerImpl) bind OverlayBannerController::class

    // factoryOf builds a new manager on each injection, so no two injection points receive the
    // same instance.
    factoryOf(::OverlayBannerVisibilityManagerImpl) bind OverlayBannerVisibilityManager::class
}
