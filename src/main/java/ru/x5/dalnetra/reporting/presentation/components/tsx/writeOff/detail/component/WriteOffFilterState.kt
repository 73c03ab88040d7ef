/*
 * Holds the table's sort and page size.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.model.WriteOffSortUi

data class WriteOffFilterState(
    val sort: WriteOffSortUi? = null,
    val pageSize: Int = DEFAULT_PAGE_SIZE,
)
