/*
 * User and lifecycle actions sent to the print screen's logic. They cover loading a task by id,
 * changing the quantity, Gk sign-in results, choosing a printer and printing.
 */
package ru.x5.mrm.printCis.ui.model

import ru.x5.mrm.acceptance.ui.printList.model.UiPrinter

sealed class PrintCisUiEvent {
    data object BackClick : PrintCisUiEvent()

    data object Complete : PrintCisUiEvent()

    class Init(val id: Long) : PrintCisUiEvent()

    class ChangeCurrentQuantity(val value: Int) : PrintCisUiEvent()

    data object GkAuthSuccess : PrintCisUiEvent()

    data object PrintCises : PrintCisUiEvent()

    data object ChoicePrinter : PrintCisUiEvent()

    class SelectedPrinter(val printer: UiPrinter) : PrintCisUiEvent()
}
