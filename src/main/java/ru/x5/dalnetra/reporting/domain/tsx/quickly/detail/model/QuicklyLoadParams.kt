/*
 * Describes a page request; defaults ask for page one with no page size and no sorting.
 */
package ru.x5.dalnetra.reporting.domain.tsx.quickly.detail.model

data class QuicklyLoadParams(
    val page: Int = 1,
    val pageSize: Int? = null,
    val sort: QuicklySort? = null,
)
