/*
 * Serializable options holding one flag, scaleCode, which is required because it has no default.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class PriceSearchItemOptionsResponse(
    val scaleCode: Boolean
)
