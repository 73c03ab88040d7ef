/*
 * Wraps one page of RtoCompleteCategory rows with a non-null isLast flag.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.detail.model

data class RtoCompleteDetail(
    val isLast: Boolean,
    val items: List<RtoCompleteCategory>
)
