/*
 * Kotlinx-serializable model of one markdown request status; the JSON key short_name is read into
 * shortName.
 */
package ru.x5.mrm.configuration.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MarkdownRequestStatusResponse(
    val id: Int,
    val name: String,
    val color: Int,
    @SerialName("short_name") val shortName: String,
    val stage: Int
)
