/*
 * Models what the overlay banner shows: nothing, or one of three connectivity states grouped under
 * a sealed sub-interface.
 */
package ru.x5.aura.common.features.overlayBanner.presentation.model

sealed interface UiOverlayBannerState {
    sealed interface Connectivity : UiOverlayBannerState {
        data object NoInternet : Connectivity
        data object ServerUnreachable : Connectivity
        data object ConnectionRestored : Connectivity
    }

    data object Hidden : UiOverlayBannerState
}
