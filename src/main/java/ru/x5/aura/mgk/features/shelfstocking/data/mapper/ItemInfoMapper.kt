/*
 * Builds the domain ItemInfo from an item-info API response, handing the nested distribution block
 * and each storage place to the injected mappers and normalising a few text fields.
 */
package ru.x5.aura.mgk.features.shelfstocking.data.mapper

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.shelfstocking.data.api.model.ItemInfoResponse
import ru.x5.aura.mgk.features.shelfstocking.domain.model.ItemInfo

class ItemInfoMapper(
    private val itemStoragePlaceMapper: ItemStoragePlaceMapper,
    private val distributionInfoMapper: DistributionInfoMapper,
) : Mapper<ItemInfoResponse, ItemInfo> {
    override fun map(t: ItemInfoResponse): ItemInfo {
        // Missing merch group id and name become empty strings, the unit name is lowercased, the
        // unit code is resolved by UomCode.getValueByCode, and distributionInfo stays null when
        // the response has none.
        return ItemInfo(
            itemId = t.itemId,
            itemName = t.itemName,
            uomCode = UomCode.getValueByCode(t.uomCode),
            uomName = t.uomName.lowercase(),
            merchGroupId = t.merchGroupId ?: "",
            merchGroupName = t.merchGroupName ?: "",
            quant = t.quant,
            lastReceiptQuantity = t.lastReceiptQuantity,
            stock = t.stock,
            distributionInfo = t.distributionInfo?.let { distributionInfoMapper.map(it) },
            itemPlaces = t.itemPlaces.map { itemStoragePlaceMapper.map(it) }
        )
    }
}
