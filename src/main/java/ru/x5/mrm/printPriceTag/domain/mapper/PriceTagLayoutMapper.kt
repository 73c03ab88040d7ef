/*
 * Builds the price tag layout list from a layout response: every listed layout in order, then the
 * default layout appended last with isDefault set.
 */
package ru.x5.mrm.printPriceTag.domain.mapper

import ru.x5.mrm.gk.model.layout.LayoutType
import ru.x5.mrm.gk.model.layout.PriceLayoutResponse
import ru.x5.mrm.print.pricetag.domain.model.PriceTagLayout

internal object PriceTagLayoutMapper : (@JvmSuppressWildcards PriceLayoutResponse) -> List<@JvmSuppressWildcards PriceTagLayout> {

    override fun invoke(response: PriceLayoutResponse): List<PriceTagLayout> {
        val layouts = response.layouts.map { layout ->
            PriceTagLayout(layout.name, LayoutType.of(layout.layout))
        }.toMutableList()

        // The default is appended whatever the list holds, so a response with two layouts yields
        // three entries, the last one marked default.
        layouts.add(
            PriceTagLayout(
                response.defaultLayout.name,
                LayoutType.of(response.defaultLayout.layout),
                isDefault = true
            )
        )
        return layouts
    }
}
