/*
 * Selects the printer from print settings and stores it in the component's systemPrinter.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrintSettings
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType

internal fun DefaultGoodsReturnPositionsComponent.updateSystemPrinter(settings: PrintSettings) {
    systemPrinter = settings.printers.firstOrNull {
        // The first active SYSTEM printer that is neither thermo nor markdown wins; with no match,
        // systemPrinter becomes null.
        it.type == PrinterType.SYSTEM && it.isActive && !(it.isThermo || it.isMarkdown)
    }
}
