/*
 * Converts the cash-desk speed detail response from its API form into domain models, one extension
 * per level: response, item, then week. Each level calls the next one down. Nested lists become
 * empty when missing, while null entries inside them stay null.
 */
package ru.x5.dalnetra.reporting.data.ts5.cashierSpeed.detail.mapper

import ru.x5.dalnetra.reporting.data.ts5.cashierSpeed.detail.model.CashierSpeedDetailItemApiModel
import ru.x5.dalnetra.reporting.data.ts5.cashierSpeed.detail.model.CashierSpeedDetailResponse
import ru.x5.dalnetra.reporting.data.ts5.cashierSpeed.detail.model.CashierSpeedDetailWeekApiModel
import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.detail.model.CashierSpeedDetailItemModel
import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.detail.model.CashierSpeedDetailModel
import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.detail.model.CashierSpeedDetailWeekModel

/**
 * A null data list becomes an empty list, but null items stay null. Count, page, pages and headers
 * pass through unchanged.
 */
internal fun CashierSpeedDetailResponse.toDomain() = CashierSpeedDetailModel(
    data = data?.map { it?.toDomain() }.orEmpty(),
    count = count,
    page = page,
    pages = pages,
    headers = headers,
)

/**
 * A null weeks list becomes empty. Each non-null week goes through the week mapper below.
 */
internal fun CashierSpeedDetailItemApiModel.toDomain() = CashierSpeedDetailItemModel(
    metricName = metricName,
    fio = fio,
    metricPlanValue = metricPlanValue,
    weeks = weeks?.map { it?.toDomain() }.orEmpty(),
)

internal fun CashierSpeedDetailWeekApiModel.toDomain() = CashierSpeedDetailWeekModel(
    title = title,
    value = value,
    target = target,
)
