/*
 * Defines the contract of the create-by-reason screen component: the State it renders, the Intents
 * the UI sends, a single payload-free Effect, and the Routes it can navigate to. Picking a reason
 * goes through the SelectReason route, which hands the chosen reason back through its callback.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.create.reason

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiReason

interface CreateLocalInventoryByReasonComponent :
    BaseScreenComponent<
        CreateLocalInventoryByReasonComponent.Intent,
        CreateLocalInventoryByReasonComponent.State,
        CreateLocalInventoryByReasonComponent.Effect,
        CreateLocalInventoryByReasonComponent.Route,
        > {

    /**
     * selectedReason may be null when no reason is set; the visibility and expansion flags decide
     * which parts the content shows.
     */
    data class State(
        val customReasonName: String,
        val selectedReason: UiReason?,
        val isCustomNameFieldVisible: Boolean,
        val isReasonListVisible: Boolean,
        val isReasonListExpanded: Boolean,
        val isCreateEnable: Boolean,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object ReasonClicked : Intent
        data class TextChanged(val value: String) : Intent
        data object CreateClicked : Intent
        data object Back : Intent
    }

    data object Effect : UiEffect
    sealed interface Route : UiRoute {
        /**
         * Carries the current selection, possibly null, to the selection screen, and
         * onAcceptReason takes the reason picked there.
         */
        data class SelectReason(
            val selectedReason: UiReason?,
            val onAcceptReason: (UiReason) -> Unit
        ) : Route
        data object Back : Route
    }
}
