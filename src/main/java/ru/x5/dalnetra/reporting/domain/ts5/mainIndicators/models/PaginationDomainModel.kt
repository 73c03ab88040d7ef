/*
 * Pagination data: totalItems is required, while pageSize and pageNumber default to null.
 */
package ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.models

data class PaginationDomainModel(
    val totalItems: Int,
    val pageSize: Int? = null,
    val pageNumber: Int? = null
)
