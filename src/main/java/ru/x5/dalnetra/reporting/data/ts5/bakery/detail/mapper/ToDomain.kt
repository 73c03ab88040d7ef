package ru.x5.dalnetra.reporting.data.ts5.bakery.detail.mapper

import ru.x5.dalnetra.reporting.data.ts5.bakery.detail.model.BakeryDetailDataItem
import ru.x5.dalnetra.reporting.data.ts5.bakery.detail.model.BakeryTableDetailResponse
import ru.x5.dalnetra.reporting.domain.ts5.bakery.detail.model.BakeryCategory
import ru.x5.dalnetra.reporting.domain.ts5.bakery.detail.model.BakeryTableDetail

fun BakeryTableDetailResponse.toDomain(): BakeryTableDetail {
    // If result is missing, this gives an empty item list rather than null, so callers always get
    // a list.
    val mappedData = result?.data?.map { it.toDomain() }.orEmpty()
    // Stays null if either result or its total is absent.
    val mappedTotal = result?.total?.toDomain()

    return BakeryTableDetail(
        items = mappedData,
        total = mappedTotal
    )
}

/**
 * Values are passed through without conversion or defaults.
 */
private fun BakeryDetailDataItem.toDomain() = BakeryCategory(
    rawMaterialId = rawMaterialId,
    pluId = pluId,
    pluNm = pluNm,
    pluVendorNm = pluVendorNm,
    salesPlanTotalCnt = salesPlanTotalCnt,
    salesPlanMorningCnt = salesPlanMorningCnt,
    salesPlanNoonCnt = salesPlanNoonCnt,
    salesPlanEveningCnt = salesPlanEveningCnt,
    turnoverSalesUomAmt = turnoverSalesUomAmt,
    stockFactUomAmt = stockFactUomAmt,
    salesWeekAgo = salesWeekAgo,
    writeoffsWeekAgo = writeoffsWeekAgo,
    bakingOrderNo = bakingOrderNo,
    defrostingTimeMin = defrostingTimeMin,
    bakingProgramCode = bakingProgramCode,
    pluOnBakingSheetCnt = pluOnBakingSheetCnt
)
