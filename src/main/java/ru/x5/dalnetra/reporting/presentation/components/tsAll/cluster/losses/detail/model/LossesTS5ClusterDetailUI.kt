/*
 * One page of store rows, plus a flag marking the final page.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.model

data class LossesTS5ClusterDetailUI(
    val stores: List<LossesTS5ClusterDetailStoreUI> = emptyList(),
    val isLast: Boolean = false,
)
