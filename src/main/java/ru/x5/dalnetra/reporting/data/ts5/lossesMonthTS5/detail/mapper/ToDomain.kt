/*
 * Maps the losses detail response into domain models: the overall totals become one category model
 * and each data row becomes another. Money amounts are rounded to whole Ints, while percentages
 * and the week-on-week dynamic stay as Doubles.
 */
package ru.x5.dalnetra.reporting.data.ts5.lossesMonthTS5.detail.mapper

import ru.x5.dalnetra.reporting.data.ts5.lossesMonthTS5.detail.model.LossesMonthDetailDataItem
import ru.x5.dalnetra.reporting.data.ts5.lossesMonthTS5.detail.model.LossesMonthDetailResponse
import ru.x5.dalnetra.reporting.data.ts5.lossesMonthTS5.detail.model.LossesOverallResponse
import ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.detail.model.LossesMonthCategoryDomainModel
import ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.detail.model.LossesMonthDetailDomainModel
import kotlin.math.roundToInt

internal fun LossesMonthDetailResponse.toDomain(): LossesMonthDetailDomainModel =
    LossesMonthDetailDomainModel(
        totalResult = totalLosses.toDomain(),
        items = data?.map { it.toDomain() }.orEmpty(),
    )

// Category rows carry their numbers as strings
private fun LossesMonthDetailDataItem.toDomain(): LossesMonthCategoryDomainModel =
    LossesMonthCategoryDomainModel(
        productGroupName = productGroupName,
        lossesRubAmtYt = lossesRubAmtYt?.toDouble()?.roundToInt(),
        lossesPercentYt = lossesPercentYt?.toDouble(),
        stockScrappingRubAmtYt = stockScrappingRubAmtYt?.toDouble()?.roundToInt(),
        inventoryLocalRubAmtYt = inventoryLocalRubAmtYt?.toDouble()?.roundToInt(),
        lossesRubAmtCw = lossesRubAmtCw?.toDouble()?.roundToInt(),
        lossesPercentCw = lossesPercentCw?.toDouble(),
        lossesDynamicCwPw = lossesDynamicCwPw?.toDouble(),
    )

/**
 * Totals already arrive as Doubles and need no parsing. The group name is left empty because the
 * overall row belongs to no product group.
 */
private fun LossesOverallResponse.toDomain(): LossesMonthCategoryDomainModel =
    LossesMonthCategoryDomainModel(
        productGroupName = "",
        lossesRubAmtYt = lossesRubAmtYt?.roundToInt(),
        lossesPercentYt = lossesPercentYt,
        stockScrappingRubAmtYt = stockScrappingRubAmtYt?.roundToInt(),
        inventoryLocalRubAmtYt = inventoryLocalRubAmtYt?.roundToInt(),
        lossesRubAmtCw = lossesRubAmtCw?.roundToInt(),
        lossesPercentCw = lossesPercentCw,
        lossesDynamicCwPw = lossesDynamicCwPw,
    )
