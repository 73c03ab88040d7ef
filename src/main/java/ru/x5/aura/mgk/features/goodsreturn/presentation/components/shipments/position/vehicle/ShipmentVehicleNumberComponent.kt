/*
 * Defines the contract of the vehicle-number screen: its state, the intents the UI can send and
 * the routes by which it exits. Effect has no subtypes, so the screen emits no one-off effects.
 * Implementations must also be a BackHandlerOwner and expose a back handler.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.vehicle

import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ShipmentVehicleNumberComponent :
    BaseScreenComponent<
        ShipmentVehicleNumberComponent.Intent,
        ShipmentVehicleNumberComponent.State,
        ShipmentVehicleNumberComponent.Effect,
        ShipmentVehicleNumberComponent.Route
        >,
    BackHandlerOwner {

    // No intent changes errorMessage. The default component sets it only at construction, so the
    // message stays while the user edits the number.
    data class State(
        val vehicleNumber: String = "",
        val errorMessage: String? = null
    ) : UiState {
        /**
         * It is computed on every read rather than stored, so any copy with a new vehicleNumber
         * updates it; both "" and "   " give false.
         */
        val isApplyEnabled: Boolean
            get() = vehicleNumber.isNotBlank()
    }

    sealed interface Intent : UiIntent {
        data class UpdateVehicleNumber(val value: String) : Intent
        data object Apply : Intent
        data object Back : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        /**
         * Holds the number exactly as typed, because the default component passes
         * state.vehicleNumber through without trimming.
         */
        data class Apply(val vehicleNumber: String) : Route
        data object Back : Route
    }
}
