/*
 * Defines the contract of a screen component for picking statuses in a filter. The State holds the
 * available statuses, the chosen status ids and a filter title. Intents report going back, saving,
 * and single status check changes. The screen leaves either through a plain Back route or through
 * a Result route that carries the chosen ids and title.
 */
package ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.statuses

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.models.StatusItem

interface UnaMigrationEquipmentStatusesComponent :
    ScreenMviComponent<
        UnaMigrationEquipmentStatusesComponent.Intent,
        UnaMigrationEquipmentStatusesComponent.State,
        UnaMigrationEquipmentStatusesComponent.Effect,
        UnaMigrationEquipmentStatusesComponent.Route,
        > {

    /**
     * Both lists default to null, so a fresh State holds no list at all until one is set, and
     * readers must handle null separately from an empty list.
     */
    data class State(
        val statuses: List<StatusItem>? = null,
        val chosenStatuses: List<Int>? = null,
        val statusFilterTitle: String = "",
    ) : UiState

    sealed interface Intent : UiIntent {
        object Back : Intent
        object SaveStatus : Intent
        /**
         * Carries the new checked value rather than asking for a toggle, so two clicks with the
         * same value describe the same target state.
         */
        class StatusClick(val statusId: Int, val isChecked: Boolean) : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        object Back : Route

        /**
         * Mirrors the State's chosenStatuses and statusFilterTitle, but the list is non-null here,
         * so a null list in State must be resolved before this route is built.
         */
        class Result(
            val chosenStatuses: List<Int>,
            val statusFilterTitle: String,
            ) : Route
    }
}
