/*
 * Request body that sets only the employee's in_store flag.
 */
package ru.x5.mrm.supermarket.data.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ActivateEmployeeRequest(
    @SerialName("in_store") val inStore: Boolean,
)
