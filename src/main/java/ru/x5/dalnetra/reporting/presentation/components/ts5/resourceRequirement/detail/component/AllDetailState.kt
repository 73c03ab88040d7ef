/*
 * Models the four outcomes of loading resource details: data with its column sort order, an empty
 * result that may still carry details, an error, or loading in progress.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.model.UiColumnsSortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.model.UiResourceDetails

sealed interface AllDetailState {

    data class Success(
        val details: UiResourceDetails,
        val columnsSortOrder: UiColumnsSortOrder
    ) : AllDetailState

    /**
     * With its defaults, Empty can be built with no arguments, and both columns then start with
     * DEFAULT order.
     */
    data class Empty(
        val details: UiResourceDetails? = null,
        val columnsSortOrder: UiColumnsSortOrder = defaultResourceColumnsSortOrder()
    ) : AllDetailState

    data object Error : AllDetailState

    data object Loading : AllDetailState
}
