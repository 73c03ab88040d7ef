/*
 * Decodes the version payload, mapping JSON keys "current" and "url" to clearer property names.
 */
package ru.x5.dalnetra.mrm_una.bridge.configuration.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AppVersionResponse(
    @SerialName("current")
    val currentVersion: Int,
    @SerialName("url")
    val apkUrl: String,
)
