package ru.x5.mrm.fivepost.data.api.request

import kotlinx.serialization.Serializable

/**
 * Запрос на валидацию заказа по штрихкоду
 */
@Serializable
data class DeliveryValidateRequest(
    val barcode: String,
    val storeId: String,
    val sessionId: String,
    val announcementId: String?
)
