/*
 * One store row of the detail: week, month and year percentages, each paired with a colour string,
 * and every field nullable.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.apelsin.detail.model

data class ApelsinTS5ClusterDetailStore(
    val storeName: String?,
    val sap: String?,
    val weekPct: Double?,
    val monthPct: Double?,
    val yearPct: Double?,
    val weekPctColor: String?,
    val monthPctColor: String?,
    val yearPctColor: String?
)
