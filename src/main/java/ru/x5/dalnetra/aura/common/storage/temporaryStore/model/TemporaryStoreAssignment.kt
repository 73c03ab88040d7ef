/*
 * Immutable serializable record linking a temporary store to its master store, with status,
 * optional role name, validity bounds as strings, seconds remaining and the master store's blocked
 * flag.
 */
package ru.x5.dalnetra.aura.common.storage.temporaryStore.model

import kotlinx.serialization.Serializable

/**
 * Only temporaryStoreTimeZone has a default, so input lacking that field still decodes, with an
 * empty string in its place.
 */
@Serializable
data class TemporaryStoreAssignment(
    val status: TemporaryStoreStatus,
    val temporaryStoreId: Long,
    val temporaryStoreSapId: String,
    val temporaryStoreName: String,
    val temporaryStoreAddress: String?,
    val temporaryStoreTimeZone: String = "",
    val masterStoreId: Long,
    val masterStoreSapId: String,
    val masterStoreName: String,
    val temporaryRoleName: String?,
    val validFrom: String,
    val validTo: String,
    val secondsLeft: Int,
    val masterStoreBlocked: Boolean,
)
