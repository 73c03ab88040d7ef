/*
 * Lists the user actions the position screen reports. Init delivers the screen data and
 * QuantityChanged delivers the entered value. The remaining objects signal clicks or completed
 * steps and carry no data.
 */
package ru.x5.mrm.inventory.local.v2.ui.position.model

import ru.x5.mrm.inventory.local.v2.ui.position.LocalInventoryDocumentPositionScreenData

sealed class LocalInventoryDocumentPositionUIEvent {

    class Init(val screenData: LocalInventoryDocumentPositionScreenData) : LocalInventoryDocumentPositionUIEvent()

    /**
     * A null quantity is allowed. This matches the nullable currentQuantity that the state
     * manager's update accepts and passes into the footer unchanged.
     */
    class QuantityChanged(val quantity: Float?) : LocalInventoryDocumentPositionUIEvent()

    data object SumClick : LocalInventoryDocumentPositionUIEvent()

    data object CorrectionClick : LocalInventoryDocumentPositionUIEvent()

    data object GkAuthSuccess : LocalInventoryDocumentPositionUIEvent()

    data object SaveClick : LocalInventoryDocumentPositionUIEvent()

    data object BackClick : LocalInventoryDocumentPositionUIEvent()

    data object DeleteClick : LocalInventoryDocumentPositionUIEvent()

    data object LocationClick : LocalInventoryDocumentPositionUIEvent()

    data object BarcodeClick : LocalInventoryDocumentPositionUIEvent()

    data object ProductPhotoClick : LocalInventoryDocumentPositionUIEvent()

}
