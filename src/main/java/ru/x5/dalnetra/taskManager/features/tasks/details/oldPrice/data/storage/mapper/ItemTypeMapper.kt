/*
 * Converts the data-layer ItemType into DomainItemType, mapping each constant to the one with the
 * same name.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.mapper

import ru.x5.dalnetra.aura.common.features.products.data.utils.ItemType
import ru.x5.dalnetra.aura.common.features.products.data.utils.ItemType.PRICE_TAG
import ru.x5.dalnetra.aura.common.features.products.data.utils.ItemType.PRODUCT
import ru.x5.dalnetra.aura.common.features.products.data.utils.ItemType.UNKNOWN
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.DomainItemType

object ItemTypeMapper {

    /**
     * The when has no else branch, so a new ItemType constant fails compilation until it gets a
     * domain counterpart.
     */
    fun toDomain(data: ItemType): DomainItemType {
        return when (data) {
            PRODUCT -> DomainItemType.PRODUCT
            PRICE_TAG -> DomainItemType.PRICE_TAG
            UNKNOWN -> DomainItemType.UNKNOWN
        }
    }
}
