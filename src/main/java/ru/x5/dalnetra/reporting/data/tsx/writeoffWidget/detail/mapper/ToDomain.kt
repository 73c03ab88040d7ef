/*
 * Converts the network response for the write-off detail list into domain models. The page wrapper
 * is mapped first, and each category row in it goes through the private category mapper. The
 * totals response has its own public mapper. Values are copied field by field, and only the page
 * count and the result list get defaults.
 */
package ru.x5.dalnetra.reporting.data.tsx.writeoffWidget.detail.mapper

import ru.x5.dalnetra.reporting.data.tsx.writeoffWidget.detail.model.WriteOffCategoryResponse
import ru.x5.dalnetra.reporting.data.tsx.writeoffWidget.detail.model.WriteOffDetailResponse
import ru.x5.dalnetra.reporting.data.tsx.writeoffWidget.detail.model.WriteOffTotalResponse
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.model.WriteOffCategoryModel
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.model.WriteOffDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.model.WriteOffTotalModel

/**
 * A missing count becomes 0 and a missing results list becomes an empty list, so callers never get
 * null for either; next and previous stay nullable.
 */
fun WriteOffDetailResponse.toDomain(): WriteOffDetailModel = WriteOffDetailModel(
    count = count ?: 0,
    next = next,
    previous = previous,
    items = results?.map { it.toDomain() }.orEmpty()
)

private fun WriteOffCategoryResponse.toDomain(): WriteOffCategoryModel = WriteOffCategoryModel(
    nameCategory = nameCategory,
    yesterday = yesterday,
    yesterdayPercent = yesterdayPercent,
    week = week,
    weekPercent = weekPercent,
    lastWeek = lastWeek,
    lastWeekPercent = lastWeekPercent,
    month = month,
    monthPercent = monthPercent,
    monthUiPercent = monthUiPercent,
    lossesNormCurMonth = lossesNormCurMonth
)

fun WriteOffTotalResponse.toDomain(): WriteOffTotalModel = WriteOffTotalModel(
    yesterdaySum = yesterdaySum,
    yesterdayPercent = yesterdayPercent,
    weekSum = weekSum,
    weekPercent = weekPercent,
    lastWeekSum = lastWeekSum,
    lastWeekPercent = lastWeekPercent,
    monthSum = monthSum,
    monthPercent = monthPercent,
    monthUiPercent = monthUiPercent,
    lossesNormCurMonth = lossesNormCurMonth,
)
