/*
 * Defines the MVI contract for a screen where a count is entered for one shipment position. State
 * carries the shipment id, the position, the entered count, a loading flag and error text, while
 * intents change the count or ask to sum, apply or go back. Routes report leaving the screen,
 * either after applying or by going back.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.counting

import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ShipmentPositionCountComponent :
    BaseScreenComponent<
        ShipmentPositionCountComponent.Intent,
        ShipmentPositionCountComponent.State,
        ShipmentPositionCountComponent.Effect,
        ShipmentPositionCountComponent.Route,
        >,
    BackHandlerOwner {

    /**
     * A null count means nothing is entered, so apply stays off; for example count 2.5 with
     * isLoading false enables it.
     */
    data class State(
        val shipmentId: Long,
        val position: ShipmentPosition,
        val count: Double? = null,
        val isLoading: Boolean = false,
        val errorMessage: String? = null,
    ) : UiState {

        // Applying requires a non-zero count and no request in progress
        val isApplyEnabled
            get() = !isLoading && count != null && count != 0.0

    }

    sealed interface Intent : UiIntent {

        /**
         * Accepts null, which clears the entered count.
         */
        data class UpdateCount(val count: Double?) : Intent

        data object Sum : Intent

        data object Apply : Intent

        data object Back : Intent

    }

    sealed interface Effect : UiEffect

    /**
     * Routes signal the outcome to the parent, as opposed to changes kept inside the screen's
     * State.
     */
    sealed interface Route : UiRoute {

        data object Applied : Route

        data object Back : Route

    }

}
