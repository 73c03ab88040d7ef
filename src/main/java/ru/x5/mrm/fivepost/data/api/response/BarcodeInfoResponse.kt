package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.Serializable

/**
 * Only incidentId may be null; a null in any other field fails decoding.
 */
@Serializable
data class BarcodeInfoResponse(
    // Номер отправления партнера
    val partnerBarcode: String,
    // Номер взаимодействия
    val clientOrderId: String,
    // Номер заказа РПЛ (5Post)
    val omniBarcode: String,
    // Внешнее наименование партнера
    val partnerName: String,
    // id инцидента
    val incidentId: String?,
    // Тип пункта
    val localizedPointType: String
)
