/*
 * Defines the serializable app settings record, with snake_case stored names, holding environment
 * settings plus optional debug-inspector and screen-record flags.
 */
package ru.x5.dalnetra.aura.common.storage.appSettings.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.storage.appSettings.model.environment.EnvironmentSettings

/**
 * When decoding, fields with defaults may be absent from stored data, but environment settings has
 * no default and must be present.
 */
@Serializable
data class AppSettings(
    @SerialName("environment_settings")
    val environmentSettings: EnvironmentSettings,

    @SerialName("debug_inspector_enabled")
    val debugInspectorEnabled: Boolean? = null,

    @SerialName("screen_record_enabled")
    val screenRecordEnabled: Boolean? = null,

    @SerialName("push_permission_explanation_allowed")
    val pushPermissionExplanationAllowed: Boolean = true,

    /**
     * True only for the settings made before anything was stored.
     */
    @SerialName("is_first_launch")
    val isFirstLaunch: Boolean = false,
)
