/*
 * Declares the MVI screen contract for picking a shipment cancellation reason: intents ask to load
 * reasons, select one, apply or go back, the state holds the loaded reasons and the current
 * choice, and routes carry the outcome to the navigating parent. It also exposes back handling
 * through BackHandlerOwner.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.cancel

import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment.ShipmentCancelReason
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ShipmentCancelReasonComponent :
    BaseScreenComponent<
        ShipmentCancelReasonComponent.Intent,
        ShipmentCancelReasonComponent.State,
        ShipmentCancelReasonComponent.Effect,
        ShipmentCancelReasonComponent.Route
        >,
    BackHandlerOwner {

    // The defaults describe a screen before loading: not loading, no reasons, nothing selected,
    // note hidden, no error.
    data class State(
        val isLoading: Boolean = false,
        val reasons: List<ShipmentCancelReason> = emptyList(),
        val selectedReason: ShipmentCancelReason? = null,
        val isTransportOrderNoteVisible: Boolean = false,
        val errorMessage: String? = null
    ) : UiState {
        /**
         * Apply needs both a finished load and a choice; for example, with a reason selected but
         * isLoading true, this is false.
         */
        val isApplyEnabled: Boolean get() = !isLoading && selectedReason != null
    }

    sealed interface Intent : UiIntent {
        data object LoadReasons : Intent
        data class SelectReason(val reason: ShipmentCancelReason) : Intent
        data object Apply : Intent
        data object Back : Intent
    }

    sealed interface Route : UiRoute {
        /**
         * Carries the chosen reason out of the screen, so the receiver does not read it from
         * State.
         */
        data class Apply(val reason: ShipmentCancelReason) : Route
        data object Back : Route
    }

    sealed interface Effect : UiEffect
}
