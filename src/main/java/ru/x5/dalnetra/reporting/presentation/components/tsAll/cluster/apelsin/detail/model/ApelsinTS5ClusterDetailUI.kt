/*
 * Carries the store rows and the isLast flag, which default to no rows and false.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.model

data class ApelsinTS5ClusterDetailUI(
    val stores: List<ApelsinTS5ClusterDetailStoreUI> = emptyList(),
    val isLast: Boolean = false,
)
