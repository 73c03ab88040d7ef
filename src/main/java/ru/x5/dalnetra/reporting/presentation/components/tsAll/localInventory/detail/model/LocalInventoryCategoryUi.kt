/*
 * Display-ready row of the category table, with every value already formatted as text.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.model

data class LocalInventoryCategoryUi(
    val ui3: String,
    val pluCount: String,
    val lossesPct: String,
    val lossesValue: String,
    val dateLi: String,
)
