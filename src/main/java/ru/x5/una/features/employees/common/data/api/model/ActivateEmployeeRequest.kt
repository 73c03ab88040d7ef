/*
 * Request body that serializes the in-store flag under the key in_store.
 */
package ru.x5.una.features.employees.common.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ActivateEmployeeRequest(
    @SerialName("in_store") val inStore: Boolean
)
