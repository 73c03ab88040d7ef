/*
 * User actions the settings screen reports, from init and back to switching a group's option or
 * picking its printer.
 */
package ru.x5.mrm.printPriceTag.printPriceTagSettings.ui.model

import ru.x5.mrm.print.pricetag.domain.model.PriceTagPrinter
import ru.x5.mrm.printPriceTag.printPriceTagSettings.ui.component.LayoutGroupType

sealed class PrintPriceTagSettingsUIEvent {
    object Init : PrintPriceTagSettingsUIEvent()

    object BackClick : PrintPriceTagSettingsUIEvent()

    object CloseBanner : PrintPriceTagSettingsUIEvent()

    /**
     * Toggle of the option tied to one layout group.
     */
    class OptionSwitch(
        val isChecked: Boolean,
        val type: LayoutGroupType
    ) : PrintPriceTagSettingsUIEvent()

    class ChoiceCellClick(val type: LayoutGroupType) : PrintPriceTagSettingsUIEvent()

    /**
     * A printer chosen for the given layout group.
     */
    class SelectedPrinter(
        val printer: PriceTagPrinter,
        val type: LayoutGroupType
    ) : PrintPriceTagSettingsUIEvent()
}
