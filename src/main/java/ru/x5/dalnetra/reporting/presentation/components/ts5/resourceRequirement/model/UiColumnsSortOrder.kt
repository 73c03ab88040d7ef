/*
 * Holds the sort direction of the parameter column and the value column in the parameters table.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

data class UiColumnsSortOrder(
    // сортировка параметра
    val parameterOrder: UISortOrder,

    // сортировка значения
    val valueOrder: UISortOrder,
)
