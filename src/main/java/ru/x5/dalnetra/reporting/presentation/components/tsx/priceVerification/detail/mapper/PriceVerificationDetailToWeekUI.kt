package ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsx.priceVerification.detail.model.PriceVerificationDetailWeekModel
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.model.PriceVerificationDetailWeekUI

internal object PriceVerificationDetailToWeekUI : (PriceVerificationDetailWeekModel) -> PriceVerificationDetailWeekUI {

    /**
     * Names change between model and UI: groupName becomes weekName, pluFact numberOfSku, total
     * count, wrong wrongNum. Only shareWrong and percentCompletion get percent formatting.
     */
    override fun invoke(model: PriceVerificationDetailWeekModel) = PriceVerificationDetailWeekUI(
        weekName = model.groupName.toUi(),
        numberOfSku = model.pluFact.toUi(),
        count = model.total.toUi(),
        wrongNum = model.wrong.toUi(),
        wrongPercent = model.shareWrong.toUi().toPercentageWithSign(),
        percentCompleted = model.percentCompletion.toUi().toPercentageWithSign()
    )
}
