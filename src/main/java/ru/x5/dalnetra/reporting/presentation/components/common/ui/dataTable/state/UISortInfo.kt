/*
 * Pairs the column a table is sorted by with its sort direction.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

data class UISortInfo(val sortColumn: UIDetailTableColumn, val direction: UISortOrder)
