/*
 * Builds and updates the movement list screen state. update turns a product and its movement
 * records into a MovementListUIState, and expand changes one row's expanded flag. Each call
 * replaces the shared state field with a modified copy and returns it, so expand only works on the
 * rows that the last update produced.
 */
package ru.x5.mrm.product.movements.ui.list

import androidx.compose.runtime.toMutableStateList

import java.util.UUID

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.product.movements.domain.MovementsItem
import ru.x5.mrm.product.movements.domain.MovementsProduct
import ru.x5.mrm.product.movements.ui.UiMovement
import ru.x5.mrm.product.movements.ui.list.model.MovementListUIState
import ru.x5.mrm.product.movements.ui.list.model.UiProduct
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class MovementListStateManager(
    resourceDelegate: ResourceDelegate,
) : BaseStateManager<MovementListUIState>() {

    override var state = MovementListUIState()

    // COMMON
    val error by resourceDelegate.lazyString(R.string.error)
    val failedToLoadProductInfo by resourceDelegate.lazyString(R.string.failed_to_load_product_info)
    val tryAgain by resourceDelegate.lazyString(R.string.try_again)
    val close by resourceDelegate.lazyString(R.string.close)
    val productNotFoundInGk by resourceDelegate.lazyString(R.string.product_not_found_gk)

    fun update(
        product: MovementsProduct?,
        movements: List<MovementsItem>?,
    ): MovementListUIState {
        // A null product still gives a UiProduct, with unit ST; only a null movements list sets
        // isLoadMovementsError, an empty one does not.
        state = state.copy(
            product = UiProduct(
                plu = product?.plu,
                name = product?.name,
                stock = product?.stock,
                unit = product?.unit ?: ProductUnit.ST,
            ),
            items = movements.mapMovements().toMutableStateList(),
            isLoadMovementsError = movements == null,
        )
        return state
    }

    /**
     * Only the row whose id matches gets the new flag, and every other row keeps its own. An id
     * that matches no row leaves all rows as they were.
     */
    fun expand(
        id: String,
        expand: Boolean,
    ): MovementListUIState {
        state = state.copy(
            items = state.items.map { it.copy(expanded = if (it.id == id) expand else it.expanded) }
                .toMutableStateList()
        )
        return state
    }

    /**
     * Sorts by calendar date only, newest day first. Movements on the same day keep their input
     * order because sortedByDescending is stable. For example, 10:00 and 09:00 on the same day
     * stay in the order they arrived. A null list gives an empty list.
     */
    private fun List<MovementsItem>?.mapMovements(): List<UiMovement> =
        this?.sortedByDescending { it.dateTime.toLocalDate() }?.map { it.mapMovement() }
            .orEmpty()


    /**
     * Each call draws a new random UUID, so the same movement gets a different id after every
     * update. Ids saved before the last update then match no row in expand. Every row starts
     * collapsed.
     */
    private fun MovementsItem.mapMovement() = UiMovement(
        id = UUID.randomUUID().toString(),
        dateTime = dateTime,
        type = type,
        comment = comment,
        quantity = quantity,
        resultStock = resultStock,
        unit = unit,
        sellingPrice = sellingPrice,
        expanded = false,
    )

}
