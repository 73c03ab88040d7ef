/*
 * Decoded segment that ties one department, read from the department key, to an integer category
 * list.
 */
package ru.x5.dalnetra.features.settings.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SegmentResponse(
    val id: Int,
    @SerialName("department")
    val departmentId: Int,
    val categories: List<Int>
)
