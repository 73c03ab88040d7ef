/*
 * Holds a full goods record decoded with kotlinx.serialization, supplying the AbsGoodsResponse
 * members through the overridden properties and adding promo, printing, markdown, multipack,
 * ingredient and sale-permission fields. Three properties are bound to different JSON keys:
 * itemIds to eanList, promo to promoInfo, and createMarkableMarkdownWithoutDatamatrix to
 * canCreateMarkableMarkdownWithoutDatamatrix.
 */
package ru.x5.aura.mgk.features.goods.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so under default Json settings every key must be present, even
 * for nullable properties, which may hold an explicit null. Only article, fullName, shortName,
 * merchandiseGroupId, merchandiseGroupName, excisable and stock reject null.
 */
@Serializable
data class FullGoodsResponse(
    override val article: String,
    override val fullName: String,
    override val shortName: String,
    override val merchandiseGroupId: String,
    override val merchandiseGroupName: String,
    override val unitOfMeasureCode: String?,
    override val shelfLife: Int?,
    override val termOfInsurance: Int?,
    override val excisable: Boolean,
    override val netWeight: Double?,
    override val stock: Double,
    override val regularPrice: Double?,
    override val sellingPrice: Double?,
    override val barcode: ExtendedBarcodeResponse?,
    override val minMarkdownPrice: Double?,
    override val maxMarkdownPrice: Double?,
    override val sizeOfAlcoholSet: Int?,
    override val assortmentType: String?,
    override val affordances: List<String>?,
    override val markingCategory: String?,
    @SerialName("itemIds") val eanList: List<String>?,
    @SerialName("promo") val promoInfo: PromoInfoResponse?,
    val labelPrintingAllowed: List<String>?,
    val createMarkdownAllowed: Boolean?,
    val sizeOfMultipack: Int?,
    val articleOfSingle: String?,
    val ingredientArticle: String?,
    val ingredientUnitOfMeasure: String?,
    val ingredientStock: Double?,
    val nextPromoType: String?,
    val nextPromoDate: String?,
    val itemAllowedForSale: Boolean?,
    @SerialName("createMarkableMarkdownWithoutDatamatrix")
    val canCreateMarkableMarkdownWithoutDatamatrix: Boolean?,
) : AbsGoodsResponse
