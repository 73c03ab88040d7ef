/*
 * Builds a domain PrinterWithLayouts from a stored printer row and its layout rows, converting
 * each with its own mapper and keeping layout order.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.wrapper.PrinterV2WithLayoutsWrapper
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterWithLayouts

internal fun PrinterV2WithLayoutsWrapper.toPrinterWithLayouts(): PrinterWithLayouts =
    PrinterWithLayouts(
        printer = entity.toPrinter(),
        layouts = layoutEntities.map { it.toLayout() }
    )
