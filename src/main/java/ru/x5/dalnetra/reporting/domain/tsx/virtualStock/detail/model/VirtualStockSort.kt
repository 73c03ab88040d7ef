/*
 * Pairs a sort column with a direction; neither may be null, unlike the optional sort.
 */
package ru.x5.dalnetra.reporting.domain.tsx.virtualStock.detail.model

import ru.x5.dalnetra.reporting.domain.utils.SortDirection

data class VirtualStockSort(
    val field: VirtualStockOrderField,
    val direction: SortDirection
)
