/*
 * Converts one domain table row into its UI row field by field, formatting two of the values as
 * signed percentages.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsx.priceVerification.detail.model.PriceVerificationDetailWeekModel
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.model.PriceVerificationDetailWeekUI

internal object PriceVerificationDetailToWeekUI : (PriceVerificationDetailWeekModel) -> PriceVerificationDetailWeekUI {

    /**
     * The group name and the counts only go through toUi. shareWrong and percentCompletion also go
     * through toPercentageWithSign, so only these two are formatted as percentages here.
     */
    override fun invoke(model: PriceVerificationDetailWeekModel) = PriceVerificationDetailWeekUI(
        groupName = model.groupName.toUi(),
        pluFact = model.pluFact.toUi(),
        total = model.total.toUi(),
        wrong = model.wrong.toUi(),
        shareWrong = model.shareWrong.toUi().toPercentageWithSign(),
        percentCompletion = model.percentCompletion.toUi().toPercentageWithSign()
    )
}
