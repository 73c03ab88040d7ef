/*
 * Declares the contract for a screen that lists the positions of an external incoming receipt, in
 * the MVI form of BaseScreenComponent. The UI sends Intents, and the implementation answers by
 * publishing a new State or by emitting a Route for navigation and bottom sheets. Each position is
 * wrapped with a checked flag, so selection lives in State alongside the receipt, the sort
 * settings, the totals and the loading flag. Back presses reach the component through
 * BackHandlerOwner, and bottom sheets are shown through a separate child host.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.features.incomings.domain.model.EvsdCertificate
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.QuantitySum
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPrintDoc
import ru.x5.aura.mgk.features.incomings.domain.model.Violation
import ru.x5.aura.mgk.features.incomings.presentation.components.evsd.SearchEvsdResult
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.bottomsheet.ExternalIncomingsPositionsBSHostComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external.packingunits.ExternalIncomingsPackingUnitsComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

/**
 * Generic arguments tie this screen's own Intent, State, Effect and Route types to the base
 * screen, so it can only emit Routes declared below.
 */
interface ExternalIncomingsPositionsComponent : BaseScreenComponent<ExternalIncomingsPositionsComponent.Intent, ExternalIncomingsPositionsComponent.State, ExternalIncomingsPositionsComponent.Effect, ExternalIncomingsPositionsComponent.Route>, BackHandlerOwner {

    /**
     * Child host for bottom sheets. The ShowChildScanner route and the ChildScan intent both carry
     * one of this host's Scanner routes.
     */
    val bottomSheetHost: ExternalIncomingsPositionsBSHostComponent

    data class CheckableIncomingsPalletPosition(
        val position: IncomingsPalletPosition,
        val isChecked: Boolean = false,
    ) {
        /**
         * Declared in the body rather than the constructor, so it plays no part in equals,
         * hashCode or copy arguments. It is read from position each time an instance is built,
         * copies included.
         */
        val id = position.id
    }

    sealed interface Route : UiRoute {
        /**
         * scannedQuantity has no default, so every caller must state it, null included.
         * SwitchToCountingDialog carries the same nullable quantity.
         */
        data class OpenCountingBottomSheet(
            val receiptId: Long,
            val position: IncomingsPalletPosition,
            val scannedQuantity: Double?,
        ) : Route

        /**
         * scannedBarcode defaults to null, matching the optional barcode on SwitchToCisPosition.
         */
        data class OpenCisCountingBottomSheet(
            val receiptId: Long,
            val position: IncomingsPalletPosition,
            val scannedBarcode: String? = null,
        ) : Route
        /**
         * Omitting enterPoint opens the packing-units screen with EnterPoint.DEFAULT.
         */
        data class OpenPackingUnitsCountingBottomSheet(
            val receipt: Receipt,
            val enterPoint: ExternalIncomingsPackingUnitsComponent.State.EnterPoint = ExternalIncomingsPackingUnitsComponent.State.EnterPoint.DEFAULT,
        ) : Route

        data object OpenSort : Route

        data object Back : Route

        data object EnterTn : Route

        data class ShowChildScanner(
            val childRoute: ExternalIncomingsPositionsBSHostComponent.Route.Scanner
        ) : Route

        data object ShowScanner : Route

        /**
         * initialDocs is null unless a caller passes a starting list of print docs.
         */
        data class PrintDocsSelect(val receiptId: Long, val initialDocs: List<ReceiptPrintDoc>? = null) : Route

        data class OpenExternalIncomingsViolations(
            val incomingId: Long,
            val violations: List<Violation>
        ) : Route

        data class OpenSearchEvsd(
            val receiptId: Long,
            val position: IncomingsPalletPosition
        ) : Route

        data class OpenAlcoholSetPositions(
            val incomingId: Long,
            val position: IncomingsPalletPosition,
        ) : Route

        data class OpenAlcoholBoxPositions(
            val receipt: Receipt,
            val position: IncomingsPalletPosition,
        ) : Route
    }

    interface Effect : UiEffect

