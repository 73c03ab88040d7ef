/*
 * Holds a receipt header decoded by kotlinx.serialization, mapping JSON keys documentNumber and
 * positionQuantity to differently named properties.
 */
package ru.x5.mrm.gk.model.innerMark

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * orderNumber and docNumber are non-null, so decoding rejects null values for them.
 */
@Serializable
class InnerMarkReceiptResponse(

    /**
     * Номер заявки
     */
    val orderNumber: String,

    /**
     * Номер документа
     */
    @SerialName("documentNumber")
    val docNumber: String,

    /**
     * ТТН
     */
    val ttn: String?,

    /**
     * Поставщик
     */
    val supplier: String?,

    /**
     * Дата поставки
     */
    val deliveryDate: String?,

    /**
     * Общее количество позиций
     */
    @SerialName("positionQuantity")
    val positionCount: Int?
)
