/*
 * JSON body for the assignee PATCH, sending the employee id as assigned_to.
 */
package ru.x5.mrm.planningTasks.details.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UpdateEmployeeRequest(
    @SerialName("assigned_to")
    val employeeId: Int
)
