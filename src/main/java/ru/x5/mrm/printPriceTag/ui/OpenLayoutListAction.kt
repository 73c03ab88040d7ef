/*
 * Wraps one item as a no-argument callback that, when run, posts an OpenLayoutList event with that
 * item's id to the screen's view model.
 */
package ru.x5.mrm.printPriceTag.ui

import ru.x5.mrm.printPriceTag.ui.component.UiPrintPriceTagItem
import ru.x5.mrm.printPriceTag.ui.model.PrintPriceTagUIEvent

private class OpenLayoutListAction(
    private val screen: PrintPriceTagScreen,
    private val item: UiPrintPriceTagItem
) : () -> Unit {
    override fun invoke() {
        screen.viewModel.postEvent(
            PrintPriceTagUIEvent.OpenLayoutList(item.id)
        )
    }
}
