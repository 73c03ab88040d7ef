/*
 * Defines the MVI contract for a screen that edits one shipment request position. User actions
 * arrive as Intent values, the screen renders from a single State, and navigation leaves through
 * Route values. Init supplies the screen data, and the other intents cover quantity, production
 * and expiration dates, defect choice, photos, delete, correction, save and back. The defect
 * selector's chosen defect returns as a DefectSelected intent, and the finished edit leaves as a
 * Result route.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.defectSelector.model.ShipmentDefectSelectorScreenResult
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.UiShipmentRequestPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position.model.ShipmentRequestPositionScreenData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position.model.ShipmentRequestPositionScreenResult

@Deprecated("")
interface ShipmentRequestPositionComponent :
    ScreenMviComponent<ShipmentRequestPositionComponent.Intent, ShipmentRequestPositionComponent.State, ShipmentRequestPositionComponent.Effect, ShipmentRequestPositionComponent.Route> {

    sealed interface Intent : UiIntent {

        data class Init(
            val screenData: ShipmentRequestPositionScreenData,
        ) : Intent

        /**
         * The quantity type is nullable, so an empty value can be reported as null rather than
         * zero.
         */
        data class QuantityChange(val quantity: Float?) : Intent

        data object SumClick : Intent

        data object DefectClick : Intent

        data object PhotoClick : Intent

        /**
         * The two date error intents carry a field's error flag separately from its value, which
         * arrives through the Changed intents below.
         */
        data class ProductionDateTimeFieldErrorChanged(val error: Boolean) : Intent

        data class ExpirationDateTimeFieldErrorChanged(val error: Boolean) : Intent

        data class ProductionDateTimeChanged(
            val productionDateTime: LocalDateTime?,
        ) : Intent

        data class ExpirationDateTimeChanged(
            val expirationDateTime: LocalDateTime?,
        ) : Intent

        data class DefectSelected(
            val defect: ShipmentDefectSelectorScreenResult.DefectResult,
        ) : Intent

        data object DeleteClick : Intent

        data object CorrectionClick : Intent

        data object SaveClick : Intent

        data object BackClick : Intent
    }

    /**
     * By default the position is null and every error and loading flag is false.
     */
    data class State(
        val position: UiShipmentRequestPosition? = null,

        val productionExpirationFieldsError: String? = null,
        val productionDateTimeFieldError: Boolean = false,
        val expirationDateTimeFieldError: Boolean = false,
        val defectFieldError: Boolean = false,

        val isLoading: Boolean = false,
        val isExtendedInfoNeeded: Boolean = false,

        val isChangedTitleTopBar: Boolean = false,
    ) : UiState

    sealed interface Route : UiRoute {

        data class Gallery(
            val photos: List<String>,
            val position: Int,
        ) : Route

        /**
         * The selected code is nullable, so the selector can open with no defect preselected.
         */
        data class DefectSelector(
            val shipmentRequestId: Long,
            val productPlu: String,
            val selectedDefectCode: String?,
        ) : Route

        data class Result(
            val result: ShipmentRequestPositionScreenResult,
        ) : Route

        data object Back : Route
    }

    /**
     * No Effect subtypes are declared here.
     */
    sealed interface Effect : UiEffect
}
