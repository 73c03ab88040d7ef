/*
 * Converts the cafe production detail response into domain models. Missing parts of the response
 * stay null rather than failing. The one exception is isLast, which falls back to true.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cafe.detail.mapper

import ru.x5.dalnetra.reporting.data.tsx.production.cafe.detail.model.CafeProductionDetailDataResponse
import ru.x5.dalnetra.reporting.data.tsx.production.cafe.detail.model.CafeProductionDetailResponse
import ru.x5.dalnetra.reporting.domain.tsx.production.cafe.detail.model.CafeProductionDetailCategoryModel
import ru.x5.dalnetra.reporting.domain.tsx.production.cafe.detail.model.CafeProductionDetailModel

internal fun CafeProductionDetailResponse.toDomain() = CafeProductionDetailModel(
    isLast = this.result?.pagination?.isLast ?: true,
    data = this.result?.data?.map { it?.toDomain() },
    totalKg = this.result?.totalKg?.toDomain(),
    totalQty = this.result?.totalQty?.toDomain(),
)

/**
 * Copies each row field one to one, with no conversion or defaulting.
 */
internal fun CafeProductionDetailDataResponse.toDomain() = CafeProductionDetailCategoryModel(
    rawPluId = this.rawPluId,
    pluGp = this.pluGp,
    pluNm = this.pluNm,
    uom = this.uom,
    salesPlanMorningCnt = this.salesPlanMorningCnt,
    salesPlanNoonCnt = this.salesPlanNoonCnt,
    salesPlanEveningCnt = this.salesPlanEveningCnt,
    salesPlanTotalCnt = this.salesPlanTotalCnt,
    assortmentType = this.assortmentType,
    updatedAt = this.updatedAt,
    assortmentTypeFmt = this.assortmentTypeFmt,
)
