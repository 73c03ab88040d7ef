/*
 * Defines the closed set of inputs the full-inventory detail screen reacts to: initialisation,
 * clicks, scan results, authentication success and new-position data. Events with a payload are
 * classes, while bare signals are data objects that compare equal by type.
 */
package ru.x5.mrm.inventory.full.ui.detail.model

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class FullInventoryDetailUIEvent {

    /**
     * Supplies the starting inventory id, area id and area number.
     */
    class Init(
        val initInventoryId: Long,
        val initAreaId: Long,
        val initAreaNumber: String,
    ) : FullInventoryDetailUIEvent()

    data object GkAuthSuccess : FullInventoryDetailUIEvent()

    class ScanResult(val scannedBarcode: UiBarcode) : FullInventoryDetailUIEvent()

    class LoadNewPosition(
        val itemId: String,
        val itemName: String,
        val unitOfMeasurementCode: ProductUnit,
        val merchandiseGroupId: String,
        val photoUrl: String?,
        val fullSizePhotoUrl: String?,
        val netWeight: Float?,
    ) : FullInventoryDetailUIEvent()

    /**
     * netWeight defaults to null, so a caller can send only the card id.
     */
    class PositionCardClick(val id: Long, val netWeight: Float? = null) : FullInventoryDetailUIEvent()

    class PositionPhotoClick(val id: Long) : FullInventoryDetailUIEvent()

    data object ChoiceAnotherArea : FullInventoryDetailUIEvent()

    data object CompleteClick : FullInventoryDetailUIEvent()

    data object ScanClick : FullInventoryDetailUIEvent()
    data object Back : FullInventoryDetailUIEvent()
}
