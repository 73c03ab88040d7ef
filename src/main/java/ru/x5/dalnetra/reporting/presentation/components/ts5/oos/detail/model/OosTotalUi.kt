/*
 * Holds the already formatted text values of an out-of-stock total summary.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.model

data class OosTotalUi(
    val oos: String,
    val totalAmount: String,
    val missingAmount: String,
    val missingAmountPct: String,
    val fastMoverAmount: String,
    val slowMoverAmount: String
)
