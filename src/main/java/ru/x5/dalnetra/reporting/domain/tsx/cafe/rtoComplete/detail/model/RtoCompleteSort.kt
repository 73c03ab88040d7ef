/*
 * Pairs one order field with a direction, so a sort has exactly one key.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.detail.model

import ru.x5.dalnetra.reporting.domain.utils.SortDirection

data class RtoCompleteSort(
    val field: RtoCompleteOrderField,
    val direction: SortDirection
)
