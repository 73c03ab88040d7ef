/*
 * Holds one week of bakery widget data in fields that may all be null: mostly preformatted
 * strings, with breadRtlPct the only number and isDescending a flag.
 */
package ru.x5.dalnetra.reporting.domain.ts5.bakery.widget.model

data class BakeryWeek(
    val period: String?,
    val primaryText: String?,
    val mainColor: String?,
    val annotationText: String?,
    val arrowDirection: String?,
    val arrowColor: String?,
    val isDescending: Boolean?,
    val isDescendingColor: String?,
    val description: String?,
    val updatedAtFormated: String?,
    val breadRtlPct: Double?,
    val breadTurnoverPct: String?
)
