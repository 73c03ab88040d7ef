/*
 * Contract for a banner state that callers can hide and later restore.
 */
package ru.x5.dalnetra.aura.common.features.overlayBanner.domain

import kotlinx.coroutines.flow.StateFlow
import ru.x5.aura.common.features.overlayBanner.domain.model.OverlayBannerType

interface OverlayBannerController {
    val bannerState: StateFlow<OverlayBannerType>
    fun hide()
    fun restore()
}

/**
 * Starting banner type, which the implementation uses as its initial state.
 */
val DEFAULT_OVERLAY_BANNER_TYPE: OverlayBannerType.Connectivity =
    OverlayBannerType.Connectivity
