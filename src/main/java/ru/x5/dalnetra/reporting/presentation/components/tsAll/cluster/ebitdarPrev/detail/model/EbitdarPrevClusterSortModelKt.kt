/*
 * Maps the sort state to each column header's order and to the API order string.
 */
@file:JvmName("EbitdarPrevClusterSortModelKt")

package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

/**
 * Only the sorted column shows its direction; a null model or any other column gets DEFAULT.
 */
fun EbitdarPrevClusterSortModel?.toSortOrder(forField: EbitdarPrevClusterSortField): UISortOrder =
    if (this != null && field == forField) direction else UISortOrder.DEFAULT

fun EbitdarPrevClusterSortModel.toApiOrderParam(): String {
    val fieldName = when (field) {
        EbitdarPrevClusterSortField.ADDRESS -> "address"
        EbitdarPrevClusterSortField.FACT -> "fact"
        EbitdarPrevClusterSortField.FACT_PCT -> "fact_pct"
        EbitdarPrevClusterSortField.PLAN -> "plan"
        EbitdarPrevClusterSortField.PLAN_PCT -> "plan_pct"
    }
    // Descending adds a leading minus, so FACT_PCT descending gives "-fact_pct"; DEFAULT sends the
    // same string as ascending.
    return when (direction) {
        UISortOrder.ASCENDING -> fieldName
        UISortOrder.DESCENDING -> "-$fieldName"
        UISortOrder.DEFAULT -> fieldName
    }
}
