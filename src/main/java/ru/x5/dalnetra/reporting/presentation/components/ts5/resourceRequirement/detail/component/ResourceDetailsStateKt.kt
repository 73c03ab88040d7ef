/*
 * updateState replaces only allState with the result of a transform that receives the current
 * value, so pullRefreshing is kept. defaultResourceColumnsSortOrder gives both columns DEFAULT
 * order.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.detail.component

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.model.UiColumnsSortOrder

fun ResourceDetailsState.updateState(update: AllDetailState.() ->
    AllDetailState): ResourceDetailsState {
    return copy(allState = allState.update())
}

fun defaultResourceColumnsSortOrder(): UiColumnsSortOrder =
    UiColumnsSortOrder(
        UISortOrder.DEFAULT,
        UISortOrder.DEFAULT
    )
