/*
 * Declares the MVI contract of a screen: the intents it accepts, the state it exposes and the
 * routes it can ask for. Init carries an arrival id, item id, box id and a stamp; OpenScan and
 * ScanResult cover a barcode scan round trip. The routes lead back, to a scanner screen set up by
 * three text strings, or on to a package acceptance screen keyed by arrival, item and box.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholBoxAcceptance

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholBoxAcceptance.model.UiAlcoholBoxWrapper

interface AlcoholBoxAcceptanceComponent : ScreenMviComponent<
        AlcoholBoxAcceptanceComponent.Intent,
        AlcoholBoxAcceptanceComponent.State,
        AlcoholBoxAcceptanceComponent.Effect,
        AlcoholBoxAcceptanceComponent.Route> {

    /**
     * With its defaults, a new state is not loading and holds no wrapper, so the screen has
     * nothing to show until a wrapper is set.
     */
    data class State(
        val isLoading: Boolean = false,
        val wrapper: UiAlcoholBoxWrapper? = null,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object BackClick : Intent

        data class Init(
            val arrivalId: Long,
            val itemId: String,
            val boxId: Long,
            val stamp: String,
        ) : Intent

        data object OpenScan : Intent

        data class ScanResult(val barcode: UiBarcode) : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object BackClick : Route

        data class OpenScan(
            val title: String,
            val manualEnterTitle: String,
            val wrongBarcodeFormatMessage: String,
        ) : Route

        /**
         * Carries only the three ids from Init; the stamp is not passed on.
         */
        data class OpenAlcoholPackageAcceptance(
            val arrivalId: Long,
            val itemId: String,
            val boxId: Long,
        ) : Route
    }
}
