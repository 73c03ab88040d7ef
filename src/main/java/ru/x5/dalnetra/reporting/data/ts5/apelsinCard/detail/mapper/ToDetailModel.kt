/*
 * Maps the card detail response to domain models by turning each data entry into a category with
 * name, value and color.
 */
package ru.x5.dalnetra.reporting.data.ts5.apelsinCard.detail.mapper

import ru.x5.dalnetra.reporting.data.ts5.apelsinCard.detail.model.ApelsinCardTS5DetailDataResponse
import ru.x5.dalnetra.reporting.data.ts5.apelsinCard.detail.model.ApelsinCardTS5DetailResponse
import ru.x5.dalnetra.reporting.domain.ts5.apelsinCard.detail.model.ApelsinCardTS5DetailCategoryModel
import ru.x5.dalnetra.reporting.domain.ts5.apelsinCard.detail.model.ApelsinCardTS5DetailModel

fun ApelsinCardTS5DetailResponse.toDomain(): ApelsinCardTS5DetailModel {
    // A null result or data list yields an empty category list, and null entries are dropped, so
    // two nulls among five entries give three categories.
    val categories = result?.data?.mapNotNull { data -> data?.toDomain() } ?: emptyList()

    return ApelsinCardTS5DetailModel(categories)
}

fun ApelsinCardTS5DetailDataResponse.toDomain(): ApelsinCardTS5DetailCategoryModel =
    ApelsinCardTS5DetailCategoryModel(
        name = name,
        value = value,
        color = color,
    )
