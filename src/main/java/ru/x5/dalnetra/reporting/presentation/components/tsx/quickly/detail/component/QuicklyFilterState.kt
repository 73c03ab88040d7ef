/*
 * Filter selection, starting with no sort and a page size of 30.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.model.QuicklySortUi

data class QuicklyFilterState(
    val sort: QuicklySortUi? = null,
    val pageSize: Int = 30,
)
