/*
 * Copies a data layout's name and layout into a domain layout. The item mapper calls this only for
 * non-null layouts.
 */
package ru.x5.mrm.activatedPriceTag.domain.mapper

import ru.x5.mrm.activatedPriceTag.data.repository.model.DataLayout
import ru.x5.mrm.activatedPriceTag.domain.model.Layout

internal object LayoutMapper : Function1<DataLayout, Layout> {

    override operator fun invoke(dataLayout: DataLayout): Layout {
        return Layout(
            name = dataLayout.name,
            layout = dataLayout.layout
        )
    }
}
