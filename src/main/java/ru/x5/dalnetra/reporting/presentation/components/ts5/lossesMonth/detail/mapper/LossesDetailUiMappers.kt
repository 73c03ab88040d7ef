/*
 * Converts the monthly loss detail domain model into display strings. Every category field goes
 * through toUi(). The total result reuses the same per-category mapping, then gets a fixed label
 * and is marked bold. The category list is mapped element by element in its original order.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.mapper

import ru.x5.dalnetra.analytics.common.isLowerOrEqualTo
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.detail.model.LossesMonthCategoryDomainModel
import ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.detail.model.LossesMonthDetailDomainModel
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.model.LossesMonthDetailCategoryUI
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.model.LossesMonthDetailTableUi

/**
 * The total row is kept in overallLosses, apart from items, so it is not part of the mapped list.
 */
fun LossesMonthDetailDomainModel.toUi(): LossesMonthDetailTableUi =
    LossesMonthDetailTableUi(
        overallLosses = mapOverallToCategoryUi(totalResult),
        items = items.mapToUi(),
    )

/**
 * isLossesDynamicNegative is computed with isLowerOrEqualTo(0.0) on the raw domain value, not on
 * the formatted string.
 */
private fun mapToCategoryUi(category: LossesMonthCategoryDomainModel): LossesMonthDetailCategoryUI =
    LossesMonthDetailCategoryUI(
        productGroupName = category.productGroupName.toUi(),
        lossesRubAmtYt = category.lossesRubAmtYt.toUi(),
        lossesPercentYt = category.lossesPercentYt.toUi(),
        stockScrappingRubAmtYt = category.stockScrappingRubAmtYt.toUi(),
        inventoryLocalRubAmtYt = category.inventoryLocalRubAmtYt.toUi(),
        lossesRubAmtCw = category.lossesRubAmtCw.toUi(),
        lossesPercentCw = category.lossesPercentCw.toUi(),
        lossesDynamicCwPw = category.lossesDynamicCwPw.toUi(),
        isLossesDynamicNegative = category.lossesDynamicCwPw.isLowerOrEqualTo(0.0)
    )

/**
 * copy keeps every metric string and the dynamics flag from the shared mapping, and replaces only
 * the name and the bold flag.
 */
private fun mapOverallToCategoryUi(category: LossesMonthCategoryDomainModel): LossesMonthDetailCategoryUI =
    mapToCategoryUi(category).copy(productGroupName = "Общий результат", isBold = true)

fun List<LossesMonthCategoryDomainModel>.mapToUi(): List<LossesMonthDetailCategoryUI> =
    map(::mapToCategoryUi)
