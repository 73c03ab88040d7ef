/*
 * Serializable input for price-tag printing: an optional task id plus the tags to print, each with
 * a plu, name, optional photo URL and optional layout.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayout

@Serializable
class PrintPriceTagParams(
    val taskId: Long? = null,
    val priceTags: List<PriceTag>,
) {
    @Serializable
    class PriceTag(
        val plu: String,
        val name: String,
        val photoUrl: String?,
        val layout: UiLayout?,
    )
}
