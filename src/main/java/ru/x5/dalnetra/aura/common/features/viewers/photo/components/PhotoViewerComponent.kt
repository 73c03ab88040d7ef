/*
 * Defines the contract of a deprecated photo viewer screen. Its state is a list of photo strings
 * and an index. A back click is the only intent, back is the only route, and no effects are
 * declared.
 */
package ru.x5.dalnetra.aura.common.features.viewers.photo.components

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

@Deprecated("")
interface PhotoViewerComponent : ScreenMviComponent<PhotoViewerComponent.Intent, PhotoViewerComponent.State, PhotoViewerComponent.Effect, PhotoViewerComponent.Route> {

    data class State(
        val photos: List<String>,
        val index: Int,
    ) : UiState

    sealed interface Intent : UiIntent {

        /**
         * Intent sent when the user presses back.
         */
        data object BackClick : Intent
    }

    sealed interface Route : UiRoute {

        /**
         * Route that asks to leave the viewer.
         */
        data object Back : Route
    }

    /** The viewer sends no effects. */
    sealed interface Effect : UiEffect
}