    sealed interface Intent : UiIntent {
        /**
         * Carries the whole wrapper, checked flag included, so the handler sees the selection
         * state at the moment of the click.
         */
        data class PositionClick(val item: CheckableIncomingsPalletPosition) : Intent

        data class SwitchToCisPosition(
            val positionId: String,
            val scannedBarcode: String? = null,
        ) : Intent

        data class SwitchToCountingDialog(val positionId: String, val scannedQuantity: Double?) : Intent

        data class TogglePositionSelection(val item: CheckableIncomingsPalletPosition) : Intent

        data object ToggleSelectionState : Intent

        data class ChangeSortSettings(val sortType: PositionSortType, val orderType: OrderType) : Intent

        data object SelectSortClick : Intent

        data object BackClick : Intent

        data object PackingUnitClick : Intent

        data object ShowReportClick : Intent

        /**
         * force defaults to false, so a plain ViolationClick is the non-forced case.
         */
        data class ViolationClick(val force: Boolean = false) : Intent

        data object ApplyClick : Intent

        data object ClearSelectedClick : Intent

        data object LoadPositions : Intent

        data object NullifyMarkablePositions : Intent

        data object SelectAll : Intent

        data object DeselectAll : Intent

        data object StartScanClick : Intent

        data object RequestVeterinaryCertificates : Intent

        data object ShowMarkableLabelHint: Intent

        data object ShowEvsdHint: Intent

        data object ShowVeterinaryCertificateHint: Intent

        data class DeleteExcisableAlcoholPosition(val position: CheckableIncomingsPalletPosition): Intent

        data class DeleteMarkablePosition(val position: CheckableIncomingsPalletPosition): Intent

        data class Scan(val barcode: String) : Intent

        /**
         * Pairs the scanned barcode with the Scanner route of the bottom sheet host the scan came
         * from.
         */
        data class ChildScan(val
                             barcode: String,
                             val initialRoute: ExternalIncomingsPositionsBSHostComponent.Route.Scanner) : Intent

        data class SetEnteredTn(
            val tn: String,
        ) : Intent

        data class SearchEvsdClick(val position: IncomingsPalletPosition) : Intent

        /**
         * Identifies the position by receipt id plus position id and carries the full certificate
         * list. forceBindEvsd must be stated on every change.
         */
        data class EVSDChanged(
            val receiptId: Long,
            val positionId: String,
            val certificates: List<EvsdCertificate>,
            val forceBindEvsd: Boolean,
        ) : Intent

        data class OpenGoodsInfo( val plu: String) : Intent

        data object RefreshPositions : Intent
    }

    /**
     * Only receipt and isArchive lack defaults, so a fresh State needs just those two. Everything
     * else starts empty, zero, unsorted-by-default or not loading.
     */
    data class State(
        val receipt: Receipt,
        val isLoading: Boolean = false,
        val isArchive: Boolean,
        val sortType: PositionSortType = PositionSortType.BY_COMPLETENESS,
        val orderType: OrderType = OrderType.ASC,
        val amountSum: QuantitySum = QuantitySum.DEFAULT,
        val countedAmountSum: QuantitySum = QuantitySum.DEFAULT,
        val counted: Int = 0,
        val positions: List<CheckableIncomingsPalletPosition> = emptyList(),
        val isSelectionState: Boolean = false,
        val enteredTn: String? = null,
        val credentialController: ExternalIncomingsCredentialController = ExternalIncomingsCredentialController.DEFAULT,
        val evsdChanged: SearchEvsdResult? = null
    ) : UiState {
        /**
         * Computed once per instance, and copy builds a new instance, so each new positions list
         * recomputes it. An empty list gives false.
         */
        val canMarkableNullifyAnyPosition = positions.any { it.position.isMarkableNullify }

        /**
         * Re-evaluated on every read. For example, with receipt.orderNumber "A" and positions with
         * orders "A" and " ", the result is false, since the blank order is skipped. One position
         * with order "B" makes it true.
         */
        val showOrderNumbers: Boolean
            get() = positions.any { it.position.order.isNotBlank() && it.position.order != receipt.orderNumber }
    }
}
