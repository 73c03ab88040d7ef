/*
 * Holds the sort screen's choices as state and turns intents into state changes or routes. Select
 * and toggle intents only update state, and nothing leaves the screen until Apply. Apply routes
 * back with the current sort type, order and grouping, while Back routes away without them. State
 * updates and routing come from the base screen component.
 */
package ru.x5.aura.mgk.common.presentation.sort

import com.arkivanov.decompose.ComponentContext
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent

/**
 * isArchive only goes into the initial state; no intent changes it and Apply does not return it.
 */
internal class DefaultMgkSortComponent(
    componentContext: ComponentContext,
    initialSortType: SortType,
    initialOrderType: OrderType = OrderType.DEFAULT,
    initialNeedGrouping: Boolean = false,
    isArchive: Boolean = false,
    onRoute: (MgkSortComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<MgkSortComponent.Intent, MgkSortComponent.State,
    MgkSortComponent.Effect, MgkSortComponent.Route>(
    componentContext = componentContext,
    initialState = MgkSortComponent.State(
        sortType = initialSortType,
        orderType = initialOrderType,
        isNeedGrouping = initialNeedGrouping,
        isArchive = isArchive,
    ),
    onRoute = onRoute,
), MgkSortComponent {
    override fun handleIntent(intent: MgkSortComponent.Intent) {
        when (intent) {
            is MgkSortComponent.Intent.Back -> handleBack()
            is MgkSortComponent.Intent.SelectSortType -> handleSelectSortType(intent.sortType)
            is MgkSortComponent.Intent.ToggleOrderType -> handleToggleOrderType()
            is MgkSortComponent.Intent.ToggleGrouping -> handleToggleGrouping()
            is MgkSortComponent.Intent.Apply -> handleApply()
        }
    }

    private fun handleBack() {
        route(MgkSortComponent.Route.Back)
    }

    private fun handleSelectSortType(sortType: SortType) {
        updateState { it.copy(sortType = sortType) }
    }

    private fun handleToggleOrderType() {
        // Each toggle flips the order to its opposite, so two toggles restore the starting order.
        updateState { it.copy(orderType = it.orderType.opposite) }
    }

    private fun handleToggleGrouping() {
        updateState { it.copy(isNeedGrouping = !it.isNeedGrouping) }
    }

    /**
     * Reads the state at the moment of Apply, so every earlier select and toggle is in the result.
     */
    private fun handleApply() {
        route(
            MgkSortComponent.Route.BackWithResult(
                sortType = state.value.sortType,
                orderType = state.value.orderType,
                isNeedGrouping = state.value.isNeedGrouping,
            )
        )
    }
}
