/*
 * Groups share options: Android settings are required, iOS ones optional.
 */
package ru.x5.dalnetra.platform.core.ui.share.model

class ShareSettings(
    val android: PlatformShareSettings.AndroidShareSettings,
    val ios: PlatformShareSettings.IosShareSettings? = null,
)
