/*
 * Request body for device registration: the token is serialized under registration_id, and type is
 * android when not passed.
 */
package ru.x5.una.providers.pushNotifications.deviceInfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

private const val ANDROID_TYPE = "android"

@Serializable
internal class DeviceInfoRequest(
    @SerialName("registration_id") val token: String,
    val type: String = ANDROID_TYPE
)
