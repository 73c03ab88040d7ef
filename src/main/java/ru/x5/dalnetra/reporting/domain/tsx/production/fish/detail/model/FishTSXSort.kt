/*
 * Pairs an order column with a direction to describe one fish detail sort.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.fish.detail.model

import ru.x5.dalnetra.reporting.domain.utils.SortDirection

data class FishTSXSort(
    val field: FishTSXOrderField,
    val direction: SortDirection
)
