/*
 * Holds one product's data as an immutable value: identity and codes, category, stock, unit,
 * several prices, promotion and price tag type, markdown settings, sales and incoming times, shelf
 * life, orderability and verification status.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.domain.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.domain.model.Promotion
import ru.x5.dalnetra.aura.common.features.products.domain.model.VerificationStatus

/**
 * Only id, unit and markdownDays have no default; every other field falls back to null, false, an
 * empty list or PIECE_PRODUCT, so a null price or stock means no value was set, not zero. Equality
 * and copy() cover all fields, including the affordances list.
 */
data class Product(
    val id: String,
    val plu: String? = null,
    val photos: ProductPhoto? = null,
    val name: String? = null,
    val categoryCode: String? = null,
    val categoryUI2Code: String? = null,
    val categoryName: String? = null,
    val stock: Float? = null,
    val unit: ProductUnit,
    val sellingPrice: Float? = null,
    val regularPrice: Float? = null,
    val oldPrice: Float? = null,
    val childCardPrice: Float? = null,
    val minRetailPrice: Float? = null,
    val priceTagType: PriceTagActionType? = null,
    val promotion: Promotion? = null,
    val isCreateMarkdownAllowed: Boolean? = null,
    val markdownDays: Int,
    val markdownProductType: MarkdownProductType = MarkdownProductType.PIECE_PRODUCT,
    val minMarkdownPrice: Float? = null,
    val weightInBarcode: Float? = null,
    val alcoholSetSize: Int? = null,
    val lastSell: LocalDateTime? = null,
    val lastIncoming: LocalDateTime? = null,
    val shelfLife: ShelfLife? = null,
    val isOrderable: Boolean = false,
    val verificationStatus: VerificationStatus? = null,
    val affordances: List<String> = emptyList(),
    val articleOfSingle: String? = null,
    val article: String? = null,
)
