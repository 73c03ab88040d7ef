@file:JvmName("InventoryLocalDetailDifferenceMapperKt")

package ru.x5.mrm.inventory.local.ui.detail.mapper

import ru.x5.mrm.inventory.local.domain.detail.InventoryLocalDetail
import ru.x5.mrm.inventory.local.domain.list.InventoryPosition
import ru.x5.mrm.inventory.local.domain.list.Origin
import ru.x5.mrm.inventory.local.domain.list.OriginCode
import ru.x5.mrm.inventory.local.ui.listDifferences.InventoryLocalListDifferencesScreenData.DifferenceInventoryPosition
import ru.x5.mrm.inventory.local.ui.listDifferences.InventoryLocalListDifferencesScreenData.Inventory

/**
 * Release is blocked only when all three hold: a MAN origin code with MRM or null origin, a
 * position with positive stock (null stock counts as 0), and no recalculation. Example: MAN/MRM,
 * stocks [null, 0, 2.5], hasRecalculate false gives isAvailableRelease = false.
 */
internal fun InventoryLocalDetail.mapToUiInventory(): Inventory {
    val isInventoryFromMrm = inventory.originCode == OriginCode.MAN &&
        (inventory.origin == Origin.MRM || inventory.origin == null)
    val isStockQuantityHasMoreZero = positions.any { (it.stock ?: 0f) > 0 }
    val isNotAvailableRelease = isInventoryFromMrm && isStockQuantityHasMoreZero && !hasRecalculate
    return Inventory(
        id = inventory.id,
        docNumber = inventory.docNumber,
        name = inventory.name,
        creationDateTime = inventory.creationDateTime,
        isAvailableRelease = !isNotAvailableRelease
    )
}

/**
 * Throws NullPointerException when id or inventoryId is null.
 */
internal fun InventoryPosition.mapToUiDifferenceInventoryPosition() =
    DifferenceInventoryPosition(
        id = id!!,
        plu = plu,
        name = name,
        regularPrice = regularPrice,
        inventoryId = inventoryId!!,
        productUnit = productUnit,
        countedQuantity = countedQuantity,
        pluCategoryCode = pluCategoryCode,
        pluCategoryName = pluCategoryName,
        stock = stock,
        thumbnail = thumbnail,
        fullSize = fullSize,
        lastChangeForCurrentDeviceDateTime = lastChangeForCurrentDeviceDateTime
    )
