/*
 * Converts the serialized detail response into the domain detail model by passing its nullable
 * week list across as is, with no filtering or defaulting.
 */
package ru.x5.dalnetra.reporting.data.tsx.priceVerification.detail.mapper

import ru.x5.dalnetra.reporting.data.tsx.priceVerification.detail.model.PriceVerificationDetailResponse
import ru.x5.dalnetra.reporting.domain.tsx.priceVerification.detail.model.PriceVerificationDetailModel

/**
 * Implementing the function type lets this object be passed wherever a mapping function is
 * expected.
 */
internal object PriceVerificationDetailMapper : (PriceVerificationDetailResponse) -> PriceVerificationDetailModel {

    override fun invoke(response: PriceVerificationDetailResponse): PriceVerificationDetailModel {
        return PriceVerificationDetailModel(
            weeks = response.weeks
        )
    }
}
