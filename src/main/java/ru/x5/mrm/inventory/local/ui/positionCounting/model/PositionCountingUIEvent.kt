/*
 * Closed set of user and lifecycle inputs to the position-counting screen, so a `when` over them
 * can be exhaustive; `Init` carries the setup arguments, and the quantity events each carry a
 * `Float` value.
 */
package ru.x5.mrm.inventory.local.ui.positionCounting.model

import ru.x5.mrm.inventory.local.ui.detail.InventoryLocalDetailSourceType

sealed class PositionCountingUIEvent {
    /**
     * `positionId` and `searchPlu` are nullable, so this event can be built with neither an
     * existing position id nor a PLU.
     */
    class Init(
        val positionId: Long?,
        val sourceType: InventoryLocalDetailSourceType,
        val docNumber: String,
        val isNewPosition: Boolean,
        val inventoryId: Long,
        val searchPlu: String?,
    ) : PositionCountingUIEvent()

    data object GkAuthSuccess: PositionCountingUIEvent()

    /**
     * Both counts are nullable, so either one can be sent without the other.
     */
    class ChangeCurrentQuantity(val countPiece: Float?, val countQuantum: Int?) : PositionCountingUIEvent()

    class Edit(val value: Float): PositionCountingUIEvent()

    class Save(val value: Float, val isNewPosition: Boolean): PositionCountingUIEvent()

    class Sum(val value: Float): PositionCountingUIEvent()

    data object BackClick: PositionCountingUIEvent()

    data object PhotoClick: PositionCountingUIEvent()

    data object OpenPluList: PositionCountingUIEvent()

    data object OpenLocation: PositionCountingUIEvent()
}
