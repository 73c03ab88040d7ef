/*
 * Declares the MVI contract for a schedule screen that shows a list of DataRowViewItem rows with
 * loading and empty flags. Its only intent and only route are both Back.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.schedule

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.schedule.model.DataRowViewItem

@Deprecated("")
interface MarkdownIndigoScheduleComponent : ScreenMviComponent<MarkdownIndigoScheduleComponent.Intent, MarkdownIndigoScheduleComponent.State, MarkdownIndigoScheduleComponent.Effect, MarkdownIndigoScheduleComponent.Route> {

    /**
     * isEmpty is stored rather than computed from items, so whoever builds a State must keep it
     * consistent with the list. For example, State(items = emptyList()) still has isEmpty = false.
     */
    data class State(
        val items: List<DataRowViewItem> = emptyList(),
        val isLoading: Boolean = false,
        val isEmpty: Boolean = false,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object Back : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route
    }
}
