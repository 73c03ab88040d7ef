/*
 * Builds the product list of a local inventory task by joining each specific product with
 * catalogue ProductInfo on PLU. Each joined pair is merged into one LocalInventoryTaskProduct. The
 * task's substatus is then applied, which may rewrite the counted quantities.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.mapper

import ru.x5.dalnetra.taskManager.features.products.common.domain.model.ProductInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LocalInventoryTaskProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LocalInventoryTaskProductSyncStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSpecific
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSubstatus

fun localInventoryTaskProductBuilder(
    localInventoryTaskSpecific: LocalInventoryTaskSpecific,
    productInfoList: List<ProductInfo>,
): List<LocalInventoryTaskProduct> {
    // If two ProductInfo entries share a PLU, associateBy keeps the last one.
    val pluToProductInfo = productInfoList.associateBy { it.plu }


    // The output follows the order of the specific products. A specific product whose PLU has no
    // ProductInfo is dropped. For example, three specific products with only two known PLUs give
    // two products.
    return localInventoryTaskSpecific.localInventorySpecificProducts
        .mapNotNull { specificProduct ->
            pluToProductInfo[specificProduct.plu]?.let { productInfo ->
                localInventoryTaskProductUnion(productInfo, specificProduct)
                    .checkDiffWorkaround(localInventoryTaskSpecific.substatus)
            }
        }
}

/**
 * Catalogue fields come from productInfo and counts and prices from the specific product.
 * stockAmount is the specific product's stock. Every product built here is marked SENT.
 */
private fun localInventoryTaskProductUnion(
    productInfo: ProductInfo,
    localInventorySpecificProduct: LocalInventoryTaskSpecific.LocalInventorySpecificProduct,
): LocalInventoryTaskProduct =
    LocalInventoryTaskProduct(
        id = localInventorySpecificProduct.id,
        plu = productInfo.plu,
        title = productInfo.title,
        productUnit = productInfo.productUnit,
        photoUrl = productInfo.photoUrl,
        thumbnailUrl =  productInfo.thumbnailUrl,
        countedQuantityUnits = localInventorySpecificProduct.countedQuantityUnits,
        countedQuantityPacks = localInventorySpecificProduct.countedQuantityPacks,
        stockAmount = localInventorySpecificProduct.stockAmount,
        quantityPerPackage = localInventorySpecificProduct.quantityPerPackage,
        pricePerUnit = localInventorySpecificProduct.pricePerUnit,
        updatedInClientAt = localInventorySpecificProduct.updatedInClientAt,
        localInventoryTaskProductSyncStatus = LocalInventoryTaskProductSyncStatus.SENT,
        barcodes = productInfo.barcodes,
        categoryUi4 = productInfo.categoryUi4,
    )

/**
 * WORKAROUND: в подстатусе CHECK_DIFF countedQuantityUnits берётся из accountedQuantity,
 * countedQuantityPacks сбрасывается.
 */
private fun LocalInventoryTaskProduct.checkDiffWorkaround(
    localInventoryTaskSubstatus: LocalInventoryTaskSubstatus,
) =
    if (localInventoryTaskSubstatus == LocalInventoryTaskSubstatus.CHECK_DIFF) {
        // Only this product's copy is changed, and the product built by the union stays as it was.
        copy(
            countedQuantityUnits = this.accountedQuantity,
            countedQuantityPacks = null,
        )
    } else {
        // In any substatus other than CHECK_DIFF, the counts from the specific product are kept.
        this
    }
