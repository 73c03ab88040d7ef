/*
 * Defines the sheet's contract: intents come from the view, routes go to the parent, and the state
 * holds the sheet data. Confirm and Result carry the same two fields, so the component copies one
 * into the other directly.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.stack

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.model.VeterinaryRiskPositionStackBottomSheetData

@Deprecated("")
interface VeterinaryRiskStackBottomSheetComponent :
    ScreenMviComponent<
        VeterinaryRiskStackBottomSheetComponent.Intent,
        VeterinaryRiskStackBottomSheetComponent.State,
        VeterinaryRiskStackBottomSheetComponent.Effect,
        VeterinaryRiskStackBottomSheetComponent.Route,
        > {
    sealed interface Intent : UiIntent {
        data object Close : Intent

        /**
         * quantity is nullable, and a null value reaches Route.Result unchanged.
         */
        data class Confirm(
            val stackId: String,
            val quantity: Float?,
        ) : Intent
    }

    /**
     * Routes leave the sheet through the parent's onRoute callback, not through state.
     */
    sealed interface Route : UiRoute {
        data object Back : Route

        data class Result(
            val stackId: String,
            val quantity: Float?,
        ) : Route
    }

    /**
     * No Effect subtypes are declared, so this screen has no one-off effects to send.
     */
    sealed interface Effect : UiEffect

    /**
     * data is null in the initial State and is set once, when the component first starts.
     */
    data class State(
        val data: VeterinaryRiskPositionStackBottomSheetData? = null,
    ) : UiState
}
