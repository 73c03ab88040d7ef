/*
 * Converts the detail response into the domain model by mapping each entry of its result data list
 * into a category model with the same name, value and color.
 */
package ru.x5.dalnetra.reporting.data.tsx.apelsinCard.detail.mapper

import ru.x5.dalnetra.reporting.data.tsx.apelsinCard.detail.model.ApelsinCardTSXDetailDataResponse
import ru.x5.dalnetra.reporting.data.tsx.apelsinCard.detail.model.ApelsinCardTSXDetailResponse
import ru.x5.dalnetra.reporting.domain.tsx.apelsinCard.detail.model.ApelsinCardTSXDetailCategoryModel
import ru.x5.dalnetra.reporting.domain.tsx.apelsinCard.detail.model.ApelsinCardTSXDetailModel

/**
 * A null result or data list gives an empty items list, and null entries are dropped.
 */
internal fun ApelsinCardTSXDetailResponse.toDomain(): ApelsinCardTSXDetailModel =
    ApelsinCardTSXDetailModel(
        items = result?.data?.mapNotNull { categoryResponse ->
            categoryResponse?.toDomain()
        }.orEmpty(),
    )

internal fun ApelsinCardTSXDetailDataResponse.toDomain(): ApelsinCardTSXDetailCategoryModel =
    ApelsinCardTSXDetailCategoryModel(
        name = name,
        value = value,
        color = color,
    )
