/*
 * Builds the same entity set as ApplicationToEntitiesMapper, but merges in price check results:
 * stock and current price are overridden per product, and promotion rows are built from the promo
 * data. Each item is matched to a price check result by comparing its plu with the result's
 * article. The application, approval and history rows are delegated unchanged to
 * ApplicationToEntitiesMapper. The object keeps one PromotionHelper instance that is shared across
 * calls.
 */
package ru.x5.mrm.markdownIndigo.data

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationProductEntity
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationProductPromotionEntity
import ru.x5.mrm.gk.helper.PromotionHelper
import ru.x5.mrm.gk.helper.PromotionType
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.markdownIndigo.data.api.ApplicationResponse

object ApplicationWithGkInfoToEntitiesMapper : (ApplicationResponse, List<PriceCheckResponse>) -> ApplicationEntitiesWrapper {

    private val promotionHelper = PromotionHelper()

    /**
     * priceCheckResponses may be empty. Then products keep the server values and productPromotions
     * is empty.
     */
    override fun invoke(applicationResponse: ApplicationResponse, priceCheckResponses: List<PriceCheckResponse>): ApplicationEntitiesWrapper {
        return ApplicationEntitiesWrapper(
            applicationEntity = ApplicationToEntitiesMapper.mapApplication(applicationResponse),
            products = mapProducts(applicationResponse, priceCheckResponses),
            productPromotions = mapPromotions(applicationResponse, priceCheckResponses),
            approvals = ApplicationToEntitiesMapper.mapApprovals(applicationResponse),
            stateHistory = ApplicationToEntitiesMapper.mapStateHistory(applicationResponse)
        )
    }

    /**
     * Matching takes the first result whose article equals the item plu. Duplicate articles after
     * the first are ignored, and an item with no match keeps its server values.
     */
    private fun mapProducts(response: ApplicationResponse, priceCheckResponses: List<PriceCheckResponse>): List<MarkdownIndigoApplicationProductEntity> {
        return response.items.map { item ->
            val priceCheckResponse = priceCheckResponses.firstOrNull { productResponse ->
                productResponse.article == item.plu
            }
            // stock and currentPrice prefer the price check values, and each falls back to the
            // server value separately when its value is null. oldStock and oldCurrentPrice always
            // keep the server values, so both versions are stored side by side.
            MarkdownIndigoApplicationProductEntity(
                id = item.id,
                applicationId = response.id,
                compositeId = "${response.id}_${item.id}",
                name = item.name,
                plu = item.plu,
                photoUrl = item.photoUrl,
                categoryName = item.categoryName,
                unit = item.unit,
                stock = priceCheckResponse?.stock ?: item.totalQuantity,
                quantity = item.quantity,
                expirationDate = parse(item.validUntil, DateTimePattern.YYYY_MM_DD),
                currentPrice = priceCheckResponse?.sellingPrice ?: item.currentPrice,
                newPrice = item.discountPrice,
                percent = item.discountPercent,
                comment = item.comment,
                state = item.status,
                oldStock = item.totalQuantity,
                oldCurrentPrice = item.currentPrice
            )
        }
    }

    /**
     * mapNotNull drops an item when no price check result matches its plu, or when
     * mapPromotionEntity returns null, so the list can be shorter than items.
     */
    private fun mapPromotions(applicationResponse: ApplicationResponse, priceCheckResponses: List<PriceCheckResponse>): List<MarkdownIndigoApplicationProductPromotionEntity> {
        return applicationResponse.items.mapNotNull { itemResponse ->
            priceCheckResponses.firstOrNull { productResponse ->
                productResponse.article == itemResponse.plu
            }?.let { priceCheckResponse ->
                mapPromotionEntity(applicationResponse.id, itemResponse.id, priceCheckResponse)
            }
        }
    }

    /**
     * applicationItemId uses the same "applicationId_itemId" format as the product compositeId,
     * which links a promotion row to its product row.
     */
    private fun mapPromotionEntity(applicationId: Int, itemId: String, priceCheckResponse: PriceCheckResponse): MarkdownIndigoApplicationProductPromotionEntity? {
        val applicationItemId = "${applicationId}_${itemId}"
        // The promo type is decided by promotionHelper from the promo field. A null type means no
        // promotion row is created.
        return when (val promotionType = promotionHelper.getType(priceCheckResponse.promo)) {
            null -> null
            is PromotionType.PROMO -> {
                // PROMO, CARD and BfPs build identical rows: the type id and the verification
                // price, with m, n and discountPercent left null.
                MarkdownIndigoApplicationProductPromotionEntity(
                    applicationId = applicationId,
                    compositeId = applicationItemId,
                    itemId = itemId,
                    type = promotionType.id,
                    price = promotionType.verificationPrice,
                    m = null,
                    n = null,
                    discountPercent = null
                )
            }
            is PromotionType.CARD -> {
                MarkdownIndigoApplicationProductPromotionEntity(
                    applicationId = applicationId,
                    compositeId = applicationItemId,
                    itemId = itemId,
                    type = promotionType.id,
                    price = promotionType.verificationPrice,
                    m = null,
                    n = null,
                    discountPercent = null
                )
            }
            is PromotionType.BfPs -> {
                MarkdownIndigoApplicationProductPromotionEntity(
                    applicationId = applicationId,
                    compositeId = applicationItemId,
                    itemId = itemId,
                    type = promotionType.id,
                    price = promotionType.verificationPrice,
                    m = null,
                    n = null,
                    discountPercent = null
                )
            }
            is PromotionType.MplusN -> {
                // MplusN stores its own price plus both m and n, and leaves discountPercent null.
                MarkdownIndigoApplicationProductPromotionEntity(
                    applicationId = applicationId,
                    compositeId = applicationItemId,
                    itemId = itemId,
                    type = promotionType.id,
                    price = promotionType.price,
                    m = promotionType.m,
                    n = promotionType.n,
                    discountPercent = null
                )
            }
            is PromotionType.IR -> {
                // IR stores its price, n and discountPercent, and leaves m null.
                MarkdownIndigoApplicationProductPromotionEntity(
                    applicationId = applicationId,
                    compositeId = applicationItemId,
                    itemId = itemId,
                    type = promotionType.id,
                    price = promotionType.price,
                    m = null,
                    n = promotionType.n,
                    discountPercent = promotionType.discountPercent
                )
            }
        }
    }
}
