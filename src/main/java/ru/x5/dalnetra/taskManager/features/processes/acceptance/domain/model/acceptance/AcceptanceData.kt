package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.VeterinaryStatusType

/**
 * This is a plain class, not a data class, so equality is by reference and there is no copy().
 * isChecked is the only mutable field and is changed in place. alcoholCode and itemType stay raw
 * strings, not enums. Quantities are nullable, so an absent value stays distinct from zero.
 */
class AcceptanceData(
    val id: Long,
    val orderNumber: String?,
    val deliveryDateTime: LocalDateTime,
    val isBlocked: Boolean,
    val alcoholCode: String,
    val supplierName: String?,
    // Количество позиций
    val positionsCount: Int,
    // Документ приемки
    val status: String,
    // Номер накладной
    val waybillNumber: String?,
    // Номер электронный
    val electronicNumber: String?,
    // Номер упаковочного листа
    val packingNumber: String?,
    // Статус ветеринраии
    val veterinaryStatusType: VeterinaryStatusType?,
    val veterinaryStatus: String?,

    // ПРОДУКТ
    // id продукта
    val itemId: String,
    // артикул
    val plu: String,
    // наименование
    val itemName: String,
    // описание
    val itemDesc: String?,
    // Единица измерения
    val unitOfMeasureCode: ProductUnit,
    // количество по заказу
    val targetQuantity: Float?,
    // количество по накладной
    val packingListQuantity: Float?,
    // количество фактическое
    val correctedQuantity: Float?,
    // количество по ветсертификату
    val veterinaryCertificateQuantity: Float?,
    // срок годности
    val expirationDateTime: LocalDateTime?,
    // дата последнего сканирования
    val lastChangeDateTime: LocalDateTime?,
    // Количество возвратного товара
    val returnQuantity: Float?,
    // ID причины возврата товара
    val returnReasonId: Int?,
    // Название причины возврата товара
    val returnReasonName: String?,
    //Тип позиции ALCOHOL/FOOD/NON_FOOD
    val itemType: String,
    //Признак продукта гарантии. null/REPLENISHMENT
    val packingType: String?,
    // signal for if product checked
    var isChecked: Boolean?,
    val netWeight: Float?,
    val affordances: List<Affordance>,
    val controlCisRequiredQuantity: Int,
    val controlCisScannedQuantity: Int,
    val isControlCisScanRequired: Boolean,
)
