/*
 * Declares the contract a screen component exchanges with its view through ScreenMviComponent,
 * typed by the nested Intent, State, Effect and Route. The view sends intents (scans, button
 * clicks, initial data), observes State, and the component leaves the screen through a Route,
 * either Back or Complete.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.scan.delete

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.marking.MarkingPositionScanData

@Deprecated(
    message = "Migrated from Una: ActMarkingScanDeleteViewModel",
    level = DeprecationLevel.WARNING,
)

interface MarkingScanDeleteComponent : ScreenMviComponent<
        MarkingScanDeleteComponent.Intent,
        MarkingScanDeleteComponent.State,
        MarkingScanDeleteComponent.Effect,
        MarkingScanDeleteComponent.Route
        > {

    // Defaults describe the screen before any data is set: not loading, no scan data, blank
    // product fields and a deleted count of zero.
    data class State(
        val isLoading: Boolean = false,
        val scanData: MarkingPositionScanData? = null,
        val productName: String = "",
        val productPlu: String = "",
        val deletedCisCount: Int = 0
    ) : UiState

    sealed interface Intent : UiIntent {
        /**
         * Keeps the raw scanned text together with its reported format.
         */
        data class BarcodeScanned(val value: String, val format: UiBarcodeFormat) : Intent
        data object CompleteClick : Intent
        data object BackClick : Intent
        /**
         * Carries the position data that scanData holds once it is set.
         */
        data class Init(val data: MarkingPositionScanData) : Intent
    }

    sealed interface Route : UiRoute {
        data object Back : Route
        /**
         * The result is nullable, so completion can be reported without a value.
         */
        data class Complete(val result: Float?) : Route
    }

    sealed interface Effect : UiEffect
}
