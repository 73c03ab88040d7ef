/*
 * A promo details sort order: a field and an optional direction.
 */
package ru.x5.dalnetra.reporting.data.ts5.promoTS5.detail.model

data class PromoSortData(
    val field: String,
    val direction: String?
)
