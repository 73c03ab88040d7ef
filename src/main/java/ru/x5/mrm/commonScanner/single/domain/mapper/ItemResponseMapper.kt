/*
 * Merges a server ItemResponse into the already scanned Product to build a ProductWithStacks. Each
 * response stack becomes a ProductStack tied to the response id. Its expiry is parsed from a
 * year-month-day string, and the days left are counted from today. Shelf life comes from the
 * scanned product, not the response.
 */
package ru.x5.mrm.commonScanner.single.domain.mapper

import java.time.Duration
import java.time.LocalDate
import ru.x5.mrm.commonScanner.data.api.ItemResponse
import ru.x5.mrm.commonScanner.single.domain.model.Product
import ru.x5.mrm.commonScanner.single.domain.model.ProductStack
import ru.x5.mrm.commonScanner.single.domain.model.ProductWithStacks
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductItemStackState

object ItemResponseMapper : (ItemResponse, Product) -> ProductWithStacks {
    override fun invoke(itemResponse: ItemResponse, product: Product): ProductWithStacks {
        // Only id, photos and the markdown days come from the response; every other field keeps the
        // scanned product's value.
        val updatedProduct = product.copy(
            id = itemResponse.id,
            photos = Photos(
                thumbnail = itemResponse.photos?.thumbnail,
                fullSize = itemResponse.photos?.fullSize
            ),
            markdownDays = itemResponse.daysToMarkdown
        )

        val stacks = itemResponse.itemStacks.map { stack ->
            val expirationDate = stack.dateExpire.parse(DateTimePattern.YYYY_MM_DD)
            // Days left are whole days from today's midnight to the expiry, truncated by toDays.
            // An expiry two days ahead at midnight gives 2, today gives 0, and a past date gives a
            // negative count.
            ProductStack(
                id = stack.id,
                itemId = itemResponse.id,
                state = ProductItemStackState.of(stack.statusTask),
                quantity = stack.quantity,
                expirationDate = expirationDate,
                daysNumberBeforeExpire = Duration.between(
                    LocalDate.now().atStartOfDay(),
                    expirationDate
                ).toDays().toInt(),
                shelfLife = product.shelfLife,
                isChecked = stack.isChecked
            )
        }
        // The third ProductWithStacks argument is always false for a mapped response.
        return ProductWithStacks(updatedProduct, stacks, false)
    }
}
