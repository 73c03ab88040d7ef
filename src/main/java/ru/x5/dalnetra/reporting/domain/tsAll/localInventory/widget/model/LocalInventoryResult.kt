/*
 * Pairs the widget's display config with its progress data; either may be null.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.localInventory.widget.model

data class LocalInventoryResult(
    val config: LocalInventoryConfig?,
    val data: LocalInventory?
)
