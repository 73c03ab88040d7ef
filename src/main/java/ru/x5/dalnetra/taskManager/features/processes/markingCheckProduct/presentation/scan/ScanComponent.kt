/*
 * Declares the MVI contract of the scan screen: its state, the three intents it accepts, an effect
 * type with no subtypes, and the three routes it can navigate to. DefaultScanComponent implements
 * it by turning each intent into a route.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.scan

import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.platform.core.utils.error.UiError
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.scan.ScanComponent.Effect
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.scan.ScanComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.scan.ScanComponent.Route
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.scan.ScanComponent.State

/**
 * УДАЛИТЬ
 */
@Deprecated("")
interface ScanComponent : ScreenMviComponent<Intent, State, Effect, Route> {

    /**
     * The defaults form the initial state, and the shown handleIntent never updates it.
     */
    data class State(
        val isLoading: Boolean = false,
        val error: UiError? = null,
    ) : UiState

    sealed interface Intent : UiIntent {

        data class BarcodeScanned(val barcode: String) : Intent

        data object ScanButtonClick : Intent

        data object BackClick : Intent
    }

    /**
     * Effect has no subtypes, so no effect value can exist for this screen.
     */
    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {

        data object Back : Route

        /**
         * Carries the scanned text exactly as received from BarcodeScanned.
         */
        data class Product(val barcode: String) : Route

        /**
         * Settings tell the scanner which barcode formats to accept.
         */
        data class Scanner(val settings: ScannerSettings) : Route
    }
}
