/*
 * Declares the MVI contract for a screen that adds excise stamps to an alcohol pallet position.
 * Scanned barcodes arrive as Scan intents. The state holds the set size, the scanned counters and
 * the error and description texts. Routes lead to the scanner, back, or success.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addexcise

import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface AddExciseAlcoholIncomingsComponent:
    BaseScreenComponent<
        AddExciseAlcoholIncomingsComponent.Intent,
        AddExciseAlcoholIncomingsComponent.State,
        AddExciseAlcoholIncomingsComponent.Effect,
        AddExciseAlcoholIncomingsComponent.Route> {
    sealed interface Intent: UiIntent {
        data object BackClick: Intent

        data object StartScanClick: Intent

        /**
         * Scan carries the barcode that was read, while StartScanClick carries nothing.
         */
        data class Scan(val barcode: String) : Intent
    }


    sealed interface Effect: UiEffect {

    }

    /**
     * receiptId, position and alcoholSetSize must be supplied. All three scanned counters start at
     * 0, both flags start false, and error and description start null.
     */
    data class State(
        val receiptId: Long,
        val position: IncomingsPalletPosition,
        val alcoholSetSize: Int,
        val scannedStampQuantity: Int = 0,
        val scannedExciseSetQuantity: Int = 0,
        val scannedStampQuantityInExciseSet: Int = 0,
        val isHardwareScanAvailable: Boolean = false,
        val isLoading: Boolean = false,
        val error: String? = null,
        val description: String? = null,
    ): UiState


    sealed interface Route: UiRoute {
        data object ShowScanner: Route

        data object Back: Route
        
        /**
         * Success is a route distinct from Back, so leaving after a completed scan can be told
         * apart from leaving through the back action.
         */
        data object Success: Route
    }

}
