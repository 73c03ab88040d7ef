/*
 * Carries paging, a date range, a program filter and a sort for a cooking detail load; page
 * defaults to 1, and the other filters default to null.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.cooking.detail.model

data class CookingTSXLoadParams(
    val page: Int = 1,
    val isDone: Boolean = false,
    val pageSize: Int? = null,
    val startDt: String? = null,
    val endDt: String? = null,
    val program: List<String>? = null,
    val sort: CookingTSXSort? = null
)
