/*
 * Converts a paged losses-detail response into its domain model, copying the paging values
 * unchanged and mapping each category row field by field.
 */
package ru.x5.dalnetra.reporting.data.tsx.losses.detail.mapper

import ru.x5.dalnetra.reporting.data.tsx.losses.detail.model.LossesCategoryResponse
import ru.x5.dalnetra.reporting.data.tsx.losses.detail.model.LossesDetailResponse
import ru.x5.dalnetra.reporting.domain.tsx.losses.detail.model.LossesCategoryModel
import ru.x5.dalnetra.reporting.domain.tsx.losses.detail.model.LossesDetailModel

internal fun LossesDetailResponse.toDomain() = LossesDetailModel(
    count = count,
    next = next,
    previous = previous,
    items = results?.map { it.toDomain() }
)

private fun LossesCategoryResponse.toDomain() = LossesCategoryModel(
    name = name,
    rto = rto,
    writeOff = writeOff,
    inventories = inventories,
    losses = losses,
    writeoffRatio = writeoffRatio
)
