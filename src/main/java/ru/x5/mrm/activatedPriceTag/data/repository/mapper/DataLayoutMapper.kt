/*
 * Copies a layout response's name and layout into a DataLayout. DataItemMapper calls it only for
 * items that have a layout.
 */
package ru.x5.mrm.activatedPriceTag.data.repository.mapper

import ru.x5.mrm.activatedPriceTag.data.api.model.LayoutResponse
import ru.x5.mrm.activatedPriceTag.data.repository.model.DataLayout

object DataLayoutMapper : (LayoutResponse) -> DataLayout {
    override fun invoke(
        layoutResponse: LayoutResponse,
    ) =
        DataLayout(
            name = layoutResponse.name,
            layout = layoutResponse.layout,
        )
}
