/*
 * The current table sort. A no-argument instance means the DEFAULT field with the DEFAULT
 * direction.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

data class CafeFrontMarginSortUI(
    val field: CafeFrontMarginOrderFieldUI = CafeFrontMarginOrderFieldUI.DEFAULT,
    val direction: UISortOrder = UISortOrder.DEFAULT,
)
