/*
 * Converts a paged NPS detail response into the domain model, copying each row's fields unchanged
 * and passing the page's last-page flag through.
 */
package ru.x5.dalnetra.reporting.data.ts4.nps.detail.mapper

import ru.x5.dalnetra.reporting.data.ts4.nps.detail.model.NpsTSHDDetailDataResponse
import ru.x5.dalnetra.reporting.data.ts4.nps.detail.model.NpsTSHDDetailResponse
import ru.x5.dalnetra.reporting.domain.ts4.nps.detail.model.NpsTSHDDetailItemModel
import ru.x5.dalnetra.reporting.domain.ts4.nps.detail.model.NpsTSHDDetailModel

fun NpsTSHDDetailResponse.toDomain(): NpsTSHDDetailModel {
    // A missing result or pagination counts as the last page, so paging stops instead of asking
    // for more. Null rows are dropped, but a missing data list stays null instead of becoming
    // empty.
    return NpsTSHDDetailModel(
        isLast = result?.pagination?.isLast ?: true,
        items = result?.data?.mapNotNull { it?.toDomain() }
    )
}

/**
 * Field-for-field copy with no conversion, so nulls pass through as they are.
 */
private fun NpsTSHDDetailDataResponse.toDomain(): NpsTSHDDetailItemModel {
    return NpsTSHDDetailItemModel(
        firstDayOfMonthDt = firstDayOfMonthDt,
        questNm = questNm,
        metricAmt = metricAmt,
        metricDeltaAmt = metricDeltaAmt,
        metricDeltaColor = metricDeltaColor,
        metricDeltaIcon = metricDeltaIcon
    )
}
