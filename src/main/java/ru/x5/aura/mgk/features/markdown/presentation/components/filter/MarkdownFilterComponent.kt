/*
 * Defines the contract for the markdown filter screen: a state with one field that wraps the
 * filter, the intents the UI may send, the routes the component may emit, and applyGroups for
 * results coming back from group selection. Intents carry raw user input, routes carry data out to
 * the owner, and Effect declares no members.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.filter

import kotlinx.datetime.LocalDate
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownFilter
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownStatus
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface MarkdownFilterComponent :
    BaseScreenComponent<
            MarkdownFilterComponent.Intent,
            MarkdownFilterComponent.State,
            MarkdownFilterComponent.Effect,
            MarkdownFilterComponent.Route> {

    /**
     * With no argument, the state starts from a default MarkdownFilter().
     */
    data class State(
        val filter: MarkdownFilter = MarkdownFilter(),
    ) : UiState

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        data object Apply : Intent
        data class StatusChanged(val status: MarkdownStatus) : Intent
        /**
         * Either bound may be null, and the handler replaces both at once.
         */
        data class DateRangeChanged(val from: LocalDate?, val to: LocalDate?) : Intent
        data class PluChanged(val plu: String?) : Intent
        data class NameChanged(val name: String?) : Intent
        data object GroupClick : Intent
        data object GroupCleared : Intent
    }

    interface Effect : UiEffect

    sealed interface Route : UiRoute {
        /**
         * Carries the complete filter for the receiver to apply.
         */
        data class ApplyResult(val filter: MarkdownFilter) : Route
        /**
         * The ids already chosen, handed to the selector when it opens.
         */
        data class OpenGroupSelector(val selectedIds: List<String>) : Route
        data object Back : Route
    }

    /**
     * Receives the selector's result; empty lists reset the stored group ids and names to null.
     */
    fun applyGroups(ids: List<String>, names: List<String>)
}
