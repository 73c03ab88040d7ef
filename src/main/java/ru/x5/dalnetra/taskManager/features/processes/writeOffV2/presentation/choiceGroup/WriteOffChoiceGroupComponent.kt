/*
 * Defines the contract for a screen that shows a searchable list of merchandise groups and returns
 * a list of chosen group ids. The state, intents, effects and routes declared here are passed to
 * the base screen component as its four type parameters.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.choiceGroup

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.choiceGroup.model.UiMerchandiseGroup

interface WriteOffChoiceGroupComponent :
    BaseScreenComponent<WriteOffChoiceGroupComponent.Intent, WriteOffChoiceGroupComponent.State, WriteOffChoiceGroupComponent.Effect, WriteOffChoiceGroupComponent.Route> {

    /**
     * With all defaults, the state is an empty group list, not loading, with a blank query.
     */
    data class State(
        val groups: List<UiMerchandiseGroup> = emptyList(),
        val isLoading: Boolean = false,
        val searchQuery: String = "",
    ) : UiState

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        data object Reset : Intent
        data object Apply : Intent
        data object ResetQuery : Intent
        data class SearchTextChanged(val query: String) : Intent
        /**
         * The string group ids match the element type of the ids returned by BackWithResult.
         */
        data class GroupCheckboxClick(val groupId: String) : Intent
        data class ExpandGroup(val groupId: String) : Intent
        data class ExpandSubGroup(val groupId: String) : Intent
    }

    sealed interface Route : UiRoute {
        data object Back : Route
        /**
         * Unlike Back, this route carries the chosen ids.
         */
        data class BackWithResult(val selectedIds: List<String>) : Route
    }

    /**
     * No effect types are declared, so no value of this type can be created.
     */
    sealed interface Effect : UiEffect {
    }
}
