/*
 * Declares the contract of a screen component for scanning marking codes of a position, listing
 * the intents it accepts, the state it exposes and the routes it can request. Init supplies the
 * position scan data, BarcodeScanned carries each scanned value with its format, and CompleteClick
 * and BackClick are user actions beside the Complete and Back routes.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.scan.add

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.marking.MarkingPositionScanData

@Deprecated(message = "Migrated from Una: ActMarkingScanAddViewModel")
interface MarkingScanAddComponent : ScreenMviComponent<
    MarkingScanAddComponent.Intent,
    MarkingScanAddComponent.State,
    MarkingScanAddComponent.Effect,
    MarkingScanAddComponent.Route
> {

    sealed interface Intent : UiIntent {
        data class BarcodeScanned(
            val value: String,
            val format: UiBarcodeFormat,
        ) : Intent

        data object CompleteClick : Intent

        data object BackClick : Intent

        data class Init(
            val data: MarkingPositionScanData,
        ) : Intent
    }

    // Defaults describe the screen before any data is set: not loading, no scan data, empty name
    // and PLU, and no quantity.
    data class State(
        val isLoading: Boolean = false,
        val scanData: MarkingPositionScanData? = null,
        val productName: String = "",
        val productPlu: String = "",
        val currentQuantity: Float? = null,
    ) : UiState

    // A plain interface that declares no effect types.
    interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route

        /**
         * The result has the same nullable Float type as State.currentQuantity.
         */
        data class Complete(
            val result: Float?,
        ) : Route
    }
}
