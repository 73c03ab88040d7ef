/*
 * Turns a domain Product into the product-info UI model, or into null when the product has no
 * unit. Each shelf-life batch becomes a stack row through UiExpirationDateProductStackMapper,
 * which receives the product's unit. Batches without an action are dropped. The remaining rows are
 * sorted with the latest expiration first and then split into write-off, markdown and discount
 * lists, and each list keeps that order.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo.model.mapper

import ru.x5.una.kmp.features.expirationDates.domain.model.Product
import ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo.model.UiExpirationAction
import ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo.model.UiProductInfo

/**
 * Маппер для преображения [Product] в [UiProductInfo].
 */
internal object UiProductInfoMapper : (Product) -> UiProductInfo? {
    override operator fun invoke(product: Product): UiProductInfo? {
        // Если единица измерения не задана, то просто скипаем маппинг
        val productUnit = product.productUnit ?: return null

        // A null batch list becomes an empty list, so all three action lists come out empty rather
        // than null. sortedByDescending is stable: batches expiring 01.03 and 15.03 come out 15.03
        // first, and rows with equal dates keep their source order.
        val uiExpirationDateProductStacks =
            product.shelflifeBatch?.mapNotNull { shelflifeBatch ->
                UiExpirationDateProductStackMapper(
                    shelflifeBatch = shelflifeBatch,
                    productUnit = productUnit,
                )
            }?.sortedByDescending { uiExpirationDateProductStack -> uiExpirationDateProductStack.expirationDate }
                ?: emptyList()

        // Filtering runs after the sort, so each action list is also ordered latest expiration
        // first.
        val listUiExpirationDateProductStackItemsToWriteOff = uiExpirationDateProductStacks
            .filter { uiExpirationDateProductStackItem ->
                uiExpirationDateProductStackItem.uiExpirationAction == UiExpirationAction.WRITE_OFF
            }

        val listUiExpirationDateProductStackItemsToMarkdown = uiExpirationDateProductStacks
            .filter { uiExpirationDateProductStackItem ->
                uiExpirationDateProductStackItem.uiExpirationAction == UiExpirationAction.MARKDOWN
            }

        val listUiExpirationDateProductStackItemsToDiscount = uiExpirationDateProductStacks
            .filter { uiExpirationDateProductStackItem ->
                uiExpirationDateProductStackItem.uiExpirationAction == UiExpirationAction.DISCOUNT
            }

        // uomCode and productUnit both come from the unit checked at the top. photoUrl is null
        // whenever the product has no photo.
        return UiProductInfo(
            plu = product.plu,
            name = product.name,
            merchandiseGroupName = product.merchandiseGroupName,
            uomCode = productUnit.code,
            regularPrice = product.regularPrice,
            sellingPrice = product.sellingPrice,
            markFlag = product.markFlag,
            stock = product.stock,
            photoUrl = product.productPhoto?.url,
            itemsToWriteOff = listUiExpirationDateProductStackItemsToWriteOff,
            itemsToMarkdown = listUiExpirationDateProductStackItemsToMarkdown,
            itemsToDiscount = listUiExpirationDateProductStackItemsToDiscount,
            productUnit = productUnit,
        )
    }
}
