/*
 * Converts the domain bakery detail table into its UI model. The item rows and the total row go
 * through the same private row mapper, so they share one column layout.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiRounded
import ru.x5.dalnetra.reporting.domain.ts5.bakery.detail.model.BakeryCategory
import ru.x5.dalnetra.reporting.domain.ts5.bakery.detail.model.BakeryTableDetail
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.model.BakeryDetailCategoryUI
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.model.BakeryDetailTableUi

/**
 * The total row is built by the same function as each item row, so changing the row mapping also
 * changes the total.
 */
fun BakeryTableDetail.toUi(): BakeryDetailTableUi {
    return BakeryDetailTableUi(
        items = items.toUiModel(),
        total = total.mapToCategoryUi(),
    )
}

/**
 * The receiver is nullable, so a missing category still yields a complete UI object, with every
 * field built from null by the helpers. Identifiers, names and the baking program code use toUi.
 * Counts, amounts, the baking order number and the defrosting time use toUiRounded. pluNm goes
 * into the name field.
 */
private fun BakeryCategory?.mapToCategoryUi(): BakeryDetailCategoryUI {
    return BakeryDetailCategoryUI(
        rawMaterialId = this?.rawMaterialId.toUi(),
        pluId = this?.pluId.toUi(),
        name = this?.pluNm.toUi(),
        pluVendorNm = this?.pluVendorNm.toUi(),
        salesPlanTotalCnt = this?.salesPlanTotalCnt.toUiRounded(),
        salesPlanMorningCnt = this?.salesPlanMorningCnt.toUiRounded(),
        salesPlanNoonCnt = this?.salesPlanNoonCnt.toUiRounded(),
        salesPlanEveningCnt = this?.salesPlanEveningCnt.toUiRounded(),
        turnoverSalesUomAmt = this?.turnoverSalesUomAmt.toUiRounded(),
        stockFactUomAmt = this?.stockFactUomAmt.toUiRounded(),
        salesWeekAgo = this?.salesWeekAgo.toUiRounded(),
        writeoffsWeekAgo = this?.writeoffsWeekAgo.toUiRounded(),
        bakingOrderNo = this?.bakingOrderNo.toUiRounded(),
        defrostingTimeMin = this?.defrostingTimeMin.toUiRounded(),
        bakingProgramCode = this?.bakingProgramCode.toUi(),
        pluOnBakingSheetCnt = this?.pluOnBakingSheetCnt.toUiRounded(),
    )
}

/**
 * Keeps the list's order and size, so an empty list gives an empty list.
 */
fun List<BakeryCategory>.toUiModel(): List<BakeryDetailCategoryUI> {
    return map { it.mapToCategoryUi() }
}
