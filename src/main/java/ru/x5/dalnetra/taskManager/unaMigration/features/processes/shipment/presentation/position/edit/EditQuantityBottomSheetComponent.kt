/*
 * Declares the sheet's MVI contract: the intents it accepts, the state it exposes, an effect type
 * with no members, and the routes it sends to its parent. Confirm and Result both carry a nullable
 * Float, so the parent must handle a missing quantity.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.edit

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.model.EditQuantityBottomSheetData

@Deprecated("")
interface EditQuantityBottomSheetComponent : ScreenMviComponent<
        EditQuantityBottomSheetComponent.Intent,
        EditQuantityBottomSheetComponent.State,
        EditQuantityBottomSheetComponent.Effect,
        EditQuantityBottomSheetComponent.Route
        > {

    sealed interface Intent : UiIntent {
        data object Close : Intent
        data class Confirm(
            val quantity: Float?
        ) : Intent
    }

    // data defaults to null, so a freshly created State holds no sheet data until it is filled in.
    data class State(
        val data: EditQuantityBottomSheetData? = null
    ) : UiState

    // No effects are declared, so this component emits no one-shot effects.
    interface Effect : UiEffect {

    }

    sealed interface Route : UiRoute {
        data object Back : Route
        /**
         * Result mirrors Confirm's quantity, including null, as the sheet's outcome.
         */
        data class Result(val quantity: Float?) : Route
    }

}
