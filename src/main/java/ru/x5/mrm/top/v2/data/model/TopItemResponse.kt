/*
 * Holds one item decoded from a kotlinx.serialization payload: ids, name, category, photos, unit
 * and nullable shelf and price-tag status codes, plus optional flags.
 */
package ru.x5.mrm.top.v2.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TopItemResponse(
    val id: String,
    val plu: String,
    val name: String,
    val category: Int,
    val photo: String?,
    val photos: PhotosResponse?,
    val unit: String,
    @SerialName("status_shelf")
    val statusShelf: Int?,
    @SerialName("status_price_tag")
    val statusPriceTag: Int?,
    @SerialName("merch_group_code")
    val groupCode: String? = null,
    @SerialName("absent_in_gk")
    val isAbsentInGk: Boolean? = null,
    @SerialName("on_dto")
    val onDTO: Boolean? = null,
    @SerialName("availability_typeset_ui4")
    val availabilityTypesetUi4: Boolean? = null,
)
