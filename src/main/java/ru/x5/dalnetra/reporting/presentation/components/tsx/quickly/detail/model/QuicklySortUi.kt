/*
 * Pairs one sortable field with its direction, and toSortOrder gives DEFAULT for every other
 * field.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

data class QuicklySortUi(
    val field: QuicklyOrderFieldUi,
    val direction: UISortOrder
)
