/*
 * UI sort state. With both defaults, toSortOrder returns UISortOrder.DEFAULT for every column,
 * whichever field is asked about.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

data class CookingTSXSortUI(
    val field: CookingTSXOrderFieldUI = CookingTSXOrderFieldUI.DEFAULT,
    val direction: UISortOrder = UISortOrder.DEFAULT
)
