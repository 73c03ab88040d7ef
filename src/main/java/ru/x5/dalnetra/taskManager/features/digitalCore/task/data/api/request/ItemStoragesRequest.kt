/*
 * Serializable payload naming a receipt document and pallet; the target storage place defaults to
 * null.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api.request

import kotlinx.serialization.Serializable

@Serializable
data class ItemStoragesRequest(
    val receiptDocumentNumber: String?,
    val palletNumber: String?,
    val targetItemStoragePlace: String? = null
)
