/*
 * Declares the contract for a bottom sheet that edits one bottling date entry. Its state holds
 * optional sheet data, and its intents are Close and Confirm. The Back and Result routes mirror
 * those intents, and Confirm carries exactly the fields of Result, so an implementation can
 * forward them one to one.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.bottlingDate

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.model.BottlingDateBottomSheetData

@Deprecated("")
interface BottlingDateBottomSheetComponent :
    ScreenMviComponent<BottlingDateBottomSheetComponent.Intent, BottlingDateBottomSheetComponent.State, BottlingDateBottomSheetComponent.Effect, BottlingDateBottomSheetComponent.Route> {
    /**
     * The data defaults to null, so the component can be created with an empty state before its
     * data is supplied.
     */
    data class State(
        val data: BottlingDateBottomSheetData? = null,
    ) : UiState

    sealed interface Effect : UiEffect

    sealed interface Intent : UiIntent {
        data object Close : Intent
        /**
         * Every value field may be null. isDeleteRequested defaults to false, so a confirm that
         * leaves it out is not treated as a deletion.
         */
        data class Confirm(
            val bottlingDateId: Long?,
            val bottlingDate: LocalDateTime?,
            val quantity: Float?,
            val isDeleteRequested: Boolean = false,
        ) : Intent
    }

    sealed interface Route : UiRoute {
        data object Back : Route
        /**
         * Unlike Confirm, isDeleteRequested has no default here, so whoever builds a Result must
         * state it explicitly.
         */
        data class Result(
            val bottlingDateId: Long?,
            val bottlingDate: LocalDateTime?,
            val quantity: Float?,
            val isDeleteRequested: Boolean,
        ) : Route
    }
}
