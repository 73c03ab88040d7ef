/*
 * Serializable value holding a list of article strings, an archived flag and an integer
 * workstation id.
 */
package ru.x5.aura.mgk.features.maincash.domain.model.encashment

import kotlinx.serialization.Serializable

@Serializable
data class AutoRefundReceiptTask(
    val articles: List<String>,
    val archived: Boolean,
    val workstationId: Int,
)
