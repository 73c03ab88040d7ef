/*
 * Pairs one sortable column with a UISortOrder, so a table's sort state is exactly one field and
 * one direction.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

data class RtoForecastTSXSortUI(
    val field: RtoForecastTSXOrderFieldUI,
    val direction: UISortOrder
)
