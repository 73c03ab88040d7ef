/*
 * Serializable request body holding a photo list, a type and a creation time, plus a nullable
 * store ID and a nullable payload of the generic ExtraData type.
 */
package ru.x5.mrm.domain.photo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SendPhotosRequest<ExtraData>(
    val type: String,
    @SerialName("created_at")val createdAt: String,
    @SerialName("store_sap_id")val storeSapId: String?,
    @SerialName("extra_data")val extraData: ExtraData?,
    val photo: List<PhotoRequest>
)
