/*
 * Declares the MVI contract of a screen component for scanning alcohol sets: the intents it
 * accepts, the state it exposes, one effect and the routes for leaving the screen. Init carries
 * ScanAlcoholSetInitData, scans arrive as BarcodeScanned, and the two routes are Back, which
 * carries nothing, and Complete, which carries a ScanAlcoholSetResult.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.scan

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

@Deprecated("")
interface ScanAlcoholSetComponent :
    ScreenMviComponent<
        ScanAlcoholSetComponent.Intent,
        ScanAlcoholSetComponent.State,
        ScanAlcoholSetComponent.Effect,
        ScanAlcoholSetComponent.Route,
    > {

    sealed interface Intent : UiIntent {
        data class Init(val data: ScanAlcoholSetInitData) : Intent
        data class BarcodeScanned(val barcode: UiBarcode) : Intent
        data object CompleteClick : Intent
        data object BackClick : Intent
    }

    /**
     * The default state has no init data, both counters at zero and counterSet at one.
     */
    data class State(
        val isLoading: Boolean = false,
        val initData: ScanAlcoholSetInitData? = null,
        val scannedSetCounter: Int = 0,
        val currentCounterSet: Int = 0,
        val counterSet: Int = 1
    ) : UiState

    sealed interface Effect : UiEffect {
        /**
         * ReopenScanner carries no payload.
         */
        data object ReopenScanner: Effect
    }

    sealed interface Route : UiRoute {
        data object Back : Route
        data class Complete(val result: ScanAlcoholSetResult) : Route
    }
}
