/*
 * Serializable segment record pairing a department id, read from JSON "department", with its
 * category ids.
 */
package ru.x5.mrm.settings.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SegmentResponse(
    val id: Int,
    @SerialName("department") // From JSON Response
    val departmentId: Int,
    val categories: List<Int>
)
