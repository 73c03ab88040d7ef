/*
 * Pairs a list of front-margin rows with an isLast paging flag.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.detail.model

data class CafeFrontMarginDetail(
    val isLast: Boolean,
    val items: List<CafeFrontMarginCategory>
)
