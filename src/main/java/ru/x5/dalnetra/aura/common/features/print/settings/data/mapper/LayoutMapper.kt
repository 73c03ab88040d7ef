/*
 * Maps every layout in a response to a domain Layout and silently skips entries whose type string
 * is not recognised.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.data.mapper

import ru.x5.dalnetra.aura.common.features.print.settings.data.api.response.PriceTagLayoutResponse
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout

internal object LayoutMapper {

    operator fun invoke(response: PriceTagLayoutResponse): List<Layout> {
        // If the default layout's type is unrecognised this is null, and then no layout is marked
        // default, because every kept layout has a non-null type.
        val defaultLayoutType = LayoutTypeMapper.invoke(response.defaultLayout.type)
        return response.layouts.mapNotNull { layoutResponse ->
            val type = LayoutTypeMapper.invoke(layoutResponse.type) ?: return@mapNotNull null
            Layout(
                name = layoutResponse.name,
                type = type,
                isDefault = type == defaultLayoutType
            )
        }
    }
}
