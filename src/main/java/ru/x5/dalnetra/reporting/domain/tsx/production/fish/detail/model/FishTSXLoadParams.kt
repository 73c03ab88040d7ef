/*
 * Collects fish detail query parameters. By default it asks for page 1, not done, with every
 * filter and the sort left null.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.fish.detail.model

data class FishTSXLoadParams(
    val page: Int = 1,
    val isDone: Boolean = false,
    val pageSize: Int? = null,
    val startDt: String? = null,
    val endDt: String? = null,
    val program: List<String>? = null,
    val sort: FishTSXSort? = null
)
