/*
 * Holds the sort settings screen's state: the chosen sort type, the order, the grouping flag and
 * the archive flag, all taken from the constructor arguments. Each intent edits a copy of that
 * state through updateState. Only Apply sends the edited values back to the caller, through the
 * BackWithResult route, while Back leaves without a result. The analytics dependency is resolved
 * from the component scope, and lifecycle events are registered with it during construction.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.sort.common

import com.arkivanov.decompose.ComponentContext
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultScreenMviComponent
import ru.x5.aura.mgk.features.incomings.presentation.analytics.IncomingsSortAnalytics
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents

class DefaultIncomingsSortComponent(
    componentContext: ComponentContext,
    initialSortType: SortType,
    initialOrderType: OrderType = OrderType.ASC,
    initialNeedGroupingState: Boolean = false,
    isArchive: Boolean = false,
    onRoute: (IncomingsSortComponent.Route) -> Unit,
) : MgkDefaultScreenMviComponent<
        IncomingsSortComponent.Intent,
        IncomingsSortComponent.State,
        IncomingsSortComponent.Effect,
        IncomingsSortComponent.Route,
        >(
    componentContext,
    IncomingsSortComponent.State(
        sortType = initialSortType,
        orderType = initialOrderType,
        isNeedGrouping = initialNeedGroupingState,
        isArchive = isArchive,
    ),
    onRoute,
), IncomingsSortComponent {

    /**
     * The when has no else branch, so adding a subtype to the sealed Intent will not compile until
     * it is handled here.
     */
    override fun handleIntent(intent: IncomingsSortComponent.Intent) {
        when (intent) {
            IncomingsSortComponent.Intent.Back -> handleBack()
            is IncomingsSortComponent.Intent.SelectSortType -> handleSelectSortType(intent.sortType)
            IncomingsSortComponent.Intent.ToggleOrderType -> handleToggleOrderType()
            IncomingsSortComponent.Intent.ToggleGrouping -> handleToggleGrouping()
            IncomingsSortComponent.Intent.Apply -> handleApply()
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this delegate
     * must stay above the init block. If it were moved below, init would read it before it is set.
     */
    private val analytics by scope.inject<IncomingsSortAnalytics>()

    init {
        setupLifecycleAnalyticEvents(analytics)
    }


    private fun handleSelectSortType(sortType: SortType) {
        updateState { currentState ->
            currentState.copy(sortType = sortType)
        }
    }

    /**
     * The order, grouping and sort type edits stay in state only, and the caller sees none of them
     * unless Apply is sent.
     */
    private fun handleToggleOrderType() {
        updateState { currentState ->
            currentState.copy(orderType = currentState.orderType.opposite)
        }
    }

    private fun handleToggleGrouping() {
        updateState { currentState ->
            currentState.copy(isNeedGrouping = !currentState.isNeedGrouping)
        }
    }

    /**
     * Leaves the screen and drops any unapplied edits.
     */
    private fun handleBack() {
        route(IncomingsSortComponent.Route.Back)
    }

    private fun handleApply() {
        // Reads a single snapshot so that all three result fields come from the same state.
        // isArchive is left out because no intent changes it.
        val currentState = state.value
        route(
            IncomingsSortComponent.Route.BackWithResult(
                sortType = currentState.sortType,
                orderType = currentState.orderType,
                isNeedGrouping = currentState.isNeedGrouping
            )
        )
    }
}
