/*
 * Holds one store row of the cluster detail table, with every value, including the percentage
 * colors, as display strings.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.model

data class ApelsinTS5ClusterDetailStoreUI(
    val storeName: String,
    val sap: String,
    val weekPct: String,
    val monthPct: String,
    val yearPct: String,
    val weekPctColor: String,
    val monthPctColor: String,
    val yearPctColor: String,
)
