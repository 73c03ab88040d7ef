/*
 * Bundles one page request: the page number defaults to 1, and size, date bounds and sort are
 * optional.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.detail.model

data class RtoCompleteLoadParams(
    val page: Int = 1,
    val pageSize: Int? = null,
    val startDt: String? = null,
    val endDt: String? = null,
    val sort: RtoCompleteSort? = null
)
