/*
 * Serializable request body for closing: a print-bill flag and a device identifier.
 */
package ru.x5.mrm.mainCashBox.collection.data.model

import kotlinx.serialization.Serializable

@Serializable
class CloseCashBoxCollectionRequest(
    val printBill: Boolean,
    val deviceId: String
)
