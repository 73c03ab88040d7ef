/*
 * Pairs a sort column with a direction; both are required and non-null.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.detail.model

import ru.x5.dalnetra.reporting.domain.utils.SortDirection

data class CafeFrontMarginSort(
    val field: CafeFrontMarginOrderField,
    val direction: SortDirection
)
