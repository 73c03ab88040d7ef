/*
 * Defines the contract for a screen component that scans a set of alcohol stamps for a single
 * shipment position. It mirrors the single-scan contract member for member: intents, state and
 * routes follow the same MVI shape, and the component handles system back as a BackHandlerOwner.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.alcohol

import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ShipmentAlcoholSetScanComponent :
    BaseScreenComponent<ShipmentAlcoholSetScanComponent.Intent, ShipmentAlcoholSetScanComponent.State, ShipmentAlcoholSetScanComponent.Effect, ShipmentAlcoholSetScanComponent.Route>,
    BackHandlerOwner {

    sealed interface Intent : UiIntent {
        data object Back : Intent
        /**
         * Carries the scanned code as a plain string; nothing at this level parses or checks it.
         */
        data class HandleBarcode(val barcode: String) : Intent
        data object StartScan : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route
        data object ShowScanner : Route
        data object Success : Route
    }

    /**
     * shipmentId and position must be supplied. Loading and both messages default to idle, so a
     * new state shows the start banner until a scan sets errorMessage or successMessage.
     */
    data class State(
        val shipmentId: Long,
        val position: ShipmentPosition,
        val isLoading: Boolean = false,
        val errorMessage: String? = null,
        val successMessage: String? = null,
    ) : UiState
}
