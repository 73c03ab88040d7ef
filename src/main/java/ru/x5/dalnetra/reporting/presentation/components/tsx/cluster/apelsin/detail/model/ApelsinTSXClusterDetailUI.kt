/*
 * Bundles the displayed store rows with the isLast flag; both have defaults.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.model

data class ApelsinTSXClusterDetailUI(
    val stores: List<ApelsinTSXClusterDetailStoreUI> = emptyList(),
    val isLast: Boolean = false
)
