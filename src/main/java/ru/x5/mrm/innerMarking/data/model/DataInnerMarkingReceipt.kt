package ru.x5.mrm.innerMarking.data.model

import java.time.LocalDateTime

/**
 * Only orderNumber and documentNumber are required; every other field may be null.
 */
data class DataInnerMarkingReceipt(
    val orderNumber: String, // Номер заказа
    val documentNumber: String, // Номер документа
    val ttn: String?, // ТТН
    val supplier: String?, // Поставщик
    val deliveryDate: LocalDateTime?, // Дата доставки
    val positionQuantity: Int? // Кол-во позиций
)
