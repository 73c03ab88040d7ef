/*
 * Defines the MVI contract for a screen that shows one alcohol position's details. It declares the
 * immutable state the screen renders and the intents that carry user actions and scan results in.
 * It also declares the routes that carry navigation out, each holding the data its target screen
 * needs. The interface only declares types and holds no logic.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcohol.AlcoholPositionDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcohol.AlcoholPositionDetailsInitData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetailsInitData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.scan.ScanAlcoholSetInitData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.scan.ScanAlcoholSetResult

/**
 * Binds the nested Intent, State, Effect and Route types as the four type parameters of
 * ScreenMviComponent.
 */
@Deprecated("")
interface AlcoholPositionDetailsComponent :
    ScreenMviComponent<AlcoholPositionDetailsComponent.Intent, AlcoholPositionDetailsComponent.State,
            AlcoholPositionDetailsComponent.Effect, AlcoholPositionDetailsComponent.Route> {

    /**
     * The defaults give a screen that is not loading and has no init data or details, zero stamps
     * counted, no set, and a set size of one.
     */
    data class State(
        val isLoading: Boolean = false,
        val initData: AlcoholPositionDetailsInitData? = null,
        val details: AlcoholPositionDetails? = null,
        val stampSetCount: Int = 0,
        val isAlcoholSet : Boolean = false,
        val sizeOfAlcoholSet: Int = 1
    ) : UiState

    sealed interface Intent : UiIntent {

        data object BackClick : Intent

        data object OpenScanClick : Intent

        data object CompleteClick : Intent

        data object OpenPhoto : Intent

        data class Init(val data: AlcoholPositionDetailsInitData) : Intent

        data class SingleScan(val stamp: String) : Intent

        /**
         * Wraps the result handed back by the set-scan flow, unlike SingleScan, which carries a
         * single stamp string.
         */
        data class MultiScanResult(val result: ScanAlcoholSetResult) : Intent
    }

    sealed interface Effect : UiEffect


    sealed interface Route : UiRoute {

        data object Back : Route

        data object OpenScan : Route

        data class OpenSetScan(val data: ScanAlcoholSetInitData) : Route

        /**
         * Carries the photo as a URL string.
         */
        data class OpenPhoto(val url: String) : Route

        data class OpenAlcoholPackage(val data: AlcoholPackagePositionDetailsInitData) : Route
    }
}
