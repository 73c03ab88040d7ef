/*
 * Builds the detail table model by running each week response through
 * PriceVerificationDetailWeekMapper, keeping the list's order and size.
 */
package ru.x5.dalnetra.reporting.data.tsx.priceVerification.detail.mapper

import ru.x5.dalnetra.reporting.data.tsx.priceVerification.detail.model.PriceVerificationDetailWeekResponse
import ru.x5.dalnetra.reporting.domain.tsx.priceVerification.detail.model.PriceVerificationDetailTableModel

internal object PriceVerificationDetailTableMapper :
    (List<PriceVerificationDetailWeekResponse>) -> PriceVerificationDetailTableModel {

    override fun invoke(response: List<PriceVerificationDetailWeekResponse>): PriceVerificationDetailTableModel {
        // An empty input gives a table with empty items; the week mapper goes straight into map
        // because the object is itself a function.
        return PriceVerificationDetailTableModel(
            items = response.map(PriceVerificationDetailWeekMapper)
        )
    }
}
