/*
 * Pairs an order field with a SortDirection; both are required, while the sort itself is optional
 * in the load parameters.
 */
package ru.x5.dalnetra.reporting.domain.ts4.nps.detail.model

import ru.x5.dalnetra.reporting.domain.utils.SortDirection

data class NpsTSHDSort(
    val field: NpsTSHDOrderField,
    val direction: SortDirection,
)
