/*
 * Per-platform share options. On iOS, an optional anchor rectangle with float position and size.
 * On Android, a required MIME type and an optional dialog title.
 */
package ru.x5.dalnetra.platform.core.ui.share.model

sealed interface PlatformShareSettings {
    data class IosShareSettings(
        val anchor: Anchor? = null,
    ) : PlatformShareSettings {
        data class Anchor(
            val height: Float,
            val width: Float,
            val x: Float,
            val y: Float,
        )
    }

    data class AndroidShareSettings(
        val dialogTitle: String? = null,
        val mimeType: String,
    ) : PlatformShareSettings
}
