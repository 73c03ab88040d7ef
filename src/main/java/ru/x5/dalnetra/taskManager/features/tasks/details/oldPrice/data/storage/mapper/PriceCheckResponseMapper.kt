/*
 * Copies an API price-check response into a DomainPriceCheck so it can be kept as a domain model.
 * Most fields pass through unchanged. The nested barcode and next-incoming blocks are rebuilt as
 * domain classes, the verification status goes through VerificationStatusMapper, and the promo
 * goes through PromoResponseToDomainPromoMapper. GkProductDomainMapper later reads these records
 * back.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.mapper

import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckResponse
import ru.x5.dalnetra.aura.common.features.products.data.mapper.VerificationStatusMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.Barcode
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.DomainPriceCheck
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.NextIncoming

object PriceCheckResponseMapper {
    /**
     * A null response gives null. Otherwise a missing barcode or next-incoming block stays null. A
     * present barcode keeps its price, net weight, expiry and layout flag. The next-incoming
     * quantity is converted with toInt, and a null quantity stays null.
     */
    operator fun invoke(response: PriceCheckResponse?): DomainPriceCheck? {
        return response?.let {
            // The verification status is converted to the domain enum here. The promo is converted
            // to a DomainPromo that stores enum values as names.
            DomainPriceCheck(
                article = it.article,
                shortName = it.shortName,
                fullName = it.fullName,
                merchandiseGroupId = it.merchandiseGroupId,
                merchandiseGroupName = it.merchandiseGroupName,
                unitOfMeasureCode = it.unitOfMeasureCode,
                shelfLife = it.shelfLife,
                termOfInsurance = it.termOfInsurance,
                sizeOfAlcoholSet = it.sizeOfAlcoholSet,
                sizeOfMultipack = it.sizeOfMultipack,
                minMarkdownPrice = it.minMarkdownPrice,
                maxMarkdownPrice = it.maxMarkdownPrice,
                isExcise = it.isExcise,
                netWeight = it.netWeight,
                top = it.top,
                stock = it.stock,
                regularPrice = it.regularPrice,
                sellingPrice = it.sellingPrice,
                childCardPrice = it.childCardPrice,
                barcode = it.barcode?.let { barCode ->
                    Barcode(
                        price = barCode.price,
                        netWeight = barCode.netWeight,
                        expirationDateTime = barCode.expirationDateTime,
                        layoutCorrect = barCode.layoutCorrect
                    )
                },
                itemsIds = it.itemsIds,
                createMarkdownAllowed = it.createMarkdownAllowed,
                nextIncoming = it.nextIncoming?.let { nextIncoming ->
                    NextIncoming(
                        deliveryDateTime = nextIncoming.deliveryDateTime,
                        quantity = nextIncoming.quantity?.toInt()
                    )
                },
                labelPrintingAllowed = it.labelPrintingAllowed,
                barcodeId = it.barcodeId,
                verificationStatus = VerificationStatusMapper.invoke(it.verificationStatus),
                isOrderableFlag = it.isOrderableFlag,
                merchandiseGroupUI2Id = it.merchandiseGroupUI2Id,
                merchandiseGroupUI2Name = it.merchandiseGroupUI2Name,
                promo = PromoResponseToDomainPromoMapper.invoke(it.promo),
                isAlcohol = it.isAlcohol,
                isAllowedForInventory = it.isAllowedForInventory,
                lastSaleDateTime = it.lastSaleDateTime,
                deliveryDateTime = it.deliveryDateTime,
                affordances = it.affordances,
                mrp = it.mrp,
            )
        }
    }

}
