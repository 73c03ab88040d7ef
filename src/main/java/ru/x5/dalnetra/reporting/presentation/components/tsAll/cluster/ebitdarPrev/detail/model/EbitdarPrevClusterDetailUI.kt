/*
 * Wraps the store rows for the detail screen; rows default to empty.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.model

data class EbitdarPrevClusterDetailUI(
    val stores: List<EbitdarPrevClusterDetailStoreUI> = emptyList()
)
