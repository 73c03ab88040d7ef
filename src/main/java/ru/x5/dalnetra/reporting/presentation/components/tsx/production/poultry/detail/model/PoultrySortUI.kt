/*
 * The active table sort; built with no arguments it means the DEFAULT field in the DEFAULT
 * direction.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

data class PoultrySortUI(
    val field: PoultryOrderFieldUI = PoultryOrderFieldUI.DEFAULT,
    val direction: UISortOrder = UISortOrder.DEFAULT,
)
