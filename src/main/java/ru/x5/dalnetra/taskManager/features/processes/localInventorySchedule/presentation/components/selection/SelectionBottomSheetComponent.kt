/*
 * Declares the contract for a bottom sheet where the user picks among local inventory options. The
 * view reads State.items to draw the options and sends back Intents for each option tap, confirm,
 * cancel or dismiss. The implementing component turns these into state changes or callbacks.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.selection

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiLocalInventorySelection
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiManualLocalInventoryType

interface SelectionBottomSheetComponent : MviComponent<SelectionBottomSheetComponent.Intent, SelectionBottomSheetComponent.State, SelectionBottomSheetComponent.Effect> {

    /**
     * Each entry in items stands for one selectable option. If the list is empty, there is nothing
     * to pick.
     */
    data class State(
        val items: List<UiLocalInventorySelection>
    ) : UiState

    /**
     * Effect is a single object with no payload, so the component has only one possible effect
     * value.
     */
    data object Effect : UiEffect

    sealed interface Intent : UiIntent {
        data object ConfirmClicked : Intent
        data object CancelClicked : Intent
        data object Dismiss : Intent
        /**
         * Carries the tapped option's type, so the component can work out which item in items it
         * refers to.
         */
        data class OptionClicked(val type: UiManualLocalInventoryType) : Intent
    }
}
