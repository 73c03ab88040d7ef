/*
 * Copies the six summary fields of a PriceVerificationResponse unchanged into the domain
 * PriceVerification. Because it is a function-typed object, it can be called directly or passed
 * wherever a (PriceVerificationResponse) -> PriceVerification is expected.
 */
package ru.x5.dalnetra.reporting.data.tsx.priceVerification.widget

import ru.x5.dalnetra.reporting.domain.tsx.priceVerification.widget.PriceVerification

object PriceVerificationMapper : (PriceVerificationResponse) -> PriceVerification {
    override fun invoke(response: PriceVerificationResponse): PriceVerification {
        return with(response) {
            PriceVerification(
                total = total,
                correct = correct,
                wrong = wrong,
                correctPercent = correctPercent,
                wrongPercent = wrongPercent,
                pluTotal = pluTotal
            )
        }
    }
}
