/*
 * Declares the MVI contract for a screen that shows the alcohol sets of one pallet position within
 * a receipt. The nested intent, state, effect and route types are bound together as the type
 * arguments of BaseScreenComponent. Effect has no members, so this contract defines no one-off
 * effects.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.alcoholset

import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.entity.inspection.InspectionsPalletPositionAlcoholSet
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ExternalIncomingsPositionInfoAlcoholSetComponent:
    BaseScreenComponent<
        ExternalIncomingsPositionInfoAlcoholSetComponent.Intent,
        ExternalIncomingsPositionInfoAlcoholSetComponent.State,
        ExternalIncomingsPositionInfoAlcoholSetComponent.Effect,
        ExternalIncomingsPositionInfoAlcoholSetComponent.Route>{
    sealed interface Intent: UiIntent {
        data object BackClick: Intent

        data object RequestUpdatePosition: Intent

        /**
         * Because force defaults to false, creating ClearPositionStamps() without an argument
         * gives the non-forced request.
         */
        data class ClearPositionStamps(val force: Boolean = false) : Intent
        
        data object ScanClick: Intent
        /**
         * Unlike ScanClick, which carries no data, Scan carries the barcode string that was read.
         */
        data class Scan(val barcode: String) : Intent
    }


    sealed interface Effect: UiEffect {

    }

    /**
     * receiptId and position have no defaults, so they must be supplied. A fresh State starts with
     * an empty alcoholSets list and isLoading set to false.
     */
    data class State(
        val receiptId: Long,
        val position: IncomingsPalletPosition,
        val alcoholSets: List<InspectionsPalletPositionAlcoholSet> = emptyList(),
        val isLoading: Boolean = false,
    ): UiState


    sealed interface Route: UiRoute {
        data object Scan: Route
        data object Back: Route
    }

}
