/*
 * Defines the contract of the bottom bar on a local inventory task screen as an MVI component.
 * Button presses arrive as Intent objects, the rendered State wraps one bottom-bar UI state, and
 * results leave as OutcomingEvent values for the owning component to react to. DomainData groups
 * the task with the ids of the currently selected products.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.bottomBar

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.LocalInventoryTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiLocalInventoryBottomBarState

/**
 * Besides the MVI contract, the component also accepts IncomingEvent values and emits
 * OutcomingEvent values through the EventsComponent interfaces.
 */
interface LocalInventoryBottomBarComponent :
    MviComponent<LocalInventoryBottomBarComponent.Intent, LocalInventoryBottomBarComponent.State,
        LocalInventoryBottomBarComponent.Effect>,
    EventsComponent.IncomingEvents<LocalInventoryBottomBarComponent.IncomingEvent>,
    EventsComponent.OutcomingEvents<LocalInventoryBottomBarComponent.OutcomingEvent> {

    sealed interface Intent : UiIntent {
        /**
         * This intent and OutcomingEvent.ScanButtonClick share a simple name but are separate
         * types, so code importing both must qualify them.
         */
        data object ScanButtonClick : Intent

        data object FinishCountButtonClick : Intent

        data object SendToRecountButtonClick : Intent

        data object CompleteLIButtonClick : Intent

        data object DeleteButtonClick : Intent

        data object CancelDeleteButtonClick : Intent
    }

    sealed interface Effect : UiEffect

    /**
     * A State built without an argument shows the Other bar state.
     */
    data class State(val uiLocalInventoryBottomBarState: UiLocalInventoryBottomBarState = UiLocalInventoryBottomBarState.Other) :
        UiState

    sealed interface IncomingEvent : EventsComponent.Event.Incoming

    sealed interface OutcomingEvent : EventsComponent.Event.Outcoming {
        data class SetFullScreenLoader(val fullScreenLoader: Boolean) : OutcomingEvent

        data object ScanButtonClick : OutcomingEvent

        data object RemoveSelectionOfItems : OutcomingEvent

        /**
         * The ids are held in a Set, so an id repeated in the selection is carried only once.
         */
        data class RemoveItems(val idForDelete: Set<String>) : OutcomingEvent

        data class Error(val throwable: Throwable) : OutcomingEvent

        data object FinishCountSuccess : OutcomingEvent

        data object LiCompleteProcessStarted : OutcomingEvent

        data object LiCompleted : OutcomingEvent

        data class Route(val route: LocalInventoryTaskComponent.Route) : OutcomingEvent

        /**
         * newExecutorId is nullable, so receivers must also handle the case where no executor id
         * comes back.
         */
        data class SendToRecountSuccess(val newExecutorId: Long?) : OutcomingEvent
    }

    data class DomainData(
        val localInventoryTask: LocalInventoryTask,
        val selectedProductIds: Set<String>
    )
}
