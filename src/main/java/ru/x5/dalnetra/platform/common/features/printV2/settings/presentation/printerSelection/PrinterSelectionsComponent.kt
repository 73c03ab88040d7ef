/*
 * Defines the picker's MVI contract. Four intents cover dismissal, cancel, selection and
 * acceptance. The state holds the selected printer id and the printers to show. A single
 * payload-free Effect object fills the effect type.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.printerSelection

import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.model.UiPrinter
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface PrinterSelectionsComponent :
    MviComponent<PrinterSelectionsComponent.Intent, PrinterSelectionsComponent.State, PrinterSelectionsComponent.Effect> {

    sealed interface Intent : UiIntent {
        data object DismissBottomSheet : Intent
        data object CancelClick : Intent
        data class SelectClick(val printer: UiPrinter) : Intent
        data object AcceptClick : Intent
    }

    /**
     * A null currentPrinterId means nothing is selected, and the defaults give an empty list with
     * no selection.
     */
    data class State(
        val currentPrinterId: String? = null,
        val printers: List<UiPrinter> = emptyList(),
    ) : UiState

    data object Effect : UiEffect
}
