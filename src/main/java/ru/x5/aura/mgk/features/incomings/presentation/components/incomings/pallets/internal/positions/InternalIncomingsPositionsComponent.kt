/*
 * Declares the MVI contract for a screen that lists the positions of one pallet within a receipt.
 * It fixes the state the screen renders, the intents it accepts and the routes it can emit. Effect
 * declares no members, and Back is the only route.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.positions

import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPositionFilter
import ru.x5.aura.mgk.features.incomings.domain.model.QuantitySum
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface InternalIncomingsPositionsComponent : BaseScreenComponent<
        InternalIncomingsPositionsComponent.Intent,
        InternalIncomingsPositionsComponent.State,
        InternalIncomingsPositionsComponent.Effect,
        InternalIncomingsPositionsComponent.Route
        > {

    data class State(
        val receipt: Receipt,
        val pallet: ReceiptPosition,
        val isLoading: Boolean = false,
        val positions: List<IncomingsPalletPosition> = emptyList(),
        val filter: IncomingsPositionFilter = IncomingsPositionFilter.default,
        val amountSum: QuantitySum = QuantitySum.DEFAULT,
    ) : UiState {
        /**
         * Computed once when the State is constructed, so each copy with new positions gets its
         * own value.
         */
        val hasPositions: Boolean = positions.isNotEmpty()

        // True when some position belongs to an order other than the receipt's own
        val showOrderNumbers: Boolean
            get() = positions.any {
                // Blank order values are skipped. With receipt order "A1", positions with orders
                // "" and "A1" give false, while a position with order "B2" gives true.
                it.order.isNotBlank() && it.order != receipt.orderNumber
            }
    }

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        data object LoadPositions : Intent
        /**
         * The plu value is passed as given from the selected position.
         */
        data class OpenGoodsInfo(val plu: String) : Intent
        data object ResetFilter : Intent
    }

    sealed interface Effect : UiEffect
    sealed interface Route : UiRoute {
        data object Back : Route
    }
}
