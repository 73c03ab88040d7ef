/*
 * Header values held as already formatted strings for display.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.model

data class LocalInventoryHeaderUi(
    val updatedAt: String,
    val ratio: String,
    val prevMonthRatio: String,
    val period: String
)
