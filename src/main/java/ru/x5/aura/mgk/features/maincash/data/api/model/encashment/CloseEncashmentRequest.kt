/*
 * Serializable request body with a print-bill flag plus a device id.
 */
package ru.x5.aura.mgk.features.maincash.data.api.model.encashment

import kotlinx.serialization.Serializable

@Serializable
data class CloseEncashmentRequest(
    val printBill: Boolean,
    val deviceId: String,
)
