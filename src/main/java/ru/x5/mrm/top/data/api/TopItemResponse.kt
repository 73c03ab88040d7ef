/*
 * Describes one item of a top list as decoded by kotlinx.serialization, mapping snake_case JSON
 * keys to properties; only groupCode and isAbsentInGk fall back to null when their keys are
 * missing.
 */
package ru.x5.mrm.top.data.api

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
    @SerialName("status_shelf")
    val statusShelf: Int?,
    @SerialName("status_price_tag")
    val statusPriceTag: Int?,
    @SerialName("merch_group_code")
    val groupCode: String? = null,
    @SerialName("absent_in_gk")
    val isAbsentInGk: Boolean? = null,
)
