/*
 * Holds fixed composable lambdas for the orders filter UI. One draws the label of an ordering type
 * and one draws the label of an order status. The third renders the filters content with NEW
 * ordering and no statuses selected.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.filters

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.components.stringFor
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.filters.model.UiOrdersOrderingType
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.filters.model.text
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model.UiOrderStatus
import unnamed.UiOrdersFilter

/**
 * Each lambda is kept as a stored value, so the same instance is reused on every recomposition
 * instead of being created anew.
 */
internal object ComposableSingletonsOrdersFiltersComponentContentKt {
    /**
     * Gets the label from the text(...) helper for the ordering type.
     */
    internal val lambda_437378557: @Composable (UiOrdersOrderingType) -> Unit = { orderingType ->
        Text(text = text(orderingType))
    }

    /**
     * Gets the label from stringFor(...) for the status.
     */
    internal val lambda_200140887: @Composable (UiOrderStatus) -> Unit = { status ->
        Text(text = stringFor(status))
    }

    // Preview content with an empty status filter and no-op intent handling
    internal val lambda_1808709583: @Composable () -> Unit = {
        OrdersFiltersComponentContent(
            state = OrdersFiltersComponent.State(
                ordering = UiOrdersFilter.Ordering(UiOrdersOrderingType.NEW),
                status = UiOrdersFilter.Status(listOf()),
            ),
            onFilterClick = {},
        )
    }
}
