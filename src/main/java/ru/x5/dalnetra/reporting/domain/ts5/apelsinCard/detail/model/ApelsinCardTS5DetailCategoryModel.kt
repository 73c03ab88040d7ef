/*
 * Holds one category entry's name, value and color, all as nullable strings.
 */
package ru.x5.dalnetra.reporting.domain.ts5.apelsinCard.detail.model

data class ApelsinCardTS5DetailCategoryModel(
    val name: String?,
    val value: String?,
    val color: String?
)
