/*
 * Carries an item's available price tag layouts and its saved or default layout, each decoded as a
 * LayoutResponse.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If the itemId or withScaleButton key is missing, it decodes as null or false.
 */
@Serializable
class PriceTagLayoutResponse(
    val itemId: String? = null,
    @SerialName("withScaleButton") val isItemWithScaleButton: Boolean = false,
    val layouts: List<LayoutResponse>,
    @SerialName("savedOrDefaultLayout") val defaultLayout: LayoutResponse
)
