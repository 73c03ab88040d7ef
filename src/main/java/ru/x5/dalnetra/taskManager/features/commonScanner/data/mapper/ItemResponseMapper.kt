/*
 * Merges an item response into an existing Product and builds a ProductWithStacks. The product
 * gets the response's id, photos and days-to-markdown, while every item stack becomes a
 * ProductStack tied to that id. A stack's expiry date is parsed as an ISO date, set to midnight,
 * and compared with today in the system time zone to count the days left.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data.mapper

import kotlin.time.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.todayIn
import kotlinx.datetime.until

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model.ItemResponse
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.Product
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ProductItemStackState
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ProductStack
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ProductWithStacks

object ItemResponseMapper : (ItemResponse, Product) -> ProductWithStacks {
    override fun invoke(itemResponse: ItemResponse, product: Product): ProductWithStacks {
        // The photo's plu falls back to an empty string when the base product has none, and url is
        // always null. Only the thumbnail and full-size links come from the response.
        val updatedProduct = product.let { baseProduct ->
            baseProduct.copy(
                id = itemResponse.id,
                photos = ProductPhoto(
                    plu = baseProduct.plu ?: "",
                    url = null,
                    photoThumbnail = itemResponse.photos?.thumbnail,
                    photoFullSize = itemResponse.photos?.fullSize
                ),
                markdownDays = itemResponse.daysToMarkdown
            )
        }
        return ProductWithStacks(
            product = updatedProduct,
            stacks = itemResponse.itemStacks.map {
                // Today is read again for each stack, so stacks mapped on either side of midnight
                // can use different base days.
                val date = LocalDateTimeFormat.dateISO.parse(it.dateExpire)
                val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
                // The state is the first ProductItemStackState whose code equals statusTask, or
                // null when none matches. The days before expiry are counted from today to the
                // expiry date: a stack expiring three days from now gives 3, and one that expired
                // yesterday gives -1.
                ProductStack(
                    id = it.id,
                    itemId = itemResponse.id,
                    state = ProductItemStackState.entries.find { status ->
                        status.code == it.statusTask
                    },
                    quantity = it.quantity,
                    expirationDate = date.atTime(LocalTime(0, 0)),
                    daysNumberBeforeExpire = today.until(date, DateTimeUnit.DAY).toInt(),
                    shelfLife = product.shelfLife,
                    isChecked = it.isChecked
                )
            },
            false
        )
    }
}
