/*
 * Converts a stored printer row into the domain Printer, turning the stored type string and paper
 * code back into their domain values.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.PrinterV2Entity
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Printer
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterPaper
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterType

/**
 * PrinterType.valueOf throws IllegalArgumentException unless the stored type string is exactly the
 * name of a PrinterType constant.
 */
internal fun PrinterV2Entity.toPrinter(): Printer = Printer(
    id = id,
    type = PrinterType.valueOf(type),
    name = name,
    false,
    isDefault = isDefault,
    isThermo = isThermo,
    isAggregated = isAggregated,
    isMarkdown = isMarkdown,
    paperType = PrinterPaper.of(paper),
)
