/*
 * Pairs a sort field with a sort direction; calling it with no arguments uses each enum's DEFAULT.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

data class MeatSortUI(
    val field: MeatOrderFieldUI = MeatOrderFieldUI.DEFAULT,
    val direction: UISortOrder = UISortOrder.DEFAULT,
)
