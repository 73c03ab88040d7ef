/*
 * The current table sort on the UI side. Both parts default to DEFAULT, so an instance built with
 * no arguments carries DEFAULT for field and direction.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

data class CafeProductionSortUI(
    val field: CafeProductionOrderFieldUI = CafeProductionOrderFieldUI.DEFAULT,
    val direction: UISortOrder = UISortOrder.DEFAULT,
)
