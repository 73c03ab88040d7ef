package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.content.mappers

import ru.x5.dalnetra.reporting.domain.utils.RTOForecastSortColumnsDomain
import ru.x5.dalnetra.reporting.domain.utils.SortInfo
import ru.x5.dalnetra.reporting.presentation.components.common.mapper.toUISortOrder
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state.UISortInfo

// Returns null when the sort column does not belong to the RTO forecast table
internal fun SortInfo.toUISortInfo(): UISortInfo? {
    // The lambda parameter shadows the property so the cast, non-null value is the one that gets
    // mapped.
    return (sortColumn as? RTOForecastSortColumnsDomain)?.let { sortColumn ->
        UISortInfo(
            sortColumn = sortColumn.toUiColumn(),
            direction = sortDirection.toUISortOrder()
        )
    }
}
