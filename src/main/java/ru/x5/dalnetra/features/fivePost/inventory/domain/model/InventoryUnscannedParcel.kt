package ru.x5.dalnetra.features.fivePost.inventory.domain.model

/**
 * Не отсканированная посылка в рамках переучёта.
 */
data class InventoryUnscannedParcel(
    val id: String,
    val clientOrderId: String,
    val omniBarcode: String,
    val partnerBarcode: String,
    val partnerName: String,
)
