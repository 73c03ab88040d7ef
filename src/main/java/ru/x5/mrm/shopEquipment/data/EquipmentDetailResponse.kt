/*
 * Holds the detail of one piece of shop equipment as decoded by kotlinx.serialization. Its nested
 * products, controls and photo come in as their own response types. Dates are kept as raw strings,
 * and state and category are kept as raw integers.
 */
package ru.x5.mrm.shopEquipment.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps JSON keys to differently named properties, such as dto_number to name. No
 * property has a default, and only photo accepts null.
 */
@Serializable
class EquipmentDetailResponse(
    @SerialName("id") val id: String,
    @SerialName("dto_number") val name: String,
    @SerialName("original_photo") val photo: AttachmentResponse?,
    @SerialName("start_date") val startDate: String,
    @SerialName("end_date") val endDate: String,
    @SerialName("state") val state: Int,
    @SerialName("category") val categoryId: Int,
    @SerialName("dto_type") val type: String,
    @SerialName("supplier_name") val supplierName: String,
    @SerialName("post_action") val postAction: String,
    @SerialName("items") val items: List<EquipmentProductResponse>,
    @SerialName("controls") val controls: List<EquipmentControlResponse>,
    @SerialName("comment") val comment: String
)
