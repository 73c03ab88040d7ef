/*
 * Describes a single sort: one BakeryOrderFieldUi field and its UISortOrder direction.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

data class BakerySortUi(
    val field: BakeryOrderFieldUi,
    val direction: UISortOrder
)
