/*
 * Holds one item record decoded from JSON by kotlinx.serialization, with its names, prices, stock,
 * printing flags and nested barcode, promotion and next-incoming objects, each decoded by its own
 * serializer.
 */
package ru.x5.mrm.gk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.mrm.gk.model.priceCheck.BarcodeResponse
import ru.x5.mrm.gk.model.promotion.PromoResponse

/**
 * No property has a default, so under the default Json settings every key must be present; the
 * nullable types only accept an explicit null, while barcode_id must be a string. The JSON keys
 * childPrice and barcode_id map to childCardPrice and barcodeId.
 */
@Serializable
class PromoItemResponse(
    val article: String?,
    val shortName: String?,
    val fullName: String?,
    val merchandiseGroupId: String?,
    val merchandiseGroupName: String?,
    val unitOfMeasureCode: String?,
    val shelfLife: Int?,
    val termOfInsurance: Int?,
    val sizeOfAlcoholSet: Int?,
    val sizeOfMultipack: Int?,
    val minMarkdownPrice: Float?,
    val excisable: Boolean?,
    val netWeight: Float?,
    val top: String?,
    val stock: Float?,
    val regularPrice: Float?,
    @SerialName("childPrice") val childCardPrice: Float?,
    val sellingPrice: Float?,
    val articleOfSingle: String?,
    val assortmentType: String?,
    val customerChoice: Boolean?,
    val barcode: BarcodeResponse?,
    val affordances: List<String>?,
    val itemIds: List<String>?,
    val promo: PromoResponse?,
    val nextIncoming: NextIncoming?,
    val labelPrintingAllowed: Boolean?,
    val assortmentPrintingAllowed: Boolean?,
    val priceTagPrintingAllowed: Boolean?,
    val merchandiseGroupUI2Id: String?,
    val merchandiseGroupUI2Name: String?,
    val deliveryDateTime: String?,
    @SerialName("barcode_id") val barcodeId: String
)
