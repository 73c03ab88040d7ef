/*
 * Declares the contract of a screen component for one shipment position, built on the shared MVI
 * base where intents come in, state is exposed and navigation leaves through routes; it also owns
 * back handling.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.clearscan

import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ShipmentPositionClearScanComponent :
    BaseScreenComponent<
            ShipmentPositionClearScanComponent.Intent,
            ShipmentPositionClearScanComponent.State,
            ShipmentPositionClearScanComponent.Effect,
            ShipmentPositionClearScanComponent.Route,
            >,
    BackHandlerOwner {

    /**
     * Only the shipment id, the position and the scan type must be given, since loading, message
     * and error default to idle with no message.
     */
    data class State(
        val shipmentId: Long,
        val position: ShipmentPosition,
        val scanType: ScanType,
        val isLoading: Boolean = false,
        val message: String? = null,
        val isError: Boolean = false,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object StartScan : Intent
        /**
         * Carries the scanned barcode text unchanged.
         */
        data class HandleBarcode(val barcode: String) : Intent
        data object Back : Intent
    }

    sealed interface Effect : UiEffect

    /**
     * Plain Back and BackWithChanges are separate exits, so the caller can tell them apart.
     */
    sealed interface Route : UiRoute {
        data object Back : Route
        data object BackWithChanges : Route
        data object ShowScanner : Route
        data object Applied : Route
    }

    /**
     * Stored in State to select which of the two code kinds the scan targets.
     */
    enum class ScanType {
        ALCOHOL_STAMP,
        CIS,
    }
}
