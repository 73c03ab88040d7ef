/*
 * Turns fetched products into add-item request bodies by pairing each with the stored entity that
 * has the same PLU. A new price tag status is derived from the product's stock and action type and
 * then compared with the stored status. Only products whose status code rises produce a request,
 * so the output list can be shorter than the input or empty.
 */
package ru.x5.mrm.oldPrice.data

import ru.x5.mrm.database.entities.OldPriceProductEntity
import ru.x5.mrm.gk.helper.PriceTagActionType
import ru.x5.mrm.oldPrice.domain.GkProduct
import ru.x5.mrm.oldPrice.domain.PriceTagType

object AddItemRequestMapper : (List<OldPriceProductEntity>, List<GkProduct>) -> List<AddItemRequestBody> {
    override fun invoke(
        oldProductList: List<OldPriceProductEntity>,
        productList: List<GkProduct>,
    ): List<AddItemRequestBody> = productList.mapNotNull { mapToUpdateItemRequest(oldProductList, it) }

    private fun mapToUpdateItemRequest(
        oldProductList: List<OldPriceProductEntity>,
        product: GkProduct,
    ): AddItemRequestBody? {
        // With duplicate PLUs in the stored list the first match wins; with no match, the old
        // status is whatever PriceTagType.of returns for null.
        val oldProduct = oldProductList.firstOrNull { it.plu == product.plu }
        val oldPriceTagType = PriceTagType.of(oldProduct?.priceTagType)
        val newPriceTagType = getNewPriceTagType(oldPriceTagType, product)

        return if (isUpdateRequired(oldPriceTagType, newPriceTagType))
            AddItemRequestBody(
                plu = product.plu,
                title = product.fullName,
                categoryCode = product.merchandiseGroupId,
                price = product.price,
                oldPrice = product.oldPrice,
                unit = product.unit,
                priceTagType = newPriceTagType.code
            )
        else null
    }

    /**
     * Missing, zero or negative stock yields NO_PRODUCT whatever the action type; otherwise ADD
     * and CHANGE both become CHANGE_TAG.
     */
    private fun getNewPriceTagType(oldPriceTagType: PriceTagType, gkProduct: GkProduct): PriceTagType {
        return when {
            (gkProduct.stock ?: 0.0f) <= 0.0f -> PriceTagType.NO_PRODUCT
            else -> when (gkProduct.priceTagActionType) {
                PriceTagActionType.CHANGE, PriceTagActionType.ADD -> PriceTagType.CHANGE_TAG
                PriceTagActionType.REMOVE -> PriceTagType.REMOVE_TAG
                // With no action, a stored SCAN_TAG becomes CORRECT_TAG and any other stored
                // status becomes CORRECTED_TAG.
                PriceTagActionType.NOTHING ->
                    if (oldPriceTagType == PriceTagType.SCAN_TAG) PriceTagType.CORRECT_TAG else PriceTagType.CORRECTED_TAG
            }
        }
    }

    // Only a status with a higher code replaces the stored one
    private fun isUpdateRequired(oldPriceTagType: PriceTagType, newPriceTagType: PriceTagType) =
        newPriceTagType.code > oldPriceTagType.code
}
