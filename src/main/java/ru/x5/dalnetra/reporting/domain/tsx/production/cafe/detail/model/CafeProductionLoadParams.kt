/*
 * When omitted, page is 1, isDone is false, and pageSize, dates and sort are null.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.cafe.detail.model

data class CafeProductionLoadParams(
    val page: Int = 1,
    val isDone: Boolean = false,
    val pageSize: Int? = null,
    val startDt: String? = null,
    val endDt: String? = null,
    val sort: CafeProductionSort? = null
)
