package ru.x5.dalnetra.platform.core.privacy.screenshots

/**
 * Lets the app's screens be captured (screenshots, screen recording) or keeps them from it.
 */
interface ScreenshotsManager {
    fun allowScreenshots()
    fun preventScreenshots()
}
