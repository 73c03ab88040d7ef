/*
 * Combines a stored printer and its layout rows into one domain object. Layouts with an
 * unrecognised type are dropped, and a printer row with an invalid type makes PrinterEntityMapper
 * throw.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.wrapper.PrinterWithLayoutsWrapper
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterWithLayouts

internal object PrinterWithLayoutsEntityMapper {

    operator fun invoke(wrapper: PrinterWithLayoutsWrapper): PrinterWithLayouts {
        return PrinterWithLayouts(
            printer = PrinterEntityMapper.invoke(wrapper.entity),
            layouts = wrapper.layoutEntities.mapNotNull { LayoutEntityMapper.invoke(it) }
        )
    }
}
