package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.mapper

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.api.CreateChangeApplicationProductRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.api.CreateChangeApplicationRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplicationProduct

object ProductsToCreateChangeApplicationRequestMapper {

    /**
     * One request product per input product, in input order. Missing values get defaults: empty
     * text, 0f for numbers, a single space for the message, and the current date when there is no
     * expiration date. Only the date part of expirationDate is sent, as LocalDate.toString().
     */
    operator fun invoke(products: List<MarkdownApplicationProduct>): CreateChangeApplicationRequest =
        CreateChangeApplicationRequest(
            products.map { product ->
                CreateChangeApplicationProductRequest(
                    goodsCode = product.id,
                    goodsName = product.name ?: "",
                    categoryName = product.categoryName ?: "",
                    htGoodsCode = product.plu ?: "",
                    quantity = product.stock ?: 0f,
                    markdownQuantity = product.markdownQuantity ?: 0f,
                    unitCode = product.unit.code,
                    expirationDate = (product.expirationDate ?: LocalDateTime.now())
                        .date.toString(),
                    price = product.currentPrice ?: 0f,
                    markdownPrice = product.newPrice ?: 0f,
                    markdownPercent = product.markdownPercent ?: 0f,
                    message = product.comment ?: " ",
                )
            }
        )
}
