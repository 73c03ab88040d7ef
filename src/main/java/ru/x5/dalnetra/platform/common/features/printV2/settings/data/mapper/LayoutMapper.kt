/*
 * Turns a price-tag layout response into a Layout list. Every entry whose type equals the default
 * layout's type, ignoring case, is marked default, so repeated types would all be flagged.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.data.mapper

import ru.x5.dalnetra.platform.common.features.printV2.settings.data.api.response.PriceTagLayoutResponse
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Layout

fun PriceTagLayoutResponse.toLayouts(): List<Layout> {
    val defaultType = defaultLayout.type

    return layouts.map { layoutResponse ->
        Layout(
            name = layoutResponse.name,
            type = layoutResponse.type,
            isDefault = layoutResponse.type.equals(defaultType, true)
        )
    }
}
