package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Элемент верификации ценника
 */
@Serializable
class VerificationItemRequest(
    val plu: String?,
    @SerialName("plu_name")
    val pluName: String?,
    val status: VerificationStatus,
    @SerialName("sap_id")
    val sapId: String?,
    val price: Float?,
    @SerialName("wrong_price")
    val wrongPrice: Float?
)
