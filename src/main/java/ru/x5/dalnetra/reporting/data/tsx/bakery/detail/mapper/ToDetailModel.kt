/*
 * Converts the network response for the bakery detail report into domain models. The top-level
 * mapper takes the nested `result`, reaches into its config, pagination, data and totals, and
 * calls the per-item mappers for column and row entries.
 */
package ru.x5.dalnetra.reporting.data.tsx.bakery.detail.mapper

import ru.x5.dalnetra.reporting.data.tsx.bakery.detail.model.BakeryTSXDetailColumnResponse
import ru.x5.dalnetra.reporting.data.tsx.bakery.detail.model.BakeryTSXDetailDataResponse
import ru.x5.dalnetra.reporting.data.tsx.bakery.detail.model.BakeryTSXDetailResponse
import ru.x5.dalnetra.reporting.domain.tsx.bakery.detail.model.BakeryTSXColumnModel
import ru.x5.dalnetra.reporting.domain.tsx.bakery.detail.model.BakeryTSXDetailCategoryModel
import ru.x5.dalnetra.reporting.domain.tsx.bakery.detail.model.BakeryTSXDetailModel

/**
 * Any missing link in the `result` chain gives a null list or total rather than an empty one.
 */
fun BakeryTSXDetailResponse.toDomain(): BakeryTSXDetailModel =
    BakeryTSXDetailModel(
        columns = result?.config?.table?.columns?.map { it?.toDomain() },
        isLast = result?.pagination?.isLast ?: true,
        data = result?.data?.map { it?.toDomain() },
        totalKg = result?.totalKg?.toDomain(),
        totalQty = result?.totalQty?.toDomain(),
    )

/**
 * The column's domain `key` comes from the serialized `order_key` value, not from the title.
 */
fun BakeryTSXDetailColumnResponse.toDomain() =
    BakeryTSXColumnModel(
        title = title, key = orderKey
    )

/**
 * Copies each row field one-to-one with no conversion or defaulting.
 */
fun BakeryTSXDetailDataResponse.toDomain() = BakeryTSXDetailCategoryModel(
    rawPluId = rawPluId,
    pluGp = pluGp,
    pluNm = pluNm,
    uom = uom,
    salesPlanMorningCnt = salesPlanMorningCnt,
    salesPlanNoonCnt = salesPlanNoonCnt,
    salesPlanEveningCnt = salesPlanEveningCnt,
    salesPlanTotalCnt = salesPlanTotalCnt,
    assortmentType = assortmentType,
    bakingProgramCode = bakingProgramCode,
    pluOnBakingSheetCnt = pluOnBakingSheetCnt,
    updatedAt = updatedAt
)
