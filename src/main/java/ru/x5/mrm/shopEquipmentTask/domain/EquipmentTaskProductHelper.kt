/*
 * Applies one batch of scan results to a task's products and decides which item state changes to
 * send. invoke walks the results in order, matches each to a task product by PLU, derives a new
 * state from item type and task sub-state, and queues an ItemRequest only when that state outranks
 * the stored one. Unmatched results and the count of barcodes without a result are returned in
 * PostScanData.
 */
package ru.x5.mrm.shopEquipmentTask.domain

import ru.x5.mrm.gk.helper.ItemType
import ru.x5.mrm.gk.helper.PriceTagActionType
import ru.x5.mrm.shopEquipmentTask.data.ItemRequest

object EquipmentTaskProductHelper :
    (List<String>, List<GkProduct>, List<EquipmentTaskProduct>, SubStateTask) -> Pair<PostScanData, List<ItemRequest>> {
    override fun invoke(
        barCodes: List<String>,
        gkProductList: List<GkProduct>,
        currentProductList: List<EquipmentTaskProduct>,
        subState: SubStateTask
    ): Pair<PostScanData, List<ItemRequest>> {
        val notRelevantProductList = mutableListOf<NotRelevantProduct>()
        val itemRequestList = mutableListOf<ItemRequest>()
        // Ends as the PLU of the last matched result; stays null when nothing matched.
        var lastScannedPlu: String? = null

        // The first task product with an equal PLU wins; a result with a null PLU never equals a
        // non-null task PLU, so it is listed as not relevant.
        gkProductList.forEach { gkProduct ->
            val taskProduct = currentProductList.firstOrNull { taskProduct -> taskProduct.plu == gkProduct.plu }
                ?: run {
                    notRelevantProductList.add(gkProduct.mapToNotRelevantProduct())
                    return@forEach
                }

            lastScannedPlu = taskProduct.plu
            val oldState = getActualOldState(taskProduct.id, gkProduct.type, taskProduct.state, itemRequestList)
            val newState = getNewItemState(gkProduct, subState, oldState)
            // newState!! cannot fail here because isRequiredStateUpdate returns false for null.
            // The rank check uses the stored taskProduct.state, not the oldState taken from
            // earlier requests.
            if (isRequiredStateUpdate(newState, taskProduct.state)) {
                clearPreviousStateForProduct(taskProduct.id, gkProduct.type, itemRequestList)
                itemRequestList.add(taskProduct.mapToItemRequest(newState!!))
            }
        }

        // Example: 5 barcodes and 3 classified results give an unknownBarCodeCounter of 2.
        val postScanData = PostScanData(
            notRelevantProductList,
            barCodes.size - gkProductList.size,
            lastScannedPlu
        )

        return Pair(postScanData, itemRequestList)
    }

    private fun getNewItemState(
        gkProduct: GkProduct,
        subState: SubStateTask,
        oldState: EquipmentTaskItemState
    ): EquipmentTaskItemState? {
        // A null result, as for UNKNOWN items or DELETE_DTO, means no request is queued.
        return when (gkProduct.type) {
            ItemType.PRODUCT -> {
                getNewItemStateForProduct(subState)
            }

            ItemType.PRICE_TAG -> {
                getNewItemStateForPriceTag(gkProduct.priceTagActionType, subState, oldState)
            }

            ItemType.UNKNOWN -> {
                null
            }
        }
    }

    /**
     * Для ценника берём состояние из уже добавленного запроса, если оно есть
     */
    private fun getActualOldState(
        id: String,
        type: ItemType,
        oldState: EquipmentTaskItemState,
        itemRequestList: List<ItemRequest>
    ): EquipmentTaskItemState {
        // Example: if a price tag for id X was already queued in this batch, its queued state, not
        // the stored one, feeds the decision for the next scan of X.
        when (type) {
            ItemType.PRICE_TAG -> itemRequestList.firstOrNull { itemRequest -> itemRequest.id == id }
                ?.subTaskType
                ?.also { subTaskType ->
                    return EquipmentTaskItemState.of(subTaskType)
                }

            else -> {}
        }
        return oldState
    }

    private fun isRequiredStateUpdate(newState: EquipmentTaskItemState?, oldState: EquipmentTaskItemState) =
        if (newState != null) {
            // States are ranked by localIndex, so a product only moves forward; an equal or lower
            // rank is ignored.
            newState.localIndex > oldState.localIndex
        } else {
            false
        }

    private fun clearPreviousStateForProduct(id: String, itemType: ItemType, itemRequestList: MutableList<ItemRequest>) {
        when (itemType) {
            // A price-tag request is cleared before its replacement is added, so at most one
            // request per price tag stays queued. Other item types remove nothing.
            ItemType.PRICE_TAG -> itemRequestList.firstOrNull { itemRequest -> itemRequest.id == id }
                ?.also { itemRequest ->
                    itemRequestList.remove(itemRequest)
                    return
                }

            else -> {}
        }
    }

    /**
     * Маппинг itemType.PRODUCT в статусы согласно дереву решения
     */
    private fun getNewItemStateForProduct(subState: SubStateTask): EquipmentTaskItemState? =
        when (subState) {
            SubStateTask.NEW_DTO -> {
                EquipmentTaskItemState.PRINT_AND_SCAN_TAG
            }

            SubStateTask.CHECK_DTO -> {
                EquipmentTaskItemState.SCAN_TAG
            }

            SubStateTask.DELETE_DTO -> {
                null
            }
        }

    /**
     * Маппинг itemType.PRICE_TAG в статусы согласно дереву решения
     */
    private fun getNewItemStateForPriceTag(
        priceTagActionType: PriceTagActionType,
        subState: SubStateTask,
        oldState: EquipmentTaskItemState
    ): EquipmentTaskItemState? =
        when (subState) {
            SubStateTask.NEW_DTO -> {
                // SET_AND_SCAN_GOOD is kept as is; any other old state moves to CHECKED_AND_DONE.
                if(oldState.localIndex == EquipmentTaskItemState.SET_AND_SCAN_GOOD.localIndex) {
                    oldState
                } else {
                    EquipmentTaskItemState.CHECKED_AND_DONE
                }
            }

            SubStateTask.CHECK_DTO -> {
                // Example: SCAN_GOOD is kept; otherwise a CHANGE action gives PRINT_AND_SCAN_TAG
                // and any other action gives CHECKED_AND_DONE.
                if(oldState.localIndex == EquipmentTaskItemState.SCAN_GOOD.localIndex) {
                    oldState
                } else {
                    if (isPriceTagValidated(priceTagActionType)) {
                        EquipmentTaskItemState.CHECKED_AND_DONE
                    } else {
                        EquipmentTaskItemState.PRINT_AND_SCAN_TAG
                    }
                }

            }

            SubStateTask.DELETE_DTO -> {
                null
            }
        }

    /**
     * Ценник считается валидным для любого действия, кроме PriceTagActionType.CHANGE
     */
    private fun isPriceTagValidated(priceTagActionType: PriceTagActionType): Boolean =
        priceTagActionType != PriceTagActionType.CHANGE

    private fun GkProduct.mapToNotRelevantProduct() = NotRelevantProduct(this.plu, this.name)

    /**
     * The request carries the product id and the new state's id.
     */
    private fun EquipmentTaskProduct.mapToItemRequest(newState: EquipmentTaskItemState) = ItemRequest(id, newState.id)
}
