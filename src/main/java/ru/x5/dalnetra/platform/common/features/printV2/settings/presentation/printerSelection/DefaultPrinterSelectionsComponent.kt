/*
 * Drives a printer-picker bottom sheet. It keeps the domain Printer list privately and puts
 * UI-mapped printers plus the selected id in state. A selection click updates both the private
 * printer reference and the state id. Accept passes that domain Printer to onAccept, while Cancel
 * and sheet dismissal both call onDismiss.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.printerSelection

import com.arkivanov.decompose.ComponentContext
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Printer
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.model.UiPrinter
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.model.mapper.toUiPrinter
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.printerSelection.PrinterSelectionsComponent.Effect
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.printerSelection.PrinterSelectionsComponent.Intent
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.printerSelection.PrinterSelectionsComponent.State
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.updateStateBy

class DefaultPrinterSelectionsComponent constructor(
    componentContext: ComponentContext,
    currentPrinterId: String?,
    private val printers: List<Printer>,
    private val onDismiss: () -> Unit,
    private val onAccept: (Printer) -> Unit,
) : PrinterSelectionsComponent, DefaultMviComponent<Intent, State, Effect>(
    componentContext = componentContext,
    initialState = State(
        currentPrinterId = currentPrinterId,
        printers = printers.map { it.toUiPrinter() },
    ),
) {
    // Starts as the printer whose id matches currentPrinterId, or null when the id is null or
    // matches nothing; while it is null, AcceptClick calls nothing.
    private var currentPrinter = printers.find { it.id == currentPrinterId }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.CancelClick, Intent.DismissBottomSheet -> onDismiss()
            Intent.AcceptClick -> currentPrinter?.let { onAccept(it) }
            is Intent.SelectClick -> handleClick(intent.printer)
        }
    }

    private fun handleClick(printer: UiPrinter) {
        // The lookup goes by id because state holds UiPrinter while onAccept needs the domain
        // Printer.
        currentPrinter = printers.find { it.id == printer.id }
        updateStateBy {
            it.copy(currentPrinterId = printer.id)
        }
    }
}
