/*
 * Sends a new employee photo as a base64 string under the JSON key photo_base64.
 */
package ru.x5.una.features.employees.common.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UpdateEmployeePhotoRequest(
    @SerialName("photo_base64") val photo: String,
)
