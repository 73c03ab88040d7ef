/*
 * Immutable snapshot of the details screen; as a data class, updated states are built with copy
 * and compared by value.
 */
package ru.x5.mrm.rollcages.layout.ui.rollcage.details.model

import ru.x5.mrm.rollcages.layout.ui.rollcage.list.model.UiRollCage

data class RollCageDetailsUIState(
    val rollCage: UiRollCage?,
    val products: List<UiProduct>,
    val needToScanRc: Boolean,
    val isMobilePrinterAvailable: Boolean,
    val hasPriceTagsInPrintQueue: Boolean,
    val isCompletionEnabled: Boolean,
    val isScanEnabled: Boolean,
    val highlightedProductPlu: String?,
)
