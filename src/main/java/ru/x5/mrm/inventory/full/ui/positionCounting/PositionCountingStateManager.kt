package ru.x5.mrm.inventory.full.ui.positionCounting

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.inventory.full.domain.positionCounting.model.InventoryPosition
import ru.x5.mrm.inventory.full.ui.detail.model.UiInventoryPosition
import ru.x5.mrm.inventory.full.ui.positionCounting.model.PositionCountingUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

/**
 * Управляет данными экрана [PositionCountingScreen].
 */
class PositionCountingStateManager(
    resourceDelegate: ResourceDelegate,
) : BaseStateManager<PositionCountingUIState>() {

    /** Текст ошибки, если не выбран счётчик */
    val controllerErrorMessage by resourceDelegate.lazyString(R.string.counter_not_selected)

    /**
     * Default state until update is called with a loaded position.
     */
    override var state: PositionCountingUIState = PositionCountingUIState()

    /**
     * Обновляет состояние экрана.
     *
     * @param position Позиция, которая используется для обновления состояния.
     */
    fun update(
        position: InventoryPosition,
    ): PositionCountingUIState {
        // Only position is replaced. currentQuantity and other fields keep their values, so loading
        // a position does not reset the current quantity.
        state = state.copy(
            position = UiInventoryPosition(
                id = position.id,
                name = position.name,
                plu = position.plu,
                stock = position.stock,
                photoUrl = position.thumbnail,
                fullSizePhotoUrl = position.fullSize,
                pluList = position.pluList.filterNotNull(),
                count = position.countedQuantity,
                unit = position.productUnit,
            )
        )
        return state
    }

    /**
     * Обновляет текущее количество.
     *
     * @param currentQuantity Количество
     */
    fun updateCurrentQuantity(
        currentQuantity: Float?,
    ): PositionCountingUIState {
        // Null is accepted and stored as is, clearing the quantity. details stays unchanged.
        state = state.copy(currentQuantity = currentQuantity)
        return state
    }
}
