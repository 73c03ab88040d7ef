/*
 * Paging and sorting request for virtual stock; sort and page size default to null, page to 1.
 */
package ru.x5.dalnetra.reporting.domain.tsx.virtualStock.detail.model

data class VirtualStockLoadParams(
    val sort: VirtualStockSort? = null,
    val page: Int = 1,
    val pageSize: Int? = null,
)
