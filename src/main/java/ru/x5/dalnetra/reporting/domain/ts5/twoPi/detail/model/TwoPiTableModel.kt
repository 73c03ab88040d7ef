/*
 * Holds one table row: a product group and its writeoffPt value, both nullable.
 */
package ru.x5.dalnetra.reporting.domain.ts5.twoPi.detail.model

data class TwoPiTableModel(
    val groupProducts: String?,
    val writeoffPt: Double?,
)
