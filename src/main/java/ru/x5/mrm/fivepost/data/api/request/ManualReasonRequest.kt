package ru.x5.mrm.fivepost.data.api.request

import kotlinx.serialization.Serializable

/**
 * Запрос на ручной ввод причины
 */
@Serializable
data class ManualReasonRequest(
    val barcode: String,
    val storeId: String,
    val manualReason: String
)
