/*
 * Declares the MVI contract for a state-history screen, built on ScreenMviComponent with nested
 * Intent, State, Effect and Route types. The screen exposes a loading flag, the list of history
 * entries and an optional error text; it accepts Load and Back intents and can emit a Back route.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.history

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

@Deprecated("")
interface MarkdownIndigoStateHistoryComponent : ScreenMviComponent<MarkdownIndigoStateHistoryComponent.Intent, MarkdownIndigoStateHistoryComponent.State, MarkdownIndigoStateHistoryComponent.Effect, MarkdownIndigoStateHistoryComponent.Route> {

    /**
     * The defaults describe an idle screen with no entries and no error, so State() renders empty
     * until a load fills it.
     */
    data class State(
        val loading: Boolean = false,
        val historyItems: List<MarkdownApplicationStateItem> = emptyList(),
        val error: String? = null,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object Load : Intent
        data object Back : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route
    }
}
