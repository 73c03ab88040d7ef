/*
 * Holds one month period as display strings, with every field defaulting to the same placeholder.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.model

data class EbitdarPrevPeriodsMonthTSXUI(
    val dateFrom: String = "н/д",
    val dateTo: String = "н/д",
    val name: String = "н/д",

    val displayName: String = "н/д"
)
