/*
 * Maps an item-storage API response into ItemStorageInfo. The server's named affordances are
 * matched to known ItemStorageAction values and wrapped with their enabled flag and description,
 * and the nested item info goes through ItemInfoMapper.
 */
package ru.x5.aura.mgk.features.shelfstocking.data.mapper

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.common.domain.model.AffordanceWithDescription
import ru.x5.aura.mgk.features.shelfstocking.data.api.model.ItemStorageInfoResponse
import ru.x5.aura.mgk.features.shelfstocking.domain.model.ItemStorageAffordances
import ru.x5.aura.mgk.features.shelfstocking.domain.model.ItemStorageInfo

class ItemStorageInfoMapper(private val itemInfoMapper: ItemInfoMapper) :
    Mapper<ItemStorageInfoResponse, ItemStorageInfo> {

    override fun map(t: ItemStorageInfoResponse): ItemStorageInfo {
        // The result is null both when affordances are absent and when none of them match, so an
        // empty list is never passed on.
        val affordancesWithDescription =
            t.affordances?.mapNotNull { affordanceWithDescription ->
                val itemStorageAction =
                    ItemStorageAffordances.ItemStorageAction.values().firstOrNull {
                        // Names match against each action's value ignoring case, and the first
                        // matching constant wins; a name with no match is dropped by mapNotNull.
                        it.value.equals(
                            affordanceWithDescription.name, true
                        )
                    }
                itemStorageAction?.let {
                    AffordanceWithDescription(
                        affordance = it,
                        isEnable = affordanceWithDescription.isEnable,
                        description = affordanceWithDescription.description,
                    )
                }
            }?.takeIf { list ->
                list.isNotEmpty()
            }

        return ItemStorageInfo(affordancesWithDescription, itemInfoMapper.map(t.itemInfo))
    }
}
