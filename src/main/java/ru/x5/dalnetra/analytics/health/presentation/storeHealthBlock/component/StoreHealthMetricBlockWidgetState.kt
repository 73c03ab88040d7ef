/*
 * Widget states for the block; only Content carries data, a list of store item strings, while the
 * rest are singleton objects.
 */
package ru.x5.dalnetra.analytics.health.presentation.storeHealthBlock.component

sealed interface StoreHealthMetricBlockWidgetState {
    data class Content(val storeItems: List<String>) : StoreHealthMetricBlockWidgetState
    object Loading : StoreHealthMetricBlockWidgetState
    object Empty : StoreHealthMetricBlockWidgetState
    object Error : StoreHealthMetricBlockWidgetState
}
