package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.VerificationStatus

/**
 * Модель проверки цены товара
 *
 * @property regularPrice обычная цена
 * @property sellingPrice цена со скидкой
 * @property childCardPrice цена по детской карте
 * @property barcode баркод товара
 * @property itemsIds id товаров
 * @property createMarkdownAllowed можно ли создать уценку
 * @property nextIncoming информация о следующей приёмке
 * @property labelPrintingAllowed можно ли напечатать этикетку
 * @property barcodeId id баркода товара
 * @property verificationStatus статус верификации
 * @property isOrderableFlag если true, то товар можно заказать
 * @property merchandiseGroupUI2Id id товарной группы
 * @property merchandiseGroupUI2Name название товарной группы
 * @property promo промо
 * @property isAlcohol если true, то товар является алкоголем
 * @property isAllowedForInventory признак доступности инвентаризации товара
 * @property lastSaleDateTime время последней продажи
 * @property deliveryDateTime время последней доставки
 * @property affordances что можно делать с товаром
 */
@Deprecated("")
class DomainPriceCheck(
    val article : String?,
    val shortName : String?,
    val fullName : String?,
    val merchandiseGroupId : String?,
    val merchandiseGroupName : String?,
    val unitOfMeasureCode : String?, // КЕИ
    val shelfLife : Int?,
    val termOfInsurance : Int?,
    val sizeOfAlcoholSet : Int?,
    val sizeOfMultipack : Int?,
    val minMarkdownPrice : Float?,
    val maxMarkdownPrice : Float?,
    val isExcise : Boolean?,
    val netWeight : Float?,
    val top : String?,
    val stock : Float?,
    val regularPrice : Float?,
    val sellingPrice : Float?,
    val childCardPrice : Float?,
    val barcode : Barcode?,
    val itemsIds : List<String>?,
    val createMarkdownAllowed : Boolean?,
    val nextIncoming : NextIncoming?,
    val labelPrintingAllowed : Boolean?,
    val barcodeId : String?,
    val verificationStatus : VerificationStatus?,
    val isOrderableFlag : Boolean?,
    val merchandiseGroupUI2Id : String?,
    val merchandiseGroupUI2Name : String?,
    val promo : DomainPromo?,
    val isAlcohol : Boolean?,
    val isAllowedForInventory : Boolean?,
    val lastSaleDateTime : String?,
    val deliveryDateTime : String?,
    val affordances : List<String>?,
    val mrp : Float?
)
