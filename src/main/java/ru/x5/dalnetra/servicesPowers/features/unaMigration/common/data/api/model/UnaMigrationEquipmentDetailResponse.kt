/*
 * Holds one equipment record decoded from JSON by kotlinx.serialization, including an optional
 * attachment photo and nested lists of products and controls. Several Kotlin names differ from
 * their JSON keys, so the SerialName values define the wire format.
 */
package ru.x5.dalnetra.servicesPowers.features.unaMigration.common.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UnaMigrationEquipmentDetailResponse(
    @SerialName("id") val id: String,
    @SerialName("dto_number") val name: String,
    @SerialName("original_photo") val photo: UnaMigrationAttachmentResponse?,
    @SerialName("start_date") val startDate: String,
    @SerialName("end_date") val endDate: String,
    @SerialName("state") val state: Int,
    @SerialName("category") val categoryId: Int,
    @SerialName("dto_type") val type: String,
    @SerialName("supplier_name") val supplierName: String,
    @SerialName("post_action") val postAction: String,
    @SerialName("items") val items: List<UnaMigrationEquipmentProductResponse>,
    @SerialName("controls") val controls: List<UnaMigrationEquipmentControlResponse>,
    @SerialName("comment") val comment: String
)
