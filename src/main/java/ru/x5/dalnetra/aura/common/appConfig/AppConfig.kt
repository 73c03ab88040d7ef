/*
 * Holds the application's build identity, its live backend environment and the feature switches
 * that decide which debug and diagnostic tools are on.
 */
package ru.x5.dalnetra.aura.common.appConfig

import kotlinx.coroutines.flow.StateFlow
import ru.x5.dalnetra.aura.common.buildType.BuildType
import ru.x5.dalnetra.aura.common.environment.Environment

/**
 * The last four flags are not passed by AppConfigFactory, so their defaults apply: three are on
 * for any build type except RELEASE, and SSL pinning is off.
 */
class AppConfig(
    val versionName: String,
    val versionCode: Int,
    val buildType: BuildType,
    val environment: StateFlow<Environment>,
    val isScreenRecordEnabled: Boolean,
    val isDebugInspectorEnabled: Boolean,
    val isDebugMenuEnabled: Boolean,
    val isPushPermissionExplanationAllowed: Boolean,
    val isNetworkLoggingEnabled: Boolean = buildType != BuildType.RELEASE,
    val isAnalyticsInspectionEnabled: Boolean = buildType != BuildType.RELEASE,
    val isSslPinningEnabled: Boolean = false,
    val isAndroidWebViewDebugEnabled: Boolean = buildType != BuildType.RELEASE
)
