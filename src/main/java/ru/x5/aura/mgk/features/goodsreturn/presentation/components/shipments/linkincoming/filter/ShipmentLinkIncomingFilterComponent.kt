/*
 * Defines the contract of a filter screen where the user picks a supplier, a release date and
 * whether opened receipts are shown. Intents carry user actions in, State holds the draft filter
 * together with the raw date field, and Routes leave the screen: back, to supplier search, or with
 * the chosen filter.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming.filter

import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming.ShipmentLinkIncomingFilter
import ru.x5.aura.mgk.features.movementsparticipants.domain.model.Supplier
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ShipmentLinkIncomingFilterComponent : BaseScreenComponent<
    ShipmentLinkIncomingFilterComponent.Intent,
    ShipmentLinkIncomingFilterComponent.State,
    ShipmentLinkIncomingFilterComponent.Effect,
    ShipmentLinkIncomingFilterComponent.Route> {

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        data object ApplyClick : Intent
        data object SupplierClick : Intent
        data object ClearSupplier : Intent
        data class SupplierSelected(val supplier: Supplier) : Intent
        /**
         * Carries the whole field state, including incomplete or out-of-range input, not only a
         * parsed date.
         */
        data class ReleaseDateChanged(val state: HaloDateTextFieldState) : Intent
        data class ShowOpenedChanged(val showOpenedReceipts: Boolean) : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object OpenSupplierSearch : Route
        data object Back : Route
        data class ApplyResult(val filter: ShipmentLinkIncomingFilter) : Route
    }

    /**
     * The field state is kept apart from filter because invalid input is not copied into the
     * filter, so filter keeps its last accepted date.
     */
    data class State(
        val filter: ShipmentLinkIncomingFilter,
        val releaseDateState: HaloDateTextFieldState
    ) : UiState {
        /**
         * Computed on each read, so it always follows the current date field without separate
         * storage.
         */
        val isApplyEnabled: Boolean
            get() = releaseDateState.isValidShipmentLinkIncomingReleaseDate()
    }
}
