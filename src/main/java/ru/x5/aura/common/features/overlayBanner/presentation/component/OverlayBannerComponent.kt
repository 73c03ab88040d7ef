/*
 * Declares the MVI contract for the overlay banner: the one intent is a swipe, the state wraps a
 * single UI banner model, and Effect has no subtypes in this file.
 */
package ru.x5.aura.common.features.overlayBanner.presentation.component

import ru.x5.aura.common.features.overlayBanner.presentation.model.UiOverlayBannerState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface OverlayBannerComponent :
    MviComponent<
        OverlayBannerComponent.Intent,
        OverlayBannerComponent.State,
        OverlayBannerComponent.Effect
    > {
    sealed interface Intent : UiIntent {
        /**
         * Carries no data, so every swipe is the same object.
         */
        data object OnSwipe : Intent
    }

    // Defaults to the hidden banner, so a freshly built State shows nothing.
    data class State(
        val bannerState: UiOverlayBannerState = UiOverlayBannerState.Hidden,
    ) : UiState

    sealed interface Effect : UiEffect
}
