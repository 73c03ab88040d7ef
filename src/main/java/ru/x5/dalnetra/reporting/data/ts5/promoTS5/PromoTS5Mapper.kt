/*
 * Converts a PromoTS5Response into the PromoTS5 domain model, copying rtoPerc, sumSales and
 * updatedAt unchanged.
 */
package ru.x5.dalnetra.reporting.data.ts5.promoTS5

import ru.x5.dalnetra.reporting.domain.ts5.promo.PromoTS5

/**
 * As a function object it can be passed directly to let.
 */
object PromoTS5Mapper : (PromoTS5Response) -> PromoTS5 {

    override fun invoke(response: PromoTS5Response): PromoTS5 =
        PromoTS5(
            rtoPerc = response.rtoPerc,
            sumSales = response.sumSales,
            updatedAt = response.updatedAt
        )
}
