/*
 * Maps a Printer to the text shown for it, using an em dash when its name is null.
 */
package ru.x5.dalnetra.aura.common.features.print.attachments.presentation.mapper

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer

object UiPrintMapper {
    operator fun invoke(printer: Printer): String {
        return printer.name ?: "—"
    }
}
