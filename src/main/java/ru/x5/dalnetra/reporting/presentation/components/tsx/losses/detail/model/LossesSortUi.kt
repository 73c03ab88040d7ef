/*
 * Pairs the sorted field with its direction, using the shared UISortOrder type.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

data class LossesSortUi(
    val field: LossesOrderFieldUi,
    val direction: UISortOrder
)
