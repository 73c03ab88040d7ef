/*
 * Request for loading the table; by default it asks for page 1 with no page size, sort or sap.
 */
package ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.detail.model

data class RtoDailyTS5LoadParams(
    val page: Int = 1,
    val pageSize: Int? = null,
    val sort: RtoDailyTS5Sort? = null,
    val sap: String? = null
)
