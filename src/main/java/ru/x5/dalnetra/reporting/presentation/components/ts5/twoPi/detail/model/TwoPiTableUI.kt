/*
 * Display row for the detail table, holding preformatted strings only.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.detail.model

data class TwoPiTableUI(
    val groupProducts: String,
    val writeoffPt: String,
)
