package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType

internal class PrintSettingsCollector(
  private val component: DefaultSingleScanComponent,
) : FlowCollector<List<Printer>> {
  /**
   * Puts the first active mobile printer, or null if there is none, into the component state.
   *
   * @param value the emitted printer list.
   */
  public override suspend fun emit(`value`: List<Printer>): Unit {
    // Takes the first match in list order. An empty list, or one with no active mobile printer,
    // yields null.
    val printer = value.find { it.type==PrinterType.MOBILE && it.isActive }
    with(component) {
      // Every emission overwrites the printer field, so a null result clears any earlier printer.
      updateState {
        it.copy(mobilePrinter = printer)
      }
    }
  }
}
