/*
 * Contract the sheet UI reads its title data and list from, and reports dismissal and printing
 * through.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.layoutSelection

interface LayoutSelectionBottomSheetComponent {

    val shouldDismissOnBackPress: Boolean

    val layoutName: String

    val layouts: List<LayoutItem>

    fun onDismissed()

    /**
     * selectedIndex is a position in layouts, not a layout code.
     */
    fun onPrintClick(selectedIndex: Int)
}
