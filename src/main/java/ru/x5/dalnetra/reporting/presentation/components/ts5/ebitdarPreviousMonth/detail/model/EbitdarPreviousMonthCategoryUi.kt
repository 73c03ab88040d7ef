/*
 * Holds one formatted row of the EBITDAR table, with its nested child rows and an open flag that
 * starts collapsed.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.detail.model

data class EbitdarPreviousMonthCategoryUi(
    val id: String,
    val pnl: String,
    val fact: String,
    val factRevenuePct: String,
    val plan: String,
    val planRevenuePct: String,
    val isRowOpen: Boolean = false,
    val children: List<EbitdarPreviousMonthCategoryUi>,
)
