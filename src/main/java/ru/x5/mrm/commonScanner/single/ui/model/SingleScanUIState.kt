/*
 * Holds the single-scan screen's immutable UI state.
 */
package ru.x5.mrm.commonScanner.single.ui.model

import ru.x5.mrm.printPriceTag.domain.model.PrinterSettings

/**
 * `selectedTab` and both tab states have no defaults; product and printer settings start null.
 */
data class SingleScanUIState(
    val product: SingleScanUiProduct? = null,
    val selectedTab: SingleScanTab,
    val mobilePrinterSettings: PrinterSettings? = null,
    val stacksTabScreenState: StacksTabScreenState,
    val movementsState: MovementsUIState
)
