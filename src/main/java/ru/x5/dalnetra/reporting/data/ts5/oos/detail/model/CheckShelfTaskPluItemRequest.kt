/*
 * Holds one PLU item of a check-shelf task request; each property maps to its own JSON key.
 */
package ru.x5.dalnetra.reporting.data.ts5.oos.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null; with Json's default settings, fields left at their default are
 * omitted when encoding.
 */
@Serializable
data class CheckShelfTaskPluItemRequest(
    @SerialName("merchandise_group_UI2_id") val merchandiseGroupUi2Id: String? = null,
    @SerialName("merchandise_group_UI3_id") val merchandiseGroupUi3Id: String? = null,
    @SerialName("ui2") val ui2: String? = null,
    @SerialName("ui3") val ui3: String? = null,
    @SerialName("name") val name: String? = null,
    @SerialName("plu") val plu: String? = null
)
