/*
 * Wraps a non-null list of category entries that makes up the detail data.
 */
package ru.x5.dalnetra.reporting.domain.ts5.apelsinCard.detail.model

data class ApelsinCardTS5DetailModel(
    val items: List<ApelsinCardTS5DetailCategoryModel>
)
