/*
 * Manages a screen's form state for a filtered search within one receipt's pallet position,
 * starting from the receipt id and position it is constructed with. Each intent either edits the
 * filter held in state through updateState or emits a route. DoSearch logs an analytics event and
 * then routes with the receipt id, position and filter as they are at that moment. Lifecycle
 * analytics are attached when the component is created.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.evsd

import com.arkivanov.decompose.ComponentContext
import kotlin.Unit
import kotlinx.datetime.LocalDate
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.presentation.analytics.EvsdSearchFilterAnalytics
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState

/**
 * Only receiptId and position are set in the initial state; the filter and the date field state
 * start from State's own defaults.
 */
internal class DefaultEvsdSearchFilterComponent(
    componentContext: ComponentContext,
    receiptId: Long,
    position: IncomingsPalletPosition,
    onRoute: (EvsdSearchFilterComponent.Route) -> Unit
) : MgkDefaultBaseScreenComponent<EvsdSearchFilterComponent.Intent, EvsdSearchFilterComponent.State, EvsdSearchFilterComponent.Effect, EvsdSearchFilterComponent.Route>(
    componentContext = componentContext,
    initialState = EvsdSearchFilterComponent.State(
        receiptId = receiptId,
        position = position
    ),
    onRoute = onRoute
), EvsdSearchFilterComponent {

    private val analytics: EvsdSearchFilterAnalytics by scope.inject()

    init {
        // Attaching in init ties the lifecycle analytics to the component from construction
        // onward.
        setupLifecycleAnalyticEvents(analytics)
    }

    override fun handleIntent(intent: EvsdSearchFilterComponent.Intent) {
        when (intent) {
            EvsdSearchFilterComponent.Intent.BackClicked -> handleBackClick()
            is EvsdSearchFilterComponent.Intent.SetNumberTC -> handleSetNumberTC(intent.numberTC)
            is EvsdSearchFilterComponent.Intent.SetNumberTN -> handleSetNumberTN(intent.numberTN)
            is EvsdSearchFilterComponent.Intent.SetNumberTNDateFrom -> handleSetNumberTNDateFrom(
                intent.setNumberTNDateFrom
            )

            is EvsdSearchFilterComponent.Intent.SetStateDateFrom -> handleSetStateDateTNFrom(intent.dateState)
            EvsdSearchFilterComponent.Intent.ClearFilter -> handleClearFilter()
            // The analytics call runs before handleDoSearch, so the event is logged before the
            // route to the results is emitted.
            EvsdSearchFilterComponent.Intent.DoSearch -> {
                analytics.doSearch()
                handleDoSearch()
            }
        }
    }

    private fun handleBackClick() {
        route(EvsdSearchFilterComponent.Route.Back)
    }

    private fun handleSetNumberTC(numberTC: String) = updateState {
        // Trimming before the blank check stores trimmed text, e.g. " 123 " becomes "123", while "
        // " becomes null, so the filter never holds an empty or whitespace-only value.
        it.copy(filter = it.filter.copy(numberTC = numberTC.trim().ifBlank { null }))
    }

    private fun handleSetNumberTN(numberTN: String) = updateState {
        it.copy(filter = it.filter.copy(numberTN = numberTN.trim().ifBlank { null }))
    }

    /**
     * Sets only the filter date and leaves dateTNFrom untouched, so the field's displayed state
     * can differ from the filter.
     */
    private fun handleSetNumberTNDateFrom(setNumberTNDateFrom: LocalDate?) =
        updateState { it.copy(filter = it.filter.copy(numberTNDateFrom = setNumberTNDateFrom)) }

    private fun handleSetStateDateTNFrom(dateState: HaloDateTextFieldState) {
        // Only states that carry a parsed date set the filter date; incomplete, invalid or empty input clears it
        val date = when (dateState) {
            is HaloDateTextFieldState.DateNotFullyEntered,
            is HaloDateTextFieldState.InvalidDate,
            is HaloDateTextFieldState.Empty -> null

            is HaloDateTextFieldState.Date -> dateState.date
            is HaloDateTextFieldState.DateGreaterThanAllowed -> dateState.date
            is HaloDateTextFieldState.DateLessThanAllowed -> dateState.date
        }
        // Both values are kept: for a DateGreaterThanAllowed state the filter still receives its
        // date, while dateTNFrom keeps the out-of-range state for the field.
        updateState {
            it.copy(
                filter = it.filter.copy(numberTNDateFrom = date),
                dateTNFrom = dateState
            )
        }
    }

    /**
     * Resetting dateTNFrom to Empty along with the filter also blanks the date field, not just the
     * search criteria.
     */
    private fun handleClearFilter() = updateState {
        it.copy(filter = IncomingsPalletPosition.EvsdFilter(), dateTNFrom = HaloDateTextFieldState.Empty)
    }

    /**
     * The route is built from state.value at call time, so it carries the filter as it stands
     * after all earlier intents.
     */
    private fun handleDoSearch() = route(
        route = EvsdSearchFilterComponent.Route.OpenSearchResult(
            receiptId = state.value.receiptId,
            position = state.value.position,
            filter = state.value.filter
        )
    )
}
