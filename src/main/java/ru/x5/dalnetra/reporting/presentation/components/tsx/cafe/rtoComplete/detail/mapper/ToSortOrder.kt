/*
 * Decides which sort indicator a single column shows, given the current sort, which may be absent.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.mapper

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.model.RtoCompleteOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.model.RtoCompleteSortUi

/**
 * Only the active column shows its direction. With sort (RTO_RUB, d) and forField RTO_QTY the
 * result is DEFAULT, and a null sort gives DEFAULT for every column.
 */
internal fun RtoCompleteSortUi?.toSortOrder(forField: RtoCompleteOrderFieldUi): UISortOrder =
    if (this == null || field != forField) UISortOrder.DEFAULT else direction
