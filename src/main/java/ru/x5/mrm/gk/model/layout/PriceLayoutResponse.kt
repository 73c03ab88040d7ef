/*
 * Item's available layouts, its saved or default layout, and scale-button flag; itemId and flag
 * fall back to defaults when absent.
 */
package ru.x5.mrm.gk.model.layout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PriceLayoutResponse(
    val itemId: String = "",
    @SerialName("withScaleButton")
    val isItemWithScaleButton: Boolean = false,
    val layouts: List<LayoutResponse>,
    @SerialName("savedOrDefaultLayout")
    val defaultLayout: LayoutResponse
)
