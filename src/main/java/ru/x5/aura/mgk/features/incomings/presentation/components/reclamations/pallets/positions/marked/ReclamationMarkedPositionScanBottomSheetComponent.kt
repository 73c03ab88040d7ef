/*
 * Declares the contract of the marked-position scan bottom sheet. The UI shows State and sends
 * Intents. The component answers with Routes for navigation and Effects for one-off events.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.positions.marked

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ReclamationMarkedPositionScanBottomSheetComponent : BaseScreenComponent<ReclamationMarkedPositionScanBottomSheetComponent.Intent, ReclamationMarkedPositionScanBottomSheetComponent.State, ReclamationMarkedPositionScanBottomSheetComponent.Effect, ReclamationMarkedPositionScanBottomSheetComponent.Route> {
    /**
     * Only the two ids and the position are required. isLoading starts as false and successMessage
     * as null.
     */
    data class State(
        val reclamationId: Long,
        val palletId: Long,
        val position: ReclamationPalletPosition,
        val isLoading: Boolean = false,
        val successMessage: String? = null,
    ) : UiState

    sealed interface Intent : UiIntent {
        data class Init(val initialScannedBarcode: String?) : Intent
        /**
         * Intent.Scan and Route.Scan share a simple name but are different types. Qualify them
         * when both are in scope.
         */
        data object Scan : Intent
        data class ScanResult(val barcode: String) : Intent
        data object Back : Intent
    }

    sealed interface Route : UiRoute {
        data object Scan : Route
        data class SwitchPositionByBarcode(
            val barcode: String,
        ) : Route
        data object Back : Route
        /**
         * The message is nullable and has the same type as State.successMessage.
         */
        data class OpenQuantityInput(
            val position: ReclamationPalletPosition,
            val message: String?,
        ) : Route
    }

    sealed interface Effect : UiEffect
}
