/*
 * Declares the screen contract for alcohol acceptance as nested types plugged into
 * ScreenMviComponent: the intents the screen receives, the state it renders, its effects and the
 * routes it can navigate to. Init carries the arrival and item identifiers, which the box and
 * package acceptance routes also carry alongside a box id.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance.model.UiAlcoholWrapper

interface AlcoholAcceptanceComponent : ScreenMviComponent<
    AlcoholAcceptanceComponent.Intent,
    AlcoholAcceptanceComponent.State,
    AlcoholAcceptanceComponent.Effect,
    AlcoholAcceptanceComponent.Route
    > {

    // Each flag is a separate Boolean defaulting to false, and wrapper defaults to null, so a
    // default State carries no item data.
    data class State(
        val isLoading: Boolean = false,
        val isPositionNotFound: Boolean = false,
        val isError: Boolean = false,
        val wrapper: UiAlcoholWrapper? = null
    ) : UiState

    sealed interface Intent : UiIntent {
        data class Init(
            val arrivalId: Long,
            val itemId: String
        ) : Intent

        data object Retry : Intent

        data object OpenScan : Intent

        data class ScanResult(val barcode: UiBarcode) : Intent

        data object DeleteStamp : Intent

        data object BackClick : Intent

        data class OnDateEditedEvent(val date: LocalDate) : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        /**
         * Both scan routes carry the same three texts for the scanner screen; DeleteStampOpenScan
         * differs only by its type, so a receiver can tell the two apart.
         */
        data class OpenScan(
            val title: String,
            val manualEnterTitle: String,
            val wrongBarcodeFormatMessage: String
        ) : Route

        /**
         * Unlike the package route, this one also carries the stamp string.
         */
        data class OpenAlcoholBoxAcceptance(
            val arrivalId: Long,
            val itemId: String,
            val boxId: Long,
            val stamp: String
        ) : Route

        data class OpenAlcoholPackageAcceptance(
            val arrivalId: Long,
            val itemId: String,
            val boxId: Long
        ) : Route

        data object BackClick : Route

        data class DeleteStampOpenScan(
            val title: String,
            val manualEnterTitle: String,
            val wrongBarcodeFormatMessage: String
        ) : Route
    }
}
