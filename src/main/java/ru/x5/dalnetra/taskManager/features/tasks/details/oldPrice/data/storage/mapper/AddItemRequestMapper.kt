/*
 * Builds add-item request bodies only for products whose price tag status should move forward. For
 * each product, the stored entity with the same plu supplies the previous tag type, and a new type
 * is derived from stock and the product's price tag action. The product is kept only when the new
 * type's code is greater than the old one, so the result can be shorter than the input.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.mapper

import ru.x5.dalnetra.aura.common.database.entities.OldPriceProductEntity
import ru.x5.dalnetra.aura.common.features.products.domain.model.PriceTagActionType
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.api.responce.AddItemRequestBody
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.GkProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.PriceTagType

object AddItemRequestMapper {
    operator fun invoke(
        oldProductList: List<OldPriceProductEntity>,
        productList: List<GkProduct>
    ): List<AddItemRequestBody> {
        return productList.mapNotNull { mapToUpdateItemRequest(oldProductList, it) }
    }

    private fun mapToUpdateItemRequest(
        oldProductList: List<OldPriceProductEntity>,
        product: GkProduct
    ): AddItemRequestBody? {
        // Takes the first stored entity with a matching plu; when there is none, PriceTagType.of
        // receives null.
        val oldProduct = oldProductList.find { it.plu == product.plu }
        val oldPriceTagType = PriceTagType.of(oldProduct?.priceTagType)
        val newPriceTagType = getNewPriceTagType(oldPriceTagType, product)
        return if (isUpdateRequired(oldPriceTagType, newPriceTagType)) {
            AddItemRequestBody(
                plu = product.plu,
                title = product.fullName,
                categoryCode = product.merchandiseGroupId,
                price = product.price,
                oldPrice = product.oldPrice,
                unit = product.unit,
                priceTagType = newPriceTagType.code
            )
        } else {
            null
        }
    }

    /**
     * Zero, negative or missing stock yields NO_PRODUCT whatever the action is; ADD and CHANGE
     * both map to CHANGE_TAG.
     */
    private fun getNewPriceTagType(oldPriceTagType: PriceTagType, gkProduct: GkProduct): PriceTagType {
        return when {
            (gkProduct.stock ?: 0f) <= 0f -> PriceTagType.NO_PRODUCT
            else -> when (gkProduct.priceTagActionType) {
                PriceTagActionType.CHANGE -> PriceTagType.CHANGE_TAG
                PriceTagActionType.ADD -> PriceTagType.CHANGE_TAG
                PriceTagActionType.REMOVE -> PriceTagType.REMOVE_TAG
                PriceTagActionType.NOTHING -> {
                    // With NOTHING, a tag still in SCAN_TAG becomes CORRECT_TAG, and any other old
                    // type becomes CORRECTED_TAG.
                    if (oldPriceTagType == PriceTagType.SCAN_TAG) {
                        PriceTagType.CORRECT_TAG
                    } else {
                        PriceTagType.CORRECTED_TAG
                    }
                }
            }
        }
    }

    private fun isUpdateRequired(oldPriceTagType: PriceTagType, newPriceTagType: PriceTagType): Boolean {
        // Codes act as an ordering: an equal or lower new code means no request body is produced
        // for that product.
        return newPriceTagType.code > oldPriceTagType.code
    }
}
