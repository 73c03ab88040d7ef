/*
 * Declares the contract of an MVI screen component for one marked position: the State it renders,
 * the Intents it accepts and the Routes it can emit for navigation. An Init intent supplies the
 * starting data. User clicks, scan results, barcode reads and edits of the count or expiration
 * date then arrive as further intents.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.marking.MarkingPositionDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.marking.MarkingPositionDetailsInitData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.marking.MarkingPositionScanData

@Deprecated("Migrated from Una: ActMarkingPositionViewModel")
interface MarkingPositionDetailsComponent : ScreenMviComponent<
        MarkingPositionDetailsComponent.Intent,
        MarkingPositionDetailsComponent.State,
        MarkingPositionDetailsComponent.Effect,
        MarkingPositionDetailsComponent.Route>
{
    /**
     * Every field has a default, so State() is a valid starting value: not loading, with init
     * data, details, count and expiration date all null until set.
     */
    data class State(
        val isLoading: Boolean = false,
        val initData: MarkingPositionDetailsInitData? = null,
        val details: MarkingPositionDetails? = null,
        val countedQuantity: Float? = null,
        val expirationDateTime: LocalDateTime? = null
    ) : UiState

    sealed interface Intent : UiIntent {
        data class Init(val data: MarkingPositionDetailsInitData) : Intent
        data object BackClick : Intent
        data object ScanClick : Intent
        data object ReadyClick : Intent
        data object ClearClick : Intent
        data object CorrectionClick : Intent
        data object SumClick : Intent
        /**
         * Quantity is nullable, so a scan can report no quantity; ChangeCount accepts null the
         * same way.
         */
        data class ScanResult(val quantity: Float?) : Intent
        data class BarcodeScanned(val value: String, val format: UiBarcodeFormat) : Intent
        /**
         * Carries no url, unlike Route.OpenPhoto, so the url has to come from whatever handles
         * this intent.
         */
        data object OpenPhoto : Intent
        data class ChangeCount(val quantity: Float?) : Intent
        data class ExpirationDateChanged(val value: LocalDateTime?) : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route
        data class OpenPhoto(val url: String) : Route
        /**
         * OpenScanAdd and OpenScanDelete carry the same MarkingPositionScanData type, so only the
         * case chosen tells them apart.
         */
        data class OpenScanAdd(val data: MarkingPositionScanData) : Route
        data class OpenScanDelete(val data: MarkingPositionScanData) : Route
    }
}

private const val SCAN_HARDWARE_CHILD = "markingScanHardware"
