/*
 * Lists the banner kinds as singleton cases: a connectivity banner, or none shown.
 */
package ru.x5.aura.common.features.overlayBanner.domain.model

sealed interface OverlayBannerType {
    data object Connectivity : OverlayBannerType

    data object Hidden : OverlayBannerType
}
