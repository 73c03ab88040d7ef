/*
 * Lists the goods fields a response type must expose: article, names, merchandise group, excisable
 * and stock are non-null, while prices, weights, shelf life, the nested barcode and the other
 * attributes may be absent.
 */
package ru.x5.aura.mgk.features.goods.data.api.model

interface AbsGoodsResponse {
    val article: String
    val shortName: String
    val fullName: String
    val merchandiseGroupId: String
    val merchandiseGroupName: String
    val unitOfMeasureCode: String?
    val assortmentType: String?
    val barcode: AbsBarcodeResponse?
    val excisable: Boolean
    val netWeight: Double?
    val stock: Double
    val minMarkdownPrice: Double?
    val maxMarkdownPrice: Double?
    val regularPrice: Double?
    val sellingPrice: Double?
    val shelfLife: Int?
    val affordances: List<String>?
    val markingCategory: String?
    val termOfInsurance: Int?
    val sizeOfAlcoholSet: Int?
}
