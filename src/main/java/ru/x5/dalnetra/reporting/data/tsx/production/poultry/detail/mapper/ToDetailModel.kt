/*
 * Converts the network response for the poultry detail report into domain models: the outer
 * response becomes a page model, and each data entry becomes a row model.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.poultry.detail.mapper

import ru.x5.dalnetra.reporting.data.tsx.production.poultry.detail.model.PoultryDetailDataResponse
import ru.x5.dalnetra.reporting.data.tsx.production.poultry.detail.model.PoultryDetailResponse
import ru.x5.dalnetra.reporting.domain.tsx.production.poultry.detail.model.PoultryDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.production.poultry.detail.model.PoultryDetailRowModel

/**
 * A missing result yields null data and totalKg; null list entries stay null rows; missing
 * pagination counts as the last page.
 */
fun PoultryDetailResponse.toDomain(): PoultryDetailModel =
    PoultryDetailModel(
        data = result?.data?.map { it?.toDomain() },
        totalKg = result?.totalKg?.toDomain(),
        isLast = result?.pagination?.isLast ?: true
    )

/**
 * Copies every field unchanged, with no defaults or conversion.
 */
fun PoultryDetailDataResponse.toDomain(): PoultryDetailRowModel =
    PoultryDetailRowModel(
        rawPluId = rawPluId,
        pluGp = pluGp,
        pluNm = pluNm,
        uom = uom,
        salesPlanMorningCnt = salesPlanMorningCnt,
        salesPlanNoonCnt = salesPlanNoonCnt,
        salesPlanEveningCnt = salesPlanEveningCnt,
        salesPlanTotalCnt = salesPlanTotalCnt,
        assortmentType = assortmentType,
        updatedAt = updatedAt,
        assortmentTypeFmt = assortmentTypeFmt,
    )
