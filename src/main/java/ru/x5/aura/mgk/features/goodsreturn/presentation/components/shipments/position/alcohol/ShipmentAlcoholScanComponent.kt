/*
 * Defines the contract for a screen component that scans alcohol stamps for a single shipment
 * position. It follows the MVI shape of BaseScreenComponent: the UI sends intents, reads state and
 * receives routes, and as a BackHandlerOwner the component also handles system back.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.alcohol

import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ShipmentAlcoholScanComponent :
    BaseScreenComponent<ShipmentAlcoholScanComponent.Intent, ShipmentAlcoholScanComponent.State, ShipmentAlcoholScanComponent.Effect, ShipmentAlcoholScanComponent.Route>,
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
     * shipmentId and position are required and identify what is being scanned. The other fields
     * start idle with no message, which matches AlcoholScanBanner's start-title case when both
     * messages are null.
     */
    data class State(
        val shipmentId: Long,
        val position: ShipmentPosition,
        val isLoading: Boolean = false,
        val errorMessage: String? = null,
        val successMessage: String? = null,
    ) : UiState
}
