/*
 * Turns stored domain price-check records into GkProduct items for the old-price task. Each record
 * is classified with ItemTypeHelper, and records classified UNKNOWN are skipped. A price-tag
 * action is then chosen, and the GkProduct is built from the record's fields. The shared helpers
 * and PromoResponseToPromotionMapper accept API response types, so private extensions convert the
 * domain verification status and the promo, with its nested CPD, items-plus-items and IR blocks,
 * back into response classes. Promo types stored as strings are turned back into enums along the
 * way.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.mapper

import ru.x5.dalnetra.aura.common.features.products.data.api.response.VerificationStatusResponse
import ru.x5.dalnetra.aura.common.features.products.data.api.response.promo.CpdPromo
import ru.x5.dalnetra.aura.common.features.products.data.api.response.promo.Ir
import ru.x5.dalnetra.aura.common.features.products.data.api.response.promo.ItemsPlusItemsResponse
import ru.x5.dalnetra.aura.common.features.products.data.api.response.promo.PromoResponse
import ru.x5.dalnetra.aura.common.features.products.data.api.response.promo.SellingPriceType
import ru.x5.dalnetra.aura.common.features.products.data.api.response.promo.Type
import ru.x5.dalnetra.aura.common.features.products.data.mapper.PromoResponseToPromotionMapper
import ru.x5.dalnetra.aura.common.features.products.data.utils.ItemType
import ru.x5.dalnetra.aura.common.features.products.data.utils.ItemType.PRICE_TAG
import ru.x5.dalnetra.aura.common.features.products.data.utils.ItemType.PRODUCT
import ru.x5.dalnetra.aura.common.features.products.data.utils.ItemType.UNKNOWN
import ru.x5.dalnetra.aura.common.features.products.data.utils.ItemTypeHelper
import ru.x5.dalnetra.aura.common.features.products.data.utils.priceTag.PriceTagActionHelper
import ru.x5.dalnetra.aura.common.features.products.domain.model.PriceTagActionType
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.domain.model.VerificationStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.DomainCpdPromo
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.DomainIr
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.DomainItemsPlusItems
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.DomainPriceCheck
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.DomainPromo
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.GkProduct

object GkProductDomainMapper {

    private val itemTypeHelper = ItemTypeHelper()
    private val priceTagActionHelper = PriceTagActionHelper()

    /**
     * Returns one GkProduct for each record classified PRODUCT or PRICE_TAG, in input order.
     * UNKNOWN records are dropped, so an empty or all-UNKNOWN input gives an empty list. The type
     * is computed once here and passed on, so the filter and the action choice always agree.
     */
    operator fun invoke(priceCheckResponses: List<DomainPriceCheck>): List<GkProduct> {
        return mutableListOf<GkProduct>().apply {
            priceCheckResponses.forEach { priceCheckResponse ->
                when (val type = priceCheckResponse.getItemType()) {
                    PRODUCT,
                    PRICE_TAG -> {
                        add(
                            element = priceCheckResponse.mepToGkProduct(type)
                        )
                    }
                    UNKNOWN -> { // do nothing
                    }
                }
            }
        }
    }

    /**
     * Builds a GkProduct from a record whose type the caller has already determined. That type
     * decides how the action is chosen and is also stored, via ItemTypeMapper, in the type field.
     */
    private fun DomainPriceCheck.mepToGkProduct(
        itemType: ItemType
    ): GkProduct {
        val priceTagActionType = when (itemType) {
            PRODUCT -> {
                when {
                    // For a product the action is CHANGE when the helper reports the selling price
                    // as corrected, and REMOVE otherwise.
                    priceTagActionHelper.isCorrectedPrice(sellingPrice = sellingPrice) -> {
                        PriceTagActionType.CHANGE
                    }
                    else -> {
                        PriceTagActionType.REMOVE
                    }
                }
            }
            PRICE_TAG -> {
                // For a price tag the helper decides from orderability, verification status, stock
                // and selling price. The status is first converted to the response enum the helper
                // takes.
                priceTagActionHelper.getType(
                    isOrderableFlag = isOrderableFlag,
                    status = verificationStatus.toResponse(),
                    stock = stock,
                    sellingPrice = sellingPrice
                )
            }
            UNKNOWN -> {
                PriceTagActionType.NOTHING
            }
        }

        // The price takes only the barcode's price and is null when there is no barcode.
        // The unit is null when ProductUnit.of does not recognise the unit code.
        return GkProduct(
            plu = article,
            name = shortName,
            fullName = fullName,
            merchandiseGroupId = merchandiseGroupId,
            price = barcode?.let { it.price },
            oldPrice = sellingPrice,
            unit = ProductUnit.of(unitOfMeasureCode)?.code,
            type = ItemTypeMapper.toDomain(itemType),
            stock = stock,
            regularPrice = regularPrice,
            childCardPrice = childCardPrice,
            promotion = PromotionToPromotionDataMapper.invoke(
                promotion = PromoResponseToPromotionMapper.invoke(promo.toResponse())
            ),
            priceTagActionType = priceTagActionType
        )
    }

    /**
     * Classifies a record from orderability, converted verification status and stock; the result
     * decides whether invoke keeps it.
     */
    private fun DomainPriceCheck.getItemType(): ItemType {
        return itemTypeHelper.define(
            isOrderableFlag = isOrderableFlag,
            verificationStatus = verificationStatus.toResponse(),
            stock = stock
        )
    }

    /**
     * Maps constant by constant and keeps null as null. Because the when has no else branch, a new
     * VerificationStatus constant stops compilation until it is mapped here.
     */
    private fun VerificationStatus?.toResponse(): VerificationStatusResponse? {
        return when (this) {
            null -> {
                null
            }
            VerificationStatus.PRICE_TAG_CORRECT -> {
                VerificationStatusResponse.PRICE_TAG_CORRECT
            }
            VerificationStatus.PRICE_TAG_INCORRECT -> {
                VerificationStatusResponse.PRICE_TAG_INCORRECT
            }
            VerificationStatus.NOT_FOUND -> {
                VerificationStatusResponse.NOT_FOUND
            }
        }
    }

    /**
     * Rebuilds a PromoResponse so that the shared promotion mapper can read it. A null promo gives
     * null, and the prices and dates are copied unchanged.
     */
    private fun DomainPromo?.toResponse(): PromoResponse? {
        if (this == null) {
            return null
        }

        val promo = this

        return PromoResponse(
            stopperCode = promo.stopperCode,
            verificationPrice = promo.verificationPrice,
            sellingPriceType = promo.sellingPriceType.toSellingPriceType(),
            promoPrice = promo.promoPrice,
            edlp = promo.edlp,
            sellingPriceExpirationDate = promo.sellingPriceExpirationDate,
            effectiveDate = promo.effectiveDate,
            expirationDate = promo.expirationDate,
            cpdPromo = promo.cpdPromo?.toResponse()
        )
    }

    private fun DomainCpdPromo.toResponse(): CpdPromo {
        return CpdPromo(
            type = type.toPromoType(),
            itemsPlusItems = itemsPlusItems?.toResponse(),
            ir = ir?.toResponse()
        )
    }

    /**
     * m and n go back to the first and second item counts, the reverse of the mapping done when
     * the promo was stored.
     */
    private fun DomainItemsPlusItems.toResponse(): ItemsPlusItemsResponse {
        return ItemsPlusItemsResponse(
            firstItemsCount = m,
            secondItemsCount = n,
            price = price,
            cardPrice = cardPrice,
            expirationDate = expirationDate
        )
    }

    /**
     * A missing discount percent is sent as 0; for example, a stored null becomes discountPercent
     * = 0.
     */
    private fun DomainIr.toResponse(): Ir {
        return Ir(
            n = n,
            price = price,
            cardPrice = cardPrice,
            expirationDate = expirationDate,
            discountPercent = discountPercent ?: 0
        )
    }

    /**
     * Turns a stored constant name back into SellingPriceType. Only these five names are
     * recognised, and any other string, or null, yields null.
     */
    private fun String?.toSellingPriceType(): SellingPriceType? {
        return when (this) {
            "IN_MULTIPACK" -> {
                SellingPriceType.IN_MULTIPACK
            }
            "CARD" -> {
                SellingPriceType.CARD
            }
            "BF_PS" -> {
                SellingPriceType.BF_PS
            }
            "PROMO" -> {
                SellingPriceType.PROMO
            }
            "MULTIPACK" -> {
                SellingPriceType.MULTIPACK
            }
            else -> {
                null
            }
        }
    }

    /**
     * Only the names IR and MN become a Type; anything else, including null, gives null.
     */
    private fun String?.toPromoType(): Type? {
        return when (this) {
            "IR" -> {
                Type.IR
            }
            "MN" -> {
                Type.MN
            }
            else -> {
                null
            }
        }
    }
}
