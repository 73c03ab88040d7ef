/*
 * Serializable enum listing the four states a temporary store can report.
 */
package ru.x5.dalnetra.aura.common.storage.temporaryStore.model

import kotlinx.serialization.Serializable

@Serializable
enum class TemporaryStoreStatus {
    PENDING,
    ACTIVE,
    WIND_DOWN,
    UNKNOWN
}
