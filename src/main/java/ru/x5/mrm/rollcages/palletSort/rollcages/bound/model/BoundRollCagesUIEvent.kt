/*
 * Inputs to the bound roll cages screen. Init supplies the pallet and a prefetch flag, clicks are
 * singletons or carry roll cage identifiers, and ScanResult wraps a scanned barcode.
 */
package ru.x5.mrm.rollcages.palletSort.rollcages.bound.model

import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class BoundRollCagesUIEvent {
    class Init(val palletId: String, val palletNumber: String, val isPrefetched: Boolean) :
        BoundRollCagesUIEvent()

    data object BackClick : BoundRollCagesUIEvent()
    data object CompleteClick : BoundRollCagesUIEvent()
    data object ScanClick : BoundRollCagesUIEvent()
    class RollCageClick(
        val palletNumber: String,
        val rollCageId: String,
        val rollCageNumber: String?,
    ) : BoundRollCagesUIEvent()

    class ScanResult(val barcode: UiBarcode) : BoundRollCagesUIEvent()
}
