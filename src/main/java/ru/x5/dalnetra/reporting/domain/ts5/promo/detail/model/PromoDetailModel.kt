/*
 * Wraps the nullable list of per-employee sales rows for one page.
 */
package ru.x5.dalnetra.reporting.domain.ts5.promo.detail.model

data class PromoDetailModel(
    val items: List<PromoCategoryModel>?
)
