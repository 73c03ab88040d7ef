/*
 * Declares the MVI contract for an alcohol package position screen: the intents the UI posts, the
 * one effect it emits, the routes it can navigate to and the state it renders. An implementation
 * reacts to intents by updating State, emitting OpenEnterQuantity with the position details, or
 * producing a Route to go back, open scanning or open set scanning with ScanAlcoholSetInitData.
 * ConfirmQuantity, SingleScan and ScanSetComplete carry a quantity, a stamp string and a set-scan
 * result back into the component.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcoholPackage

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetailsInitData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.scan.ScanAlcoholSetInitData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.scan.ScanAlcoholSetResult

/**
 * An empty deprecation message makes every use a warning with no replacement hint.
 */
@Deprecated("")
interface AlcoholPackagePositionDetailsComponent: ScreenMviComponent<AlcoholPackagePositionDetailsComponent.Intent, AlcoholPackagePositionDetailsComponent.State, AlcoholPackagePositionDetailsComponent.Effect, AlcoholPackagePositionDetailsComponent.Route> {

    sealed interface Intent: UiIntent {
        data object BackClick: Intent

        data object CompleteClicked: Intent

        data object ConfirmClicked: Intent

        data class ConfirmQuantity(val quantity: Int): Intent

        data class Init(val data: AlcoholPackagePositionDetailsInitData): Intent

        data object OpenScanClicked: Intent

        data class ScanSetComplete(val result: ScanAlcoholSetResult): Intent

        data object ShortageClicked: Intent

        data class SingleScan(val stamp: String): Intent
    }

    sealed interface Effect: UiEffect {
        data class OpenEnterQuantity(val data: AlcoholPackagePositionDetails): Effect
    }

    /**
     * Navigation is kept apart from Effect, which only asks for quantity entry.
     */
    sealed interface Route: UiRoute {
        data object Back: Route

        data object OpenScan: Route

        /**
         * The only route with a payload; Back and OpenScan are singletons.
         */
        data class OpenSetScan(val data: ScanAlcoholSetInitData): Route
    }

    /**
     * Every field has a default, so State() is the empty screen: not loading, initData and details
     * null, counters 0, not a set, and sizeOfAlcoholSet 1 rather than 0.
     */
    data class State(
        val isLoading: Boolean = false,
        val initData: AlcoholPackagePositionDetailsInitData? = null,
        val details: AlcoholPackagePositionDetails? = null,
        val scannedCounter: Int = 0,
        val isAlcoholSet: Boolean = false,
        val sizeOfAlcoholSet: Int = 1,
        val stampSetCount: Int = 0,
    ): UiState
}

/**
 * Private at top level, so only code in this file can refer to it.
 */
private const val MIN_LIMIT_ALCOHOL_SET = 2
