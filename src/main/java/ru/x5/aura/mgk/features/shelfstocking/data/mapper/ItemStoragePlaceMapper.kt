/*
 * Converts a storage-place API response into ItemStoragePlace, replacing a missing location, zone
 * or section with an empty string and copying shelf as is.
 */
package ru.x5.aura.mgk.features.shelfstocking.data.mapper

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.shelfstocking.data.api.model.ItemStoragePlaceResponse
import ru.x5.aura.mgk.features.shelfstocking.domain.model.ItemStoragePlace

class ItemStoragePlaceMapper : Mapper<ItemStoragePlaceResponse, ItemStoragePlace> {
    override fun map(t: ItemStoragePlaceResponse): ItemStoragePlace {
        return ItemStoragePlace(
            location = t.location ?: "",
            zone = t.zone ?: "",
            section = t.section ?: "",
            shelf = t.shelf,
        )
    }
}
