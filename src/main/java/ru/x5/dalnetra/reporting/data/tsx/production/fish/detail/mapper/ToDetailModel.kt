/*
 * Turns the fish detail API response into domain models, mapping each data row field by field and
 * carrying over pagination and the kilogram total.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.fish.detail.mapper

import ru.x5.dalnetra.reporting.data.tsx.production.fish.detail.model.FishTSXDetailDataResponse
import ru.x5.dalnetra.reporting.data.tsx.production.fish.detail.model.FishTSXDetailResponse
import ru.x5.dalnetra.reporting.domain.tsx.production.fish.detail.model.FishTSXDetailCategoryModel
import ru.x5.dalnetra.reporting.domain.tsx.production.fish.detail.model.FishTSXDetailModel

/**
 * A missing result or pagination counts as the last page, because only an explicit false from
 * isLast yields false; the data list keeps null entries as null.
 */
fun FishTSXDetailResponse.toDomain() = FishTSXDetailModel(
    isLast = result?.pagination?.isLast != false,
    data = result?.data?.map { it?.toDomain() },
    totalKg = result?.totalKg?.toDomain()
)

/**
 * The domain assortmentType takes the formatted assortmentTypeFmt value from the response.
 */
fun FishTSXDetailDataResponse.toDomain() = FishTSXDetailCategoryModel(
    rawPluId = rawPluId,
    pluGp = pluGp,
    pluNm = pluNm,
    uom = uom,
    salesPlanMorningCnt = salesPlanMorningCnt,
    salesPlanNoonCnt = salesPlanNoonCnt,
    salesPlanEveningCnt = salesPlanEveningCnt,
    salesPlanTotalCnt = salesPlanTotalCnt,
    assortmentType = assortmentTypeFmt,
    bakingProgramCode = bakingProgramCode,
    pluOnBakingSheetCnt = pluOnBakingSheetCnt,
    updatedAt = updatedAt
)
