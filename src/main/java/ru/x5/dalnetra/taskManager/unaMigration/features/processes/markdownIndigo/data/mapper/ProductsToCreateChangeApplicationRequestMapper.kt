/*
 * Builds the request body for creating a change application from domain markdown products, one
 * product request per product in input order. Every nullable field gets a default, so the request
 * always holds concrete values: empty strings for name, category and PLU, zero for stock,
 * quantity, prices and percent, and a single space for the comment.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.mapper

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.api.CreateChangeApplicationProductRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.api.CreateChangeApplicationRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplicationProduct

object ProductsToCreateChangeApplicationRequestMapper {

    /**
     * A missing expiration date falls back to the current date-time, and only its date part is
     * sent, as LocalDate.toString text. The unit is sent as its code.
     */
    operator fun invoke(products: List<MarkdownApplicationProduct>): CreateChangeApplicationRequest =
        CreateChangeApplicationRequest(
            products.map { product ->
                CreateChangeApplicationProductRequest(
                    id = product.id,
                    name = product.name ?: "",
                    categoryName = product.categoryName ?: "",
                    plu = product.plu ?: "",
                    stock = product.stock ?: 0f,
                    quantity = product.markdownQuantity ?: 0f,
                    unit = product.unit.code,
                    expirationDate = (product.expirationDate ?: LocalDateTime.now())
                        .date.toString(),
                    currentPrice = product.currentPrice ?: 0f,
                    newPrice = product.newPrice ?: 0f,
                    percent = product.markdownPercent ?: 0f,
                    comment = product.comment ?: " ",
                )
            }
        )
}
