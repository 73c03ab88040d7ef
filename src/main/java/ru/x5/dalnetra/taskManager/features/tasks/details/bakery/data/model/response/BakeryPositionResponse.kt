/*
 * Holds one bakery position as decoded from JSON by kotlinx.serialization, mapping the snake_case
 * keys onto Kotlin property names.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties with a null default may be absent from the JSON; id, plu, name, isPromo and
 * addedMethod have no default, so decoding fails when any of them is missing.
 */
@Serializable
data class BakeryPositionResponse(
    @SerialName("defrosting_time_min")
    val defrostingTime: String? = null,

    @SerialName("plu_on_baking_sheet_cnt")
    val itemsPerBakingSheet: Int? = null,

    @SerialName("id")
    val id: String,

    @SerialName("plu")
    val plu: String,

    @SerialName("raw_material_plu")
    val rawMaterialPlu: String? = null,

    @SerialName("name")
    val name: String,

    @SerialName("thumbnail_photo")
    val thumbnailPhotoUrl: String? = null,

    @SerialName("plan_qty")
    val planQty: Int? = null,

    @SerialName("fact_qty")
    val factQty: Int? = null,

    @SerialName("baking_order_no")
    val bakingOrderNo: Int? = null,

    @SerialName("baking_program")
    val bakingProgram: String? = null,

    @SerialName("is_promo")
    val isPromo: Boolean,

    @SerialName("added_method")
    val addedMethod: String,
)
