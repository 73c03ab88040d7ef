/*
 * Display data for one printer row in the settings list.
 */
package ru.x5.mrm.printPriceTag.printPriceTagSettings.ui.component

data class UiPrinterSettings(
    val choiceTitle: String?,
    val shouldShowChoice: Boolean,
    val isChecked: Boolean,
    val type: LayoutGroupType,
)
