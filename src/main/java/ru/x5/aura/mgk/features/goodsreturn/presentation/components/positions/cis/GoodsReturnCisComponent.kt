/*
 * Defines the contract for a screen that scans codes for one return position. State wraps the scan
 * controller's CisState and reads its status, message, production-block visibility and EAN-block
 * fields through getters. Intents carry scans, clicks and field edits into the component, and
 * Routes carry navigation out of it.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.cis

import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

/**
 * Экран сканирования CIS-кодов для позиции «Возврата товаров».
 */
interface GoodsReturnCisComponent :
    BaseScreenComponent<GoodsReturnCisComponent.Intent, GoodsReturnCisComponent.State, GoodsReturnCisComponent.Effect, GoodsReturnCisComponent.Route> {

    data class State(
        val position: GoodsReturnPosition,
        val cisState: GoodsReturnCisScanController.CisState = GoodsReturnCisScanController.CisState(),
        val isLoading: Boolean = false,
        val errorMessage: String? = null,
    ) : UiState {
        val status: GoodsReturnCisScanController.Status get() = cisState.status
        val statusMessage: String? get() = cisState.message
        val isProductionBlockVisible: Boolean get() = cisState.isProductionBlockVisible
        /**
         * Null when the CisState has no EAN block, not only when the user left the field blank.
         */
        val quantity: Int? get() = cisState.eanBlock?.quantity
        /**
         * Falls back to Empty when there is no EAN block, so the UI always receives a concrete
         * field state.
         */
        val productionDate: HaloDateTextFieldState
            get() = cisState.eanBlock?.productionDate ?: HaloDateTextFieldState.Empty
        /**
         * True only when all three checks pass, and a null quantity counts as 0. For example, a
         * visible block with a set Date and quantity 3 enables the action, while the same block
         * with quantity null or 0 disables it.
         */
        val isAddViaDateEnabled: Boolean
            get() {
                if (!isProductionBlockVisible) return false
                if (productionDate !is HaloDateTextFieldState.Date) return false
                return (quantity ?: 0) > 0
            }
    }

    sealed interface Intent : UiIntent {
        data class Scan(val barcode: String) : Intent
        data object ScanClick : Intent
        data object AddViaDateClick : Intent
        data class UpdateProductionDate(val state: HaloDateTextFieldState) : Intent
        data class UpdateQuantity(val quantity: Int?) : Intent
        data object CloseClick : Intent
    }

    sealed interface Route : UiRoute {
        data object Close : Route
        data object ShowScanner : Route
        data class SwitchToBarcode(val barcode: String) : Route
        data object Completed : Route
    }

    sealed interface Effect : UiEffect
}
