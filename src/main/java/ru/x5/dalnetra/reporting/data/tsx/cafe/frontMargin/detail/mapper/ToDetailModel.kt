/*
 * Converts the detail response into its domain model, filling gaps with defaults and mapping each
 * category entry to its domain form.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.frontMargin.detail.mapper

import ru.x5.dalnetra.reporting.data.tsx.cafe.frontMargin.detail.model.CafeFrontMarginCategoryResponse
import ru.x5.dalnetra.reporting.data.tsx.cafe.frontMargin.detail.model.CafeFrontMarginDetailResponse
import ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.detail.model.CafeFrontMarginCategory
import ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.detail.model.CafeFrontMarginDetail

/**
 * A missing result or pagination counts as the last page; missing data becomes an empty list.
 */
fun CafeFrontMarginDetailResponse.toDomain(): CafeFrontMarginDetail = CafeFrontMarginDetail(
    result?.pagination?.isLast ?: true,
    result?.data?.map { it.toDomain() } ?: emptyList()
)

fun CafeFrontMarginCategoryResponse.toDomain(): CafeFrontMarginCategory = CafeFrontMarginCategory(
    ui4,
    marginPct
)
