/*
 * Defines the contract for a screen that picks a shipment recipient, built on the MVI screen
 * component base. The screen receives Intent values, exposes State, and leaves through a Route:
 * Back, or Result carrying the chosen UiRecipient. State pairs a list phase (Init, Error or
 * Success) with a loading flag and an optional search query.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.recipientSelector

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.UiRecipient
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.recipientSelector.model.UiRecipientListItem

@Deprecated("")
interface ShipmentRecipientSelectorComponent :
    ScreenMviComponent<ShipmentRecipientSelectorComponent.Intent, ShipmentRecipientSelectorComponent.State, ShipmentRecipientSelectorComponent.Effect, ShipmentRecipientSelectorComponent.Route> {

    sealed class ShipmentRecipientListData {
        data object Init : ShipmentRecipientListData()
        data object Error : ShipmentRecipientListData()

        /**
         * Success is a plain class, so two instances are equal only when they are the same object.
         * Its Compose snapshot list can be changed in place, and observers see the change without
         * a new State.
         */
        class Success(
            val recipients: SnapshotStateList<UiRecipientListItem> = mutableStateListOf()
        ) : ShipmentRecipientListData()
    }

    /**
     * The defaults describe the screen before anything loads: the list is in Init, nothing is
     * loading, and there is no query.
     */
    data class State(
        val shipmentRecipientListData: ShipmentRecipientListData = ShipmentRecipientListData.Init,
        val isLoading: Boolean = false,
        val searchQuery: String? = null
    ) : UiState

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        data class Init(val selectedRecipientId: String?) : Intent
        data class Search(val searchQuery: String?) : Intent
        data class RecipientSelected(val id: String) : Intent
        data object Retry : Intent
    }

    sealed interface Effect : UiEffect
    sealed interface Route : UiRoute {
        object Back : Route
        data class Result(val recipient: UiRecipient) : Route
    }
}
