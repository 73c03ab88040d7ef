/*
 * Converts the cooking detail network response into domain models. The top-level mapper walks the
 * nullable result tree and hands each column and each data row to the two element mappers below
 * it. Nothing here throws on missing data: an absent result gives null lists and totals, and a
 * null entry inside a list stays null in the mapped list.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cooking.detail.mapper

import ru.x5.dalnetra.reporting.data.tsx.production.cooking.detail.model.CookingTSXDetailColumnResponse
import ru.x5.dalnetra.reporting.data.tsx.production.cooking.detail.model.CookingTSXDetailResponse
import ru.x5.dalnetra.reporting.data.tsx.production.cooking.detail.model.CookingTSXDetailDataResponse
import ru.x5.dalnetra.reporting.domain.tsx.production.cooking.detail.model.CookingTSXColumnModel
import ru.x5.dalnetra.reporting.domain.tsx.production.cooking.detail.model.CookingTSXDetailCategoryModel
import ru.x5.dalnetra.reporting.domain.tsx.production.cooking.detail.model.CookingTSXDetailModel

internal fun CookingTSXDetailResponse.toDomain(): CookingTSXDetailModel {
    // A missing pagination block is treated as the last page
    val isLast = result?.pagination?.isLast ?: true
    return CookingTSXDetailModel(
        columns = result?.config?.table?.columns?.map { it?.toDomain() },
        isLast = isLast,
        data = result?.data?.map { it?.toDomain() },
        totalKg = result?.totalKg?.toDomain(),
        totalQty = result?.totalQty?.toDomain(),
    )
}

/**
 * The server's order_key becomes the domain key, so a column can be matched to a sort field.
 */
internal fun CookingTSXDetailColumnResponse.toDomain(): CookingTSXColumnModel =
    CookingTSXColumnModel(
        title = this.title,
        key = this.orderKey,
    )

/**
 * Every field is copied one to one except assortmentType, which is filled from assortmentTypeFmt.
 */
internal fun CookingTSXDetailDataResponse.toDomain(): CookingTSXDetailCategoryModel =
    CookingTSXDetailCategoryModel(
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
        updatedAt = updatedAt,
    )
