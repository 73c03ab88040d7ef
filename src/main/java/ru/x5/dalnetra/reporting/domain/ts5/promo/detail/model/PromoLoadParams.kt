/*
 * Carries the optional sort that the page use case hands to the repository.
 */
package ru.x5.dalnetra.reporting.domain.ts5.promo.detail.model

data class PromoLoadParams(
    val sort: PromoSort?
)
