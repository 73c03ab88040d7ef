/*
 * Converts one domain bakery detail row into its all-string UI counterpart, field by field,
 * choosing a formatter for each column from the shared no-data helpers.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiCompact
import ru.x5.dalnetra.analytics.common.noData.toUiRounded
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.tsx.bakery.detail.model.BakeryTSXDetailCategoryModel
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.model.BakeryTSXDetailCategoryUI

/**
 * Identifiers and text use toUi, the four sales plan counts use toUiCompact, the baking sheet
 * count uses toUiRounded and updatedAt uses toUiWithTime, so changing how a column is displayed
 * means changing its formatter here.
 */
fun BakeryTSXDetailCategoryModel.toUI(): BakeryTSXDetailCategoryUI {
    return BakeryTSXDetailCategoryUI(
        rawPluId = rawPluId.toUi(),
        pluGp = pluGp.toUi(),
        pluNm = pluNm.toUi(),
        uom = uom.toUi(),
        salesPlanMorningCnt = salesPlanMorningCnt.toUiCompact(),
        salesPlanNoonCnt = salesPlanNoonCnt.toUiCompact(),
        salesPlanEveningCnt = salesPlanEveningCnt.toUiCompact(),
        salesPlanTotalCnt = salesPlanTotalCnt.toUiCompact(),
        assortmentType = assortmentType.toUi(""),
        bakingProgramCode = bakingProgramCode.toUi(),
        pluOnBakingSheetCnt = pluOnBakingSheetCnt.toUiRounded(),
        updatedAt = updatedAt.toUiWithTime()
    )
}
