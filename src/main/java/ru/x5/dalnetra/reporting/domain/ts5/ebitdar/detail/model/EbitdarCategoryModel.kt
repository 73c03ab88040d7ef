/*
 * Tree node with fact and plan figures that nests child categories; a leaf has an empty, non-null
 * children list.
 */
package ru.x5.dalnetra.reporting.domain.ts5.ebitdar.detail.model

data class EbitdarCategoryModel(
    val pnl: String?,
    val fact: Double?,
    val factRevenuePct: Double?,
    val plan: Double?,
    val planRevenuePct: Double?,
    val children: List<EbitdarCategoryModel>
)
