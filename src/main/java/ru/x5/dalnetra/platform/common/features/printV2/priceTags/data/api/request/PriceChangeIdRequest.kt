/*
 * Serializable request payload naming an article, with optional price tag id, status and reprint
 * flag.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request

import kotlinx.serialization.Serializable

@Serializable
data class PriceChangeIdRequest(
	val article: String,
	val priceTagId: Int? = null,
	val status: String? = null,
	val reprintRequired: Boolean? = null,
)
