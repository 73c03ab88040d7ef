/*
 * Turns a price-tag layout response into ItemLayouts for one item, using an empty id when the
 * response has none and leaving the layout list and its default flags to LayoutMapper.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.data.mapper

import ru.x5.dalnetra.aura.common.features.print.settings.data.api.response.PriceTagLayoutResponse
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.ItemLayouts

internal object ItemLayoutsMapper {

    operator fun invoke(response: PriceTagLayoutResponse): ItemLayouts {
        return ItemLayouts(
            itemId = response.itemId.orEmpty(),
            isItemWithScaleButton = response.isItemWithScaleButton,
            layouts = LayoutMapper.invoke(response)
        )
    }
}
