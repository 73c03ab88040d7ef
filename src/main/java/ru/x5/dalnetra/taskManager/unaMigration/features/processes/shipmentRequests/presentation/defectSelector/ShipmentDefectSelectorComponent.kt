/*
 * Declares the contract of a defect selector screen on the platform's ScreenMviComponent: the
 * screen sends Intents, renders State and leaves through Routes. Init carries the shipment request
 * id, PLU and any already selected defect code. Selection arrives as a code, while Route.Result
 * hands back a whole UiDefect. Effect declares no members.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.defectSelector

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.defectSelector.model.UiDefectListItem
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.UiDefect

@Deprecated("")
interface ShipmentDefectSelectorComponent : ScreenMviComponent<ShipmentDefectSelectorComponent.Intent, ShipmentDefectSelectorComponent.State, ShipmentDefectSelectorComponent.Effect, ShipmentDefectSelectorComponent.Route> {
    /**
     * A default-built State holds ShipmentDefectListData.Init with every flag false.
     */
    data class State(
        val shipmentDefectListData: ShipmentDefectListData = ShipmentDefectListData.Init,
        val isLoading: Boolean = false,
        val isExtendedInfoNeeded: Boolean = false,
        val isChangedTitleTopBar: Boolean = false,
    ) : UiState

    interface Intent : UiIntent {
        data object BackClick : Intent

        /**
         * Init is a plain class, not a data class, so two Init with equal values are not equal;
         * selectedDefectCode may be null.
         */
        class Init(
            val shipmentRequestId: Long,
            val plu: String,
            val selectedDefectCode: String?,
        ) : Intent

        class DefectSelected(
            val code: String,
        ) : Intent

        data object Retry : Intent
    }

    interface Effect : UiEffect

    interface Route : UiRoute {
        data object Back : Route

        data class Result(
            val defect: UiDefect,
        ) : Route
    }

    /**
     * Sealed, so a when over it can cover Init, Success and Error without an else branch.
     */
    sealed class ShipmentDefectListData {
        data object Init : ShipmentDefectListData()

        /**
         * The snapshot list is mutable and observed by Compose, so items can change without
         * replacing State; Success compares by identity.
         */
        class Success(
            val defects: SnapshotStateList<UiDefectListItem> = mutableStateListOf(),
        ) : ShipmentDefectListData()

        data object Error : ShipmentDefectListData()
    }
}
