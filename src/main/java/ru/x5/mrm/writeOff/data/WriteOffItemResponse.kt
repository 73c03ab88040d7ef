/*
 * Holds one write-off item as decoded by kotlinx.serialization.
 */
package ru.x5.mrm.writeOff.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Two keys are mapped from snake_case, and a missing merch_group_code key leaves groupCode null.
 */
@Serializable
class WriteOffItemResponse(
    val id: String,
    val plu: String,
    val name: String,
    val category: Int,
    val photo: String?,
    val unit: String,
    @SerialName("stacks_count")
    val stacksCount: Int,
    @SerialName("merch_group_code")
    val groupCode: String? = null,
)
