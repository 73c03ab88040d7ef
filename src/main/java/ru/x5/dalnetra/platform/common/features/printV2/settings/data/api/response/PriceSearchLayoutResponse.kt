/*
 * Decoded shape of one price-search layout, with its colour flags and size options.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.data.api.response

import kotlinx.serialization.Serializable

/**
 * Absent layoutName or availableSizes become null; any other missing field makes decoding fail.
 */
@Serializable
data class PriceSearchLayoutResponse(
    val layoutCode: String,
    val layoutName: String? = null,
    val printColor: Boolean,
    val blackTag: Boolean,
    val availableSizes: List<PriceSearchLayoutSizeResponse>? = null,
    val defaultSize: PriceSearchLayoutSizeResponse,
    val defaultLayoutFlag: Boolean
)
