/*
 * Value type compared on all four fields; only article must be given.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model

data class PriceChangeId(
    val article: String,
    val priceTagId: Int? = null,
    val status: String? = null,
    val reprintRequired: Boolean? = null
)
