/*
 * Turns a list of storage-distribution API records into PlacementItem domain objects, one per
 * record and in the same order, reusing the storage-place mapper for each record's places and
 * parseDateTime for its posting time.
 */
package ru.x5.aura.mgk.features.shelfstocking.data.mapper

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.shelfstocking.data.api.model.ItemStorageDistribution
import ru.x5.aura.mgk.features.shelfstocking.domain.model.Operation
import ru.x5.aura.mgk.features.shelfstocking.domain.model.PlacementItem

class ItemStorageDistributionMapper(private val itemStoragePlaceMapper: ItemStoragePlaceMapper) : Mapper<List<ItemStorageDistribution>, List<PlacementItem>> {

    override fun map(t: List<ItemStorageDistribution>): List<PlacementItem> {
        // An empty input list gives an empty result.
        return t.map {
            // The item id fills both id and plu; null merch group fields and pallet numbers become
            // empty strings, and a null place list becomes an empty list. A null posting time
            // stays null, while a present one is parsed with the ISO format. The unit name is
            // lowercased, and both the unit code and the operation are resolved by code lookup.
            PlacementItem(
                id = it.itemId,
                plu = it.itemId,
                itemName = it.itemName,
                merchGroupId = it.merchGroupId ?: "",
                merchGroupName = it.merchGroupName ?: "",
                ttn = it.ttn,
                tn = it.tn,
                postingDateTime = it.postingDateTime?.let { parseDateTime(it) },
                palletNumbers = it.palletsNumbers ?: "",
                pendingDistributionQuantity = it.pendingDistributionQuantity,
                salesAreaRemainingCapacityQuantity = it.salesAreaRemainingCapacityQuantity,
                uomName = it.uomName.lowercase(),
                uomCode = UomCode.getValueByCode(it.uomCode),
                operation = Operation.getValueByCode(it.operation),
                itemPlaces = it.itemPlaces?.map { place -> itemStoragePlaceMapper.map(place) }
                    ?: emptyList(),
                warehouseQuantity = it.warehouseQuantity,
                warehouseToSalesAreaCapacityQuantity = it.warehouseToSalesAreaCapacityQuantity
            )
        }
    }
}
