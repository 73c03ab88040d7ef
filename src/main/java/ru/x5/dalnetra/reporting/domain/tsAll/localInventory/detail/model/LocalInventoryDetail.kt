/*
 * Groups a list of category rows with an isLast flag; the list itself may be empty.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.localInventory.detail.model

data class LocalInventoryDetail(
    val isLast: Boolean,
    val items: List<LocalInventoryCategory>,
)
