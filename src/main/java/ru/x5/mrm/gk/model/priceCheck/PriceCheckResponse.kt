package ru.x5.mrm.gk.model.priceCheck

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.mrm.gk.model.promotion.PromoResponse

/**
 * @property article артикул из 1С
 * @property shortName наименование из 1с (наследуем из ЕНПС)
 * @property fullName полное наименование (для поиска)
 * @property merchandiseGroupId ID товарной группы из 1С
 * @property merchandiseGroupName наименование товарной группы
 * @property shelfLife срок годности, в днях
 * @property termOfInsurance гарантийный срок службы товара, в днях
 * @property sizeOfAlcoholSet размер алкогольного набора
 * @property sizeOfMultipack размер мультипака
 * @property minMarkdownPrice минимальная цена переоценки
 * @property maxMarkdownPrice максимальная цена переоценки
 * @property isExcise подакцизный товар - «TRUE» / «FALSE»
 * @property netWeight чистый вес, в кг
 * @property top ключевой товар - «TRUE» / «FALSE»
 * @property stock Остатки на основной полке
 * @property regularPrice обычная цена
 * @property sellingPrice цена продажи
 * @property childCardPrice норм цена по детской карте
 *
 * @property barcode barcode - [BarcodeResponse]
 *
 * @property barcodeId id из поля barcode
 *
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
        @SerialName("excisable") val isExcise: Boolean?,
        val netWeight: Float?,
        val top: String?,
        val stock: Float?,
        val regularPrice: Float?,
        val sellingPrice: Float?,
        @SerialName("childPrice") val childCardPrice: Float?,

        val barcode: BarcodeResponse?,
        val itemsIds: List<String>?,

        val promo: PromoResponse?,

        val createMarkdownAllowed: Boolean? = null,

        val nextIncoming: NextIncomingResponse?,

        val labelPrintingAllowed: Boolean?,

        @SerialName("barcode_id") val barcodeId: String?,
        val verificationStatus: VerificationStatus?,
        @SerialName("orderable_flag") val isOrderableFlag: Boolean?,
        val merchandiseGroupUI2Id: String?,
        val merchandiseGroupUI2Name: String?,
        @SerialName("alcohol") val isAlcohol: Boolean?,
        @SerialName("allowedForInventory") val isAllowedForInventory: Boolean?,

        val lastSaleDateTime: String? = null,
        val deliveryDateTime: String? = null,
        val affordances: List<String>? = null,

        val mrp: Float? = null

)
