/*
 * Turns a barcode scan result into two outputs: a PostScanData summary and a list of Item state
 * updates for the task's products. Each resolved GkProduct is matched to a task product by PLU. A
 * match may move that product's state forward by localIndex, depending on the scan type and the
 * task's SubStateTask, while a product with no match is reported as not relevant. The queued
 * update list is shared across the loop, so a later price-tag scan of the same product reads and
 * replaces the state an earlier scan queued.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.model.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.PriceTagActionType
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTaskItemState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTaskProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.GkProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.Item
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.ItemType
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.NotRelevantProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.PostScanData
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.SubStateTask

object EquipmentTaskProductHelper {
    operator fun invoke(
        barCodes: List<String>,
        gkProductList: List<GkProduct>,
        currentProductList: List<EquipmentTaskProduct>,
        subState: SubStateTask
    ) : Pair<PostScanData, List<Item>> {
        val notRelevantProductList = mutableListOf<NotRelevantProduct>()
        val itemRequestList = mutableListOf<Item>()
        // Ends up as the PLU of the last matched product in scan order, or null when nothing
        // matched.
        var relevantProductPlu: String? = null

        gkProductList.forEach { gkProduct ->
            val currentProduct = currentProductList.firstOrNull { gkProduct.plu == it.plu }
            // Only the first task product with the scanned PLU is considered. Scanned products
            // whose PLU matches none, whatever their type, go to the not-relevant list.
            if (currentProduct != null) {
                relevantProductPlu = currentProduct.plu
                // For price tags, an update already queued earlier in this loop for the same
                // product replaces the stored state as the starting point.
                val newOldState = getActualOldState(
                    currentProduct.id, gkProduct.type, currentProduct.state, itemRequestList
                )
                val newItemState = getNewItemState(
                    gkProduct, subState, oldState = newOldState
                )
                // The check compares against the product's stored state, not the queued one. So an
                // update is queued only when the new state moves past what is stored.
                val isRequiredUpdate = isRequiredStateUpdate(newItemState, currentProduct.state)
                if (isRequiredUpdate) {
                    // Removing the queued entry first leaves at most one price-tag entry per
                    // product. Product scans remove nothing, so repeated product scans can queue
                    // several entries.
                    clearPreviousStateForProduct(currentProduct.id, gkProduct.type, itemRequestList)
                    itemRequestList.add(
                        mapToItemRequest(currentProduct, newItemState!!)
                    )
                }
            } else {
                notRelevantProductList.add(mapToNotRelevantProduct(gkProduct))
            }
        }

        // Counts unresolved barcodes as the size difference: 5 barcodes and 3 products give 2, and
        // more products than barcodes give a negative value.
        return PostScanData(
            notRelevantProductList = notRelevantProductList,
            unknownBarCodeCounter = barCodes.size - gkProductList.size,
            lastScannedPlu = relevantProductPlu,
        ) to itemRequestList
    }

    private fun getNewItemState(
        gkProduct: GkProduct,
        subState: SubStateTask,
        oldState: EquipmentTaskItemState
    ) = when (gkProduct.type) {
        ItemType.PRODUCT -> getNewItemStateForProduct(subState)
        ItemType.PRICE_TAG -> getNewItemStateForPriceTag(gkProduct.priceTagActionType, subState, oldState)
        // UNKNOWN scans never produce a new state, so a matched unknown item only changes
        // lastScannedPlu.
        ItemType.UNKNOWN -> null
    }

    private fun getActualOldState(
        id: String,
        type: ItemType,
        oldState: EquipmentTaskItemState,
        itemRequestList: List<Item>
    ) = when(type) {
        ItemType.PRICE_TAG -> {
            // Uses the first queued Item with this id, whatever scan queued it, and turns its
            // subTaskType code back into a state with EquipmentTaskItemState.of.
            val subTypeCode = itemRequestList.firstOrNull { it.id == id }?.subTaskType
            subTypeCode?.let {
                EquipmentTaskItemState.of(it)
            } ?: oldState
        }
        else -> {
            oldState
        }
    }

    /**
     * A null new state, or one with an equal or lower localIndex, means no update. For example,
     * stored index 1 and new index 3 queues the item, but stored 3 and new 3 does not.
     */
    private fun isRequiredStateUpdate(
        newItemState: EquipmentTaskItemState?,
        oldState: EquipmentTaskItemState
    ) =
        newItemState != null && newItemState.localIndex > oldState.localIndex

    private fun clearPreviousStateForProduct(
        id: String,
        itemType: ItemType,
        itemRequestList: MutableList<Item>
    ) {
        when(itemType) {
            ItemType.PRICE_TAG -> {
                val priceTag = itemRequestList.firstOrNull { it.id == id }
                priceTag?.let { itemRequestList.remove(it) }
            }
            else -> Unit
        }
    }

    /**
     * For product scans the result depends only on the sub-state. The product's current state
     * plays no part here and matters only in the forward-only check.
     */
    private fun getNewItemStateForProduct(subState: SubStateTask) = when (subState) {
        SubStateTask.NEW_DTO -> EquipmentTaskItemState.PRINT_AND_SCAN_TAG
        SubStateTask.CHECK_DTO -> EquipmentTaskItemState.SCAN_TAG
        SubStateTask.DELETE_DTO -> null
    }

    private fun getNewItemStateForPriceTag(
        priceTagActionType: PriceTagActionType?,
        subState: SubStateTask,
        oldState: EquipmentTaskItemState
    ) = when (subState) {
        SubStateTask.CHECK_DTO -> {
            // In a check, a product at SCAN_GOOD's localIndex keeps its state. Any other state
            // becomes CHECKED_AND_DONE or PRINT_AND_SCAN_TAG depending on the price-tag action,
            // and must still pass the forward-only check.
            if (oldState.localIndex != EquipmentTaskItemState.SCAN_GOOD.localIndex) {
                // A null action type counts as validated, so only CHANGE leads to
                // PRINT_AND_SCAN_TAG.
                if (priceTagActionType.isPriceTagValidated()) {
                    EquipmentTaskItemState.CHECKED_AND_DONE
                } else {
                    EquipmentTaskItemState.PRINT_AND_SCAN_TAG
                }
            } else {
                oldState
            }
        }
        SubStateTask.NEW_DTO -> {
            // For a new task, a price-tag scan completes the item unless it sits at
            // SET_AND_SCAN_GOOD's localIndex, in which case it stays where it is.
            if (oldState.localIndex != EquipmentTaskItemState.SET_AND_SCAN_GOOD.localIndex) {
                EquipmentTaskItemState.CHECKED_AND_DONE
            } else {
                oldState
            }
        }
        SubStateTask.DELETE_DTO -> null
    }

    // Only a price change requires a new price tag
    private fun PriceTagActionType?.isPriceTagValidated() = this != PriceTagActionType.CHANGE

    /**
     * The new state's id becomes the Item's subTaskType code. getActualOldState reads that same
     * code back for later price-tag scans in the same call.
     */
    private fun mapToItemRequest(
        currentProduct: EquipmentTaskProduct,
        newItemState: EquipmentTaskItemState,
    ) = Item(
        id = currentProduct.id, subTaskType = newItemState.id
    )

    /**
     * Unmatched scans are reported only by the scanned product's PLU and name.
     */
    private fun mapToNotRelevantProduct(
        gkProduct: GkProduct,
    ) = NotRelevantProduct(
        plu = gkProduct.plu, name = gkProduct.name
    )
}
