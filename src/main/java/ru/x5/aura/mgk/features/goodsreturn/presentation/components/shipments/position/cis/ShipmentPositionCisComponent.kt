/*
 * Declares the screen contract for one shipment position's identification-code step: the intents
 * the UI sends, the state it renders, and the routes it can request. State wraps a scan-controller
 * CisState and exposes its nested fields through derived getters, so the UI reads status, message,
 * quantity and production date without touching the EAN block directly.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.cis

import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ShipmentPositionCisComponent :
    BaseScreenComponent<
        ShipmentPositionCisComponent.Intent,
        ShipmentPositionCisComponent.State,
        ShipmentPositionCisComponent.Effect,
        ShipmentPositionCisComponent.Route
    > {

    sealed interface Intent : UiIntent {
        data class Scan(val barcode: String) : Intent
        data object CloseClick : Intent
        data object ScanClick : Intent
        data class UpdateQuantity(val quantity: Int?) : Intent
        data class UpdateProductionDate(val state: HaloDateTextFieldState) : Intent
        data object AddViaDateClick : Intent
    }

    data class State(
        val position: ShipmentPosition,
        val cisState: ShipmentPositionCisScanController.CisState = ShipmentPositionCisScanController.CisState(),
        val isLoading: Boolean = false,
        val errorMessage: String? = null,
        val successMessage: String? = null,
    ) : UiState {

        val status: ShipmentPositionCisScanController.Status get() = cisState.status
        val statusMessage: String? get() = cisState.message
        val isProductionBlockVisible: Boolean get() = cisState.isProductionBlockVisible
        /**
         * Quantity is null whenever the EAN block is absent.
         */
        val quantity: Int? get() = cisState.eanBlock?.quantity
        /**
         * A missing EAN block yields HaloDateTextFieldState.Empty rather than null, so the date
         * field always has a state to render.
         */
        val productionDate: HaloDateTextFieldState get() = cisState.eanBlock?.productionDate ?: HaloDateTextFieldState.Empty
        /**
         * All three conditions must hold: with the block visible and a Date entered, quantity null
         * counts as 0 and disables it, while quantity 3 enables it.
         */
        val isAddViaDateEnabled: Boolean
            get() = isProductionBlockVisible &&
                productionDate is HaloDateTextFieldState.Date &&
                (quantity ?: 0) > 0
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Close : Route
        data class SwitchToBarcode(val barcode: String) : Route
        data object MarkAdded : Route
        data object ShowScanner : Route
    }
}
