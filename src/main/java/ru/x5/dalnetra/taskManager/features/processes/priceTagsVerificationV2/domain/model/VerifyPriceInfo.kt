/*
 * Carries one position's data for verification: ids, status, product identity, prices, stock,
 * promo details, layouts and print copies.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * Of the prices, only posPrice is required; regularPrice, stock, retailSelling, promoInfo and both
 * lists may be null.
 */
data class VerifyPriceInfo(
    val positionId: Long,
    val verificationStatus: VerifyPricePosition.VerificationStatus,
    val article: String,
    val barcode: String,
    val name: String,
    val retailSelling: ProductUnit?,
    val stock: Double?,
    val posPrice: Double,
    val regularPrice: Double?,
    val assortmentType: String?,
    val customerChoice: Boolean,
    val promoInfo: PromoInfo?,
    val affordances: List<String>?,
    val layouts: List<HmLayout>?,
    val printCopiesCount: Int,
    val expectedVerificationMessage: String?,
)
