/*
 * Defines the MVI contract for a screen that shows and edits a shipment's transport details.
 * Intents bring in button clicks and per-field text edits, State holds the loaded shipment and the
 * editable form, and Route names the screens to leave for. Every visibility and enablement flag is
 * computed from State on each read, so an implementation only updates shipment, form, isLoading
 * and isFormChanged.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.transportinfo

import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentWithMessages
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ShipmentTransportInfoComponent : BaseScreenComponent<ShipmentTransportInfoComponent.Intent, ShipmentTransportInfoComponent.State, ShipmentTransportInfoComponent.Effect, ShipmentTransportInfoComponent.Route> {

    /**
     * State starts with isLoading true and no shipment or form, so every shipment-driven flag
     * reads false until loading finishes.
     */
    data class State(
        val shipmentId: Long,
        val shipment: Shipment? = null,
        val form: ShipmentTransportInfoForm? = null,
        val isLoading: Boolean = true,
        val isFormChanged: Boolean = false,
    ) : UiState {

        val isTransportFieldsVisible: Boolean
            get() = shipment?.viewFieldForTransportInformation == true

        val isFactCargoQuantityVisible: Boolean
            get() = shipment?.viewCargoQuantity == true

        val isConfirmedCargoQuantityVisible: Boolean
            get() = shipment?.confirmedCargoQuantity != null

        val isLinkToReceiptVisible: Boolean
            get() = shipment?.linkToReceipt == true

        /**
         * Editing is offered only while nothing is loading, even for an editable shipment.
         */
        val isEditAvailable: Boolean
            get() = shipment?.isEditable == true && !isLoading

        /**
         * A null form always fails. Vehicle number and driver name are always required. Cargo
         * quantity must parse as Int only while that field is shown, so "12" passes and "12.5" or
         * "" fails. Company and car brand are required only while transport fields are shown.
         */
        val isDataCorrect: Boolean
            get() {
                val form = form ?: return false
                val isFactCargoQuantityCorrect =
                    !isFactCargoQuantityVisible || form.factCargoQuantity.toIntOrNull() != null
                val isTransportFieldsCorrect = !isTransportFieldsVisible ||
                    (form.transportCompany.isNotBlank() && form.carBrand.isNotBlank())

                return form.vehicleNumber.isNotBlank() &&
                    form.driverName.isNotBlank() &&
                    isFactCargoQuantityCorrect &&
                    isTransportFieldsCorrect
            }

        /**
         * Apply needs an unchanged form and Save a changed one, so the two are never enabled
         * together; Save also needs an editable shipment.
         */
        val isApplyEnabled: Boolean
            get() = !isFormChanged && isDataCorrect && !isLoading

        val isSaveEnabled: Boolean
            get() = isFormChanged && isDataCorrect && isEditAvailable

        /**
         * Blank or missing parts are dropped, so id "15" with a blank name gives "15", and with
         * both missing the result is empty.
         */
        val recipient: String
            get() = listOfNotNull(
                shipment?.recipientId?.takeIf { it.isNotBlank() },
                shipment?.recipientName?.takeIf { it.isNotBlank() },
            ).joinToString(" ")
    }

    sealed interface Intent : UiIntent {

        data object BackClick : Intent
        data object SaveClick : Intent
        data object ApplyClick : Intent
        data object LinkToReceiptClick : Intent
        data object Reload : Intent

        /**
         * Updates carry raw text; cargo quantity stays a string and is checked only in
         * isDataCorrect.
         */
        data class UpdateVehicleNumber(val value: String) : Intent
        data class UpdateFactCargoQuantity(val value: String) : Intent
        data class UpdateTransportCompany(val value: String) : Intent
        data class UpdateCarBrand(val value: String) : Intent
        data class UpdateDriverName(val value: String) : Intent
    }

    sealed interface Route : UiRoute {

        data object Back : Route
        data object Archived : Route
        data class Released(val result: ShipmentWithMessages) : Route
        data class LinkToReceipt(val shipment: Shipment) : Route
    }

    interface Effect : UiEffect
}
