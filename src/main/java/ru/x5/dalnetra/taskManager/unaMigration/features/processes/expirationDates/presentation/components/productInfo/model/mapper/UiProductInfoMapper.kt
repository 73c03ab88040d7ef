/*
 * Builds the UI model for one product. It maps each batch through
 * UiExpirationDateProductStackMapper, drops batches without an action, orders the rest by expiry,
 * and splits them into write-off, markdown and discount lists. It returns null when the product
 * has no unit, since every stack and the unit code need one.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo.model.mapper

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model.Product
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model.ShelflifeBatch
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo.model.UiExpirationAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo.model.UiExpirationDateProductStack
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo.model.UiProductInfo

public object UiProductInfoMapper {
    public operator fun invoke(product: Product): UiProductInfo? {
        // The unit is read once and shared by all stacks and by uomCode.
        val productUnit: ProductUnit = product.productUnit ?: return null
        val shelflifeBatch: List<ShelflifeBatch>? = product.shelflifeBatch
        // A null batch list gives an empty result. The sort puts the latest expiry first: batches
        // dated 10 Jan and 5 Jan come out as 10 Jan, then 5 Jan.
        val uiExpirationDateProductStacks: List<UiExpirationDateProductStack> =
            shelflifeBatch?.mapNotNull<ShelflifeBatch, UiExpirationDateProductStack>(transform = { batch: ShelflifeBatch ->
                UiExpirationDateProductStackMapper(batch, productUnit)
            })?.sortedByDescending<UiExpirationDateProductStack,
                LocalDateTime>(selector = { stack: UiExpirationDateProductStack ->
                stack.expirationDate
            }) ?: emptyList<UiExpirationDateProductStack>()
        // Filtering keeps the descending order within each list. Every stack's action comes from
        // UiExpirationActionMapper, which yields only these three values, so each stack lands in
        // exactly one list.
        val itemsToWriteOff: List<UiExpirationDateProductStack> =
            uiExpirationDateProductStacks.filter(predicate = { stack: UiExpirationDateProductStack ->
                stack.uiExpirationAction === UiExpirationAction.WRITE_OFF
            })
        val itemsToMarkdown: List<UiExpirationDateProductStack> =
            uiExpirationDateProductStacks.filter(predicate = { stack: UiExpirationDateProductStack ->
                stack.uiExpirationAction === UiExpirationAction.MARKDOWN
            })
        val itemsToDiscount: List<UiExpirationDateProductStack> =
            uiExpirationDateProductStacks.filter(predicate = { stack: UiExpirationDateProductStack ->
                stack.uiExpirationAction === UiExpirationAction.DISCOUNT
            })
        // Scalar fields are copied straight from the product. photoUrl is null when the product
        // has no photo.
        return UiProductInfo(
            plu = product.plu,
            name = product.name,
            merchandiseGroupName = product.merchandiseGroupName,
            uomCode = productUnit.code,
            regularPrice = product.regularPrice,
            sellingPrice = product.sellingPrice,
            markFlag = product.markFlag,
            stock = product.stock,
            productUnit = productUnit,
            photoUrl = product.productPhoto?.url,
            itemsToWriteOff = itemsToWriteOff,
            itemsToMarkdown = itemsToMarkdown,
            itemsToDiscount = itemsToDiscount
        )
    }
}
