/*
 * Declares the MVI contract for a category-selection screen: a State holding an optional category,
 * the search text and whether creation is allowed; Intents for search, product, group and category
 * clicks, expanding, creating and resetting the query; a data-less Effect; and the events it
 * exchanges with other components. A category arrives through the SetCategory incoming event, and
 * results leave as outcoming events.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.create.category

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiCategoryGroups
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiCode

interface SelectedCategoryComponent :
    BaseComponent<SelectedCategoryComponent.Intent, SelectedCategoryComponent.State, SelectedCategoryComponent.Effect> {

    /**
     * category is nullable, so a State can exist with no category set at all.
     */
    data class State(
        val category: UiCategoryGroups?,
        val searchQuery: String,
        val createButtonEnabled: Boolean
    ) : UiState

    sealed interface Intent : UiIntent {
        data class SearchTextChanged(val query: String) : Intent
        data class ProductClick(val code: String, val parentCode: String) : Intent
        data class GroupCheckboxClick(val code: String) : Intent
        data class ExpandGroup(val code: String) : Intent
        data object CategoryCheckBox : Intent
        data object CreateClick : Intent
        data object AllCategory : Intent
        data object ResetQuery : Intent
    }

    /**
     * Effect is a single object with no fields, so every effect emitted is the same value.
     */
    data object Effect : UiEffect

    sealed interface IncomingEvent : EventsComponent.Event.Incoming {
        data class SetCategory(val category: UiCategoryGroups) : IncomingEvent
    }

    /**
     * Results leave the component only through these events: CreateClicked carries the chosen
     * UiCode list, AllCategory has no payload, and Error wraps the Throwable raised.
     */
    sealed interface OutcomingEvent : EventsComponent.Event.Outcoming {
        data class CreateClicked(
            val codes: List<UiCode>
        ) : OutcomingEvent

        data object AllCategory : OutcomingEvent

        data class Error(val throwable: Throwable) : OutcomingEvent
    }
}
