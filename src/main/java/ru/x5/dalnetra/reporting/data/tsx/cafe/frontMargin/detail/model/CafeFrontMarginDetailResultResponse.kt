/*
 * Serializable page of cafe front-margin category rows together with its pagination info.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.frontMargin.detail.model

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.common.PaginationDetailResponse

/**
 * Both fields default to null, so a response missing either key still decodes.
 */
@Serializable
data class CafeFrontMarginDetailResultResponse (
    val data: List<CafeFrontMarginCategoryResponse>? = null,
    val pagination: PaginationDetailResponse? = null
)
