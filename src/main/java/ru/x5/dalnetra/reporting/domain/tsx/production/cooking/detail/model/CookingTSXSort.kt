/*
 * Pairs a sort field with a direction, and neither may be null.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.cooking.detail.model

import ru.x5.dalnetra.reporting.domain.utils.SortDirection

data class CookingTSXSort(
    val field: CookingTSXOrderField,
    val direction: SortDirection
)
