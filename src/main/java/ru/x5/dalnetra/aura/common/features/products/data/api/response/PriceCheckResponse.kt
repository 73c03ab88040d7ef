/*
 * Describes one product's price-check result as a kotlinx.serialization data class that is decoded
 * from a JSON response. It nests barcode, next-incoming delivery, verification-status and promo
 * objects, and @SerialName links properties to JSON keys spelled differently, such as excisable to
 * isExcise.
 */
package ru.x5.dalnetra.aura.common.features.products.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.products.data.api.response.promo.PromoResponse

/**
 * Every property is nullable, but under default Json settings only those with a null default may
 * be left out of the JSON. A missing key for any other property fails decoding, though an explicit
 * null is accepted.
 */
@Serializable
data class PriceCheckResponse(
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
    val maxMarkdownPrice: Float?,
    @SerialName("excisable")
    val isExcise: Boolean?,
    val netWeight: Float?,
    val top: String?,
    val stock: Float?,
    val regularPrice: Float?,
    val sellingPrice: Float?,
    @SerialName("childPrice")
    val childCardPrice: Float?,
    val barcode: BarcodeResponse?,
    val itemsIds: List<String>?,
    val createMarkdownAllowed: Boolean? = null,
    val nextIncoming: NextIncomingResponse?,
    val labelPrintingAllowed: Boolean?,
    @SerialName("barcode_id")
    val barcodeId: String?,
    val verificationStatus: VerificationStatusResponse?,
    @SerialName("orderable_flag")
    val isOrderableFlag: Boolean?,
    val merchandiseGroupUI2Id: String?,
    val merchandiseGroupUI2Name: String?,
    val promo: PromoResponse?,
    @SerialName("alcohol")
    val isAlcohol: Boolean?,
    @SerialName("allowedForInventory")
    val isAllowedForInventory: Boolean?,
    val lastSaleDateTime: String? = null,
    val deliveryDateTime: String? = null,
    val affordances: List<String>? = null,
    val mrp: Float? = null,
)
