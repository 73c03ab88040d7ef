/*
 * Wraps the detail table rows; the list itself and each row in it may be null.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.model

data class RtoDailyClusterDetailTableModel(
    val stores: List<RtoDailyClusterDetailStoreUi?>?,
)
