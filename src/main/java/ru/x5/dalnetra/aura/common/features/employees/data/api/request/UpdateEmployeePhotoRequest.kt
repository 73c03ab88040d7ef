package ru.x5.dalnetra.aura.common.features.employees.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Новое фото сотрудника в Base64.
 */
@Serializable
class UpdateEmployeePhotoRequest(
    @SerialName("photo_base64")
    val photo: String,
)
