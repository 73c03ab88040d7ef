/*
 * Holds one bakery position's details decoded from a JSON response, mapping its snake_case keys
 * onto Kotlin properties.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id, plu and name have no default, so a payload missing any of them fails to decode, while
 * every other field becomes null when its key is absent; the defrosting time is read as a string.
 */
@Serializable
data class BakeryPositionDetailsResponse(
    @SerialName("id") val id: String,
    @SerialName("plu") val plu: String,
    @SerialName("raw_material_plu") val rawMaterialPlu: String? = null,
    @SerialName("name") val name: String,
    @SerialName("main_photo") val mainPhotoUrl: String? = null,
    @SerialName("thumbnail_photo") val thumbnailPhotoUrl: String? = null,
    @SerialName("baking_program") val bakingProgram: String? = null,
    @SerialName("defrosting_time_min") val defrostingTime: String? = null,
    @SerialName("plu_on_baking_sheet_cnt") val itemsPerBakingSheet: Int? = null,
    @SerialName("vendor_name") val vendorName: String? = null,
    @SerialName("plan_qty") val planQty: Int? = null,
    @SerialName("fact_qty") val factQty: Int? = null
)
