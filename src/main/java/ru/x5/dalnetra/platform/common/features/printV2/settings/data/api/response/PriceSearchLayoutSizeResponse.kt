/*
 * Decoded layout size: code is required, and an absent name becomes null.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class PriceSearchLayoutSizeResponse(
    val code: String,
    val name: String? = null
)
