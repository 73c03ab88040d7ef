/*
 * Serializable enum listing the three statuses a write-off document can have.
 */
package ru.x5.una.features.expirationDates.data.productList.model.writeOff

import kotlinx.serialization.Serializable

@Serializable
internal enum class WriteOffDocumentStatus {
    IN_PROGRESS,
    RELEASED,
    EXPIRED
}
