/*
 * Pairs one sortable column with the order to sort it in.
 */
package ru.x5.dalnetra.reporting.domain.utils

data class SortInfo(
    val sortColumn: TS5SortColumns,
    val sortDirection: SortDirection
)
