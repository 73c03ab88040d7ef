/*
 * Deserializes the app version block: an integer current version and an APK download URL.
 */
package ru.x5.dalnetra.aura.features.configuration.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AppVersionResponse(
    @SerialName("current") val currentVersion: Int,
    @SerialName("url") val apkUrl: String
)
