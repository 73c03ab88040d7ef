/*
 * Converts verification-position responses from the network layer into domain models. The position
 * mapper copies most fields directly and hands nested parts to the other mappers: promo info to
 * toPromoInfo, each layout to toHmLayout, and the creation timestamp to parseDateTime. An optional
 * product photo supplies only the thumbnail URL. Where the response leaves an optional field null,
 * the mappers either fill in a fixed default or keep the null, depending on the field.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.data.mapper

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.data.model.HmLayoutResponse
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.data.model.PromoInfoResponse
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.data.model.VerifyPricePositionResponse
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.HmLayout
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.PromoInfo
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.VerifyPricePosition

/**
 * The response's article becomes plu. The status must match a VerificationStatus; if getByStatus
 * finds none, the non-null assertion throws and no position is built. Null values get defaults:
 * customerChoice becomes false, layouts becomes an empty list and printCopiesCount becomes 1.
 * expectedVerificationMessage is always null from this mapper. With no photo, photoUrl is null.
 */
fun VerifyPricePositionResponse.toVerifyPricePosition(
    photo: ProductPhoto? = null,
) = VerifyPricePosition(
    plu = article,
    positionId = positionId,
    name = name,
    documentNumber = documentNumber,
    verificationStatus = VerifyPricePosition.VerificationStatus.getByStatus(verificationStatus)!!,
    printed = printed,
    retailSelling = ProductUnit.of(unitOfMeasureCode),
    stock = stock,
    price = regularPrice,
    posPrice = sellingPrice,
    promoInfo = promo?.toPromoInfo(),
    affordances = affordances,
    assortmentType = assortmentType,
    customerChoice = customerChoice ?: false,
    expectedVerificationMessage = null,
    layouts = layouts?.map { it.toHmLayout() } ?: emptyList(),
    createdAt = parseDateTime(createdAt),
    printCopiesCount = printCopiesCount ?: 1,
    photoUrl = photo?.photoThumbnail,
)

/**
 * Copies the promo fields one to one. Every nested part is optional: an absent cpdInfo or
 * promoTypeInfo stays null rather than turning into an empty object.
 */
fun PromoInfoResponse.toPromoInfo() = PromoInfo(
    stopperCode = stopperCode,
    verificationPrice = verificationPrice,
    cpdInfo = cpdInfo?.let {
        // Each promo variant (MN, PD, IR, KO) is built only if the response has it. promoPS is a
        // list mapped element by element in the same order, so a null list stays null here, unlike
        // layouts in the position mapper, which falls back to an empty list.
        PromoInfo.CPDInfo(
            type = it.type,
            promoMN = it.promoMN?.let { promoMN ->
                PromoInfo.PromoMPlusN(
                    m = promoMN.m,
                    n = promoMN.n,
                    price = promoMN.price,
                    cardPrice = promoMN.cardPrice,
                    expirationDate = promoMN.expirationDate,
                    cardRequired = promoMN.cardRequired
                )
            },
            promoPD = it.promoPD?.let { promoPD ->
                PromoInfo.PromoPD(
                    everyNth = promoPD.everyNth,
                    discountPercent = promoPD.discountPercent,
                    price = promoPD.price,
                    expirationDate = promoPD.expirationDate,
                    cardPrice = promoPD.cardPrice,
                    cardRequired = promoPD.cardRequired
                )
            },
            promoIR = it.promoIR?.let { promoIR ->
                PromoInfo.PromoIR(
                    quantity = promoIR.quantity,
                    discountPercent = promoIR.discountPercent,
                    price = promoIR.price,
                    expirationDate = promoIR.expirationDate,
                    cardPrice = promoIR.cardPrice,
                    cardRequired = promoIR.cardRequired
                )
            },
            promoKO = it.promoKO?.let { promoKO ->
                PromoInfo.PromoKO(
                    quantity = promoKO.quantity,
                    price = promoKO.price,
                    expirationDate = promoKO.expirationDate,
                    cardPrice = promoKO.cardPrice,
                    cardRequired = promoKO.cardRequired
                )
            },
            promoPS = it.promoPS?.map { promoPS ->
                PromoInfo.PromoPS(
                    promotionStep = promoPS.promotionStep,
                    price = promoPS.price,
                    cardPrice = promoPS.cardPrice,
                    expirationDate = promoPS.expirationDate,
                    discountPercent = promoPS.discountPercent,
                    quantity = promoPS.quantity,

                )
            },
        )
    },
    promoTypeInfo = promoTypeInfo?.let {
        // Keeps only promoType and isPromo from the response's type info.
        PromoInfo.PromoTypeInfo(
            promoType = it.promoType,
            isPromo = it.isPromo,
        )
    },
    isPromoPrice = isPromoPrice,
    isEdlp = isEdlp,
    posPriceType = posPriceType,
    sellingPriceExpirationDate = sellingPriceExpirationDate,
)

/**
 * Sizes are mapped in response order with no null check, so the response must always carry a sizes
 * list; an empty list gives a layout with no sizes.
 */
fun HmLayoutResponse.toHmLayout() = HmLayout(
    code = code,
    name = name,
    defaultFlag = defaultFlag,
    sizes = sizes.map { size: HmLayoutResponse.LayoutSize ->
        HmLayout.HmLayoutSize(
            code = size.code,
            name = size.name,
            defaultFlag = size.defaultFlag,
        )
    },
)

// Falls back to the current time when the string can't be parsed
private fun parseDateTime(dateTimeStr: String): LocalDateTime {
    // runCatching catches any exception thrown by the ISO parser. getOrNull then turns that
    // failure into null, and the elvis returns LocalDateTime.now(). A malformed timestamp
    // therefore becomes the moment of mapping and is not reported as an error.
    return runCatching {
        LocalDateTimeFormat.dateTimeISO.parse(dateTimeStr)
    }.getOrNull() ?: LocalDateTime.now()
}
