/*
 * Wraps another ComposeScreenshotsManager and forwards each of its four calls only while
 * appConfig.isScreenRecordEnabled is false. While screen recording is enabled every call is
 * dropped, so neither allowing nor preventing screenshots takes effect through this wrapper.
 */
package ru.x5.dalnetra.aura.common.privacy.screenshots

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.platform.core.privacy.screenshots.ComposeScreenshotsManager

class AuraComposeScreenshotsManagerDecorator(
    private val composeScreenshotsManager: ComposeScreenshotsManager,
    private val appConfig: AppConfig,
) : ComposeScreenshotsManager {

    override fun allowScreenshots() {
        withCheckAppConfig { composeScreenshotsManager.allowScreenshots() }
    }

    override fun preventScreenshots() {
        withCheckAppConfig { composeScreenshotsManager.preventScreenshots() }
    }

    @Composable
    override fun AllowScreenshotsWithinLifecycle() {
        WithCheckAppConfig { composeScreenshotsManager.AllowScreenshotsWithinLifecycle() }
    }

    @Composable
    override fun PreventScreenshotsWithinLifecycle() {
        WithCheckAppConfig { composeScreenshotsManager.PreventScreenshotsWithinLifecycle() }
    }

    /**
     * A composable twin of withCheckAppConfig is needed because a composable block can only be
     * invoked from composable code, and the flag is read again on every recomposition.
     */
    @Composable
    private fun WithCheckAppConfig(block: @Composable () -> Unit) {
        if (!appConfig.isScreenRecordEnabled) {
            block()
        }
    }

    private fun withCheckAppConfig(block: () -> Unit) {
        if (!appConfig.isScreenRecordEnabled) {
            block()
        }
    }
}
