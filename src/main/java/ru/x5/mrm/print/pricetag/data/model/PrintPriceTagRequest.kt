package ru.x5.mrm.print.pricetag.data.model

import kotlinx.serialization.Serializable
import ru.x5.mrm.gk.model.printPrice.PriceLayoutRequest
import ru.x5.mrm.gk.model.printPrice.PricePrinterRequest

/**
 * Печать ценника по заданию
 * @property itemId - Id сущности
 * @property origin - Источник запроса
 * @property copies - Количество копий
 * @property printer - Сущность принтера
 * @property layout - Сущность с настройками формата рендеринга ценника
 */
@Serializable
data class PrintPriceTagRequest(
    val itemId: String,
    val origin: String = ORIGIN_MRM,
    val copies: Int = COPIES_COUNT,
    val printer: PricePrinterRequest,
    val layout: PriceLayoutRequest
)
