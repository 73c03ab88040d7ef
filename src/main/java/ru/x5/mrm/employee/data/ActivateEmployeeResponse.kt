/*
 * Response body decoding one boolean from the in_store key, shaped like the request.
 */
package ru.x5.mrm.employee.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ActivateEmployeeResponse(
    @SerialName("in_store")
    val inStore: Boolean
)
