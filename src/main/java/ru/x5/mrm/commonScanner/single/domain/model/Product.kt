/*
 * Holds one product's catalogue, price, stock, markdown and shelf-life data as an immutable value,
 * with no behaviour beyond the equality, copy and destructuring functions that Kotlin generates
 * for a data class.
 */
package ru.x5.mrm.commonScanner.single.domain.model

import java.time.LocalDateTime

import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.model.ShelfLife
import ru.x5.mrm.gk.helper.PriceTagActionType
import ru.x5.mrm.gk.helper.ProductVerificationStatus
import ru.x5.mrm.gk.helper.PromotionType
import ru.x5.mrm.markdown.domain.MarkdownProductType

/**
 * Only id, unit and markdownDays have no default, so they must always be given; other fields
 * default mostly to null, meaning unknown, while markdownProductType defaults to PIECE_PRODUCT and
 * isOrderable to false. Equality compares every field.
 */
data class Product(
    val id: String,
    val plu: String? = null,
    val photos: Photos? = null,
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
    val promotion: PromotionType? = null,
    val isCreateMarkdownAllowed: Boolean? = null, // доступна ли функция МД
    val markdownDays: Int,
    val markdownProductType: MarkdownProductType = MarkdownProductType.PIECE_PRODUCT,
    val minMarkdownPrice: Float? = null,
    val weightInBarcode: Float? = null,
    val alcoholSetSize: Int? = null,
    val lastSell: LocalDateTime? = null,
    val lastIncoming: LocalDateTime? = null,
    val shelfLife: ShelfLife? = null,
    val isOrderable: Boolean = false,
    val verificationStatus: ProductVerificationStatus? = null
)
