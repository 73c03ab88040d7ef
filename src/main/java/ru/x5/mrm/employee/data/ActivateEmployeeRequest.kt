/*
 * Request body whose single boolean is serialized under the key in_store.
 */
package ru.x5.mrm.employee.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ActivateEmployeeRequest(
    @SerialName("in_store")
    val inStore: Boolean
)
