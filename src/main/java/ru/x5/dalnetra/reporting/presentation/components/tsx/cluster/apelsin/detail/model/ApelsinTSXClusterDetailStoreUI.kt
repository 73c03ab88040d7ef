/*
 * One row of the store table, with every value, including the percent colors, already held as
 * text.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.model

data class ApelsinTSXClusterDetailStoreUI(
    val storeName: String,
    val sap: String,
    val weekPct: String,
    val monthPct: String,
    val yearPct: String,
    val weekPctColor: String,
    val monthPctColor: String,
    val yearPctColor: String,
)
