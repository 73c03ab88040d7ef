/*
 * Screen logic for the incoming-shipment link filter. It starts from a filter passed in, turns
 * each intent into either a state update or a route, and returns the edited filter through onRoute
 * only when apply is allowed. State keeps the filter and the release-date field state side by
 * side. Date edits update both, while supplier and opened-receipt edits change only the filter.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming.filter

import com.arkivanov.decompose.ComponentContext

import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming.ShipmentLinkIncomingFilter
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState

/**
 * A null releaseDate starts the date field as Empty. Otherwise the date is wrapped in
 * HaloDateTextFieldState.Date, so 2026-07-30 becomes Date(2026-07-30).
 */
class DefaultShipmentLinkIncomingFilterComponent(
    componentContext: ComponentContext,
    initialFilter: ShipmentLinkIncomingFilter,
    onRoute: (ShipmentLinkIncomingFilterComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<
    ShipmentLinkIncomingFilterComponent.Intent,
    ShipmentLinkIncomingFilterComponent.State,
    ShipmentLinkIncomingFilterComponent.Effect,
    ShipmentLinkIncomingFilterComponent.Route,
    >(
    componentContext = componentContext,
    initialState = ShipmentLinkIncomingFilterComponent.State(
        filter = initialFilter,
        releaseDateState = initialFilter.releaseDate?.let(HaloDateTextFieldState::Date)
            ?: HaloDateTextFieldState.Empty,
    ),
    onRoute = onRoute,
),
    ShipmentLinkIncomingFilterComponent {

    /**
     * Every branch either routes through the base class's route, which receives onRoute, or
     * replaces state. No intent does both.
     */
    override fun handleIntent(intent: ShipmentLinkIncomingFilterComponent.Intent) {
        when (intent) {
            ShipmentLinkIncomingFilterComponent.Intent.BackClick -> {
                route(ShipmentLinkIncomingFilterComponent.Route.Back)
            }

            ShipmentLinkIncomingFilterComponent.Intent.SupplierClick -> {
                route(ShipmentLinkIncomingFilterComponent.Route.OpenSupplierSearch)
            }

            ShipmentLinkIncomingFilterComponent.Intent.ClearSupplier -> {
                // Setting supplier to null leaves the date and opened-receipts flag as they are.
                updateFilter { filter -> filter.copy(supplier = null) }
            }

            is ShipmentLinkIncomingFilterComponent.Intent.SupplierSelected -> {
                updateFilter { filter -> filter.copy(supplier = intent.supplier) }
            }

            is ShipmentLinkIncomingFilterComponent.Intent.ReleaseDateChanged -> {
                handleReleaseDateChanged(intent.state)
            }

            is ShipmentLinkIncomingFilterComponent.Intent.ShowOpenedChanged -> {
                updateFilter { filter ->
                    filter.copy(showOpenedReceipts = intent.showOpenedReceipts)
                }
            }

            ShipmentLinkIncomingFilterComponent.Intent.ApplyClick -> {
                handleApplyClick()
            }
        }
    }

    /**
     * The filter's date and releaseDateState change in one updateState call, so the two cannot
     * drift apart between updates. withReleaseDateState derives the filter's date from the field
     * state.
     */
    private fun handleReleaseDateChanged(dateState: HaloDateTextFieldState) {
        updateState { current ->
            current.copy(
                filter = current.filter.withReleaseDateState(dateState),
                releaseDateState = dateState,
            )
        }
    }

    private fun handleApplyClick() {
        // An ApplyClick sent while isApplyEnabled is false produces no route. Both the check and
        // the routed filter read state.value at click time, so the filter sent is the latest one.
        if (!state.value.isApplyEnabled) return
        route(ShipmentLinkIncomingFilterComponent.Route.ApplyResult(state.value.filter))
    }

    /**
     * Only for edits confined to the filter: releaseDateState is copied unchanged, so date edits
     * must go through handleReleaseDateChanged instead.
     */
    private fun updateFilter(
        transform: (ShipmentLinkIncomingFilter) -> ShipmentLinkIncomingFilter,
    ) {
        updateState { current ->
            current.copy(filter = transform(current.filter))
        }
    }
}
