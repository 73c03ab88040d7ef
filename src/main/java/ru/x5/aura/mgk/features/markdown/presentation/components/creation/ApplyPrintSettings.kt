/*
 * Copies the printer list from the received print settings into the component state and keeps
 * every other state field unchanged.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.creation

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrintSettings

private fun DefaultMarkdownCreationComponent.applyPrintSettings(settings: PrintSettings) {
    updateState {
        it.copy(
            printers = settings.printers,
        )
    }
}
