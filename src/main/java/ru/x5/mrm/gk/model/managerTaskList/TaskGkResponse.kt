/*
 * Serializable task record in which the JSON key fullName maps to name and a missing
 * completionDateTime becomes null. All date-times stay unparsed strings.
 */
package ru.x5.mrm.gk.model.managerTaskList

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TaskGkResponse(
    val id: Long,
    @SerialName("fullName")
    val name: String,
    val type: String,
    val creationDateTime: String,
    val dueDateTime: String,
    val completionDateTime: String? = null
)
