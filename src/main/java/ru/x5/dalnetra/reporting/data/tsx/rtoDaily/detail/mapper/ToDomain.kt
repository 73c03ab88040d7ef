/*
 * Converts the paged detail response into its domain model, replacing missing fields with defaults
 * and passing each category entry through the private converter below.
 */
package ru.x5.dalnetra.reporting.data.tsx.rtoDaily.detail.mapper

import ru.x5.dalnetra.reporting.data.tsx.rtoDaily.detail.model.RtoDailyCategoryResponse
import ru.x5.dalnetra.reporting.data.tsx.rtoDaily.detail.model.RtoDailyDetailResponse
import ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.detail.model.RtoDailyCategoryModel
import ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.detail.model.RtoDailyDetailModel

/**
 * A missing count becomes 0 and missing results become an empty list, so the domain model carries
 * no null there, while next and previous pass through unchanged.
 */
internal fun RtoDailyDetailResponse.toDomain(): RtoDailyDetailModel {
    return RtoDailyDetailModel(
        count = count ?: 0,
        next = next,
        previous = previous,
        items = this.results?.map { it.toDomain() } ?: emptyList()
    )
}

private fun RtoDailyCategoryResponse.toDomain(): RtoDailyCategoryModel {
    return RtoDailyCategoryModel(
        rto = rto?.toInt(),
        rtoShare = rtoShare,
        name = name
    )
}
