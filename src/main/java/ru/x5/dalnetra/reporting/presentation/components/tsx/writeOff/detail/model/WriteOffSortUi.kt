/*
 * The current table sort, which is one column and its direction, read per column by toSortOrder.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

data class WriteOffSortUi(
    val field: WriteOffOrderFieldUi,
    val direction: UISortOrder,
)
