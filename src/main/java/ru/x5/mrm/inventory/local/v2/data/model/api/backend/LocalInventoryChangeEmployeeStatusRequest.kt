package ru.x5.mrm.inventory.local.v2.data.model.api.backend

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A participant's new counting status in a local inventory of the given type.
 */
@Serializable
class LocalInventoryChangeEmployeeStatusRequest(
    val status: String,
    val type: String,
    @SerialName("employee_id")
    val employeeId: Int,
)
