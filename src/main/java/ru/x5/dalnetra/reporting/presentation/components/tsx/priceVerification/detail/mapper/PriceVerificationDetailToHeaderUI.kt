/*
 * Turns the widget's PriceVerification model into the detail header's two values: the correct and
 * wrong percentages, each passed through toUi and then toPercentageWithSign.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsx.priceVerification.widget.PriceVerification
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.model.PriceVerificationDetailHeaderUI

/**
 * Declared as a function object, so it can be passed wherever a (PriceVerification) -> header
 * mapper is expected.
 */
internal object PriceVerificationDetailToHeaderUI :
    (PriceVerification) -> PriceVerificationDetailHeaderUI {
    override fun invoke(model: PriceVerification) = PriceVerificationDetailHeaderUI(
        correct = model.correctPercent
            .toUi()
            .toPercentageWithSign(),
        wrong = model.wrongPercent
            .toUi()
            .toPercentageWithSign(),
    )
}
