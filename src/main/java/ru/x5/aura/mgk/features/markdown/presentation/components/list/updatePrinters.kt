/*
 * Copies the printer list from print settings into component state, replacing the previous list.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrintSettings

fun DefaultMarkdownListComponent.updatePrinters(settings: PrintSettings) {
    updateState { it.copy(printers = settings.printers) }
}
