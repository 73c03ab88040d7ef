/*
 * Defines the PDF viewer screen's contract: a back-click intent, a state holding the document uri
 * with an optional title and target page, a Back route, and an effect type with no members.
 */
package ru.x5.dalnetra.platform.common.features.viewers.pdf.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

@Deprecated("")
interface PdfViewerComponent : ScreenMviComponent<PdfViewerComponent.Intent, PdfViewerComponent.State, PdfViewerComponent.Effect, PdfViewerComponent.Route> {

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
    }

    /**
     * Only uri is required; title and targetPage default to null.
     */
    data class State(
        val uri: String,
        val title: String? = null,
        val targetPage: Int? = null,
    ) : UiState

    sealed interface Route : UiRoute {
        data object Back : Route
    }

    /** The viewer sends no effects. */
    sealed interface Effect : UiEffect
}
