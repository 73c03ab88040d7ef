/*
 * Builds the domain result of a barcode verification from the response, taking nearly every field
 * from its nested item and filling in defaults where the server omits values.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.data.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.data.model.VerifyPriceInfoResponse
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.VerifyPriceInfo
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.VerifyPricePosition.VerificationStatus

/**
 * A status string that getByStatus does not resolve becomes NOT_VERIFIED, a missing customerChoice
 * becomes false and a missing printCopiesCount becomes 1, while absent promo, layouts and
 * affordances stay null. expectedVerificationMessage is the only field read from the response
 * itself rather than its item.
 */
fun VerifyPriceInfoResponse.toVerifyPriceInfo(): VerifyPriceInfo = VerifyPriceInfo(
    positionId = item.positionId,
    verificationStatus = VerificationStatus.getByStatus(item.verificationStatus)
        ?: VerificationStatus.NOT_VERIFIED,
    article = item.article,
    barcode = item.barcode,
    name = item.name,
    retailSelling = ProductUnit.of(item.unitOfMeasureCode),
    stock = item.stock,
    posPrice = item.sellingPrice,
    regularPrice = item.regularPrice,
    assortmentType = item.assortmentType,
    customerChoice = item.customerChoice ?: false,
    promoInfo = item.promo?.toPromoInfo(),
    // The single affordances value is wrapped into a list
    affordances = item.affordances?.let { listOf(it) },
    layouts = item.layouts?.map { it.toHmLayout() },
    printCopiesCount = item.printCopiesCount ?: 1,
    expectedVerificationMessage = expectedVerificationMessage
)
