/*
 * Builds ItemStoragesTaskCardData from ItemStoragesDetails: each item becomes a UiItemStoragesItem
 * with formatted price texts, a thumbnail looked up by item id in the supplied cache, a
 * manual-selection flag and its target locations with formatted amounts and place names. The same
 * cache map is also handed on to the card data.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.platform.core.formatting.text.priceFormatter
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.ItemStoragesDetails
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.ItemStoragesTaskCardData
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.UiItemStoragesItem
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.UiItemStoragesTargetLocation

/**
 * Affordance name that sets canSelectManually, matched exactly against affordance.name and only
 * when that affordance is enabled.
 */
private const val MANUAL_ITEM_SELECT_AFFORDANCE = "item-manual-select"

internal object ItemStoragesDetailsToUiMapper {

    /**
     * thumbnailCache is keyed by item id, so an item missing from it gets a null thumbnailUrl;
     * null prices and null amounts also stay null instead of becoming text.
     */
    operator fun invoke(
        details: ItemStoragesDetails,
        thumbnailCache: Map<String, String>,
    ): ItemStoragesTaskCardData {
        // canSelectManually is false for an item with no affordances, and a matching affordance
        // that is disabled does not count.
        return ItemStoragesTaskCardData(
            receiptDocumentNumber = details.receiptDocumentNumber,
            palletNumber = details.palletNumber,
            items = details.items.map { item ->
                UiItemStoragesItem(
                    article = item.itemId,
                    name = item.itemName,
                    productUnit = item.productUnit,
                    uomName = item.uomName,
                    regularPriceText = item.regularPrice?.toPriceText(),
                    salesPriceText = item.salesPrice?.toPriceText(),
                    thumbnailUrl = thumbnailCache[item.itemId],
                    canSelectManually = item.affordances.any { affordance ->
                        affordance.isEnabled && affordance.name == MANUAL_ITEM_SELECT_AFFORDANCE
                    },
                    targetLocations = item.targetLocations.map { targetLocation ->
                        UiItemStoragesTargetLocation(
                            name = targetLocation.name,
                            locationType = targetLocation.locationType,
                            amountText = targetLocation.amount?.formatQuantity(item.productUnit),
                            placeNames = targetLocation.places.map { it.placeName },
                        )
                    },
                )
            },
            thumbnailCache = thumbnailCache,
        )
    }

    private fun Double.toPriceText(): String {
        return priceFormatter().format(this)
    }

    /**
     * Only KG goes through weightFormatter; ST, UP and a missing unit all use quantityFormatter.
     * For example, an amount of 2.5 with KG is weight-formatted, while 2.5 with a null unit is
     * quantity-formatted.
     */
    private fun Double.formatQuantity(productUnit: ProductUnit?): String {
        return when (productUnit) {
            null,
            ProductUnit.ST,
            ProductUnit.UP -> quantityFormatter().format(this)

            ProductUnit.KG -> weightFormatter().format(this)
        }
    }
}
