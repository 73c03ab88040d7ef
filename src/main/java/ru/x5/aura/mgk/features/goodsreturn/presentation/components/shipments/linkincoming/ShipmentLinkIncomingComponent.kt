/*
 * Declares the MVI contract for a screen that lists receipts for one shipment, built on a base
 * screen component typed by its own intent, state, effect and route. State holds the shipment, the
 * active filter, the loaded receipts and a loading flag. Intents carry user actions such as
 * filtering, refreshing or opening a receipt's details. Routes name where the screen can navigate
 * next, and ReceiptInfo passes the current shipment along with the chosen receipt.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming

import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ShipmentLinkIncomingComponent :
    BaseScreenComponent<ShipmentLinkIncomingComponent.Intent,
            ShipmentLinkIncomingComponent.State,
            ShipmentLinkIncomingComponent.Effect,
            ShipmentLinkIncomingComponent.Route> {

    data class State(
        val shipment: Shipment,
        val filter: ShipmentLinkIncomingFilter = ShipmentLinkIncomingFilter.getDefault(),
        val receipts: List<Receipt> = listOf(),
        val isLoading: Boolean = false,
    ) : UiState {

        /**
         * Recomputed on every read. With archivedReceipts it splits receipts by isArchive, so each
         * receipt appears in exactly one of the two lists.
         */
        val openedReceipts: List<Receipt>
            get() = receipts.filterNot { it.isArchive() }

        val archivedReceipts: List<Receipt>
            get() = receipts.filter { it.isArchive() }
    }

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        data object SearchClick : Intent
        data class SetFilter(val filter: ShipmentLinkIncomingFilter) : Intent
        data class InfoClick(val receipt: Receipt) : Intent
        data object Refresh : Intent
    }

    sealed interface Route : UiRoute {
        data class OpenFilter(val filter: ShipmentLinkIncomingFilter) : Route
        data object Back : Route
        data class ReceiptInfo(val receipt: Receipt, val shipment: Shipment) : Route
    }

    sealed interface Effect : UiEffect
}
