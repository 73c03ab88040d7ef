/*
 * Suspending source of the PromoTS5 model used by LoadPromoTS5UseCase.
 */
package ru.x5.dalnetra.reporting.domain.ts5.promo

interface PromoTS5Repository {
    suspend fun getDomainModel(): PromoTS5
}
