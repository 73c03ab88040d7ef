/*
 * Holds the top-level category trees; nested categories are reached only through each item's
 * children.
 */
package ru.x5.dalnetra.reporting.domain.ts5.ebitdar.detail.model

data class EbitdarDetailModel(
    val items: List<EbitdarCategoryModel>
)
