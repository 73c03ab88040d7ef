/*
 * Describes an item's JSON payload as a kotlinx.serialization model. ItemResponse holds article
 * data, prices, stock, printing and markdown permissions, and nests a barcode record, a
 * next-delivery record and a promotion record from the promotion package; every property is
 * nullable, so any key may carry null.
 */
package ru.x5.mrm.gk.model.item

import kotlinx.serialization.Serializable
import ru.x5.mrm.gk.model.promotion.PromoResponse

/**
 * A plain class rather than a data class, so instances compare by identity and have no copy. No
 * property has a default, so under default Json settings every key must be present, even when its
 * value is null.
 */
@Serializable
class ItemResponse(
    val article: String?,
    val ingredientArticle: String?,
    val shortName: String?,
    val fullName: String?,
    val merchandiseGroupId: String?,
    val merchandiseGroupName: String?,
    val unitOfMeasureCode: String?,
    val ingredientUnitOfMeasure: String?,
    val shelfLife: Int?,
    val termOfInsurance: Int?,
    val sizeOfAlcoholSet: Int?,
    val sizeOfMultipack: Int?,
    val minMarkdownPrice: Float?,
    val maxMarkdownPrice: Float?,
    val excisable: Boolean?,
    val netWeight: Float?,
    val top: String?,
    val stock: Float?,
    val ingredientStock: Float?,
    val regularPrice: Float?,
    val sellingPrice: Float?,
    val articleOfSingle: String?,
    val assortmentType: String?,
    val customerChoice: Boolean?,
    val markingCategory: String?,
    val internalMarkingCategory: Int?,
    val barcode: BarcodeResponse?,
    val affordances: List<String>?,
    val itemIds: List<String>?,
    val promo: PromoResponse?,
    val nextIncoming: NextIncomingResponse?,
    val thirtyDaysAvgSales: Float?,
    val labelPrintingAllowed: List<String?>?,
    val assortmentPrintingAllowed: Boolean?,
    val priceTagPrintingAllowed: Boolean?,
    val priceTagPrintingRestrictReason: String?,
    val createMarkdownAllowed: Boolean?,
    val createMarkableMarkdownWithoutDatamatrix: Boolean?,
    val thirtyDaysSumWriteOff: Float?,
    val layoutsForMobilePrinter: List<String>?,
    val nextPromoType: String?,
    val nextPromoDate: String?,
    val hasLocations: Boolean?,
    val itemAllowedForSale: Boolean?,
    val defaultLayoutForMobilePrinter: String?
) {
    // Barcode details are kept as received; the date-time and layout values stay unparsed strings.
    @Serializable
    data class BarcodeResponse(
        val price: Float?,
        val netWeight: Float?,
        val expirationDateTime: String?,
        val layoutCorrect: String?
    )

    // Expected next delivery of the item, with the date-time left as an unparsed string.
    @Serializable
    data class NextIncomingResponse(
        val deliveryDateTime: String?,
        val quantity: Float?
    )
}
