package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance.model.UiAlcoholPackageWrapper

/**
 * Declares the MVI contract for an alcohol package acceptance screen: a loading flag and optional
 * package wrapper as state, user actions as intents, and navigation targets as routes. The
 * arrival, item and box identifiers from Init reappear in three of the routes, so they can be
 * passed on to the screens those routes open. Effect declares no cases of its own.
 */
interface AlcoholPackageAcceptanceComponent : ScreenMviComponent<
    AlcoholPackageAcceptanceComponent.Intent,
    AlcoholPackageAcceptanceComponent.State,
    AlcoholPackageAcceptanceComponent.Effect,
    AlcoholPackageAcceptanceComponent.Route> {
    /**
     * Defaults give a state that is not loading and has no wrapper yet, so consumers must handle a
     * null wrapper.
     */
    data class State(
        val isLoading: Boolean = false,
        val wrapper: UiAlcoholPackageWrapper? = null,
    ) : UiState

    sealed interface Intent : UiIntent {
        data class Init(
            val arrivalId: Long,
            val itemId: String,
            val boxId: Long
        ) : Intent
        data object BackClick : Intent
        data object Shortage : Intent
        data object OpenScan : Intent
        /**
         * Delivers a scanned barcode as an intent, pairing with the OpenScan intent and route.
         */
        data class ScanResult(val barcode: UiBarcode) : Intent
        data object Confirm : Intent
        data class OnDateEditedEvent(val date: LocalDate) : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object BackClick : Route

        /**
         * Carries only display texts: the screen title, the manual-entry title and the
         * wrong-format message.
         */
        data class OpenScan(
            val title: String,
            val manualEnterTitle: String,
            val wrongBarcodeFormatMessage: String
        ) : Route
        data class OpenAlcoholPackageAcceptance(
            val arrivalId: Long,
            val itemId: String,
            val boxId: Long
        ) : Route
        /**
         * Adds a stamp string to the identifiers the other routes carry.
         */
        data class OpenAlcoholBoxAcceptance(
            val arrivalId: Long,
            val itemId: String,
            val boxId: Long,
            val stamp: String,
        ) : Route
        data class OpenAlcoholConfirm(
            val arrivalId: Long,
            val itemId: String,
            val boxId: Long
        ) : Route
    }
}
