/*
 * Describes the JSON shape of one product item for kotlinx.serialization, with nested types for
 * the barcode details and the next delivery. ItemResponse holds the flat item fields and links to
 * BarcodeResponse, NextIncomingResponse and PromoResponse, which are decoded along with it. Every
 * field is nullable but none has a default, so with the library's default Json settings a key
 * missing from the payload fails decoding while an explicit null is accepted. Dates and categories
 * stay raw strings here.
 */
package ru.x5.dalnetra.aura.common.features.products.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.products.data.api.response.promo.PromoResponse

/**
 * Each SerialName matches its property name, so renaming a property keeps the wire key only while
 * its annotation is left in place. Unlike the nested types, this is not a data class, so two
 * decoded items compare by identity. labelPrintingAllowed allows null elements inside the list as
 * well as a null list, while affordances, itemIds and layoutsForMobilePrinter allow only the whole
 * list to be null.
 */
@Serializable
class ItemResponse(
    @SerialName("article") val article: String?,
    @SerialName("ingredientArticle") val ingredientArticle: String?,
    @SerialName("shortName") val shortName: String?,
    @SerialName("fullName") val fullName: String?,
    @SerialName("merchandiseGroupId") val merchandiseGroupId: String?,
    @SerialName("merchandiseGroupName") val merchandiseGroupName: String?,
    @SerialName("unitOfMeasureCode") val unitOfMeasureCode: String?,
    @SerialName("ingredientUnitOfMeasure") val ingredientUnitOfMeasure: String?,
    @SerialName("shelfLife") val shelfLife: Int?,
    @SerialName("termOfInsurance") val termOfInsurance: Int?,
    @SerialName("sizeOfAlcoholSet") val sizeOfAlcoholSet: Int?,
    @SerialName("sizeOfMultipack") val sizeOfMultipack: Int?,
    @SerialName("minMarkdownPrice") val minMarkdownPrice: Float?,
    @SerialName("maxMarkdownPrice") val maxMarkdownPrice: Float?,
    @SerialName("excisable") val excisable: Boolean?,
    @SerialName("netWeight") val netWeight: Float?,
    @SerialName("top") val top: String?,
    @SerialName("stock") val stock: Float?,
    @SerialName("ingredientStock") val ingredientStock: Float?,
    @SerialName("regularPrice") val regularPrice: Float?,
    @SerialName("sellingPrice") val sellingPrice: Float?,
    @SerialName("articleOfSingle") val articleOfSingle: String?,
    @SerialName("assortmentType") val assortmentType: String?,
    @SerialName("customerChoice") val customerChoice: Boolean?,
    @SerialName("markingCategory") val markingCategory: String?,
    @SerialName("internalMarkingCategory") val internalMarkingCategory: Int?,
    @SerialName("barcode") val barcode: BarcodeResponse?,
    @SerialName("affordances") val affordances: List<String>?,
    @SerialName("itemIds") val itemIds: List<String>?,
    @SerialName("promo") val promo: PromoResponse?,
    @SerialName("nextIncoming") val nextIncoming: NextIncomingResponse?,
    @SerialName("thirtyDaysAvgSales") val thirtyDaysAvgSales: Float?,
    @SerialName("labelPrintingAllowed") val labelPrintingAllowed: List<String?>?,
    @SerialName("assortmentPrintingAllowed") val assortmentPrintingAllowed: Boolean?,
    @SerialName("priceTagPrintingAllowed") val priceTagPrintingAllowed: Boolean?,
    @SerialName("priceTagPrintingRestrictReason") val priceTagPrintingRestrictReason: String?,
    @SerialName("createMarkdownAllowed") val createMarkdownAllowed: Boolean?,
    @SerialName("createMarkableMarkdownWithoutDatamatrix") val createMarkableMarkdownWithoutDatamatrix: Boolean?,
    @SerialName("thirtyDaysSumWriteOff") val thirtyDaysSumWriteOff: Float?,
    @SerialName("layoutsForMobilePrinter") val layoutsForMobilePrinter: List<String>?,
    @SerialName("nextPromoType") val nextPromoType: String?,
    @SerialName("nextPromoDate") val nextPromoDate: String?,
    @SerialName("hasLocations") val hasLocations: Boolean?,
    @SerialName("itemAllowedForSale") val itemAllowedForSale: Boolean?,
    @SerialName("defaultLayoutForMobilePrinter") val defaultLayoutForMobilePrinter: String?
) {
    // Barcode-derived values for the item, with the expiration date kept as an unparsed string. As
    // a data class, two instances with equal fields compare equal.
    @Serializable
    data class BarcodeResponse(
        @SerialName("price") val price: Float?,
        @SerialName("netWeight") val netWeight: Float?,
        @SerialName("expirationDateTime") val expirationDateTime: String?,
        @SerialName("layoutCorrect") val layoutCorrect: String?
    )

    // Next expected delivery, pairing an unparsed date-time string with a fractional quantity.
    // Either value may be null independently of the other.
    @Serializable
    data class NextIncomingResponse(
        @SerialName("deliveryDateTime") val deliveryDateTime: String?,
        @SerialName("quantity") val quantity: Float?
    )
}
