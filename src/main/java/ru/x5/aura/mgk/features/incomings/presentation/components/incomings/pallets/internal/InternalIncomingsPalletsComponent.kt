/*
 * Defines the MVI contract for a screen that lists a receipt's pallets: the intents the UI sends,
 * the routes it can navigate to, and an immutable state. The state keeps the loaded pallets apart
 * from local per-pallet edits in itemsPalletViewData. palletsUi merges those edits onto the
 * pallets by id, orders the result, and pins a chosen pallet first. Effect declares no cases.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal

import ru.x5.aura.mgk.common.presentation.OrderComparator
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.sortedWith
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPrintDoc
import ru.x5.aura.mgk.features.incomings.domain.model.entity.ViolationType
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface InternalIncomingsPalletsComponent : BaseScreenComponent<
        InternalIncomingsPalletsComponent.Intent,
        InternalIncomingsPalletsComponent.State,
        InternalIncomingsPalletsComponent.Effect,
        InternalIncomingsPalletsComponent.Route> {

    sealed interface Intent : UiIntent {
        data object Refresh : Intent
        data object Report : Intent
        data object BackClick : Intent
        data object Save : Intent
        data object LoadPallets : Intent
        data object Apply : Intent
        data class UpdateItemReceipt(val position: ReceiptPosition) : Intent
        /**
         * violationType is nullable, so this intent can be sent without any violation type for the
         * given position.
         */
        data class ViolationSelected(val violationType: ViolationType?, val positionId: String) : Intent
        data class PalletClick(val palletId: String) : Intent
        data object TransportViolation : Intent
        data class RemoveExcessPallet(val position: ReceiptPosition) : Intent
        data class SetTopItem(val palletNumber: String) : Intent
        data class ShowLabelInfo(val title: String, val info: String) : Intent
        data class Scan(val number: String) : Intent
        data object ShowScanner : Intent
        data object AddPallet : Intent
        data class OpenViolationsSelectDialog(val position: ReceiptPosition) : Intent
        data class SetFilterAndGetList(val filter: ReceiptPosition.Filter) : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        /**
         * barcode is optional; the route can open a pallet's positions without a scanned code.
         */
        data class OpenPalletPositions(val pallet: ReceiptPosition, val barcode: String?) : Route
        data class PrintDocsSelect(val receiptId: Long, val printDocs: List<ReceiptPrintDoc>? = null) : Route
        data class ShowSearchScreen(val receiptId: Long, val unknownPalletNumber: String? = null) : Route
        data class Violations(val palletId: String, val violationTypeName: String? = null) : Route
        data class ShowTransportViolations(val receiptId: Long, val isArchive: Boolean) : Route
        data object Back : Route
        data object ShowScanner : Route
    }

    /**
     * Local overlay for one pallet, matched to a ReceiptPosition through id; its confirmed,
     * hasDifference and violationTypeName replace the pallet's values in palletsUi.
     */
    data class ItemPalletViewData(
        val id: String,
        val confirmed: Boolean,
        val hasDifference: Boolean,
        val violationTypeName: String?,
        val palletStampNumber: String?
    )

    data class State(
        val receipt: Receipt,
        val isLoading: Boolean = false,
        val pallets: List<ReceiptPosition> = emptyList(),
        val filter: ReceiptPosition.Filter = ReceiptPosition.Filter.default,
        val topPalletNumber: String? = null,
        val itemsPalletViewData: List<ItemPalletViewData> = emptyList(),
        val unknownPalletNumber: String? = null,
        val isArchive: Boolean = false,
        val isFirstApply: Boolean = true
    ) : UiState {

        /**
         * Initialized once per instance rather than on each read; every copy of State recomputes
         * it and the other derived properties.
         */
        val hasPallets = pallets.isNotEmpty()

        val palletsUi = run {
            pallets.map { pallet ->
                val info = itemsPalletViewData.find { it.id == pallet.id }
                if (info != null) {
                    // violationTypeName is copied even when it is null, so an overlay can clear a
                    // violation name the pallet already had.
                    pallet.copy(
                        hasDifference = info.hasDifference,
                        isConfirmed = info.confirmed,
                        violationTypeName = info.violationTypeName
                    )
                } else {
                    // Pallets with no overlay pass through unchanged.
                    pallet
                }
            }.let {
                // Excess pallets first, then by confirmation, both in the default order
                val orderType = OrderType.DEFAULT
                // DEFAULT is not ASC, so the descending branch is taken: with the key !isExcess,
                // non-excess pallets (key true) rank above excess ones.
                val excessComparator = OrderComparator(
                    if (orderType == OrderType.ASC) {
                        compareBy<ReceiptPosition> { item -> !item.isExcess }
                    } else {
                        compareByDescending<ReceiptPosition> { item -> !item.isExcess }
                    },
                    orderType
                )
                // Reuses excessComparator's order type, so the tie-break on isConfirmed is also
                // descending: among pallets with equal excess status, confirmed ones rank before
                // unconfirmed ones.
                val comparator = OrderComparator(
                    if (excessComparator.orderType == OrderType.ASC) {
                        excessComparator.comparator.thenBy { item -> item.isConfirmed }
                    } else {
                        excessComparator.comparator.thenByDescending { item -> item.isConfirmed }
                    },
                    excessComparator.orderType
                )
                it.sortedWith(comparator)
            }.let {
                if (topPalletNumber != null) {
                    // sortedBy is stable and false sorts before true, so pallets whose number
                    // equals topPalletNumber move to the front while the rest keep their order;
                    // for [A, B, C] with top C the result is [C, A, B].
                    it.sortedBy { item -> item.number != topPalletNumber }
                } else {
                    it
                }
            }
        }

        /**
         * True as soon as any overlay exists, even if its values match the pallet's own.
         */
        val isChanged = itemsPalletViewData.isNotEmpty()
    }
}
