/*
 * JSON body for the date PATCH, sending the formatted string as planned_date.
 */
package ru.x5.mrm.planningTasks.details.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UpdateDateRequest(
    @SerialName("planned_date")
    val date: String
)
