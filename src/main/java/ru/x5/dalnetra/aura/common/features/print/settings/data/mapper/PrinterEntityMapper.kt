/*
 * Builds a domain Printer from a stored printer row, copying its flags as they are.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.PrinterEntity
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType

internal object PrinterEntityMapper {

    operator fun invoke(entity: PrinterEntity): Printer {
        return Printer(
            id = entity.id,
            name = entity.name,
            type = PrinterType.valueOf(entity.type),
            isActive = false,
            isDefault = entity.isDefault,
            isThermo = entity.isThermo,
            isAggregated = entity.isAggregated,
            isMarkdown = entity.isMarkdown
        )
    }
}
