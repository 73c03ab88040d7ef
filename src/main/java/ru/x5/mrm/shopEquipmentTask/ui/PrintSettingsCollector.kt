/*
 * Collects quick-print settings. Each emitted value stores its printer on the view model for
 * passport printing, then posts a UI state rebuilt from the view model's current task state,
 * status and sub-state.
 */
package ru.x5.mrm.shopEquipmentTask.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.mrm.printPriceTag.domain.model.QuickPrintSettings

/**
 * [FlowCollector] на изменения [QuickPrintSettings].
 */
internal class PrintSettingsCollector(private val viewModel: EquipmentTaskViewModel) :
    FlowCollector<QuickPrintSettings> {

    /**
     * @param value Новые настройки быстрой печати
     */
    override suspend fun emit(value: QuickPrintSettings) {
        // Сохраняем принтер для печати паспортов ДТО.
        viewModel.passportDtoPrinter = value.printer

        // Price-tag printing is reported as active whenever the view model's printPriceTags is
        // non-empty.
        viewModel.postUIState(
            viewModel.stateManager.updatePrintSettings(
                stateType = viewModel.currentTaskState,
                taskStatus = viewModel.currentTaskStatus,
                subStateTask = viewModel.currentTaskSubState,
                isPriceTagPrinting = viewModel.printPriceTags.isNotEmpty()
            )
        )
    }
}
