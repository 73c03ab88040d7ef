/*
 * Decodes the app version block, mapping the JSON keys "current" and "url" to renamed properties.
 */
package ru.x5.mrm.configuration.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AppVersionResponse(
    @SerialName("current") val currentVersion: Int,
    @SerialName("url") val apkUrl: String,
)
