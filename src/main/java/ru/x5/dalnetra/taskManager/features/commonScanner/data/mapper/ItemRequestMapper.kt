/*
 * Builds the ItemRequest sent for a scanned Product, copying its price and identity fields and
 * turning its price-tag action into a scan subtype string.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data.mapper

import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model.ItemRequest
import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model.ScanSubType
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.PriceTagActionType
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.Product

/**
 * The unit is sent as its code. The subtype is sent as the lowercased enum name, so CHANGE_TAGS
 * becomes "change_tags", and it is null when the product has no price-tag action.
 */
object ItemRequestMapper : (Product) -> ItemRequest {
    override fun invoke(product: Product): ItemRequest {
        return ItemRequest(
            plu = product.plu,
            title = product.name,
            categoryCode = product.categoryCode,
            price = product.sellingPrice,
            oldPrice = product.oldPrice,
            unit = product.unit.code,
            scanSubType = getSubType(product)?.name?.lowercase()
        )
    }

    /**
     * CHANGE and ADD both map to CHANGE_TAGS, and NOTHING maps to CORRECTED_TAGS, so the request
     * cannot tell a change apart from an addition.
     */
    private fun getSubType(product: Product): ScanSubType? = when (product.priceTagType) {
        null -> null
        PriceTagActionType.CHANGE, PriceTagActionType.ADD -> ScanSubType.CHANGE_TAGS
        PriceTagActionType.REMOVE -> ScanSubType.REMOVE_TAGS
        PriceTagActionType.NOTHING -> ScanSubType.CORRECTED_TAGS
    }
}
