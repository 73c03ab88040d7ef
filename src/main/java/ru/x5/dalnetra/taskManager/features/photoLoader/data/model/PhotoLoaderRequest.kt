/*
 * Models the snake_case JSON body of a photo upload request, carrying store details, a list of
 * photos and extra data.
 */
package ru.x5.dalnetra.taskManager.features.photoLoader.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhotoLoaderRequest(
    val type: String,
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("store_sap_id")
    val storeSapId: String,
    val photo: List<Photo>,
    @SerialName("extra_data")
    val extraData: ExtraData
) {
    /**
     * The image is sent as a Base64 string under the key "data", and sequence can be left null.
     */
    @Serializable
    data class Photo(
        @SerialName("mime_type")
        val mimeType: String,
        @SerialName("data")
        val base64Data: String,
        val sequence: Int? = null
    )

    /**
     * Only the distribution center name is required, because actionType and palletNumber default
     * to null.
     */
    @Serializable
    data class ExtraData(
        @SerialName("distribution_center")
        val dcName: String,
        @SerialName("action_type")
        val actionType: String? = null,
        @SerialName("pallet_number")
        val palletNumber: String? = null
    )
}
