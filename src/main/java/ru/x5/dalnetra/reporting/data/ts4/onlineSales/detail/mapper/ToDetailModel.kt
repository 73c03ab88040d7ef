/*
 * Turns the online sales detail response into domain models, mapping nodes recursively and
 * skipping null entries.
 */
package ru.x5.dalnetra.reporting.data.ts4.onlineSales.detail.mapper

import ru.x5.dalnetra.reporting.data.ts4.onlineSales.detail.model.OnlineSalesDetailDataResponse
import ru.x5.dalnetra.reporting.data.ts4.onlineSales.detail.model.OnlineSalesDetailResponse
import ru.x5.dalnetra.reporting.domain.ts4.onlineSales.detail.model.OnlineSalesDetailItemModel
import ru.x5.dalnetra.reporting.domain.ts4.onlineSales.detail.model.OnlineSalesDetailModel

/**
 * A missing result or data gives a null list in the model rather than an empty one.
 */
internal fun OnlineSalesDetailResponse.toDomain() = OnlineSalesDetailModel(
    result?.data?.mapNotNull { it?.toDomain() }
)

/**
 * Recursion keeps the response's nesting depth; a null children list stays null, and null child
 * items are dropped.
 */
private fun OnlineSalesDetailDataResponse.toDomain(): OnlineSalesDetailItemModel = OnlineSalesDetailItemModel(
    status = status,
    value = value,
    children = children?.mapNotNull { it?.toDomain() }
)
