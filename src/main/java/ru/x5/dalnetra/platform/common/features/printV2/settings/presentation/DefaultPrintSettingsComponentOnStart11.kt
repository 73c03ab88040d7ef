/*
 * Pairs the printer list with the print settings and changes neither. It is declared as a suspend
 * operator, but it never suspends and only builds the pair.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.presentation

import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrintSettings
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Printer

private class DefaultPrintSettingsComponentOnStart11 {
    public suspend operator fun invoke(
        printers: List<Printer>,
        settings: PrintSettings,
    ): Pair<List<Printer>, PrintSettings> {
        return printers to settings
    }
}
