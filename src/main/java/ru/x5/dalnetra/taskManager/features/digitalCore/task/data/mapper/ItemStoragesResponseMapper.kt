/*
 * Converts an item-storage response into domain details. Every missing list becomes an empty list,
 * so the nested mapping never sees a null collection. Each item gets empty-string defaults for its
 * id, name and unit name. The unit code is uppercased before ProductUnit.of, and the unit name is
 * lowercased. Private extension functions map affordances, places and target locations, and each
 * target location maps its own list of places the same way.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.data.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api.response.ItemStoragesResponse
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.ItemLocationType
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.ItemStoragePlace
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.ItemStoragesAffordance
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.ItemStoragesDetails
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.ItemStoragesItem
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.ItemStoragesTargetLocation

internal object ItemStoragesResponseMapper {

    /**
     * The receipt number, pallet number and both prices are passed through unchanged, nulls
     * included. The target place stays null when the response has none.
     */
    operator fun invoke(response: ItemStoragesResponse): ItemStoragesDetails =
        ItemStoragesDetails(
            receiptDocumentNumber = response.receiptDocumentNumber,
            palletNumber = response.palletNumber,
            targetItemStoragePlace = response.targetItemStoragePlace?.toDomain(),
            taskAffordances = response.taskAffordances.orEmpty().map { it.toDomain() },
            items = response.items.orEmpty().map { item ->
                ItemStoragesItem(
            				itemId = item.itemId.orEmpty(),
                    itemName = item.itemName.orEmpty(),
                    productUnit = ProductUnit.of(item.uomCode?.uppercase()),
            				uomName = item.uomName?.lowercase().orEmpty(),
            				regularPrice = item.regularPrice,
                    salesPrice = item.salesPrice,
                    affordances = item.affordances.orEmpty().map { it.toDomain() },
                    targetLocations = item.targetLocations.orEmpty().map { it.toDomain() },
                )
            },
        )

    /**
     * The comparison with true makes a missing isEnabled count as disabled.
     */
    private fun ItemStoragesResponse.AffordanceResponse.toDomain() = ItemStoragesAffordance(
        isEnabled = isEnabled == true,
        description = description,
        name = name,
    )

    private fun ItemStoragesResponse.PlaceResponse.toDomain() = ItemStoragePlace(
        placeName = placeName,
        zone = zone,
        section = section,
        shelf = shelf,
    )

    /**
     * The raw location value goes straight to ItemLocationType.of, and a missing places list maps
     * to an empty list.
     */
    private fun ItemStoragesResponse.TargetLocationResponse.toDomain() = ItemStoragesTargetLocation(
        name = name,
        locationType = ItemLocationType.of(location),
        amount = amount,
        places = places.orEmpty().map { it.toDomain() },
    )
}
