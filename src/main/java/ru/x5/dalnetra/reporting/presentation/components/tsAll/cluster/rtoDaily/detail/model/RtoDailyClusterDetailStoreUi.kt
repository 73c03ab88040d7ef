/*
 * Holds the display strings for one store row: its name and SAP value, a pagination total, and
 * turnover and dynamic values with their colours and arrows.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.model

data class RtoDailyClusterDetailStoreUi(
    val storeName: String,
    val sap: String,
    val paginationTotal: String,
    val turnoverRub: String,
    val turnoverPct: String,
    val turnoverColor: String,

    val dynamicRub: String,
    val dynamicRubColor: String,
    val dynamicRubArrow: String,

    val dynamicPct: String,
    val dynamicPctColor: String,
    val dynamicPctArrow: String,
)
