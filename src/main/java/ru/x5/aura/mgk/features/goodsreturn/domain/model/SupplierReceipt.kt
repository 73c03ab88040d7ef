/*
 * A serializable supplier receipt: a required numeric id plus three nullable text fields.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class SupplierReceipt(
    val id: Long,
    val supplierName: String?,
    val ttn: String?,
    val orderNumber: String?,
)
