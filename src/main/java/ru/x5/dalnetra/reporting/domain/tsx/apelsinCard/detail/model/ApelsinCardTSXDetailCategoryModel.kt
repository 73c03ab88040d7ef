/*
 * Holds one category entry of a detail result, with every field nullable.
 */
package ru.x5.dalnetra.reporting.domain.tsx.apelsinCard.detail.model

data class ApelsinCardTSXDetailCategoryModel(
    val name: String?,
    val value: String?,
    val color: String?
)
