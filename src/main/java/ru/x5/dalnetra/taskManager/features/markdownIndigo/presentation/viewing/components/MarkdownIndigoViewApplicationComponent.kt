/*
 * Defines the MVI contract for a screen that views a markdown application. It lists the intents
 * the UI sends, the state the screen renders and the routes it can navigate to, and it uses
 * generic UiEffect values as its effects. How intents turn into routes or state changes is left to
 * implementations.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.viewing.components

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.viewing.model.MarkdownApplicationViewProductViewItem
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplicationProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.Step

@Deprecated("")
interface MarkdownIndigoViewApplicationComponent : ScreenMviComponent<MarkdownIndigoViewApplicationComponent.Intent, MarkdownIndigoViewApplicationComponent.State, UiEffect, MarkdownIndigoViewApplicationComponent.Route> {
    sealed interface Intent : UiIntent {
        object Back : Intent
        /**
         * Carries the requested expanded flag rather than a toggle, along with the plu that picks
         * out the product row.
         */
        data class ExpandItem(val isExpanded: Boolean, val plu: String) : Intent
        object StepsClick : Intent
    }

    sealed interface Route : UiRoute {
        object Back : Route
        /**
         * applicationId names the application whose state history opens.
         */
        data class StateHistory(val applicationId: Int) : Route
    }

    /**
     * Every field has a default, so State() is a blank starting state: no title or date, empty
     * lists and isLoading false. products and productViewItems are separate lists, and nothing
     * here keeps them in step.
     */
    data class State(
        val title: String? = null,
        val creationDate: String? = null,
        val steps: List<Step> = emptyList(),
        val isLoading: Boolean = false,
        val products: List<MarkdownApplicationProduct> = emptyList(),
        val productViewItems: List<MarkdownApplicationViewProductViewItem> = emptyList()
    ) : UiState
}
