/*
 * Defines the MVI contract for a screen about one shipment of a receipt. BaseScreenComponent is
 * typed with these Intent, State, Effect and Route types. The component accepts Intent values,
 * exposes State and navigates through Route values. State keeps the receipt and shipment with
 * loading and form-changed flags, and it decides from the shipment's transport fields whether the
 * action button is enabled.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.shipmentreclamation

import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ShipmentReclamationInfoComponent :
    BaseScreenComponent<ShipmentReclamationInfoComponent.Intent, ShipmentReclamationInfoComponent.State, ShipmentReclamationInfoComponent.Effect, ShipmentReclamationInfoComponent.Route> {

    /**
     * Carries the same receipt and shipment that State holds, without the loading and form flags.
     */
    data class Data(
        val receipt: Receipt,
        val shipment: Shipment
    )

    /**
     * isButtonActive is stored and computed in the constructor, so each new State, including every
     * copy(), recomputes it from the shipment it was given.
     */
    data class State(
        val receipt: Receipt,
        val shipment: Shipment,
        val isLoading: Boolean = false,
        val isFormChanged: Boolean = false
    ) : UiState {

        // Driver and vehicle number are always required; car note and brand only when transport info fields are shown
        val isButtonActive: Boolean = shipment.run {
            // Example: driver "A", vehicle "B" and viewFieldForTransportInformation false give
            // true even when carNote is blank. If that flag is true, carNote and carBrand must
            // also be non-blank. A value of only spaces counts as blank.
            !firstDriver.isNullOrBlank() &&
            !vehicleNumber.isNullOrBlank() &&
            (!viewFieldForTransportInformation || (!carNote.isNullOrBlank() && !carBrand.isNullOrBlank()))
        }

    }

    /**
     * The update intents take nullable strings, so a field can be sent as null.
     */
    sealed interface Intent : UiIntent {
        data class Back(val isForce: Boolean = false) : Intent
        data object Apply : Intent
        data class UpdateVehicleNumber(val number: String?) : Intent
        data class UpdateDriverName(val driverName: String?) : Intent
        data class UpdateTransportCompany(val transportCompany: String?) : Intent
        data class UpdateTransportBrand(val transportBrand: String?) : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route
        data object ShipmentTransportInfo : Route
    }

}
