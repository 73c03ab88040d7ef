/*
 * Carries a quantity and a posted count decoded from JSON, the count read from the key
 * "posted_count"; either value may be null.
 */
package ru.x5.mrm.rollcages.manage.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UpdateRollCageItemResponse(
    val quantity: Float?,
    @SerialName("posted_count")
    val postedCount: Float?,
)
