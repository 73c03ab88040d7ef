/*
 * Supplies the PromoTS5 domain model by fetching the response through PromoTS5Api and mapping it
 * with PromoTS5Mapper.
 */
package ru.x5.dalnetra.reporting.data.ts5.promoTS5

import ru.x5.dalnetra.reporting.domain.ts5.promo.PromoTS5
import ru.x5.dalnetra.reporting.domain.ts5.promo.PromoTS5Repository

class PromoTS5RepositoryImpl(
    private val priceVerificationApi: PromoTS5Api,
) : PromoTS5Repository {
    /**
     * Each call issues a new request, and nothing is cached.
     */
    override suspend fun getDomainModel(): PromoTS5 {
        return priceVerificationApi.getResponse().let(PromoTS5Mapper)
    }
}
