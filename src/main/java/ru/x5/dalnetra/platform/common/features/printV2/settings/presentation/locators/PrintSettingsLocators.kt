/*
 * Constant string identifiers for elements of the print settings screen. Each value is its screen
 * part's name plus an element name, split between main-screen entries and nested Printer and Paper
 * objects.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.locators

object PrintSettingsLocators {
    const val BACK_BUTTON = "PrintSettingsContent_BackButton"
    const val PRINTER_ITEM = "PrintSettingsContent_PrinterItem"
    const val PRINTER_TOGGLE = "PrintSettingsContent_PrinterToggle"
    const val PAPER_FIELD = "PrintSettingsContent_PaperField"
    /**
     * Printer and Paper both use names such as OPTION, so callers must qualify them with the
     * nested object.
     */
    object Printer {
        const val SHEET = "PrinterSelectionContent_Sheet"
        const val TITLE = "PrinterSelectionContent_Title"
        const val OPTION = "PrinterSelectionContent_Option"
        const val APPLY_BUTTON = "PrinterSelectionContent_ApplyButton"
        const val CANCEL_BUTTON = "PrinterSelectionContent_CancelButton"

    }

    object Paper {
        const val OPTION = "PaperSelectionContent_Option"
        const val APPLY_BUTTON = "PaperSelectionContent_ApplyButton"
        const val CANCEL_BUTTON = "PaperSelectionContent_CancelButton"
    }
}
