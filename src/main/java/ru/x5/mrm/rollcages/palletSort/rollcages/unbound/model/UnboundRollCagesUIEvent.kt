/*
 * User actions from the unbound roll cages screen, covering setup, scanning, continuing, going
 * back and deleting a roll cage.
 */
package ru.x5.mrm.rollcages.palletSort.rollcages.unbound.model

import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class UnboundRollCagesUIEvent {
    class Init(val palletId: String, val palletNumber: String, val isPrefetched: Boolean) :
        UnboundRollCagesUIEvent()

    object ScanClick : UnboundRollCagesUIEvent()
    object ContinueClick : UnboundRollCagesUIEvent()
    object BackClick : UnboundRollCagesUIEvent()
    class ScanResult(val barcode: UiBarcode) : UnboundRollCagesUIEvent()
    /**
     * Identifies the roll cage by its number together with its pallet number, not by id.
     */
    class RollCageDeleteClick(val palletNumber: String, val rollCageNumber: String) :
        UnboundRollCagesUIEvent()
}
