/*
 * Defines the MVI contract for a bottom sheet that counts CIS codes scanned for one pallet
 * position. It lists the intents the UI sends, the state it renders, a one-shot effect that opens
 * the scanner, and the routes the component may ask to navigate to. State holds the receipt and
 * position together with the scan count, loading flag, messages, a production date field and a
 * CisScanController status, and that status helps decide whether cancelling CIS control is
 * offered.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.cis

import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface CisCountingBottomSheetComponent :
    BaseScreenComponent<
        CisCountingBottomSheetComponent.Intent,
        CisCountingBottomSheetComponent.State,
        CisCountingBottomSheetComponent.Effect,
        CisCountingBottomSheetComponent.Route,
        > {

    sealed interface Intent : UiIntent {
        data object CloseClick : Intent
        data object ScanClick : Intent
        data object ClearError : Intent
        data object CancelCisControl : Intent
        /**
         * Carries the scanned code exactly as received from the scanner.
         */
        data class ScanResult(val cisCode: String) : Intent
        data class UpdateProductionDate(val state: HaloDateTextFieldState) : Intent

    }

    sealed interface Effect : UiEffect {
        data object ShowScanner : Effect
    }

    sealed interface Route : UiRoute {
        data object ShowScanner : Route
        data class SwitchToPosition(
            val positionId: String,
            val scannedBarcode: String,
        ) : Route
        /**
         * scannedQuantity defaults to null, so this route can be built from a position id alone.
         */
        data class ControlSuccessMoveToManualEdit(
            val positionId: String,
            val scannedQuantity: Double? = null,
        ) : Route

        data object Close : Route
    }

    data class State(
        val receiptId: Long,
        val position: IncomingsPalletPosition,
        val scannedCisCount: Int = 0,
        val isLoading: Boolean = false,
        val errorMessage: String? = null,
        val successMessage: String? = null,
        val productionDate: HaloDateTextFieldState = HaloDateTextFieldState.Empty,
        val status: CisScanController.Status = CisScanController.Status.WAITING_CIS_OR_GOODS_BARCODE,
    ) : UiState {
        /**
         * Computed on each read and, being declared in the body, left out of equals, hashCode and
         * copy. For example, WAITING_CIS_OR_GOODS_BARCODE on a position that requires the scan
         * gives true, while WAITING_PRODUCTION_DATE or a position without that requirement gives
         * false.
         */
        val needCancelCisControl: Boolean get() =
            status != CisScanController.Status.WAITING_PRODUCTION_DATE && position.isControlCisScanRequired
    }
}
