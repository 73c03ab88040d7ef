/*
 * Wraps a list of periods; the list and each entry may be null.
 */
package ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.detail.model

data class EbitdarPrevPeriodsTSXModel(
    val items: List<EbitdarPrevPeriodsMonthTSXModel?>?
)
