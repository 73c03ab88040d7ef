/*
 * Copies the printers from print settings into the list component's state, leaving every other
 * state field unchanged.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrintSettings

internal fun DefaultRequestMarkListComponent.applyPrintSettings(
    settings: PrintSettings,
) {
    updateState {
        it.copy(
            printers = settings.printers
        )
    }
}
