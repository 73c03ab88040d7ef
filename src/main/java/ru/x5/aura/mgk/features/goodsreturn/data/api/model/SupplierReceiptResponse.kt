package ru.x5.aura.mgk.features.goodsreturn.data.api.model

import kotlinx.serialization.Serializable

/** Поступление от поставщика. */
@Serializable
data class SupplierReceiptResponse(
    val id: Long,
    val waybillNumber: String?,
    val orderNumber: String?,
    val supplierName: String?,
)
