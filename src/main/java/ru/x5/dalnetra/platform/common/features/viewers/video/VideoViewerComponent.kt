/*
 * Declares the video viewer screen's contract: a state holding the video uri and title, a single
 * back-click intent, a single Back route and no effects.
 */
package ru.x5.dalnetra.platform.common.features.viewers.video

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface VideoViewerComponent : ScreenMviComponent<VideoViewerComponent.Intent, VideoViewerComponent.State, VideoViewerComponent.Effect, VideoViewerComponent.Route> {

    /**
     * Both fields come from the component's constructor arguments, and the shown handler never
     * changes them.
     */
    data class State(
        val uri: String,
        val title: String,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
    }

    /**
     * Routes leave the component through the onRoute callback given to its implementation.
     */
    sealed interface Route : UiRoute {
        data object Back : Route
    }

    /** The viewer sends no effects. */
    sealed interface Effect : UiEffect
}
