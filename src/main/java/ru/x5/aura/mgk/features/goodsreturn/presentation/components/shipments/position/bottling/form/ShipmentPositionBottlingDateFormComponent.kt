/*
 * Declares the MVI contract for a screen that edits a bottling date and quantity on one shipment
 * position: intents come in, state is held, and routes go out as navigation results. It also owns
 * back handling through BackHandlerOwner.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.bottling.form

import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ShipmentPositionBottlingDateFormComponent :
    BaseScreenComponent<
            ShipmentPositionBottlingDateFormComponent.Intent,
            ShipmentPositionBottlingDateFormComponent.State,
            ShipmentPositionBottlingDateFormComponent.Effect,
            ShipmentPositionBottlingDateFormComponent.Route
            >,
    BackHandlerOwner {

    // A fresh state has an Empty date and a null quantity, so Apply starts disabled.
    data class State(
        val shipmentId: Long,
        val positionId: Long,
        val position: ShipmentPosition,
        val bottlingDateId: Long? = null,
        val date: HaloDateTextFieldState = HaloDateTextFieldState.Empty,
        val quantity: Double? = null,
        val isLoading: Boolean = false,
        val errorMessage: String? = null
    ) : UiState {

        /**
         * Any date state other than Date, such as Empty, keeps this false; e.g. a Date with
         * quantity cleared to null gives false.
         */
        val isApplyEnabled: Boolean
            get() = !isLoading &&
                    date is HaloDateTextFieldState.Date &&
                    quantity != null
    }

    sealed interface Intent : UiIntent {

        data class DateChanged(
            val date: HaloDateTextFieldState
        ) : Intent

        /**
         * Null is accepted and clears the quantity, which disables Apply.
         */
        data class QuantityChanged(
            val quantity: Double?
        ) : Intent

        data object Apply : Intent

        data object Back : Intent
    }

    // These are the screen's exits: Back leaves, Applied follows a completed apply.
    sealed interface Route : UiRoute {
        data object Back : Route
        data object Applied : Route
    }

    // No effect subtypes are declared.
    sealed interface Effect : UiEffect
}
