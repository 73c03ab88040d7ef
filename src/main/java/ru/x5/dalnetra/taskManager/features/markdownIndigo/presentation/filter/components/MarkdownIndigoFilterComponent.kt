/*
 * Declares the contract of a filter screen built on the MVI screen component: its state, the
 * intents the UI sends, its effects and the routes it can leave by. Intents select or deselect
 * application states by integer id, set or clear a creation date, reset, apply or go back. The
 * single declared route, Result, carries ApplicationFilters out to whoever opened the screen.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.filter.components

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.filter.model.UiApplicationState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList.ApplicationFilters

/**
 * Deprecated with an empty message, so any use of it produces a compiler warning that suggests no
 * replacement.
 */
@Deprecated("")
interface MarkdownIndigoFilterComponent : ScreenMviComponent<
        MarkdownIndigoFilterComponent.Intent,
        MarkdownIndigoFilterComponent.State,
        MarkdownIndigoFilterComponent.Effect,
        MarkdownIndigoFilterComponent.Route
        > {

    // The defaults describe the initial screen: not loading, no states, nothing selected, no date,
    // no error and the date picker hidden.
    data class State(
        val isLoading: Boolean = false,
        val states: List<UiApplicationState> = emptyList(),
        val selectedStates: Set<Int> = emptySet(),
        val creationDate: LocalDateTime? = null,
        val error: String? = null,
        val isShowDatePicker: Boolean = false
    ) : UiState

    // Sealed with no subtypes declared here, so the screen has no effect values to emit.
    sealed interface Effect : UiEffect

    sealed interface Intent : UiIntent {
        /**
         * Carries the target selection explicitly instead of acting as a toggle.
         */
        data class StateChecked(val stateId: Int, val isSelected: Boolean) : Intent
        /**
         * Nullable, so selecting null clears the creation date.
         */
        data class DateSelected(val date: LocalDateTime?) : Intent
        data object BackClick : Intent
        data object ApplyFilters : Intent
        data object ResetFilters : Intent
    }

    sealed interface Route : UiRoute {
        data class Result(val filters: ApplicationFilters) : Route
    }
}
