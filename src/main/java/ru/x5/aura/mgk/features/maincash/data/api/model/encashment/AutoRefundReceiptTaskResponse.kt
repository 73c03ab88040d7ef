/*
 * Serializable holder of article strings, an archived flag and an integer workstation id.
 */
package ru.x5.aura.mgk.features.maincash.data.api.model.encashment

import kotlinx.serialization.Serializable

@Serializable
data class AutoRefundReceiptTaskResponse (
    val articles: List<String>,
    val archived: Boolean,
    val workstationId: Int
)
