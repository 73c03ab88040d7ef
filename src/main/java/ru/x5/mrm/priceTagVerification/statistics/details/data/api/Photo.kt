/*
 * Serializable pair of nullable thumbnail and full_size strings nested in a statistics record's
 * photos field.
 */
package ru.x5.mrm.priceTagVerification.statistics.details.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Photo constructor(
    val thumbnail: String?,
    @SerialName("full_size")
    val fullSize: String?
)
