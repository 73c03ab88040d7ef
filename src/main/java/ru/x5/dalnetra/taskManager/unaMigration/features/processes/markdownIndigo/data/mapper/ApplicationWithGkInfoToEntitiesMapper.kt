package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.mapper

import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationProductEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationProductPromotionEntity
import ru.x5.dalnetra.aura.common.features.products.domain.model.Promotion
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.api.ApplicationEntitiesWrapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.api.ApplicationResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplicationProduct

internal object ApplicationWithGkInfoToEntitiesMapper {

    /**
     * Application, approvals and history are mapped exactly as in ApplicationToEntitiesMapper.
     * Products and promotions also use the price-check products, matched to items by article equal
     * to plu.
     */
    operator fun invoke(
        applicationResponse: ApplicationResponse,
        priceCheckResponses: List<MarkdownApplicationProduct>
    ): ApplicationEntitiesWrapper {
        return ApplicationEntitiesWrapper(
            applicationEntity = ApplicationToEntitiesMapper.mapApplication(applicationResponse),
            productPromotions = mapProducts(applicationResponse, priceCheckResponses),
            products = mapPromotions(applicationResponse, priceCheckResponses),
            approvals = ApplicationToEntitiesMapper.mapApprovals(applicationResponse),
            stateHistory = ApplicationToEntitiesMapper.mapStateHistory(applicationResponse),
        )
    }

    private fun mapProducts(
        response: ApplicationResponse,
        priceCheckResponses: List<MarkdownApplicationProduct>
    ): List<MarkdownIndigoApplicationProductEntity> {
        return response.items.map { item ->
            val gkProduct = priceCheckResponses.firstOrNull { it.article == item.plu }
            // totalQuantity and currentPrice take the price-check stock and selling price, and
            // fall back to the response when there is no match or the value is null.
            // gkTotalQuantity and gkCurrentPrice always keep the response's own figures.
            // validUntil is the start of that ISO date in the system zone. That is usually
            // midnight, but where a time-zone shift skips midnight it is the first valid time of
            // the day, unlike the fixed 00:00 in ApplicationToEntitiesMapper. An invalid date
            // makes the parse throw.
            MarkdownIndigoApplicationProductEntity(
                id = item.id,
                applicationId = response.id,
                compositeId = "${response.id}_${item.id}",
                name = item.name,
                plu = item.plu,
                photoUrl = item.photoUrl,
                categoryName = item.categoryName,
                unit = item.unit,
                stock = gkProduct?.stock ?: item.totalQuantity,
                quantity = item.quantity,
                expirationDate = LocalDate.Formats.ISO.parse(item.validUntil)
                    .atStartOfDayIn(TimeZone.currentSystemDefault())
                    .toLocalDateTime(TimeZone.currentSystemDefault()),
                currentPrice = gkProduct?.sellingPrice ?: item.currentPrice,
                newPrice = item.discountPrice,
                percent = item.discountPercent,
                comment = item.comment,
                state = item.status,
                oldStock = item.totalQuantity,
                oldCurrentPrice = item.currentPrice,
            )
        }
    }

    private fun mapPromotions(
        applicationResponse: ApplicationResponse,
        priceCheckResponses: List<MarkdownApplicationProduct>
    ): List<MarkdownIndigoApplicationProductPromotionEntity> {
        // Items with no matching price-check product, or whose match has no promo, add no row, so
        // the result can be shorter than items.
        return applicationResponse.items
            .mapNotNull { item ->
                val priceCheck = priceCheckResponses.firstOrNull { it.article == item.plu }
                if (priceCheck != null) {
                    mapPromotionEntity(applicationResponse.id, item.id, priceCheck)
                } else {
                    null
                }
            }
    }

    private fun mapPromotionEntity(
        applicationId: Int,
        itemId: String,
        priceCheckResponse: MarkdownApplicationProduct,
    ): MarkdownIndigoApplicationProductPromotionEntity? {
        // Same shape as the product localId, e.g. 42 and "A7" give "42_A7", which links the
        // promotion to its product.
        val compositeId = "${applicationId}_${itemId}"
        // Every type stores its id and price. Only MplusN fills m and n, and Ir fills n and
        // discount. There is no row when promo is null.
        return when (val promotionType = priceCheckResponse.promo) {
            null -> null
            is Promotion.Promo -> MarkdownIndigoApplicationProductPromotionEntity(
                itemId = itemId,
                applicationId = applicationId,
                compositeId = compositeId,
                type = promotionType.id,
                price = promotionType.price,
                m = null,
                n = null,
                discountPercent = null,
            )

            is Promotion.Card -> MarkdownIndigoApplicationProductPromotionEntity(
                itemId = itemId,
                applicationId = applicationId,
                compositeId = compositeId,
                type = promotionType.id,
                price = promotionType.price,
                m = null,
                n = null,
                discountPercent = null,
            )

            is Promotion.BfPs -> MarkdownIndigoApplicationProductPromotionEntity(
                itemId = itemId,
                applicationId = applicationId,
                compositeId = compositeId,
                type = promotionType.id,
                price = promotionType.price,
                m = null,
                n = null,
                discountPercent = null,
            )

            is Promotion.MplusN -> MarkdownIndigoApplicationProductPromotionEntity(
                itemId = itemId,
                applicationId = applicationId,
                compositeId = compositeId,
                type = promotionType.id,
                price = promotionType.price,
                m = promotionType.m,
                n = promotionType.n,
                discountPercent = null,
            )

            is Promotion.Ir -> MarkdownIndigoApplicationProductPromotionEntity(
                itemId = itemId,
                applicationId = applicationId,
                compositeId = compositeId,
                type = promotionType.id,
                price = promotionType.price,
                m = null,
                n = promotionType.n,
                discountPercent = promotionType.discountPercent,
            )
        }
    }

}
