/*
 * Holds one decoded response describing a temporary store assignment, with the temporary store's
 * identity and time zone, its master store, and a validity window, mapped from snake_case JSON
 * keys by kotlinx.serialization.
 */
package ru.x5.dalnetra.taskManager.features.temporaryStore.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields without defaults must be present or decoding fails; a missing address or role name
 * becomes null, a missing seconds_left becomes 0, and a missing master_store_blocked becomes
 * false. The validity bounds stay unparsed strings.
 */
@Serializable
data class TemporaryStoreAssignmentResponse(
    val status: String,
    @SerialName("temp_store_id") val temporaryStoreId: Long,
    @SerialName("temp_store_sap_id") val temporaryStoreSapId: String,
    @SerialName("temp_store_name") val temporaryStoreName: String,
    @SerialName("temp_store_address") val temporaryStoreAddress: String? = null,
    @SerialName("temp_store_timezone") val temporaryStoreTimeZone: String,
    @SerialName("master_store_id") val masterStoreId: Long,
    @SerialName("master_store_sap_id") val masterStoreSapId: String,
    @SerialName("master_store_name") val masterStoreName: String,
    @SerialName("temp_role_name") val temporaryRoleName: String? = null,
    @SerialName("valid_from") val validFrom: String,
    @SerialName("valid_to") val validTo: String,
    @SerialName("seconds_left") val secondsLeft: Int = 0,
    @SerialName("master_store_blocked") val masterStoreBlocked: Boolean = false
)
