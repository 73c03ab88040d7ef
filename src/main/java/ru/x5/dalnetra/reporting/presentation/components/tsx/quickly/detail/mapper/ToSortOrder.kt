/*
 * Picks the sort direction that one column header should show.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.mapper

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.model.QuicklyOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.model.QuicklySortUi

/**
 * A sort of (RTO, d) gives d for RTO and DEFAULT for STATUS. A null sort also gives DEFAULT,
 * because null?.field never equals a non-null field.
 */
fun QuicklySortUi?.toSortOrder(forField: QuicklyOrderFieldUi): UISortOrder =
    if (this?.field == forField) direction else UISortOrder.DEFAULT
