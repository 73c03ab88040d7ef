/*
 * Holds the detail table's store rows; both the list and each row may be null.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.model

data class RtoDailyClusterDetailTableModel(
    val stores: List<RtoDailyClusterDetailStoreUi?>?
)
