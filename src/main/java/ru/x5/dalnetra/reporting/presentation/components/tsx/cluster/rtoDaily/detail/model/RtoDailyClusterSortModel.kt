package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

/**
 * It holds a single field, so only one column drives the sort at a time.
 */
data class RtoDailyClusterSortModel(
    val field: RtoDailyClusterSortField,
    val direction: UISortOrder,
)

/**
 * A sort on another field, or no sort at all, reads as DEFAULT.
 */
fun RtoDailyClusterSortModel?.toSortOrder(forField: RtoDailyClusterSortField): UISortOrder =
    this?.takeIf { it.field == forField }?.direction ?: UISortOrder.DEFAULT

fun RtoDailyClusterSortModel.toApiOrderParam(): String? = StringBuilder().apply {
    when (field) {
        RtoDailyClusterSortField.STORE_NAME -> "store_name"
        RtoDailyClusterSortField.RTO_TODAY -> "rto_today"
        RtoDailyClusterSortField.RTO_PLAN -> "rto_plan"
        RtoDailyClusterSortField.RTO_FACT_PLAN_PCT -> "rto_fact_plan_pct"
    }.also { append(it) }

    // The direction prefix goes in front of the field name. For example, DESCENDING on RTO_PLAN
    // gives "-rto_plan", while ASCENDING and DEFAULT leave the name bare.
    when (direction) {
        UISortOrder.ASCENDING -> ""
        UISortOrder.DESCENDING -> "-"
        UISortOrder.DEFAULT -> ""
    }.also { insert(0, it) }
}.toString()
