/*
 * Supplies the current day's price-verification summary by asking the API for today's date with
 * the fixed PLU type, then mapping the response to the domain model.
 */
package ru.x5.dalnetra.reporting.data.tsx.priceVerification.widget

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.reporting.domain.tsx.priceVerification.widget.PriceVerification
import ru.x5.dalnetra.reporting.domain.tsx.priceVerification.widget.PriceVerificationRepository

private const val TYPE_PRICE_VERIFICATION = "PLU"

class PriceVerificationRepositoryImpl(
    private val priceVerificationApi: PriceVerificationApi
) : PriceVerificationRepository {

    override suspend fun getPriceVerification(): PriceVerification {
        return PriceVerificationMapper.invoke(
            priceVerificationApi.getPriceVerification(
                date = LocalDateTime.now().date,
                type = TYPE_PRICE_VERIFICATION
            )
        )
    }
}
