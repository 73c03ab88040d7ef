/*
 * Works out which sort order a single table column reports, given the currently active sort.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.content.mapper

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.model.RtoForecastTSXOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.model.RtoForecastTSXSortUI

internal fun RtoForecastTSXSortUI?.toSortOrder(forField: RtoForecastTSXOrderFieldUI): UISortOrder {
    // A null sort, or a sort on another field, yields DEFAULT. For example, a sort on
    // RTO_LAST_YEAR descending gives DESCENDING for that column and DEFAULT for
    // RTO_CURRENT_PERIOD.
    if (this == null || field != forField) {
        return UISortOrder.DEFAULT
    }
    return direction
}
