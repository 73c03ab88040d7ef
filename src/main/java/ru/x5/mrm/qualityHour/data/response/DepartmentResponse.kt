/*
 * Decodes one department's id and counts from JSON, mapping snake_case keys such as total_count
 * onto camelCase properties.
 */
package ru.x5.mrm.qualityHour.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DepartmentResponse(
    val id: Int,
    @SerialName("total_count") val totalCount: Int,
    @SerialName("markdown_count") val markdownCount: Int,
    @SerialName("write_off_count") val writeOffCount: Int,
)
