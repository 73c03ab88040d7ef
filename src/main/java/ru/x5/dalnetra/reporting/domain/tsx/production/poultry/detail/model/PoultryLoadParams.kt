/*
 * Parameters for a detail load; page and isDone default to non-null values, everything else to
 * null.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.poultry.detail.model

data class PoultryLoadParams(
    val page: Int = 1,
    val isDone: Boolean = false,
    val pageSize: Int? = null,
    val startDt: String? = null,
    val endDt: String? = null,
    val program: List<String>? = null,
    val sort: PoultrySort? = null
)
