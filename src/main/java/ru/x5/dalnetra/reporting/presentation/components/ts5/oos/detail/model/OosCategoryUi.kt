/*
 * Holds one table row whose values are already formatted strings; isRowOpen defaults to false, so
 * rows built by the mapper start closed.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.model

data class OosCategoryUi(
    val id: String,
    val categoryId: String,
    val category: String,
    val ui3Id: String,
    val ui3: String,
    val pluId: String,
    val pluNm: String,
    val missingAmount: String,
    val totalAmount: String,
    val highMarket: String,
    val lowMarket: String,
    val isHighMarket: Boolean,
    val oos: String,
    val isRowOpen: Boolean = false,
)
