/*
 * Describes a request for a losses page; it defaults to page 1 and leaves page size, dates and
 * sort null.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.detail.model

data class CafeLossesLoadParams(
    val page: Int = 1,
    val pageSize: Int? = null,
    val startDt: String? = null,
    val endDt: String? = null,
    val sort: CafeLossesSort? = null
)
