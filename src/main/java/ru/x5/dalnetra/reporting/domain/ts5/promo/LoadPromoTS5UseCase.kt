/*
 * Returns the PromoTS5 model straight from PromoTS5Repository, adding no logic.
 */
package ru.x5.dalnetra.reporting.domain.ts5.promo

class LoadPromoTS5UseCase(
    private val repository: PromoTS5Repository
) {
    suspend operator fun invoke(): PromoTS5 = repository.getDomainModel()
}
