/*
 * Declares the contract of an MVI screen for creating a shipment request: the intents the UI
 * sends, the state it renders, its navigation routes and its effect type. Intents cover choosing a
 * shipment type, opening a separate recipient selector and receiving its result back, editing the
 * name, toggling per-field error flags and submitting. State keeps the field values next to their
 * error flags and the flags that drive the form.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.creation

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.UiRecipient
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.UiShipmentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.recipientSelector.model.ShipmentRecipientSelectorScreenResult

/**
 * Deprecated with an empty message, so callers get a warning but no replacement hint.
 */
@Deprecated("")
interface ShipmentRequestCreationComponent : ScreenMviComponent<
    ShipmentRequestCreationComponent.Intent,
    ShipmentRequestCreationComponent.State,
    ShipmentRequestCreationComponent.Effect,
    ShipmentRequestCreationComponent.Route,
    > {

    sealed interface Route : UiRoute {
        object Back : Route
        data class Detail(val shipmentRequestId: Long) : Route
        /**
         * The id is nullable, so the selector can be opened without one.
         */
        data class RecipientSelector(val id: String?) : Route
    }

    sealed interface Intent : UiIntent {
        data object Init : Intent
        data object BackClick : Intent

        data class TypeSelected(val shipmentType: UiShipmentType) : Intent

        data object RecipientClick : Intent
        /**
         * Carries the result returned by the recipient selector screen back into this screen.
         */
        data class RecipientSelected(val recipient: ShipmentRecipientSelectorScreenResult.RecipientResult) : Intent
        data class RecipientFieldErrorChanged(val error: Boolean) : Intent

        data class NameChanged(val name: String) : Intent
        data class NameFieldErrorChanged(val error: Boolean) : Intent

        data object Create : Intent
    }

    /**
     * Defaults give an empty form: no type chosen, RL and FK offered, creation disabled, the type
     * field hidden and no loading.
     */
    data class State(
            val currentTypeShipmentField: UiShipmentType? = null,
            val listTypeShipmentFields: List<UiShipmentType> = listOf(UiShipmentType.RL, UiShipmentType.FK),

            val recipient: UiRecipient? = null,
            val recipientFieldError: Boolean = false,

            val name: String? = null,
            val nameFieldError: Boolean = false,

            val creationEnabled: Boolean = false,
            val isVisibleFieldTypeRequest: Boolean = false,

            val isLoading: Boolean = false,

            ) : UiState


    /**
     * No subtypes are declared here, so the screen defines no one-off effects.
     */
    sealed interface Effect : UiEffect
}
