package ru.x5.dalnetra.platform.core.privacy.screenshots

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

/**
 * ScreenshotsManager for Compose: the two composables allow or prevent captures while they stay in
 * the composition, and restore the opposite when they leave it.
 */
interface ComposeScreenshotsManager {
    fun allowScreenshots()
    fun preventScreenshots()

    @Composable
    fun AllowScreenshotsWithinLifecycle()

    @Composable
    fun PreventScreenshotsWithinLifecycle()
}

class ComposeScreenshotsManagerImpl(
    private val screenshotsManager: ScreenshotsManager,
) : ComposeScreenshotsManager {

    override fun allowScreenshots() = screenshotsManager.allowScreenshots()

    override fun preventScreenshots() = screenshotsManager.preventScreenshots()

    @Composable
    override fun AllowScreenshotsWithinLifecycle() {
        DisposableEffect(Unit) {
            allowScreenshots()
            onDispose { preventScreenshots() }
        }
    }

    @Composable
    override fun PreventScreenshotsWithinLifecycle() {
        DisposableEffect(Unit) {
            preventScreenshots()
            onDispose { allowScreenshots() }
        }
    }
}
