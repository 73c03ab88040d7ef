/*
 * Replaces only the printer list in the component's state, leaving selections, sheet flags and
 * loading flags as they were.
 */
package ru.x5.aura.mgk.features.printdiscountauto.presentation.components

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.updateState
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer

/**
 * Puts the received printers into the component state.
 */
private class PrintersStateUpdater(
	private val component: DefaultPrintLabelAutoDiscountComponent,
) {
	suspend operator fun invoke(printers: List<Printer>) {
		component.updateState { it.copy(printers = printers) }
	}
}
