/*
 * Holds one product record decoded from JSON by kotlinx.serialization, with its stock entries
 * nested as a list of stack records.
 */
package ru.x5.mrm.qualityHour.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only merch_group_code may be left out of the input; with default Json settings, the other
 * nullable fields still need their keys, even if the value is null.
 */
@Serializable
class QualityHourItemResponse(
    val id: String,
    val plu: String,
    val name: String,
    val department: Int?,
    val category: Int,
    val photo: String?,
    val photos: Photos?,
    @SerialName("days_to_markdown")
    val daysToMarkdown: Int,
    val unit: String,
    @SerialName("item_stacks")
    val itemStacks: List<QualityHourItemStackResponse>,
    @SerialName("merch_group_code")
    val groupCode: String? = null,
)
