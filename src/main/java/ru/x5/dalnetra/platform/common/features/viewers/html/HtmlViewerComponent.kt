/*
 * Declares the viewer screen's contract: immutable state holding markup and a title, one
 * back-click intent, one Back route and no effects.
 */
package ru.x5.dalnetra.platform.common.features.viewers.html

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface HtmlViewerComponent :
    ScreenMviComponent<HtmlViewerComponent.Intent, HtmlViewerComponent.State, HtmlViewerComponent.Effect, HtmlViewerComponent.Route> {

    /**
     * content is an HTML fragment that the screen places inside a body element, so it should not
     * be a full page.
     */
    data class State(
        val content: String,
        val title: String,
    ) : UiState

    /**
     * BackClick is the only intent, so the when in handleIntent needs no else branch.
     */
    sealed interface Intent : UiIntent {
        data object BackClick : Intent
    }

    sealed interface Route : UiRoute {
        data object Back : Route
    }

    /** The viewer sends no effects. */
    sealed interface Effect : UiEffect
}
