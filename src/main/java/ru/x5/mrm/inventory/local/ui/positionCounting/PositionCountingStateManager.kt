/*
 * Holds the position counting screen's UI state and builds each new state as a copy of the current
 * one, storing the copy before returning it. It also exposes the localized input prompt string,
 * resolved lazily through ResourceDelegate.
 */
package ru.x5.mrm.inventory.local.ui.positionCounting

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.inventory.local.domain.list.InventoryPosition
import ru.x5.mrm.inventory.local.ui.model.UiInventoryPosition
import ru.x5.mrm.inventory.local.ui.positionCounting.model.PositionCountingUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

internal class PositionCountingStateManager(resourceDelegate: ResourceDelegate) :
    BaseStateManager<PositionCountingUIState>() {
  override var state = PositionCountingUIState()

  private val inputQuantityProductLazy = resourceDelegate.lazyString(
      resId = R.string.input_quantity_product
  )
  /**
   * The string is resolved on first read, not at construction.
   */
  val inputQuantityProduct get() = inputQuantityProductLazy.value

  /**
   * Replaces only position and keeps any quantities already entered. The copy is stored as the
   * current state before it is returned.
   */
  fun update(position: InventoryPosition) = state.copy(
    position = UiInventoryPosition(
      id = position.id,
      name = position.name,
      plu = position.plu,
      stock = position.stock,
      photoUrl = position.thumbnail,
      fullSizePhotoUrl = position.fullSize,
      pluList = position.pluList,
      count = position.countedQuantity,
      quantum = position.quantum,
      unit = position.productUnit
    )
  ).also { state = it }

  /**
   * Sets both quantities together, so passing null for either one clears it.
   */
  fun updateCurrentQuantity(currentQuantity: Float?, countQuantum: Int?) = state.copy(
      currentQuantity = currentQuantity,
      countQuantum = countQuantum
  ).also { state = it }
}
