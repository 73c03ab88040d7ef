/*
 * Parameters for loading detail rows; by default they ask for page one, not done, with every
 * filter and sort left null.
 */
package ru.x5.dalnetra.reporting.domain.tsx.bakery.detail.model

data class BakeryTSXLoadParams(
    val page: Int = 1,
    val isDone: Boolean = false,
    val pageSize: Int? = null,
    val startDt: String? = null,
    val endDt: String? = null,
    val program: List<String>? = null,
    val sort: BakeryTSXSort? = null
)
