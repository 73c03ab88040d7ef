/*
 * Converts the meat detail network reply into domain models: the page of rows, the total, and the
 * last-page flag. Each row is copied field for field.
 */
package ru.x5.dalnetra.reporting.data.tsx.meatTsx.detail.mapper

import ru.x5.dalnetra.reporting.data.tsx.meatTsx.detail.model.MeatDetailDataResponse
import ru.x5.dalnetra.reporting.data.tsx.meatTsx.detail.model.MeatDetailResponse
import ru.x5.dalnetra.reporting.domain.tsx.meatTsx.detail.model.MeatDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.meatTsx.detail.model.MeatDetailRowModel

/**
 * Every level of result may be null. A missing result gives null data and a null total, and null
 * entries in the list stay null. isLast falls back to true when pagination or its flag is absent.
 */
fun MeatDetailResponse.toDomain(): MeatDetailModel {
    return MeatDetailModel(
        data = result?.data
            ?.map { item ->
                item?.toDomain()
            },
        totalKg = result?.totalKg?.toDomain(),
        isLast = result?.pagination?.isLast ?: true,
    )
}

fun MeatDetailDataResponse.toDomain(): MeatDetailRowModel {
    return MeatDetailRowModel(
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
}
