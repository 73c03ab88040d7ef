/*
 * Holds one store row of the cluster detail list, with every value kept as a display-ready string.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.model

data class EbitdarPrevClusterDetailStoreUI(
    val address: String,
    val sap: String,
    val storeLabel: String,
    val factFmt: String,
    val factPctFmt: String,
    val planFmt: String,
    val planPctFmt: String,
)
