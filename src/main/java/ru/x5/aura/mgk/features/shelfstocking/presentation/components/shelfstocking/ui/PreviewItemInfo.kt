package ru.x5.aura.mgk.features.shelfstocking.presentation.components.shelfstocking.ui

import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.shelfstocking.domain.model.DistributionInfo
import ru.x5.aura.mgk.features.shelfstocking.domain.model.ItemInfo
import ru.x5.aura.mgk.features.shelfstocking.domain.model.ItemStoragePlace

/** A filled item for the item storages' previews: one storage place, every quantity set. */
internal fun simpleTestItemInfo(
    itemName: String = "Рокфор",
    uomCode: UomCode = UomCode.ST,
    uomName: String = "шт",
) = ItemInfo(
    itemId = "232323",
    itemName = itemName,
    uomCode = uomCode,
    uomName = uomName,
    merchGroupId = "1",
    merchGroupName = "Сыры",
    quant = 10.0,
    lastReceiptQuantity = 12.0,
    stock = 1.0,
    distributionInfo = DistributionInfo(
        salesAreaQuantity = 4.0,
        warehouseQuantity = 8.0,
        undistributedStorageQuantity = 2.0,
        pendingDistributionQuantity = 10.0,
        salesAreaRemainingCapacityQuantity = 1.0,
    ),
    itemPlaces = listOf(ItemStoragePlace(location = "1", zone = "A", section = "01", shelf = 2)),
)
