/*
 * Converts a scanned Product into an ItemRequest. It copies plu, name, category code, both prices
 * and the unit code as they are, and derives the scan sub-type from the product's price-tag
 * action.
 */
package ru.x5.mrm.commonScanner.single.domain.mapper

import ru.x5.mrm.commonScanner.data.api.ItemRequest
import ru.x5.mrm.commonScanner.data.api.ScanSubType
import ru.x5.mrm.commonScanner.single.domain.model.Product
import ru.x5.mrm.core.ktx.toDefaultLowerCase
import ru.x5.mrm.gk.helper.PriceTagActionType

object ItemRequestMapper : (Product) -> ItemRequest {
    /**
     * The sub-type's enum name is lowercased before it is sent, so REMOVE_TAGS travels as
     * remove_tags. With no tag type the field is null.
     */
    override fun invoke(product: Product): ItemRequest = ItemRequest(
        plu = product.plu,
        title = product.name,
        categoryCode = product.categoryCode,
        price = product.sellingPrice,
        oldPrice = product.oldPrice,
        unit = product.unit.code,
        scanSubType = getSubType(product)?.name?.toDefaultLowerCase()
    )

    private fun getSubType(product: Product): ScanSubType? {
        return when (product.priceTagType) {
            null -> null
            // Changing and adding tags are reported as the same sub-type, while NOTHING counts as
            // corrected tags.
            PriceTagActionType.CHANGE,
            PriceTagActionType.ADD -> ScanSubType.CHANGE_TAGS
            PriceTagActionType.REMOVE -> ScanSubType.REMOVE_TAGS
            PriceTagActionType.NOTHING -> ScanSubType.CORRECTED_TAGS
        }
    }
}
