/*
 * Decides which sort indicator a single table column should show.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.mapper

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.model.RtoDailyTS5OrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.model.RtoDailyTS5SortUi

/**
 * Only the currently sorted column gets its direction. For example, a HOURS sort asked about
 * TRAFFIC yields DEFAULT, as does a null sort.
 */
internal fun RtoDailyTS5SortUi?.toSortOrder(forField: RtoDailyTS5OrderFieldUi) = if (this?.field == forField) direction else UISortOrder.DEFAULT
