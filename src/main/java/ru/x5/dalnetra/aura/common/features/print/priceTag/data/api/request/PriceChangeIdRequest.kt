/*
 * Serializable request naming an article, with optional price tag id, status and reprint flag.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request

import kotlinx.serialization.Serializable

 /**
  * Only article must be given; the other fields default to null.
  */
 @Serializable
data class PriceChangeIdRequest(
    val article: String,
    val priceTagId: Int? = null,
    val status: String? = null,
    val reprintRequired: Boolean? = null
)
