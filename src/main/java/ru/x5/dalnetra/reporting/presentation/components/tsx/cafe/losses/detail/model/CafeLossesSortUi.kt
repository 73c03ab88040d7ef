/*
 * The active sort as a column and a direction. toSortOrder reads it once for each column header.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

data class CafeLossesSortUi(
    val field: CafeLossesOrderFieldUi,
    val direction: UISortOrder,
)
