/*
 * Copies each field of one week response into the same-named field of the week model, one to one,
 * with no computation, rounding or validation.
 */
package ru.x5.dalnetra.reporting.data.tsx.priceVerification.detail.mapper

import ru.x5.dalnetra.reporting.data.tsx.priceVerification.detail.model.PriceVerificationDetailWeekResponse
import ru.x5.dalnetra.reporting.domain.tsx.priceVerification.detail.model.PriceVerificationDetailWeekModel

/**
 * PriceVerificationDetailTableMapper hands this object to List.map for every week. A field added
 * to both classes must also be copied here, because nothing carries it across automatically.
 */
internal object PriceVerificationDetailWeekMapper :
    (PriceVerificationDetailWeekResponse) -> PriceVerificationDetailWeekModel {

    override fun invoke(response: PriceVerificationDetailWeekResponse): PriceVerificationDetailWeekModel {
        return PriceVerificationDetailWeekModel(
            groupName = response.groupName,
            pluFact = response.pluFact,
            total = response.total,
            wrong = response.wrong,
            shareWrong = response.shareWrong,
            percentCompletion = response.percentCompletion
        )
    }
}
