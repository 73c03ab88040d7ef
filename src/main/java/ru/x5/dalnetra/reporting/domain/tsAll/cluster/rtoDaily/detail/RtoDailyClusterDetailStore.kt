/*
 * Holds one store row for a detail list. Every field is a nullable string, including color and
 * arrow values for the ruble and percent dynamics next to the turnover figures.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoDaily.detail

data class RtoDailyClusterDetailStore(
    val storeName: String?,
    val sap: String?,
    val paginationTotal: String?,
    val turnoverRub: String?,
    val turnoverPct: String?,
    val turnoverColor: String?,
    val dynamicRub: String?,
    val dynamicRubColor: String?,
    val dynamicRubArrow: String?,
    val dynamicPct: String?,
    val dynamicPctColor: String?,
    val dynamicPctArrow: String?,
)
